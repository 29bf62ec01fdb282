/*
 * Lists one row per tool entry of an order and serves as the nested list inside each
 * SendDetailsAdapter row. Rows are inflated with the constructor context rather than the parent's.
 * Each row shows only the tool's name and count, and there is no click handling.
 */
package com.zenvotia.supplier.adapter.send

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.bean.SendDetailsBean
import com.zenvotia.supplier.databinding.ItemSenddetailToolBinding

class SendDetailsToolAdapter(val context: Context,val data: List<SendDetailsBean.OrderToolItem>) :
    RecyclerView.Adapter<SendDetailsToolAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(
            ItemSenddetailToolBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // Name and count are joined with an asterisk, so tool_name "Box" with tool_count 3 shows
        // "Box*3".
        holder.viewBinding.itemSenddetailName.text = data[position].tool_name+"*"+data[position].tool_count
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class MyHolder(var viewBinding: ItemSenddetailToolBinding) :
        RecyclerView.ViewHolder(
            viewBinding.root
        )
}

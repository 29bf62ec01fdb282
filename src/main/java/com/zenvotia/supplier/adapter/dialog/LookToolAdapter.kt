/*
 * Shows a read-only list of the tools attached to an order, one row per OrderToolItem with its
 * name and count; no row has a click handler.
 */
package com.zenvotia.supplier.adapter.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.SendDetailsBean
import com.zenvotia.supplier.databinding.ItemLooktoolDialogBinding

class LookToolAdapter(val data: List<SendDetailsBean.OrderToolItem>,val context: Context) : RecyclerView.Adapter<LookToolAdapter.MyHolder> (){
    inner class MyHolder(val viewBinding: ItemLooktoolDialogBinding): RecyclerView.ViewHolder(viewBinding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):MyHolder {
        return MyHolder(ItemLooktoolDialogBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.viewBinding.itemAddtoolName.text=data[position].tool_name
        // The unit character is appended to the count, so a tool_count of 3 reads as "3个".
        holder.viewBinding.itemAddtoolCount.text=data[position].tool_count.toString()+"个"
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

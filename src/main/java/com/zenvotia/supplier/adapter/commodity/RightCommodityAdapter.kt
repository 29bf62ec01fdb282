/*
 * Shows the child categories of one selected parent and forwards each tap, with its position, to
 * onItemClick. A tap gives that row's label the highlighted background and white text before the
 * callback runs. Binding sets only the label text, so that styling stays on the view until
 * something else changes it.
 */
package com.zenvotia.supplier.adapter.commodity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.commodity.CategorySelectBean
import com.zenvotia.supplier.databinding.AdapterCommodityRightBinding

class RightCommodityAdapter(val data: List<CategorySelectBean.SonDTO>, val context: Context) :
    RecyclerView.Adapter<RightCommodityAdapter.MyHolder>() {
    /**
     * Has to be set before the first tap, or the click throws.
     */
    lateinit var onItemClick: ((View,position: Int) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
       return MyHolder(AdapterCommodityRightBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun getItemCount(): Int {
        return  data.size
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.itemView.setOnClickListener {
            holder.viewBinding.tvNameRight.setBackgroundResource(R.drawable.bg_ff7c00_corner8)
            holder.viewBinding.tvNameRight.setTextColor(context.resources.getColor(R.color.white))
            onItemClick.invoke(it,position)
        }
        holder.viewBinding.tvNameRight.text=data[position].category_name
    }

    inner class MyHolder(var viewBinding: AdapterCommodityRightBinding) : RecyclerView.ViewHolder(viewBinding.root)
}

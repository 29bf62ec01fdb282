/*
 * Lists an order's tools, one row per OrderDetailsBean.Tool, with each row showing the tool name
 * and a line combining the formatted price and the count.
 */
package com.zenvotia.supplier.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.bean.OrderDetailsBean
import com.zenvotia.supplier.databinding.ItemOrderdetailToolBinding
import com.zenvotia.supplier.utils.Utils

/**
 * Because list is a var, the caller may assign a new list; getItemCount reads its current size,
 * but rows only refresh after a RecyclerView notify call.
 */
class OrderDetailToolAdapter(var context: Context, var list: MutableList<OrderDetailsBean.Tool>) :
    RecyclerView.Adapter<OrderDetailToolAdapter.ViewHolder>() {

    inner class ViewHolder(var viewBinding: ItemOrderdetailToolBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemOrderdetailToolBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.tvToolNameOrderDetails.text=list[position].tool_name
        // A tool priced through moneyFormat with a count of 3 renders as ¥, the formatted price,
        // then x3, with no spaces around the x.
        holder.viewBinding.tvToolNumOrderDetails.text="¥"+Utils.moneyFormat(list[position].tool_price.toString())+"x"+list[position].tool_count.toString()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

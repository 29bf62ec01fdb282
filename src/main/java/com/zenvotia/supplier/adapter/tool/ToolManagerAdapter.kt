/*
 * Lists tool items, showing each item's first image with rounded corners, its name, and a
 * formatted unit price. Only the delete icon is wired: tapping it passes the clicked view and the
 * position to mOnItemClickListener. That listener is lateinit and must be assigned before any tap.
 */
package com.zenvotia.supplier.adapter.tool

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.bean.ToolListBean
import com.zenvotia.supplier.databinding.AdapterToolManagerBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil

class ToolManagerAdapter(var context: Context,
					 val list: List<ToolListBean.Item>):RecyclerView.Adapter<ToolManagerAdapter.ViewHolder>() {


    lateinit var mOnItemClickListener:(View,Int)->Unit

    inner class ViewHolder(var viewBinding: AdapterToolManagerBinding):RecyclerView.ViewHolder(viewBinding.root)

	override fun getItemCount(): Int {
		return list.size
	}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterToolManagerBinding.inflate(
            LayoutInflater.from(parent.context),parent,false))
    }

	@SuppressLint("SetTextI18n")
	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the first image, or null when the item's image list is null.
        GlideUtil.ShowRoundImage(context, list[position].image?.get(0), holder.viewBinding.ivPicToolManager,10)
        holder.viewBinding.tvTitleToolManager.text = list[position].name
        // The price is converted to a string first and then formatted by Utils.moneyFormat, after
        // the unit-price label.
        holder.viewBinding.tvPriceToolManager.text = "单价：¥"+ Utils.moneyFormat(list[position].price.toString())

        // Only the delete icon gets a listener; the row itself has none.
        holder.viewBinding.ivDelToolManager.setOnClickListener {
            mOnItemClickListener.invoke(it,position)
        }
	}


}

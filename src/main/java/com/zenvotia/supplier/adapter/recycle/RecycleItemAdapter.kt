/*
 * Binds the detail lines of one return record, created by RecycleAdapter from that record's detail
 * list, showing a rounded first tool image, the tool name, the returned count and the formatted
 * price.
 */
package com.zenvotia.supplier.adapter.recycle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.ReycleBean
import com.zenvotia.supplier.databinding.AdapterRecycleItemBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil

/**
 * 回收Adapter
 */
class RecycleItemAdapter(
    var context : Context,
    val list : List<ReycleBean.Item.Detail>
) : RecyclerView.Adapter<RecycleItemAdapter.ViewHolder>(){

    lateinit var mOnItemClickListener: (View,Int) -> Unit

    inner class ViewHolder(var viewBinding : AdapterRecycleItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = AdapterRecycleItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // getOrNull(0) yields null instead of throwing when tool_image is empty, so a detail with
        // no images still binds its text fields.
        GlideUtil.ShowRoundImage(context, list[position].tool_image.getOrNull(0),holder.viewBinding.ivPicRecycleItem,10)
        holder.viewBinding.tvNameRecycleItem.text = list[position].tool_name
        holder.viewBinding.tvNumRecycleItem.text = "数量: x${list[position].tool_return_count}"
        // tool_price is converted to a string first because Utils.moneyFormat is given the text
        // form, and its result is shown after the ¥ sign.
        holder.viewBinding.tvPriceRecycleItem.text = "金额: ¥${Utils.moneyFormat(list[position].tool_price.toString())}"


    }
}

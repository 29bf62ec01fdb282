/*
 * Lists districts as tappable items, giving the item whose district_name equals content a
 * highlighted background and every other item a plain one. A tap first paints the tapped item
 * highlighted, then hands its position to onClickListener, which decides what the selection means.
 * Because content is fixed at construction, every rebind repaints items from content alone, so a
 * tap's highlight lasts only until that row is bound again.
 */
package com.zenvotia.supplier.adapter.dialog

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.AreaBean
import com.zenvotia.supplier.databinding.ItemAreaSelectBinding

class SelectAreaAdapter(val content:String,val data:List<AreaBean.AreaBeanItem>,   val context: Context, val onClickListener: OnItemClickListener) : RecyclerView.Adapter<SelectAreaAdapter.MyHolder>() {
    interface OnItemClickListener {
        fun onClick(position: Int)
    }

    inner class MyHolder(var viewBinding: ItemAreaSelectBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val viewBinding = ItemAreaSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // TextUtils.equals compares by value, so the match is exact and case-sensitive.
        if (TextUtils.equals(content,data.get(position).district_name)){
            holder.viewBinding.itemAreaName.setBackgroundResource(R.drawable.shape_f3f3f3_9)
        }else {
            holder.viewBinding.itemAreaName.setBackgroundResource(R.drawable.bg_write_corner_5)
        }
        holder.viewBinding.itemAreaName.text=data.get(position).district_name
        holder.viewBinding.itemAreaName.setOnClickListener {
            holder.viewBinding.itemAreaName.setBackgroundResource(R.drawable.shape_f3f3f3_9)
            onClickListener.onClick(position)
        }

    }

    override fun getItemCount(): Int {
        return data.size
    }
}

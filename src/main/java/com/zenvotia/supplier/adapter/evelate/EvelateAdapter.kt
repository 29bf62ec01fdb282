/*
 * Shows one row per goods entry with its first picture, name and comment count, and forwards row
 * taps to mOnItemClickListener with the tapped view and its bound position. The caller must assign
 * mOnItemClickListener before the first tap, since reading an unset lateinit property throws.
 */
package com.zenvotia.supplier.adapter.evelate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.EvelateBean
import com.zenvotia.supplier.databinding.AdapterEvelateBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

class EvelateAdapter(var context: Context, val list: List<EvelateBean.Item>) :
    RecyclerView.Adapter<EvelateAdapter.ViewHolder>() {
    /**
     * Called with the clicked row view and its position in list.
     */
    lateinit var mOnItemClickListener: (View, Int) -> Unit


    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(var viewBinding: AdapterEvelateBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = AdapterEvelateBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first entry of image is shown; an empty image list skips the load call
        // entirely.
        if (list.get(position).image.size>0){
            GlideUtil.ShowRoundImage(context, list.get(position).image.get(0), holder.viewBinding.ivPicEvelate, 10)
        }
        holder.viewBinding.tvNameEvelate.text=list.get(position).name
        // The count is followed by the measure word 条, so 12 comments reads as 12条.
        holder.viewBinding.tvNumEvelate.text="${list.get(position).goods_comment}条"
        holder.itemView.setOnClickListener {
            mOnItemClickListener.invoke( it,position)
        }
        // Swallows taps on the image so they don't trigger the item click
        holder.viewBinding.ivPicEvelate.setOnClickListener {
        }

    }

}

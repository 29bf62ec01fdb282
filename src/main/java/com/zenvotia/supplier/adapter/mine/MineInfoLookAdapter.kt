package com.zenvotia.supplier.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.databinding.AdapterInfoPicBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

/**
 * 店铺信息查看 - 门店照片(只读)
 */
class MineInfoLookAdapter(var pics: MutableList<String>, var context: Context) :
    RecyclerView.Adapter<MineInfoLookAdapter.MyHolder>() {

    private var onItemClick: ((Int) -> Unit)? = null

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(AdapterInfoPicBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.viewBinding.itemIvInfoDelete.visibility = View.GONE
        GlideUtil.ShowRoundImage(context, pics[position], holder.viewBinding.itemIvInfopic, 10)
        holder.viewBinding.itemIvInfopic.setOnClickListener {
            onItemClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int = pics.size

    inner class MyHolder(var viewBinding: AdapterInfoPicBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}

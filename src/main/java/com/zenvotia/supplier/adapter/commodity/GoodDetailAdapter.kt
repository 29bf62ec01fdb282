/*
 * Shows a list of picture URLs as rounded images. The delete icon from the shared layout is always
 * hidden. A tap on any image reports its position through the onItemChildClick callback. The
 * callback must be assigned before the first tap.
 */
package com.zenvotia.supplier.adapter.commodity

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.databinding.AdapterInfoPicBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

class GoodDetailAdapter(val context: Context, var pics: List<String>) : RecyclerView.Adapter<GoodDetailAdapter.MyHolder>() {

    lateinit var onItemChildClick: (Int) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodDetailAdapter.MyHolder {
        // Inflates with the adapter's own context instead of the parent's.
        return MyHolder(AdapterInfoPicBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(holder: GoodDetailAdapter.MyHolder, position: Int) {
        // Hidden on every bind, so recycled rows never show the delete control.
        holder.viewBinding.itemIvInfoDelete.visibility = View.GONE
        GlideUtil.ShowRoundImage(context, pics[position], holder.viewBinding.itemIvInfopic, 10)
        holder.viewBinding.itemIvInfopic.setOnClickListener {
            onItemChildClick(position)
        }
    }

    override fun getItemCount(): Int {
        return pics.size
    }

    inner class MyHolder(var viewBinding: AdapterInfoPicBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}

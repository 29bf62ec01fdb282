/*
 * Shows a list of pictures, each given as a string, with one AdapterPicUpBinding item per entry
 * and the delete icon always hidden. Taps on a picture go to mOnItemClickListener together with
 * that item's adapter position.
 */
package com.zenvotia.supplier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.databinding.AdapterPicUpBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil

class ShowImgAdapter constructor(var context: Context, val list: List<String>) :
    RecyclerView.Adapter<ShowImgAdapter.ViewHolder>() {
    inner class ViewHolder(var viewBinding: AdapterPicUpBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Must be assigned before any picture is tapped, because reading an unset lateinit property
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mOnItemClickListener: (View, Int) -> Unit

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterPicUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Utils.setViewWidthHeight(context, holder.viewBinding.itemIvInfopic, 180, 0.25f)
        holder.viewBinding.itemIvInfoDelete.visibility = View.GONE
        GlideUtil.ShowRoundImage(context, list[position], holder.viewBinding.itemIvInfopic, 10)


        // The position is captured at bind time, so it keeps that value until this row is bound
        // again.
        holder.viewBinding.itemIvInfopic.setOnClickListener { mOnItemClickListener(it, position) }
    }

}

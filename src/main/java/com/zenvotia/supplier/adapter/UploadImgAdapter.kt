/*
 * Shows picked LocalMedia pictures for upload. An entry whose path is "default" is drawn with the
 * upload icon and no delete icon, and every other entry shows its image with the delete icon
 * visible. Taps on the picture and on the delete icon both go to one mOnItemClickListener, so the
 * caller tells them apart by the View it receives.
 */
package com.zenvotia.supplier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.R
import com.zenvotia.supplier.databinding.AdapterPicUpBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.luck.picture.lib.entity.LocalMedia

class UploadImgAdapter constructor(var context: Context, val list: List<LocalMedia>) :
    RecyclerView.Adapter<UploadImgAdapter.ViewHolder>() {
    inner class ViewHolder(var viewBinding: AdapterPicUpBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Must be set before any tap, because an unset lateinit property throws on access.
     */
    lateinit var mOnItemClickListener: (View, Int) -> Unit

    override fun getItemCount(): Int = list.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterPicUpBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        Utils.setViewWidthHeight(context, holder.viewBinding.itemIvInfopic, 180, 0.25f)
        // "default" marks the placeholder slot used to add a new picture
        if (list[position].path == "default") {
            holder.viewBinding.itemIvInfoDelete.visibility = View.GONE
            holder.viewBinding.itemIvInfopic.setImageResource(R.mipmap.icon_up_img)
        } else {
            holder.viewBinding.itemIvInfoDelete.visibility = View.VISIBLE
            GlideUtil.ShowRoundImage(context, list[position].path, holder.viewBinding.itemIvInfopic, 10)
        }



        holder.viewBinding.itemIvInfopic.setOnClickListener { mOnItemClickListener(it, position) }
        // This uses the same handler as the picture, so only the View argument marks the tap as
        // coming from the delete icon.
        holder.viewBinding.itemIvInfoDelete.setOnClickListener { mOnItemClickListener(it, position) }
    }

}

/*
 * Shows picked photos as thumbnails in a RecyclerView and reports taps back through two callbacks.
 * When mStatus is 1, the constructor appends a placeholder entry with path "default" to the
 * caller's own list, and that entry is drawn as a camera icon. Each real photo is loaded either
 * with GlideUtil or by URI, depending on its path marker. Both callback lambdas are lateinit, so
 * they must be assigned before the first tap, or Kotlin throws
 * UninitializedPropertyAccessException.
 */
package com.zenvotia.supplier.adapter.setting

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvotia.supplier.R
import com.zenvotia.supplier.databinding.AdapterInfoPicBinding
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.luck.picture.lib.entity.LocalMedia

class PictureAdapter(
    val context: Context,
    var pics:MutableList<LocalMedia>,
    val mStatus: Int
) : RecyclerView.Adapter<PictureAdapter.MyHolder>() {


    // 参数:position
    lateinit var onItemChildClick: (Int) -> Unit

    // 参数:position
    lateinit var onItemChildClickDelete: (Int) -> Unit

    /**
     * The placeholder is added once, at construction, and counts in getItemCount; for example,
     * three picked photos give four cells.
     */
    init {
        if (mStatus == 1) {
            // 添加照相机图标
            val image = LocalMedia()
            image.path = "default"//标记该项为照相机图标
            pics.add(image)
        }
    }

    inner class MyHolder(var viewBinding: AdapterInfoPicBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureAdapter.MyHolder {
        return MyHolder(AdapterInfoPicBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount() = pics.size

    override fun onBindViewHolder(holder: PictureAdapter.MyHolder, position: Int) {
        val fileIcon = pics[position]
        // The camera cell hides its delete icon with INVISIBLE, not GONE, so the icon keeps its
        // space and the cell stays the same size.
        if (fileIcon.path == "default") {
            Glide.with(context).load(R.mipmap.icon_camera)
                .into(holder.viewBinding.itemIvInfopic)
            holder.viewBinding.itemIvInfoDelete.visibility = View.INVISIBLE
        } else {
            // Entries marked "imagepath" take their location from androidQToPath and are drawn
            // with rounded corners of radius 10.
            if (fileIcon.path == "imagepath") {
                GlideUtil.ShowRoundImage(
                    context,
                    fileIcon.androidQToPath,
                    holder.viewBinding.itemIvInfopic,
                    10
                )
            } else {
                var uri: Uri
                // Uses androidQToPath when it is not empty, and falls back to path otherwise.
                if (!TextUtils.isEmpty(fileIcon.androidQToPath))
                    uri = fileIcon.androidQToPath.toUri()
                else
                    uri = fileIcon.path.toUri()
                holder.viewBinding.itemIvInfopic.setImageURI(uri)
            }
            // The delete icon is shown only in mode 1; any other mode removes it from the layout
            // with GONE.
            if (mStatus == 1) {
                holder.viewBinding.itemIvInfoDelete.visibility = View.VISIBLE
            } else {
                holder.viewBinding.itemIvInfoDelete.visibility = View.GONE
            }
        }
        // Both listeners capture the position at bind time, and they are set again on every bind,
        // including for the camera cell.
        holder.viewBinding.itemIvInfoDelete.setOnClickListener {
            // 删除的具体点击事件
            onItemChildClickDelete.invoke(position)
        }
        holder.itemView.setOnClickListener {
            // 添加 照片的具体点击事件
            onItemChildClick.invoke(position)
        }
    }
}

/*
 * Shows one row per label item, with its first goods image, its name, a printed/total order count,
 * the order count and the goods count. onCreateViewHolder inflates the AdapterLableBinding layout,
 * and onBindViewHolder fills it from the item at that position. Row clicks go to the
 * mOnItemClickListener lambda, which must be assigned before the first click.
 */
package com.zenvotia.supplier.adapter.lable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.LableListBean
import com.zenvotia.supplier.databinding.AdapterLableBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

class LableAdapter(var context: Context, val list: List<LableListBean.Item>) : RecyclerView.Adapter<LableAdapter.ViewHolder>() {

    /**
     * lateinit: it is only read inside the click handler, so leaving it unset fails at click time,
     * not at bind time.
     */
    lateinit var mOnItemClickListener: (view: View, position: Int) -> Unit

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = AdapterLableBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Only the first image is used; an empty goods_image list passes null.
        GlideUtil.ShowRoundImage(context, list[position].goods_image.firstOrNull(), holder.viewBinding.ivPicLable, 10)
        holder.viewBinding.tvNameLable.text = list[position].goods_name
        // For example, 3 printed of 5 orders shows "已打印: 3/5".
        holder.viewBinding.tvStateLable.text = "已打印: ${list[position].printed_order_count}/${list[position].order_count}"
        // Theme color once every order is printed, highlight color otherwise
        holder.viewBinding.tvStateLable.setTextColor(
            ContextCompat.getColor(
                context,
                if (list[position].printed_order_count == list[position].order_count.toInt())
                    R.color.themeColor
                else
                    R.color.color_ff3600
            )
        )
        // Shown as-is here, but the color check above parses it with toInt(), which throws
        // NumberFormatException for a non-integer string.
        holder.viewBinding.tvOrderNumLable.text = list[position].order_count
        holder.viewBinding.tvGoodsNumLable.text = list[position].total_goods_count.toString()

        // The handler captures the position from this bind, so it reports the index as of the last
        // bind.
        holder.itemView.setOnClickListener {
            mOnItemClickListener(it, position)
        }
    }

    inner class ViewHolder(var viewBinding: AdapterLableBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}

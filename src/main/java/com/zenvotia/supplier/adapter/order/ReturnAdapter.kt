/*
 * Renders a list of return requests, one row each, showing the purchaser shop avatar, shop name,
 * return number, count of goods kinds, creation time and a status label. The status label is
 * derived from two agreement flags. RecyclerView calls onCreateViewHolder to inflate a row binding
 * and onBindViewHolder to fill it from the item at that position. Row taps are forwarded to
 * mOnItemClickListener with the view and position, so the caller must assign that listener before
 * any row can be tapped.
 */
package com.zenvotia.supplier.adapter.order

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.ReturnGoodsBean
import com.zenvotia.supplier.databinding.AdapterReturnBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

/**
 * The constructor context, not the parent's, is used for image loading and color lookups during
 * binding.
 */
class ReturnAdapter(var context: Context,val list: List<ReturnGoodsBean.Item>) :
    RecyclerView.Adapter<ReturnAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return this.list.size
    }
    inner class ViewHolder(var viewBinding: AdapterReturnBinding) :  RecyclerView.ViewHolder(viewBinding.root){
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(AdapterReturnBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position : Int) {
        // The avatar is loaded as a circular image into the row's picture view.
        GlideUtil.ShowCircleImg(context, list.get(position).purchaser_shop_avatar, holder.viewBinding.ivPicReturn)
        holder.viewBinding.tvNameReturn.text = list.get(position).purchaser_shop_name
        holder.viewBinding.tvNumerReturn.text = list.get(position).return_number
        holder.viewBinding.tvClassReturn.text = list.get(position).goods_kind_count.toString()
        holder.viewBinding.tvCreateTimeReturn.text = list.get(position).create_datetime
        // Precedence: a value of 2 in either flag means refused and beats everything else, then
        // is_agree_return == 1 means completed, then is_agree_apply == 1 means the application was
        // approved, else pending; e.g. apply = 1 and return = 2 shows refused.
        if (list.get(position).is_agree_return == 2 || list.get(position).is_agree_apply == 2){
            holder.viewBinding.tvStateReturn.text="拒绝退货"
            holder.viewBinding.tvStateReturn.setTextColor(ContextCompat.getColor(context, R.color.color_ff3600))
            holder.viewBinding.llUpdateTimeReturn.visibility=View.VISIBLE
            holder.viewBinding.tvUpdateTimeTxt.text="拒绝时间"
            // When apply is 2 its datetime is shown; otherwise return must be the 2, so its
            // datetime is used, and with both 2 the apply time wins.
            holder.viewBinding.tvUpdateTimeReturn.text=if (list.get(position).is_agree_apply == 2) list.get(position).agree_apply_datetime else list.get(position).agree_return_datetime
        }else if (list.get(position).is_agree_return == 1){
            holder.viewBinding.tvStateReturn.text="退货完成"
            holder.viewBinding.tvStateReturn.setTextColor(ContextCompat.getColor(context, R.color.color3))
            holder.viewBinding.llUpdateTimeReturn.visibility=View.VISIBLE
            holder.viewBinding.tvUpdateTimeTxt.text="退货时间"
            holder.viewBinding.tvUpdateTimeReturn.text=list.get(position).agree_return_datetime
        }else if (list.get(position).is_agree_apply == 1){
            holder.viewBinding.tvStateReturn.text="同意退货申请"
            holder.viewBinding.tvStateReturn.setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
            holder.viewBinding.llUpdateTimeReturn.visibility=View.VISIBLE
            holder.viewBinding.tvUpdateTimeTxt.text="退货时间"
            holder.viewBinding.tvUpdateTimeReturn.text=list.get(position).agree_apply_datetime
        }else{
            holder.viewBinding.tvStateReturn.text="待处理"
            holder.viewBinding.tvStateReturn.setTextColor(ContextCompat.getColor(context, R.color.color_ff6601))
            holder.viewBinding.llUpdateTimeReturn.visibility=View.GONE
        }
        // A new listener replaces the old one on each bind, and the position captured here is the
        // one passed at bind time.
        holder.itemView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                mOnItemClickListener(v as View,position)
            }
        })
    }
    /**
     * Must be assigned before a tap; calling it while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnItemClickListener: (View, Int) -> Unit
}

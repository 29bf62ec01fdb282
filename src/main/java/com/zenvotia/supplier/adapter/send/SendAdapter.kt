/*
 * Lists shipping summaries, one row per goods entry, with the first goods image, the name, printed
 * and shipped progress against order_count, and the order and goods totals. Each progress line
 * turns themeColor once its count equals order_count and is color_ff6601 otherwise. A tap anywhere
 * on a row calls mOnItemClickListener with the row position, so the listener must be assigned
 * first.
 */
package com.zenvotia.supplier.adapter.send

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.SendListBean
import com.zenvotia.supplier.databinding.AdapterSendBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

/**
 * 发货Adapter
 */
class SendAdapter(
    var context : Context,
    val list : List<SendListBean>
) : RecyclerView.Adapter<SendAdapter.ViewHolder>(){

    lateinit var mOnItemClickListener: (View,Int) -> Unit

    inner class ViewHolder(var viewBinding : AdapterSendBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = AdapterSendBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideUtil.ShowRoundImage(context,list[position].goods_image.firstOrNull(),holder.viewBinding.ivPicSend,10)
        holder.viewBinding.tvNameSend.text = list[position].goods_name
        //相等就变颜色
        if(list[position].printed_order_count == list[position].order_count.toInt()){
            holder.viewBinding.tvStatePrinted.setTextColor(context.resources.getColor(R.color.themeColor))
        }else{
            holder.viewBinding.tvStatePrinted.setTextColor(context.resources.getColor(R.color.color_ff6601))
        }
        if(list[position].is_confirm_send_count == list[position].order_count.toInt()){
            holder.viewBinding.tvStateSend.setTextColor(context.resources.getColor(R.color.themeColor))
        }else{
            holder.viewBinding.tvStateSend.setTextColor(context.resources.getColor(R.color.color_ff6601))
        }
        // Trailing spaces separate this text from the shipped line, so 2 printed of "3" reads
        // "已打印: 2/3".
        holder.viewBinding.tvStatePrinted.text = "已打印: ${list[position].printed_order_count}/${list[position].order_count}   "
        holder.viewBinding.tvStateSend.text = "已发货：${list[position].is_confirm_send_count}/${list[position].order_count}"
        holder.viewBinding.tvOrderNumSend.text = list[position].order_count
        holder.viewBinding.tvGoodsNumSend.text = list[position].total_goods_count.toString()



        // The position is captured at bind time, so a row that moves without being bound again
        // reports its old index.
        holder.itemView.setOnClickListener {
            mOnItemClickListener.invoke(it,position)
        }
    }
}

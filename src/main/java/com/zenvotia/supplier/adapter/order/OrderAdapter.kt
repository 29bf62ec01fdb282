/*
 * Renders a list of order summaries as RecyclerView rows, one row per entry of the caller-owned
 * list, inflated through view binding and filled in onBindViewHolder. Each row shows the purchaser
 * avatar and name, a status label, order number, two amounts, timestamps and a printed/total
 * goods-kind counter whose colour tracks print progress. Row taps go to mOnItemClickListener,
 * which must be assigned before any row is clicked.
 */
package com.zenvotia.supplier.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.OrderListBean
import com.zenvotia.supplier.databinding.AdapterOrderBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil

class OrderAdapter(var context: Context, val list: MutableList<OrderListBean.Item>) :
    RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    //定义接口
    lateinit var mOnItemClickListener: ((View,position: Int) -> Unit)

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(var viewBinding: AdapterOrderBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideUtil.ShowCircleImg(
            context,
            list[position].purchaser_shop_avatar,
            holder.viewBinding.ivPicOrder
        )
        holder.viewBinding.tvNameOrder.text = list[position].purchaser_shop_name
        // Maps order_state codes 1 to 10 to fixed status labels; any other code leaves the label
        // empty.
        val state = when (list[position].order_state) {
            1 -> "待支付"
            2 ->  "待发货"
            3 -> "已发货"
            4 -> "配送中"
            5 -> "已送达"
            6 -> "已收货"
            7 -> "已评价"
            8 -> "已退货"
            9 -> "已取消"
            10 -> "已删除"
            else -> ""
        }
        holder.viewBinding.tvStateOrder.text = state
        holder.viewBinding.tvNumerOrder.text = list[position].order_number
        holder.viewBinding.tvClassOrder.text = list[position].goods_kind_count.toString()
        // Each amount is converted to a string, passed through Utils.moneyFormat and then prefixed
        // with the yen sign.
        holder.viewBinding.tvDepositPriceOrder.text =
            "¥" + Utils.moneyFormat(list[position].goods_money_when_created.toString())
        holder.viewBinding.tvPriceOrder.text =
            "¥" + Utils.moneyFormat(list[position].goods_money_when_send_out.toString())
        holder.viewBinding.tvCreateTimeOrder.text = list[position].create_datetime
        holder.viewBinding.tvPayTimeOrder.text = list[position].pay_datetime
        // Shows printed kinds over total kinds, so 2 of 5 kinds printed displays 2/5.
        holder.viewBinding.tvPrintStateOrder.text =
            "${list[position].print_goods_kind_count}/${list[position].goods_kind_count}"
        // The colour follows print progress: 0/5 uses color_ff3600, 2/5 uses color_ff6601, and 5/5
        // or any printed count at or above the total uses themeColor.
        holder.viewBinding.tvPrintStateOrder.setTextColor(
            context.resources.getColor(
                if (list[position].print_goods_kind_count == 0) R.color.color_ff3600
                else if (list[position].print_goods_kind_count < list[position].goods_kind_count) R.color.color_ff6601
                else R.color.themeColor
            )
        )
        holder.itemView.setOnClickListener {
            mOnItemClickListener(it, position)
        }
    }
}

/*
 * Lists the goods lines of one order, each row showing an image, name, specification with count,
 * and unit price, plus two price-times-count breakdowns: one from the values at order creation and
 * one from the values at shipping. Each row has a print control showing how often the line was
 * printed and an edit control. Both report through mOnItemClickListener with the row position and
 * a label naming the pressed control, so the listener must be assigned before any click.
 */
package com.zenvotia.supplier.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.bean.OrderDetailsBean
import com.zenvotia.supplier.databinding.AdapterOrderDetailBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil

class OrderDetailsAdapter(var context: Context, val list: MutableList<OrderDetailsBean.Detail>) :
    RecyclerView.Adapter<OrderDetailsAdapter.ViewHolder>() {
    //定义接口
    lateinit var mOnItemClickListener: ((View,position: Int,operate:String) -> Unit)

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(var viewBinding: AdapterOrderDetailBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            AdapterOrderDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Set on every bind so that a recycled holder always shows the print control.
        holder.viewBinding.tvPrintRecycleItem.visibility=View.VISIBLE
        // Only the first image is shown, so goods_image must hold at least one entry or the index
        // lookup throws.
        GlideUtil.ShowRoundImage(
            context,
            list[position].goods_image[0],
            holder.viewBinding.ivPicRecycleItem,
            10
        )
        holder.viewBinding.tvNameRecycleItem.text = list[position].goods_name
        holder.viewBinding.tvNumRecycleItem.text =
            "规格: ${list[position].goods_specification}x${list[position].goods_count}"
        holder.viewBinding.tvPriceRecycleItem.text =
            "¥${Utils.moneyFormat(list[position].goods_price.toString())}"
        holder.viewBinding.tvCreateInfoOrderDetails.text =
            "下单: ¥${Utils.moneyFormat(list[position].goods_price.toString())} x ${list[position].goods_count}"
        // The price and count are multiplied before formatting, so a price of 3 and a count of 4
        // give 12, which moneyFormat then renders.
        holder.viewBinding.tvCreateInfoPriceOrderDetails.text =
            "货款: ¥${Utils.moneyFormat((list[position].goods_price * list[position].goods_count).toString())}"
        holder.viewBinding.tvSendInfoOrderDetails.text =
            "发货: ¥${Utils.moneyFormat(list[position].goods_price_when_send_out.toString())}x${list[position].goods_count_when_send_out}"
        holder.viewBinding.tvSendInfoPriceOrderDetails.text =
            "货款: ¥${Utils.moneyFormat((list[position].goods_price_when_send_out * list[position].goods_count_when_send_out).toString())}"
        // A print count above zero is shown inside the label; zero or a negative count shows the
        // bare label.
        if(list[position].supplier_print_count>0){
            holder.viewBinding.tvPrintRecycleItem.text =
                "打印${list[position].supplier_print_count}次"
        }else{
            holder.viewBinding.tvPrintRecycleItem.text ="打印"
        }
        holder.viewBinding.tvPrintRecycleItem.setOnClickListener {
            mOnItemClickListener(it,position,"打印")
        }
        holder.viewBinding.tvEditOrderDetails.setOnClickListener {
            mOnItemClickListener(it,position,"修改")
        }
    }
}

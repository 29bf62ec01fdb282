/*
 * Lists the per-shop order lines under a label, one row per SendDetailsBean. Each row shows the
 * shop name, the ordered and shipped price and quantity, the print count, the tool count, a VIP
 * icon and the shipping state. Both the tool link and the print button call the same
 * mOnItemClickListener, so the callback has to tell them apart by the View it receives. Each
 * state-dependent view is set in both branches, so recycled rows never keep the previous item's
 * text, color or visibility.
 */
package com.zenvotia.supplier.adapter.lable

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.SendDetailsBean
import com.zenvotia.supplier.databinding.AdapterLableDetailsBinding
import com.zenvotia.supplier.utils.Utils

class LableDetailsAdapter(var context: Context, val list: List<SendDetailsBean>) :
    RecyclerView.Adapter<LableDetailsAdapter.ViewHolder>() {

    /**
     * Must be assigned before any tool link or print button is tapped; it is first read only when
     * a click happens.
     */
    lateinit var mOnItemClickListener: (view: View, position: Int) -> Unit

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewBinding = AdapterLableDetailsBinding.inflate(inflater, parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.tvNameLableDetails.text = list[position].purchaser_shop_name
        // Prices are turned into strings and passed through Utils.moneyFormat before the ¥ prefix
        // is added.
        holder.viewBinding.tvCreatePriceLableDetails.text =
            "下单：¥${Utils.moneyFormat(list[position].goods_price.toString())}"
        holder.viewBinding.tvCreateNumLableDetails.text =
            "x${list[position].goods_count}"
        holder.viewBinding.tvSendPriceLableDetails.text =
            "发货：¥${Utils.moneyFormat(list[position].goods_price_when_send_out.toString())}"
        holder.viewBinding.tvSendNumLableDetails.text =
            "x${list[position].goods_count_when_send_out}"
        // A count of 2 shows "已打印2 次"; zero or a negative count shows the plain "打印" label.
        if (list[position].supplier_print_count > 0) {
            holder.viewBinding.btnPrintLableDetails.text = "已打印${list[position].supplier_print_count} 次"
        } else {
            holder.viewBinding.btnPrintLableDetails.text = "打印"
        }
        // The "look" link is hidden exactly when the tool-count text below reads "未使用工具", so the
        // two always agree.
        holder.viewBinding.tvToolLookLableDetails.visibility =
            if (list[position].order_tool.size == 0) View.GONE else View.VISIBLE
        holder.viewBinding.tvToolNumLableDetails.text = if (list[position].order_tool.size == 0) {
            "工具：未使用工具"
        } else {
            "工具：${list[position].order_tool.size}个"
        }
        // Only the value 0 hides the VIP icon; any other value shows it.
        if (list[position].purchaser_shop_is_recharge_member == 0) {
            holder.viewBinding.ivVipLableDetails.visibility = View.GONE
        } else {
            holder.viewBinding.ivVipLableDetails.visibility = View.VISIBLE
        }

        // A value of 0 means unshipped and is shown in orange; any other value counts as shipped
        // and uses the theme color.
        if (list[position].is_confirm_send == 0) {
            holder.viewBinding.tvStateLableDetails.text = "未发货"
            holder.viewBinding.tvStateLableDetails.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.color_ff6601
                )
            )
        } else {
            holder.viewBinding.tvStateLableDetails.text = "已发货"
            holder.viewBinding.tvStateLableDetails.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.themeColor
                )
            )
        }
        // Passes the view itself, so the callback can tell this click apart from the print
        // button's.
        holder.viewBinding.tvToolLookLableDetails.setOnClickListener {
            mOnItemClickListener(it, position)
        }
        holder.viewBinding.btnPrintLableDetails.setOnClickListener {
            mOnItemClickListener(it, position)
        }
    }

    inner class ViewHolder(var viewBinding: AdapterLableDetailsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}

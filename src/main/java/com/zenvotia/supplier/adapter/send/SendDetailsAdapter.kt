/*
 * Binds each SendDetailsBean to a row showing the shop name, VIP and activity badges, ordered
 * versus sent price and count, the order's tools and four action buttons, and routes every button
 * tap to one shared callback along with the row position. Tools are shown in a nested RecyclerView
 * fed by SendDetailsToolAdapter from the item's order_tool list. The is_activity field is only
 * ever raised to 1 during binding, so it covers just the rows bound so far. The lateinit callback
 * must be assigned before any button is tapped.
 */
package com.zenvotia.supplier.adapter.send

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.bean.SendDetailsBean
import com.zenvotia.supplier.databinding.AdapterSendDetailsBinding
import com.zenvotia.supplier.utils.Utils

class SendDetailsAdapter(var context: Context, val list: List<SendDetailsBean>) :
    RecyclerView.Adapter<SendDetailsAdapter.ViewHolder>() {

    // Set to 1 once any bound item is an activity item
    var is_activity = 0
    inner class ViewHolder(var viewBinding: AdapterSendDetailsBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
    }

    /**
     * The four buttons share this callback, and the caller tells them apart by the View it
     * receives; a tap before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var mOnItemClickListener: (View, Int) -> Unit
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding: AdapterSendDetailsBinding = AdapterSendDetailsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(viewBinding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder:  ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.viewBinding.tvNameSendDetails.text = list[position].purchaser_shop_name
        // Both branches set visibility because recycled holders would otherwise keep the previous
        // row's badge state.
        if (list[position].purchaser_shop_is_recharge_member == 1){
            holder.viewBinding.ivVipSendDetails.visibility = VISIBLE
        }else{
            holder.viewBinding.ivVipSendDetails.visibility = GONE
        }
        if (list[position].is_activity == 1){
            holder.viewBinding.ivSendFull.visibility = VISIBLE
            is_activity = 1
        }else{
            holder.viewBinding.ivSendFull.visibility = GONE
        }

        // Edit is hidden with INVISIBLE, so its space stays reserved; for example member=1,
        // favourable=0, activity=0 leaves it visible, while activity=1 hides it whatever the
        // member flags are.
        if ((list[position].purchaser_shop_is_recharge_member == 1 && list[position].is_recharge_member_favourable == 1) || list[position].is_activity == 1){
            holder.viewBinding.btnEditSendDetails.visibility = INVISIBLE
        }else{
            holder.viewBinding.btnEditSendDetails.visibility = VISIBLE
        }

        // The prices are passed to Utils.moneyFormat as strings.
        holder.viewBinding.tvCreatePriceSendDetails.text = "下单：¥"+Utils.moneyFormat(list[position].goods_price.toString())
        holder.viewBinding.tvCreateNumSendDetails.text = "x"+list[position].goods_count
        holder.viewBinding.tvSendPriceSendDetails.text = "发货：¥"+Utils.moneyFormat(list[position].goods_price_when_send_out.toString())
        holder.viewBinding.tvSendNumSendDetails.text = "x"+list[position].goods_count_when_send_out
        // This count text is kept only when the order has no tools; otherwise it is overwritten
        // with the bare label below.
        holder.viewBinding.tvToolNumSendDetails.text = "工具：${list[position].order_tool.size}个"

        // The send button disappears entirely (GONE) once the item is confirmed as sent.
        holder.viewBinding.btnSendSendDetails.visibility = if (list[position].is_confirm_send == 1) View.GONE else View.VISIBLE
        // After at least one print the label shows the print count, otherwise the plain label.
        if (list[position].supplier_print_count > 0){
            holder.viewBinding.btnPrintSendDetails.text = "已打印${list[position].supplier_print_count}次"
        }else{
            holder.viewBinding.btnPrintSendDetails.text = "打印"
        }


        // The position captured here is the one at bind time; each rebind replaces the listener,
        // so a tap reports the position from the most recent bind.
        holder.viewBinding.tvToolAddSendDetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mOnItemClickListener(view!!, position)
            }
        })
        holder.viewBinding.btnEditSendDetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mOnItemClickListener(view!!, position)
            }
        })
        holder.viewBinding.btnSendSendDetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mOnItemClickListener(view!!, position)
            }
        })
        holder.viewBinding.btnPrintSendDetails.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mOnItemClickListener(view!!, position)
            }
        })

        // A fresh layout manager and adapter are attached on every bind, so a recycled nested list
        // never shows another row's tools.
        if (list[position].order_tool!=null&&list[position].order_tool.size>0){
            holder.viewBinding.recyclerToolSendDetail.visibility = View.VISIBLE
            holder.viewBinding.tvToolNumSendDetails.text = "工具："
            var manager  = LinearLayoutManager(context)
            holder.viewBinding.recyclerToolSendDetail.layoutManager = manager
            var adapter = SendDetailsToolAdapter(context,list[position].order_tool)
            holder.viewBinding.recyclerToolSendDetail.adapter = adapter
        }else{
            holder.viewBinding.recyclerToolSendDetail.visibility = View.GONE
        }
    }
}

/*
 * Binds a list of goods items into rows whose action buttons and status badge depend on a single
 * mode string shared by every row. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder fills the image, prices, stock, sales and name. It then relabels or hides the
 * buttons for the current mode. Every tap goes to one callback as a label plus position, so the
 * caller decides the action by matching the label text. The callback must be assigned before the
 * first tap.
 */
package com.zenvotia.supplier.adapter.commodity

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.GoodsManagerBean
import com.zenvotia.supplier.databinding.AdapterCommodityBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil

/**
 * mType is read on every bind and applies to all rows alike, so a new mode only shows on rows that
 * are bound again after the change.
 */
class CommodityAdapter(var mType: String, var context: Context, val list: List<GoodsManagerBean.ItemsDTO>) :
    RecyclerView.Adapter<CommodityAdapter.ViewHolder>() {

    /**
     * Receives the text of the tapped button, or "详情" for a tap on the row itself, together with
     * the bound position. Tapping before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnItemClickListener: ((String, Int) -> Unit)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding =
            AdapterCommodityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reads the first entry of the image list, so an item with an empty image list throws
        // IndexOutOfBoundsException here.
        GlideUtil.ShowRoundImage(
            context,
            list[position].image[0],
            holder.viewBinding.adapterCommodityImg,
            16
        )
        // Hidden by default because recycled rows keep their earlier state; only modes "1" and "5"
        // show it again.
        holder.viewBinding.adapterCommodityStatus.visibility = View.GONE
        // A mode string not listed here leaves the buttons and bottom bar as the recycled row last
        // had them.
        when (mType) {
            "1" -> { //待审核
                if (TextUtils.equals("${list[position].is_available}", "0")) {
                    holder.viewBinding.adapterCommodityLlPromotion.visibility = View.VISIBLE
                } else {
                    holder.viewBinding.adapterCommodityLlPromotion.visibility = View.GONE
                }
                holder.viewBinding.adapterCommodityLlBottom.visibility = View.GONE
                holder.viewBinding.adapterCommodityStatus.visibility = View.VISIBLE
                holder.viewBinding.adapterCommodityStatus.setImageResource(R.mipmap.icon_under_review)
            }
            "2" -> {
                holder.viewBinding.adapterCommodityLlBottom.visibility = View.VISIBLE
                holder.viewBinding.adapterCommodityLeft.visibility = View.INVISIBLE
                // These labels double as action keys, because the click listeners below send the
                // label text to the callback.
                holder.viewBinding.adapterCommodityCenter.text = "下架"
                holder.viewBinding.adapterCommodityRight.text = "补货"
            }
            "3" -> {
                holder.viewBinding.adapterCommodityLlBottom.visibility = View.VISIBLE
                holder.viewBinding.adapterCommodityLeft.text = "删除"
                holder.viewBinding.adapterCommodityCenter.text = "编辑"
                holder.viewBinding.adapterCommodityRight.text = "上架"
            }
            "4" -> {
                // Mode "4" shows no actions, so the row only responds to the whole-row tap that
                // opens details.
                holder.viewBinding.adapterCommodityLlBottom.visibility = View.GONE
            }
            "5" -> { //审核未通过
                holder.viewBinding.adapterCommodityLlBottom.visibility = View.VISIBLE
                holder.viewBinding.adapterCommodityLeft.visibility = View.INVISIBLE
                holder.viewBinding.adapterCommodityCenter.text = "删除"
                holder.viewBinding.adapterCommodityRight.text = "编辑"
                holder.viewBinding.adapterCommodityStatus.visibility = View.VISIBLE
                holder.viewBinding.adapterCommodityStatus.setImageResource(R.mipmap.icon_audit_failure)
            }
        }
        // The price is turned into a string before formatting, so the formatter receives the plain
        // number text.
        holder.viewBinding.adapterCommodityPriceWholesale.text =
            Utils.moneyFormat(list[position].price.toString())
        // Decides the promotion row for every mode: zero hides it, and any other value shows it
        // with recharge_member_price.
        if (list[position].is_promote == 0) {
            holder.viewBinding.adapterCommodityLlPromotion.visibility = View.GONE
        } else {
            holder.viewBinding.adapterCommodityLlPromotion.visibility = View.VISIBLE
            holder.viewBinding.adapterCommodityPricePromotion.text =
                Utils.moneyFormat(list[position].recharge_member_price.toString())
        }
        // Count and unit are joined with no space, e.g. stock_count 12 with unit "kg" gives
        // "12kg"; sales use the same format.
        holder.viewBinding.adapterCommodityStock.text =
            list[position].stock_count.toString() + list[position].unit
        holder.viewBinding.adapterCommoditySales.text =
            list[position].sold_count.toString() + list[position].unit
        //商品名称 ，商品等级存在的话 显示
        if (list[position].goods_level_name != null)
            // A level is shown in parentheses, e.g. name "Apple" with level "A" gives "Apple(A)".
            holder.viewBinding.adapterCommodityName.text =
                list[position].name + "(" + list[position].goods_level_name + ")"
        else
            holder.viewBinding.adapterCommodityName.text =
                list[position].name


        //商品左侧按钮点击监听
        holder.viewBinding.adapterCommodityLeft.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Sends the button's current label rather than a fixed id, so the same button
                // reports a different action in each mode.
                mOnItemClickListener.invoke(
                    holder.viewBinding.adapterCommodityLeft.text.toString(),
                    position
                )
            }
        })
        //商品中间按钮点击监听
        holder.viewBinding.adapterCommodityCenter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mOnItemClickListener.invoke(
                    holder.viewBinding.adapterCommodityCenter.text.toString(),
                    position
                )
            }
        })
        //商品右侧按钮点击监听
        holder.viewBinding.adapterCommodityRight.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mOnItemClickListener.invoke(
                    holder.viewBinding.adapterCommodityRight.text.toString(),
                    position
                )
            }
        })
        // The position is captured at bind time, so the callback gets that value even if the list
        // changes before a rebind.
        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mOnItemClickListener.invoke("详情", position)
            }
        })
    }

    inner class ViewHolder(var viewBinding: AdapterCommodityBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

}

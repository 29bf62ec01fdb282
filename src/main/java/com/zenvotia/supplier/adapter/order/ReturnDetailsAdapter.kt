/*
 * Lists the goods lines of a single return, showing each line's image, name and unit,
 * specification times count, and a price breakdown. The breakdown covers the order, the shipment
 * and the return, plus the refund owed. Rows are inflated in onCreateViewHolder and filled in
 * onBindViewHolder. Tapping a row's print view invokes mOnItemClickListener with that view and
 * position, so the listener has to be set first.
 */
package com.zenvotia.supplier.adapter.order

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.ReturnDetailBean
import com.zenvotia.supplier.databinding.AdapterReturnItemBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil

class ReturnDetailsAdapter(var context: Context, val list: List<ReturnDetailBean.Detail>) :
    RecyclerView.Adapter<ReturnDetailsAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return list.size
    }


    inner class ViewHolder(var viewBinding: AdapterReturnItemBinding) :  RecyclerView.ViewHolder(viewBinding.root){
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterReturnItemBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        var bean=list[position]

        // Only the first image is loaded, with rounded corners; with an empty image list no load
        // is requested for this row.
        if(bean.goods_image.size>0){
            GlideUtil.ShowRoundImage(context, bean.goods_image[0], holder.viewBinding.ivPicRecycleItem,10)
        }

        holder.viewBinding.tvNameRecycleItem.text=bean.goods_name +"/"+bean.goods_unit

        holder.viewBinding.tvNumRecycleItem.text="规格: "+bean.goods_specification+"x"+bean.goods_count

        // The headline price and the order line use the order-time goods_price with the ordered
        // count.
        holder.viewBinding.tvPriceRecycleItem.text="¥${ Utils.moneyFormat(bean.goods_price.toString())}"



        holder.viewBinding.itemPlaceAnOrder.text="下单：${"¥"+Utils.moneyFormat(bean.goods_price.toString())+"x"+bean.goods_count}"

        // The shipment and return lines both use the price recorded at shipment, paired with the
        // shipped and returned counts respectively.
        holder.viewBinding.itemShip.text="发货：${"¥"+Utils.moneyFormat(bean.goods_price_when_send_out.toString())+"x"+bean.goods_count_when_send_out}"

        holder.viewBinding.itemReturnGoods.text="退货：${"¥"+Utils.moneyFormat(bean.goods_price_when_send_out.toString())+"x"+bean.goods_return_count}"

        // Refund is shipment price multiplied by returned count before formatting, e.g. price 3
        // and 4 returned give 12, which moneyFormat then formats.
        holder.viewBinding.itemReturnMoney.text="应退款：${"¥"+Utils.moneyFormat((bean.goods_price_when_send_out*bean.goods_return_count).toString())}"





        // The click is bound to the print view only, so tapping elsewhere in the row does nothing
        // here.
        holder.viewBinding.tvPrintRecycleItem.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                mOnItemClickListener(v as View,position)
            }
        })

    }
    // 声明一个成员变量用于获取点击事件
    lateinit var mOnItemClickListener: (View, Int) -> Unit

}

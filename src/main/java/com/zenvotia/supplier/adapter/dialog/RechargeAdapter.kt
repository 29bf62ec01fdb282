/*
 * Lists banks with their name and a circular logo and keeps one selected row in index; only that
 * row shows its discount label. A tap reports the position through onItemClick, moves index there
 * and rebinds every row, so the previously selected row hides its label.
 */
package com.zenvotia.supplier.adapter.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.BankManagerBean
import com.zenvotia.supplier.databinding.AdapterRechargeLayoutBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

class RechargeAdapter(val data: List<BankManagerBean.Item>, val context: Context) : RecyclerView.Adapter<RechargeAdapter.MyHolder> (){
    inner class MyHolder(val viewBinding:AdapterRechargeLayoutBinding) : RecyclerView.ViewHolder(viewBinding.root)
    /**
     * Starts at 0, so the first bank appears selected before any tap.
     */
    var index=0
    /**
     * Has to be assigned before the first tap, or invoking it throws.
     */
    lateinit var onItemClick: ((position: Int) -> Unit)
    override fun getItemCount(): Int {
        return data.size
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):MyHolder {
        return MyHolder( AdapterRechargeLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.viewBinding.itemRechargeRl.setOnClickListener{
            onItemClick.invoke(position)
            index=position
            notifyDataSetChanged()
        }
        holder.viewBinding.itemRechargeBank.text=data[position].bank_name
        GlideUtil.ShowCircleImg(context,data[position].bank_logo,holder.viewBinding.adapterRechargeImg)
        if (index==position){
            holder.viewBinding.itemRechargeDiscount.visibility=View.VISIBLE
        }else{
            holder.viewBinding.itemRechargeDiscount.visibility=View.GONE
        }
    }
}

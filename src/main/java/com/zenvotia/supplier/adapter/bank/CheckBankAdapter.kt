/*
 * Lists banks to pick from, binding each BankBean's logo and name into a row. A tap anywhere on a
 * row hands the view and that row's bound position to mOnItemClickListener, which the caller sets
 * and uses to find the chosen bank in the same list.
 */
package com.zenvotia.supplier.adapter.bank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.BankBean
import com.zenvotia.supplier.databinding.AdapterCheckBankBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

class CheckBankAdapter(var context: Context, val list: MutableList<BankBean>) :
    RecyclerView.Adapter<CheckBankAdapter.ViewHolder>() {

    /**
     * Set this before the list can be tapped, because an unset lateinit throws on the first click.
     */
    lateinit var mOnItemClickListener: (View, Int) -> Unit

    inner class ViewHolder(var viewBinding: AdapterCheckBankBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterCheckBankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideUtil.ShowCircleImg(context, list[position].bank_logo, holder.viewBinding.ivCheckBank)
        holder.viewBinding.tvCheckBank.text=list[position].bank_name
        holder.itemView.setOnClickListener { mOnItemClickListener.invoke(it, position) }
    }

}

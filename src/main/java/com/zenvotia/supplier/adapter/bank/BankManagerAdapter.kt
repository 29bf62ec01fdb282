/*
 * Shows saved bank cards in a RecyclerView, one row per BankManagerBean.Item with logo, bank name
 * and the card number run through Utils.bankFormat. The adapter only reads the caller's list by
 * position, and taps on a row's delete icon go to mOnItemClickListener with that row's position.
 */
package com.zenvotia.supplier.adapter.bank

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.BankManagerBean
import com.zenvotia.supplier.databinding.AdapterBankManagerBinding
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil

class BankManagerAdapter(
    var context: Context,
    val list: MutableList<BankManagerBean.Item>,
) :
    RecyclerView.Adapter<BankManagerAdapter.ViewHolder>() {

    /**
     * Must be assigned before the first delete tap, since reading an unset lateinit throws.
     */
    lateinit var mOnItemClickListener: (View, Int) -> Unit

    inner class ViewHolder(var viewBinding: AdapterBankManagerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterBankManagerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        GlideUtil.ShowCircleImg(context, list[position].bank_logo, holder.viewBinding.ivHeadBankManager)
        holder.viewBinding.tvNameBankManager.text = list[position].bank_name
        holder.viewBinding.tvNumberBankManager.text = Utils.bankFormat(list[position].bank_card_number)
        // The position is captured at bind time, so a row reports the index it was last bound with
        // until it is bound again.
        holder.viewBinding.ivDelBankManager.setOnClickListener { mOnItemClickListener.invoke(it, position) }
    }

}

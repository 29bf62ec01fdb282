package com.zenvotia.supplier.adapter.mine

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.mine.WalletBean
import com.zenvotia.supplier.databinding.AdapterWalletDetailedBinding
import com.zenvotia.supplier.utils.Utils

/**
 * 账户明细
 */
class WalletDetailedAdapter(var list: MutableList<WalletBean.ItemsDTO?>, var context: Context) :
    RecyclerView.Adapter<WalletDetailedAdapter.ViewHolder>() {

    inner class ViewHolder(var viewBinding: AdapterWalletDetailedBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterWalletDetailedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.viewBinding
        val item = list[position]
        if (item == null) {
            binding.itemTitleMoney.text = ""
            binding.itemWalletMoney.text = ""
            binding.itemWalletTime.text = ""
            return
        }
        //交易类型，没有时用描述
        binding.itemTitleMoney.text =
            if (!TextUtils.isEmpty(item.trade_type_name)) item.trade_type_name else item.describe ?: ""
        //余额变化决定正负
        val change = item.new_balance - item.old_balance
        val sign = when {
            change > 0 -> "+"
            change < 0 -> "-"
            else -> ""
        }
        binding.itemWalletMoney.text = sign + Utils.moneyFormat(Math.abs(item.money).toString())
        binding.itemWalletTime.text = item.create_datetime ?: ""
    }
}

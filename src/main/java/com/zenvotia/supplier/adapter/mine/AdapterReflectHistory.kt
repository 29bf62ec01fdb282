package com.zenvotia.supplier.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.mine.ReflectHistoryBean
import com.zenvotia.supplier.databinding.AdapterReflectHistoryBinding
import com.zenvotia.supplier.utils.Utils

/**
 * 提现记录
 */
class AdapterReflectHistory(var beans: MutableList<ReflectHistoryBean.Item>, var context: Context) :
    RecyclerView.Adapter<AdapterReflectHistory.ViewHolder>() {

    inner class ViewHolder(var viewBinding: AdapterReflectHistoryBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterReflectHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = beans.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = beans[position]
        val binding = holder.viewBinding
        //银行名称 + 卡号
        binding.reflectHistoryName.text =
            (item.shop_bank_name ?: "") + " " + Utils.bankFormat(item.shop_bank_card_number)
        binding.reflectHistoryMoney.text = Utils.moneyFormat(item.money.toString())
        binding.reflectHistoryTime.text = item.create_datetime ?: ""
        when (item.is_review) {
            //审核中
            0 -> {
                binding.reflectHistoryStatus.visibility = View.VISIBLE
                binding.reflectHistoryStatus.setImageResource(R.mipmap.icon_under_review)
                binding.reflectHistoryReasonLl.visibility = View.GONE
            }
            //审核失败，显示原因
            2 -> {
                binding.reflectHistoryStatus.visibility = View.VISIBLE
                binding.reflectHistoryStatus.setImageResource(R.mipmap.icon_audit_failure)
                binding.reflectHistoryReasonLl.visibility = View.VISIBLE
                binding.reflectHistoryReason.text = item.review_fail_reason ?: ""
            }
            //已打款
            else -> {
                binding.reflectHistoryStatus.visibility = View.GONE
                binding.reflectHistoryReasonLl.visibility = View.GONE
            }
        }
    }
}

/*
 * Shows each return record as a card with purchaser shop, return number and message, and nests a
 * RecycleItemAdapter in the card's own RecyclerView for that record's detail lines. The submit
 * button appears only when type is "2". Its click goes to mOnItemClickListener with the card
 * position, so the listener must be assigned before a visible button is tapped.
 */
package com.zenvotia.supplier.adapter.recycle

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.ReycleBean
import com.zenvotia.supplier.databinding.AdapterRecycleBinding

/**
 * 回收Adapter
 */
class RecycleAdapter(
    var context : Context,
    val list : List<ReycleBean.Item>
) : RecyclerView.Adapter<RecycleAdapter.ViewHolder>(){

    lateinit var mOnItemClickListener: (View,Int) -> Unit
    /**
     * Read at bind time and compared only with "2", so the default "0" hides the button, and a
     * change reaches cards only when they are bound again.
     */
    var type = "0"


    inner class ViewHolder(var viewBinding : AdapterRecycleBinding) : RecyclerView.ViewHolder(viewBinding.root)

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewBinding = AdapterRecycleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.run {
            tvTitleRecycle.text = "订货商：${list[position].purchaser_shop_name}"
            tvInfoRecycle.text = "订单号: ${list[position].tool_return_number}"
            tvRemakeRecycle.text = "留言: ${list[position].describe}"
            btnSubmitRecycle.visibility = if (type == "2") View.VISIBLE else View.GONE
            //设置recycleView条目
            var adapter = RecycleItemAdapter(context,list[position].detail)
            // A fresh inner adapter and layout manager on every bind replace whatever a recycled
            // holder showed for its previous record.
            rvRecycle.layoutManager = LinearLayoutManager(context)
            rvRecycle.adapter = adapter

        }

        holder.viewBinding.btnSubmitRecycle.setOnClickListener {
            mOnItemClickListener.invoke(it,position)
        }


    }
}

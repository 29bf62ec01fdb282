/*
 * Shows shop management entries in a RecyclerView, binding each ShopManagerBean's name and count
 * into the title and content text views of its row. Rows have no click handling, and binding reads
 * the list by position each time a row appears.
 */
package com.zenvotia.supplier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.ShopManagerBean
import com.zenvotia.supplier.databinding.AdapterShopManagerBinding

/**
 * @Description: 店铺管理 adapter
 */
class ShopManagerAdapter(var context:Context, val list:List<ShopManagerBean>):RecyclerView.Adapter<ShopManagerAdapter.ViewHolder>() {
    /**
     * The list reference is a val, so new data must come through the same list object or a new
     * adapter.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterShopManagerBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ViewHolder(binding)
    }

    /**
     * Rows are refilled from the list on every bind, so recycled holders always show the current
     * entry at that position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.tvTitleShopManager.setText(list[position].name)
        holder.viewBinding.tvContentShopManager.setText(list[position].count)

    }
    inner class ViewHolder(var viewBinding: AdapterShopManagerBinding ) :RecyclerView.ViewHolder(viewBinding.root)
}

/*
 * Shows goods levels by name and marks one selected row by making its status view visible. Nothing
 * here changes index; a row tap only reports its position, so the caller must set index and notify
 * the adapter to move the mark.
 */
package com.zenvotia.supplier.adapter.commodity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.GoodsLevelBean
import com.zenvotia.supplier.databinding.AdapterLevelSelectBinding

class AdapterLevelSelect(val data: ArrayList<GoodsLevelBean>, context: Context) :
    RecyclerView.Adapter<AdapterLevelSelect.MyHolder>() {

    lateinit var mOnItemClickListener: (Int) -> Unit
    /**
     * -1 matches no position, so no row starts marked.
     */
    var index = -1

    inner class MyHolder(var viewBinding: AdapterLevelSelectBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        MyHolder(AdapterLevelSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: MyHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.viewBinding.adapterLevelName.text = data[position].name
        // Both branches are needed because holders are reused; with index 2, only row 2 shows the
        // status view, and a holder recycled from it is hidden again.
        if (index == position) {
            holder.viewBinding.adapterLevelStatus.visibility = View.VISIBLE
        } else {
            holder.viewBinding.adapterLevelStatus.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            mOnItemClickListener.invoke(position)//回调
        }
    }

}

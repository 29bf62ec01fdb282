/*
 * Shows a vertical list of top-level categories, each row taking its name and isCheck flag from
 * titles, and reports taps through mOnItemClicked. The adapter never changes isCheck itself; the
 * caller sets the flags and rebinds, and onBindViewHolder then styles each row as selected or not.
 */
package com.zenvotia.supplier.adapter.commodity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.commodity.CategorySelectBean
import com.zenvotia.supplier.databinding.AdapterCommodityLeftBinding

class LeftCommodityAdapter(val titles: List<CategorySelectBean>, val context: Context) :
    RecyclerView.Adapter<LeftCommodityAdapter.MyHolder>() {
    /**
     * Must be assigned before any row is tapped, because invoking an unset lateinit property
     * throws.
     */
    lateinit var mOnItemClicked: ((View, position: Int) -> Unit)
    override fun getItemCount(): Int {
       return titles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        return MyHolder(AdapterCommodityLeftBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        titles[position].let {
            holder.viewBinding.tvNameLeft.text=it.category_name
            // A checked row shows the indicator line, a white background and highlighted text,
            // while every other row hides the line and uses the grey colours, so each rebind fully
            // resets a recycled view.
            if (it.isCheck){
                holder.viewBinding.tvLineLeft.visibility=View.VISIBLE
                holder.viewBinding.tvNameLeft.setBackgroundColor(context.resources.getColor(R.color.white))
                holder.viewBinding.tvNameLeft.setTextColor(context.resources.getColor(R.color.color_ff6601))
            }else{
                holder.viewBinding.tvLineLeft.visibility=View.GONE
                holder.viewBinding.tvNameLeft.setBackgroundColor(context.resources.getColor(R.color.color_F9FAFD))
                holder.viewBinding.tvNameLeft.setTextColor(context.resources.getColor(R.color.color_c7c7c7))
            }
        }
        holder.itemView.setOnClickListener {
            if (position != RecyclerView.NO_POSITION) {
                mOnItemClicked.invoke(it,position)
            }
        }
    }

    inner class MyHolder(var viewBinding: AdapterCommodityLeftBinding) : RecyclerView.ViewHolder(viewBinding.root)
}

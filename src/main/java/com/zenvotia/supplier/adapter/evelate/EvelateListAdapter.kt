/*
 * Shows one row per comment with the purchasing shop's name, the order's creation time, the
 * comment's own time, and the comment text prefixed by 留言：. A VIP icon is toggled from
 * purchaser_shop_recharge_member, and row taps go to mOnItemClickListener, which must be assigned
 * before the first tap because it is lateinit.
 */
package com.zenvotia.supplier.adapter.evelate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.bean.EvelateListBean
import com.zenvotia.supplier.databinding.AdapterEvelateListBinding

class EvelateListAdapter(var context: Context, val list: List<EvelateListBean.Comment.Item>) :
    RecyclerView.Adapter<EvelateListAdapter.ViewHolder>() {
    /**
     * Invoked with the tapped row view and the position it was bound at.
     */
    lateinit var mOnItemClickListener: (View, Int) -> Unit


    override fun getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(var viewBinding: AdapterEvelateListBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemBinding = AdapterEvelateListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.ivVipEvelateList.visibility=if (list.get(position).purchaser_shop_recharge_member==0) View.VISIBLE else View.GONE
        holder.viewBinding.tvTitleEvelateList.text=list.get(position).purchaser_shop_name
        holder.viewBinding.tvCreateTimeEvelateList.text=list.get(position).order_create_datetime
        holder.viewBinding.tvEvelateTimeEvelateList.text=list.get(position).create_datetime
        holder.viewBinding.tvRemakeEvelateList.text="留言："+list.get(position).comment_content
        // This second assignment is the one that takes effect, so the icon shows only for a
        // non-zero purchaser_shop_recharge_member: 1 shows it, 0 hides it.
        holder.viewBinding.ivVipEvelateList.visibility=if (list.get(position).purchaser_shop_recharge_member==0) View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener {
            mOnItemClickListener.invoke( it,position)
        }

    }

}

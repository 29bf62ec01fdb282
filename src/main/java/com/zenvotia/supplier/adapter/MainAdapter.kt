/*
 * Binds home menu entries to RecyclerView rows, each showing the entry's text and an icon. The
 * entry whose href matches the fixed Bluetooth link gets a fixed Bluetooth icon and a visible test
 * button. Every other entry loads its icon as a circle through GlideUtil. A badge shows num on the
 * row labelled with the recycle list text. Row taps pass the entry's href and position to
 * mOnItemClickListener, while test button taps pass a fixed label instead; the listener is
 * lateinit and must be set before any tap.
 */
package com.zenvotia.supplier.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.MainBean
import com.zenvotia.supplier.databinding.AdapterMainBinding
import com.zenvotia.supplier.utils.glide.GlideUtil

/**
 *
 * @Description:主页adapter
 */
class MainAdapter(var context: Context,val list:List<MainBean>):RecyclerView.Adapter<MainAdapter.ViewHolder>() {
     /**
      * Read only inside onBindViewHolder, so a new value appears only after the affected row is
      * bound again.
      */
     var num = 0
    lateinit var mOnItemClickListener:(String,Int)->Unit
    override fun getItemCount(): Int {
       return  list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.viewBinding.tvMain.setText(list[position].text)
        // The Bluetooth entry is chosen by exact string equality on href, and each branch sets the
        // test button's visibility, so a recycled holder never keeps the other branch's state.
        if (list[position].href == "zenvotia://com.zenvotia.supplier?action=BluetoothActivity"){
            holder.viewBinding.tvTestBluetoothMain.visibility = View.VISIBLE
            holder.viewBinding.ivMain.setImageResource(R.mipmap.icon_bluetooth)
        }else{
            GlideUtil.ShowCircleImg(context,list[position].icon,holder.viewBinding.ivMain)
            holder.viewBinding.tvTestBluetoothMain.visibility = View.GONE
        }

        // For example, num 5 shows "5" on the recycle list row and hides the badge on every other
        // row, while num 0 hides it everywhere. Visibility is set on every path so that recycled
        // holders drop an earlier badge.
        if (num !=0){
            if (list[position].text?.equals("回收列表")!!){
                holder.viewBinding.tvMainReciveNum.visibility = View.VISIBLE
                holder.viewBinding.tvMainReciveNum.setText(num.toString())
            }else{
                holder.viewBinding.tvMainReciveNum.visibility = View.GONE
            }
        }else{
            holder.viewBinding.tvMainReciveNum.visibility = View.GONE
        }


        holder.itemView.setOnClickListener {
            mOnItemClickListener.invoke(list[position].href,position)
        }
        // The fixed label replaces the href here, so the listener can only tell a test-print tap
        // from a row tap by the string it receives.
        holder.viewBinding.tvTestBluetoothMain.setOnClickListener {
            mOnItemClickListener.invoke("测试打印",position)
        }

    }
    inner class ViewHolder(var viewBinding: AdapterMainBinding) : RecyclerView.ViewHolder(viewBinding.root)
}

/*
 * Lists Bluetooth devices in a RecyclerView, one row per device, showing its name and address on
 * two lines. Tapping a row marks it with the check view and the theme color, then passes the row's
 * position to onItemClickListener. That listener is lateinit, so it must be set before any row can
 * be tapped.
 */
package com.zenvotia.supplier.adapter

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.databinding.AdapterBluetoothBinding

/**
 * @Description:蓝牙列表
 */
class BluetoothAdapter(var context: Context, val list:List<BluetoothDevice>):RecyclerView.Adapter<BluetoothAdapter.MyHolder>(){
    /**
     * Receives the tapped row's position as captured when the row was bound; it must be assigned
     * before the first tap.
     */
    lateinit var onItemClickListener:(Int)->Unit
    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):MyHolder{
        val binding = AdapterBluetoothBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder:MyHolder, position:Int) {
        holder.viewBinding.itemBluetoothName.text = list.get(position).name+"\n"+list.get(position).address

        // Highlighting happens on this holder's views before the callback runs, so the listener
        // sees the row already marked.
        holder.itemView.setOnClickListener {
            holder.viewBinding.itemBluetoothRight.visibility = View.VISIBLE
            holder.viewBinding.itemBluetoothName.setTextColor(context.resources.getColor(R.color.themeColor))
            onItemClickListener.invoke(position)
        }
    }
    inner class MyHolder(var viewBinding: AdapterBluetoothBinding):RecyclerView.ViewHolder(viewBinding.root)
}

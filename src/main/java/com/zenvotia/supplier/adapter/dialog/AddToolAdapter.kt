/*
 * Lists the tools that can be added, each with a count the user raises or lowers, and keeps
 * toolsHave in step as one entry per tool id holding that tool's nonzero count. Binding seeds each
 * row's count from toolsHave. Each button reads the number on screen, changes it and replaces that
 * tool's entry in the shared list, which the caller passes in and reads back.
 */
package com.zenvotia.supplier.adapter.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zenvotia.supplier.bean.ToolListBean
import com.zenvotia.supplier.bean.ToolNotifyBean
import com.zenvotia.supplier.databinding.ItemAddtoolDialogBinding
import com.luck.picture.lib.tools.ToastUtils

class AddToolAdapter(val data: List<ToolListBean.Item>,var toolsHave: ArrayList<ToolNotifyBean>,val context: Context) : RecyclerView.Adapter<AddToolAdapter.MyHolder> (){
    inner class MyHolder(val viewBinding: ItemAddtoolDialogBinding): RecyclerView.ViewHolder(viewBinding.root)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):MyHolder {
        return MyHolder(ItemAddtoolDialogBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        holder.viewBinding.itemAddtoolName.text=data[position].name
        holder.viewBinding.itemAddtoolNum.text="0"
        // Searching the serialised list for the id text is only a quick filter: for id 5 it also
        // matches "15", so the loop below still compares tool_id before showing a count.
        val toolsJson=Gson().toJson(toolsHave)
        if (toolsJson.contains(data[position].id.toString())){
            for (item in toolsHave){
                if (item.tool_id==data[position].id){
                    holder.viewBinding.itemAddtoolNum.text=item.tool_count.toString()
                    break
                }
            }
        }
        holder.viewBinding.itemAddtoolIncrease.setOnClickListener {
            var i=holder.viewBinding.itemAddtoolNum.text.toString().toInt()
            i++
            holder.viewBinding.itemAddtoolNum.text=i.toString()
            val bean=ToolNotifyBean()
            bean.tool_id=data[position].id
            bean.tool_count=i
            for (item in toolsHave){
                if (item.tool_id==bean.tool_id){
                    // The loop stops right after the removal, so the list is never iterated again
                    // once it has changed.
                    toolsHave.remove(item)
                    break
                }
            }

            toolsHave.add(bean)
        }
        holder.viewBinding.itemAddtoolReduce.setOnClickListener {
            var i=holder.viewBinding.itemAddtoolNum.text.toString().toInt()
            // At zero the count stays 0 and a toast is shown; the old entry is still removed and,
            // because its count is 0, is not added back.
            if (i!=0){
                i--
            }else{
                ToastUtils.s(context,"工具数量已为零")
            }

            holder.viewBinding.itemAddtoolNum.text=i.toString()

            val bean=ToolNotifyBean()
            bean.tool_id=data[position].id
            bean.tool_count=i
            for (item in toolsHave){
                if (item.tool_id==bean.tool_id){
                    toolsHave.remove(item)
                    break
                }
            }
            if (bean.tool_count!=0) {
                toolsHave.add(bean)
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

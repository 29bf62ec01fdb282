package com.zenvotia.supplier.adapter.mine

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.bean.mine.ProvinceCityDistrictBean
import com.zenvotia.supplier.databinding.ItemAddrLayoutBinding

/**
 * 省市区镇村选择  type 1省 2市 3区 4镇 5村
 */
class AddrProvinceAdapter(
    var list: MutableList<ProvinceCityDistrictBean>?,
    var context: Context,
    var type: Int
) : RecyclerView.Adapter<AddrProvinceAdapter.ViewHolder>() {

    private var onItemClickListener: ((Int) -> Unit)? = null

    //选中的位置
    private var selectIndex = -1

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setIndex(index: Int) {
        selectIndex = index
        notifyDataSetChanged()
    }

    inner class ViewHolder(var viewBinding: ItemAddrLayoutBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemAddrLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = list?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = list!![position]
        holder.viewBinding.itemAddrProvince.text = when (type) {
            1 -> bean.province_name
            2 -> bean.city_name
            3 -> bean.district_name
            4 -> bean.town_name
            else -> bean.village_name
        } ?: ""
        holder.viewBinding.itemAddrProvince.setTextColor(
            ContextCompat.getColor(context, if (position == selectIndex) R.color.themeColor else R.color.color3)
        )
        holder.itemView.setOnClickListener {
            val pos = holder.adapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(pos)
            }
        }
    }
}

/*
 * Shows a dialog pinned to the bottom of the screen with a three-column grid of
 * AreaBean.AreaBeanItem districts. The host calls setData to pass content, append the areas and
 * set an OnSelectItemListener. onCreateDialog hands content and the list to SelectAreaAdapter,
 * whose onClick reports the tapped item's district_id and district_name and then closes the
 * dialog. onStart later sets the window width to the display's width in pixels.
 */
package com.zenvotia.supplier.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.dialog.SelectAreaAdapter
import com.zenvotia.supplier.bean.AreaBean
import com.zenvotia.supplier.databinding.DialogSelectAreaBinding
import com.zenvotia.supplier.utils.Utils

class Select_Area_Dialog : DialogFragment() {
    var list: ArrayList<AreaBean.AreaBeanItem> = ArrayList()
    var adapter: SelectAreaAdapter? = null
    var content=""
    var onSelectItemListener: OnSelectItemListener? = null
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        if (activity != null) {
            if (activity!!.windowManager != null) {
                val display = activity!!.windowManager.defaultDisplay
                display?.getMetrics(dm)
            }
        }
        // Runs after onCreateDialog, so the display's pixel width replaces MATCH_PARENT and the
        // height set there is kept. If activity was null, dm stays unfilled and the width is 0.
        dialog!!.window?.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder =
        AlertDialog.Builder(activity)
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dataBinding: DialogSelectAreaBinding  = DialogSelectAreaBinding.inflate(inflater)
        val view = dataBinding.root
        view.setOnClickListener {
            dismiss()
        }

        // Items fill the grid row by row, so position 4 lands in the second row, second column.
        dataBinding.rlvArea.layoutManager =  GridLayoutManager(activity, 3)
        dataBinding.rlvArea.adapter = SelectAreaAdapter(content,list, requireActivity(),object :
            SelectAreaAdapter.OnItemClickListener {

            override fun onClick(position: Int) {
                // Reads list at the tapped position, so the list must still match what the grid
                // shows. The listener is dereferenced with !!, so setData must supply a non-null
                // one.
                onSelectItemListener!!.onSelect(list.get(position).district_id,list.get(position).district_name)
                dismiss()
            }
        })

        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true) //外部可以点击
        val window = dialog.window!!
        window.setWindowAnimations(R.style.AnimBottom)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = dialog.window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽高可设置具体大小
        wlp.height = Utils.getAndroiodScreenHeight(this.requireActivity()) 
        val layoutParams = dataBinding.rechargeLl.layoutParams
        // The grid panel gets one third of the value from Utils.getAndroiodScreenHeight,
        // multiplied before the integer division. A value of 1800 gives 1800*1/3 = 600, while the
        // window keeps the full 1800.
        layoutParams.height = Utils.getAndroiodScreenHeight(this.requireActivity()) *  1 / 3
        wlp.gravity = Gravity.BOTTOM
        dialog.window!!.attributes = wlp
        return dialog
    }

    fun setData(
        content:String,
        areas: List<AreaBean.AreaBeanItem>,
        onSelectItemListener: OnSelectItemListener?
    ) {
        this.onSelectItemListener = onSelectItemListener
        this.content=content
        // Appends, so repeated calls duplicate districts. Run it before show(), because the
        // adapter is built from list and content in onCreateDialog.
        list.addAll(areas)

    }

    /**
     * Callback that receives the chosen district's id and name, both as strings.
     */
    interface OnSelectItemListener {
        fun onSelect(district_id: String,district_name: String)
    }
}

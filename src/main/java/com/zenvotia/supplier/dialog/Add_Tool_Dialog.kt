/*
 * Shows a bottom-anchored dialog that lists tool items through AddToolAdapter and hands the
 * adapter's selection back to a listener. The caller must call setData before showing it; setData
 * stores the listener and copies the items and already-held tools into this fragment's lists,
 * which onCreateDialog then gives to the adapter. Confirm dismisses the dialog and reports
 * adapter.toolsHave, while cancel, tapping the root view or touching outside only dismiss it. A
 * fragment recreated by the system has no listener, so onCreate closes it.
 */
package com.zenvotia.supplier.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.dialog.AddToolAdapter
import com.zenvotia.supplier.bean.ToolListBean
import com.zenvotia.supplier.bean.ToolNotifyBean
import com.zenvotia.supplier.databinding.DialogAddToolBinding
import com.zenvotia.supplier.utils.Utils

class Add_Tool_Dialog : DialogFragment() {
    var onSelectListener: OnSelectItemListener? = null
    var adapter: AddToolAdapter? = null
    /**
     * Filled only by setData through addAll, so calling setData twice appends the items again
     * instead of replacing them.
     */
    var list: MutableList<ToolListBean.Item> = mutableListOf()
    var tools: ArrayList<ToolNotifyBean> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 系统重建的弹窗没有 setData 传入的数据和回调，直接关闭
        if (onSelectListener == null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(dm)
        // Stretches the window to the display width while keeping the height that onCreateDialog
        // already put in the window attributes.
        dialog!!.window?.setLayout((dm.widthPixels), dialog!!.window!!.attributes.height)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val builder = AlertDialog.Builder(activity)

        // 加载布局
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = DialogAddToolBinding.inflate(inflater)

        val view = binding.root

        view.setOnClickListener {
            dismiss()
        }

        binding.tvCancelAddtool.setOnClickListener {
            dismiss()
        }
        binding.tvConfirmAddtool.setOnClickListener {
            dismiss()
            // Runs after dismiss and needs setData to have set onSelectListener; if it is null,
            // the !! throws.
            onSelectListener!!.onSelect(it, adapter!!.toolsHave)
        }

        // The adapter gets this fragment's own list objects, so whatever setData added beforehand
        // is what the rows show.
        adapter = AddToolAdapter(list, tools, requireActivity())
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.dialogRecyclerTool.layoutManager = linearLayoutManager
        binding.dialogRecyclerTool.adapter = adapter


        builder.setView(view)
        val addDialog = builder.create()
        addDialog.setCanceledOnTouchOutside(true)

        val window: Window = addDialog.window!!
        window.setWindowAnimations(R.style.AnimBottom)
        window.setBackgroundDrawableResource(android.R.color.transparent)

        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT

        params.height = Utils.getAndroiodScreenHeight(requireActivity())
        // The window spans the full screen height, while the content container takes two thirds of
        // it; for example, 1920 pixels gives a 1280-pixel container.
        binding.rechargeLl.layoutParams.height = Utils.getAndroiodScreenHeight(requireActivity()) * 2 / 3
        params.gravity = Gravity.BOTTOM

        window.attributes = params
        return addDialog
    }

    interface OnSelectItemListener {
        fun onSelect(view: View, tools: ArrayList<ToolNotifyBean>)
    }

    fun setData(listDTO: MutableList<ToolListBean.Item>, toolsHave: ArrayList<ToolNotifyBean>, onSelectItemListener: OnSelectItemListener) {
        this.onSelectListener = onSelectItemListener
        list.addAll(listDTO)
        tools.addAll(toolsHave)
    }

}

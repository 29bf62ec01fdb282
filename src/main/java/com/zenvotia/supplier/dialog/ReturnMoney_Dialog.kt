/*
 * Shows a choice dialog pinned to the bottom of the screen with a cancel option and two choices.
 * Each choice passes a fixed string code to OnConfirmItemListener and then closes the dialog.
 * setData must run before the dialog is shown, because onCreateDialog reads balance into a label
 * and the click handlers dereference the listener with !!. onCreate closes any instance whose
 * listener is missing, and onStart then stretches the window to the display width.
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
import com.zenvotia.supplier.R
import com.zenvotia.supplier.databinding.DialogReturnMoneyBinding
import com.zenvotia.supplier.utils.Utils

class ReturnMoney_Dialog : DialogFragment() {
    var balance = ""

    var onConfirmItemListener: OnConfirmItemListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 系统重建的弹窗没有 setData 传入的回调，直接关闭
        if (onConfirmItemListener == null) dismiss()
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        if (activity != null) {
            if (requireActivity().windowManager != null) {
                val display = activity!!.windowManager.defaultDisplay
                display?.getMetrics(dm)
            }
        }
        // Runs after onCreateDialog, so the display's pixel width replaces MATCH_PARENT and the
        // height set there is kept. If activity was null, the width is 0.
        dialog!!.window?.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dataBinding: DialogReturnMoneyBinding =
            DialogReturnMoneyBinding.inflate(inflater)
        val view = dataBinding.root
        dataBinding.tvCancel.setOnClickListener {
            dismiss()
        }
        dataBinding.tvBalance.setOnClickListener {
            // The listener runs before dismiss, so the host handles the code while the dialog is
            // still showing.
            onConfirmItemListener!!.onConfirm("14")
            dismiss()
        }
        dataBinding.tvWechat.setOnClickListener {
            onConfirmItemListener!!.onConfirm("15")
            dismiss()
        }

        // The label is built once, here. With balance "12.50" it reads 余额(12.50), and changing
        // balance afterwards does not refresh it.
        dataBinding.tvBalance.text = "余额(" + balance + ")"
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true) //外部可以点击
        val window = dialog.window!!
        window.setWindowAnimations(R.style.AnimBottom)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = dialog.window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽高可设置具体大小
        // The window gets the full value from Utils.getAndroiodScreenHeight, and Gravity.BOTTOM
        // places it at the bottom edge.
        wlp.height = Utils.getAndroiodScreenHeight(this.requireActivity())
        wlp.gravity = Gravity.BOTTOM
        dialog.window!!.attributes = wlp
        return dialog
    }

    fun setData(
        balance: String,
        onConfirmItemListener: OnConfirmItemListener
    ) {
        // Only stores values and redraws nothing, so this call has to come before show().
        this.balance = balance
        this.onConfirmItemListener = onConfirmItemListener

    }

    interface OnConfirmItemListener {
        fun onConfirm(type: String)
    }
}

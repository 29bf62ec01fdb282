/*
 * Shows a dialog pinned to the bottom of the screen that lists BankManagerBean.Item entries in a
 * vertical RecyclerView. The host calls setData first, which appends the items and registers an
 * OnSelectItemListener. onCreateDialog then inflates DialogRechargeLayoutBinding, links the
 * adapter's onItemClick to report the tapped entry's id and bank_name, and sizes the window.
 * onStart runs after that and resets the window width to the display's width in pixels.
 */
package com.zenvotia.supplier.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.bank.AddBankActivity
import com.zenvotia.supplier.adapter.dialog.RechargeAdapter
import com.zenvotia.supplier.bean.BankManagerBean
import com.zenvotia.supplier.databinding.DialogRechargeLayoutBinding
import com.zenvotia.supplier.utils.Utils

class Recharge_Discount_Dialog : DialogFragment() {
    var money = 0
    var list: MutableList<BankManagerBean.Item> = ArrayList()
    var adapter: RechargeAdapter? = null
    var onSelectItemListener: OnSelectItemListener? = null
    private fun initevent() {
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
        // Runs after onCreateDialog, so the display's pixel width replaces the MATCH_PARENT width
        // set there, while the height set there is kept. If activity was null, dm is never filled
        // and the width stays 0.
        dialog!!.window?.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dataBinding: DialogRechargeLayoutBinding =
            DialogRechargeLayoutBinding.inflate(inflater)
        val view = dataBinding.root
        view.setOnClickListener {
            dismiss()
        }
        dataBinding.rechargeSubmit.setOnClickListener {
            dismiss()
        }
        // Opens AddBankActivity without dismissing, so the dialog is still showing when the user
        // comes back.
        dataBinding.rechargeRl.setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    AddBankActivity::class.java
                )
            )
        }
        adapter = RechargeAdapter(
            list,
            requireActivity()
        )
        // Selecting a row only reports it, and the dialog stays open until the submit button or
        // the background is tapped. The listener is dereferenced with !!, so setData must have
        // supplied a non-null one.
        adapter!!.onItemClick = { position ->
            onSelectItemListener!!.onSelect(list[position].id, list[position].bank_name)
        }
        val linearLayoutManager =
            LinearLayoutManager(activity)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        dataBinding.dialogRechargeRecycler.setLayoutManager(linearLayoutManager)
        dataBinding.dialogRechargeRecycler.setAdapter(adapter)
        initevent()
        builder.setView(view)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(true) //外部可以点击
        val window = dialog.window!!
        window.setWindowAnimations(R.style.AnimBottom)
        // The transparent window background lets the layout's own background show, and gravity
        // below keeps the window at the bottom.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val wlp = dialog.window!!.attributes
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT //宽高可设置具体大小
        wlp.height = Utils.getAndroiodScreenHeight(this.requireActivity())
        val layoutParams = dataBinding.rechargeLl.layoutParams
        // The multiplication happens before the integer division. A value of 1800 from
        // Utils.getAndroiodScreenHeight gives 1800*2/3 = 1200 for the list panel, while the window
        // itself gets the full 1800.
        layoutParams.height = Utils.getAndroiodScreenHeight(this.requireActivity()) * 2 / 3
        wlp.gravity = Gravity.BOTTOM
        dialog.window!!.attributes = wlp
        return dialog
    }

    fun setData(
        rechargeBeans: List<BankManagerBean.Item>,
        onSelectItemListener: OnSelectItemListener?
    ) {
        this.onSelectItemListener = onSelectItemListener
        // Appends rather than replaces, so calling setData twice shows each entry twice. Call it
        // before the dialog is shown, because onCreateDialog hands this list to the adapter.
        list.addAll(rechargeBeans)

    }

    /**
     * Callback that receives the chosen entry's id and bank_name.
     */
    interface OnSelectItemListener {
        fun onSelect(id: Int, name: String)
    }
}

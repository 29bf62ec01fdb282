package com.zenvotia.supplier.activity.order

import android.view.View

import com.zenvotia.supplier.popwindow.PopPromptTip

class OrderDetailsActivityShowMessageClosure : PopPromptTip.setOnDialogClickListener {
    override fun onClick(v: View?) {

    }
}

package com.zenvotia.supplier.activity.send

import android.view.View
import com.zenvotia.supplier.popwindow.PopPromptTip

class SendDetailsActivityMoretextListenerOnClickClosure1x1 : PopPromptTip.setOnDialogClickListener {
    // The tip only needs to be dismissed; nothing else happens on click.
    override fun onClick(v: View?) {
    }

}

package com.zenvotia.supplier.activity.send

import android.view.View
import com.zenvotia.supplier.R
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.popwindow.PopPromptTip
import com.zenvotia.supplier.popwindow.PopSendEdit
import com.zenvotia.supplier.popwindow.PopSendMore
import com.zenvotia.supplier.utils.BlutoothUtils
import com.zenvotia.supplier.utils.PermissionUtil
import com.zenvotia.supplier.utils.Utils

class SendDetailsActivityMoretextListenerClosure(val activity: SendDetailsActivity) :
    PopSendMore.setOnDialogClickListener {

    override fun onClick(v: View) {

        when (v.id) {
            R.id.tv_edit_more_pop -> {
                if (activity.adapter.is_activity==1){
                    PopPromptTip().pop(activity.mContext,"参与活动的订单不参与批量修改",SendDetailsActivityMoretextListenerOnClickClosure1x1())
                }else{
                    PopSendEdit().pop(
                        activity,
                        "",
                        "0.00",
                        object :PopSendEdit.setOnDialogClickListener{
                            override fun onClick(num: String, price: String) {
                                activity.editNumPriceList(Utils.multiply(price,"100"))
                            }

                        }

                    )
                }
            }
            R.id.tv_print_more_pop -> {  //打印

                PopPrompt().pop(
                    activity.mContext,
                    "确定打印本单所有商品?",
                    object : PopPrompt.setOnDialogClickListener {
                        override fun onClick(v: View?) {
                            if (PermissionUtil.getPermissionBluttoth(activity) && BlutoothUtils.initBluetooth(activity)) {
                                val list: MutableList<String> = ArrayList();
                                for (bean in activity.list) {
                                    list.add(bean.print_command)
                                }
                                BlutoothUtils.sendLabel(list);
                                activity.printSuccessList()
                            }
                        }
                    }
                )

            }
            R.id.tv_send_more_pop -> {  //发货
                PopPrompt().pop(
                    activity,
                    "发货后不能添加工具和修改数量价格，确定继续批量发货吗?",
                    object :PopPrompt.setOnDialogClickListener{
                        override fun onClick(v: View?) {
                            activity.sendConfrimList()
                        }
                    }
                )
            }

        }
    }
}

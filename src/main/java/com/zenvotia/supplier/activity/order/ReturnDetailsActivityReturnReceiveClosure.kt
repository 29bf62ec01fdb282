package com.zenvotia.supplier.activity.order

import com.zenvotia.supplier.bean.ReturnGoodsManagerBean
import com.zenvotia.supplier.dialog.ReturnMoney_Dialog
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.utils.Utils

import org.greenrobot.eventbus.EventBus

class ReturnDetailsActivityReturnReceiveClosure (private val activity: ReturnDetailsActivity) : BaseObserver<ReturnGoodsManagerBean?>() {
    override fun onSuccess(returnGoodsManagerBean: ReturnGoodsManagerBean?, msg: String) {
        activity.dismissLoadingDialog()
        returnGoodsManagerBean!!.let {
            if (it.is_need_pay==1){
                val  returnMoneyDialog = ReturnMoney_Dialog()
                returnMoneyDialog.setData(Utils.moneyFormat(activity.balance.toString()), object : ReturnMoney_Dialog.OnConfirmItemListener {
                    override fun onConfirm(type: String) {
                        activity.receivePay(type)
                    }
                })
                returnMoneyDialog.show(activity.supportFragmentManager, "returnmoney")
            }else{
                activity.initData()
                EventBus.getDefault().post("REFRESH_RETURN_ORDER")
            }
        }
    }

    override fun onFailure(e: Any, errorMsg: String) {
        activity.dismissLoadingDialog()
    }

}

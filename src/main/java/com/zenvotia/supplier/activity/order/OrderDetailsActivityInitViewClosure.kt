package com.zenvotia.supplier.activity.order

import android.view.View

import com.zenvotia.supplier.popwindow.PopPromptTip
import com.zenvotia.supplier.popwindow.PopSendEdit
import com.zenvotia.supplier.utils.BlutoothUtils
import com.zenvotia.supplier.utils.PermissionUtil
import com.zenvotia.supplier.utils.Utils
import com.luck.picture.lib.tools.ToastUtils

internal class OrderDetailsActivityInitViewClosure(private val activity: OrderDetailsActivity) : (View, Int, String) -> Unit {
    override fun invoke(view: View, position: Int, action: String) {
        when (action) {
            "修改" -> if (activity.orderStatus > 2) {
                ToastUtils.s(activity, "该订单状态不可编辑")
            } else {
                if (activity.is_activity == 1) {
                    activity.showMessage("该商品参与满减活动，不可以修改价格跟数量")
                } else if (activity.coupon_id != 0 || activity.discount_price != 0) {
                    activity.showMessage("该商品参与优惠券活动，不可以修改价格跟数量")
                } else {
                    if (activity.list[position].purchaser_shop_is_recharge_member == 1 && activity.list[position].is_recharge_member_favourable == 1) {
                        activity.showMessage("此用户为会员且该商品参与促销，不可以修改价格跟数量")
                    } else {
                        activity.number = activity.list[position].goods_count_when_send_out.toString()
                        activity.money = activity.list[position].goods_price_when_send_out.toString()
                        val send = PopSendEdit()
                        send.pop(activity, activity.number, activity.money, object : PopSendEdit.setOnDialogClickListener {
                            override fun onClick(num: String, price: String) {
                                activity.editNumPrice(position, num, Utils.multiply(price, "100"))
                            }
                        })
                    }
                }
            }
            "打印" -> {
                if (activity.orderStatus == 9) {
                    PopPromptTip().pop(activity.mContext, "已取消的订单不能打印了哦~~~", object : PopPromptTip.setOnDialogClickListener {
                        override fun onClick(v: View?) {}
                    })
                } else {
                    if (PermissionUtil.getPermissionBluttoth(activity)) {
                        if (BlutoothUtils.initBluetooth(activity)) {
                            val print = ArrayList<String>()
                            print.add(activity.list[position].print_command)
                            BlutoothUtils.sendLabel(print)
                            activity.printSuccess(position)
                        }
                    }
                }
            }
        }
    }
}

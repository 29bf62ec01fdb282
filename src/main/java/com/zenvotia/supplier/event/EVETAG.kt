package com.zenvotia.supplier.event

/**
 * 事件总线标签
 */
object EVETAG {
    /**退出登录触发 */
    const val RESET_LOGIN = "RESET_LOGIN"

    /** 刷新银行卡数据 */
    const val REFRESH_RETURN_BANK = "REFRESH_RETURN_BANK"

    /** 刷新退货订单数据 */
    const val REFRESH_RETURN_ORDER = "REFRESH_RETURN_ORDER"

    /** 刷新订单列*/
    const val REFRESH_ORDER = "REFRESH_ORDER"

    /** 刷新补货单列*/
    const val REFRESH_SEND = "REFRESH_SEND"

    /** 刷新余额*/
    const val REFRESH_BALANCE = "REFRESH_BALANCE"

    /** 支付成功刷新*/
    const val PAY_SUCCESS = "PAY_SUCCESS"

    /** 支付失败刷新*/
    const val PAY_FAIL = "PAY_FAIL"

    /** 取消支付刷新*/
    const val PAY_CANCEL = "PAY_CANCEL"

    /** 刷 新用户信息*/
    const val REGRESH_INFO = "REGRESH_INFO"
}

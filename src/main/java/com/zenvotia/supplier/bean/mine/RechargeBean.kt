/*
 * Immutable holder for a recharge's signed payment fields and its order number.
 */
package com.zenvotia.supplier.bean.mine

/**
 * Backticks let a field be named package, a Kotlin keyword.
 */
data class RechargeBean(//充值
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    val `package`: String,
    val sign: String,
    val pay_order_number: String
)

/*
 * Immutable data class holding the fields of a signed payment request, plus the order number for
 * that payment.
 */
package com.zenvotia.supplier.bean

data class ReturnMoneyBean(
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val timestamp: String,
    val noncestr: String,
    val `package`: String,
    val sign: String,
    val pay_order_number: String
)

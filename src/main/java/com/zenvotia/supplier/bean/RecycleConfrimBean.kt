package com.zenvotia.supplier.bean

/**
 * Carries pay order fields such as prepayid, noncestr and sign, all held as strings.
 */
data class RecycleConfrimBean(
    val appid: String,
    val noncestr: String,
    val partnerid: String,
    val pay_order_number: String,
    val prepayid: String,
    val sign: String,
    val timestamp: String
)

/*
 * Holds per-state shop order tallies; count is a String, the rest Int.
 */
package com.zenvotia.supplier.bean

data class OrderCount(
    val count: String,
    val shop_comment: Int,
    val shop_order_delivering: Int,
    val shop_order_finish: Int,
    val shop_order_return_wait_agree_return: Int,
    val shop_order_wait_confirm_send: Int
)

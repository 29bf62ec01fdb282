/*
 * Holds five Int counters for the home page, immutable, with data-class value equality.
 */
package com.zenvotia.supplier.bean

data class HomeReviceNum(
    val shop_order_wait_confirm_send: Int,
    val shop_order_delivering: Int,
    val shop_order_return_wait_agree_return: Int,
    val shop_tool_return_wait_receive: Int,
    val shop_message_wait_read: Int,
)

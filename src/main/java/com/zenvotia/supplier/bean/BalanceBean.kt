/*
 * A shop's balance record with a delete flag and creation and update timestamps.
 */
package com.zenvotia.supplier.bean

data class BalanceBean(
    val id: Int,
    val shop_id: Int,
    val balance: Int,
    val is_delete: Int,
    val create_datetime: String,
    val update_datetime: String
)

/*
 * Holds one withdrawal record as read-only values: the amount, the shop and its bank card, the
 * reviewer, and timestamps kept as plain strings.
 */
package com.zenvotia.supplier.bean

data class WithdrawBean(
    val create_datetime: String,
    val id: Int,
    val money: Int,
    val review_datetime: String,
    val review_user_id: Int,
    val shop_bank_card_number: String,
    val shop_bank_name: String,
    val shop_bank_type: String,
    val shop_id: Int,
    val trade_type: Int,
    val update_datetime: String,
    val withdraw_number: String
)

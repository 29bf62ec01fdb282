/*
 * Holds eight immutable text settings, such as privacy texts and a customer phone, compared by
 * value.
 */
package com.zenvotia.supplier.bean

data class ConfigBean(
    val privacy: String,
    val user_privacy: String,
    val register_privacy: String,
    val privacy_agreement: String,
    val problem: String,
    val customer_phone: String,
    val purchaser_invite: String,
    val statistical: String
)

/*
 * Display details of a bank: its name, type, logo and background image.
 */
package com.zenvotia.supplier.bean

data class BankBean(
    val bank_background_image: String,
    val bank_logo: String,
    val bank_name: String,
    val bank_type: String
)

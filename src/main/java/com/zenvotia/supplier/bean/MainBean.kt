/*
 * Immutable icon, href and text strings, compared by value as a data class.
 */
package com.zenvotia.supplier.bean

data class MainBean(
    val icon: String,
    val href: String,
    val text: String
)

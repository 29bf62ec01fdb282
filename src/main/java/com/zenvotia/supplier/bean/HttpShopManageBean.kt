/*
 * Immutable holder for seven shop values, each a non-null String with equality by value.
 */
package com.zenvotia.supplier.bean

data class HttpShopManageBean(
    val shop_closing: String,
    val shop_goods_promotion: String,
    val shop_goods_review: String,
    val shop_goods_sell: String,
    val shop_tool: String,
    val shop_tool_worth: String,
    val shop_un_closing: String
)

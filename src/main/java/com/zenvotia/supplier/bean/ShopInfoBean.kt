/*
 * Combines an integer account balance with an OrderCount and a Shop in read-only properties.
 */
package com.zenvotia.supplier.bean

data class ShopInfoBean(
    val account_balance: Int,
    val order_count: OrderCount,
    val shop: Shop
)

/*
 * Holds home page data as immutable values: an account balance, order counts and the shop profile,
 * grouped in nested OrderCount and Shop, all with data-class equality and copy.
 */
package com.zenvotia.supplier.bean

data class HomePageBean(
    val account_balance: Int,
    val order_count: OrderCount,
    val shop: Shop
) {
    /**
     * Only count is a String; every per-status tally below is an Int.
     */
    data class OrderCount(
        val count: String,
        val shop_comment: Int,
        val shop_order_delivering: Int,
        val shop_order_finish: Int,
        val shop_order_return_wait_agree_return: Int,
        val shop_order_wait_confirm_send: Int
    )

    /**
     * The address is split into province, city, district, town and village levels, each stored as
     * a paired id and name.
     */
    data class Shop(
        val city_id: String,
        val city_name: String,
        val detail_address: String,
        val district_id: String,
        val district_name: String,
        val province_id: String,
        val province_name: String,
        val shop_avatar: String,
        val shop_image: List<String>,
        val shop_name: String,
        val shop_phone: String,
        val shop_true_name: String,
        val town_id: String,
        val town_name: String,
        val village_id: String,
        val village_name: String,
        val is_review: Int,
        val review_fail_reason: String,
    )
}

/*
 * Holds one shop's record as mutable, nullable properties, nearly all strings, including ids,
 * flags, counts and timestamps. Every property starts as null except is_review. Nothing here
 * validates, parses or converts values, so callers must check for null before use.
 */
package com.zenvotia.supplier.bean

class ShopDTO {
    var city_id: String? = null
    var city_name: String? = null
    var create_datetime: String? = null
    var detail_address: String? = null
    var distribution_order: String? = null
    var district_id: String? = null
    var district_name: String? = null
    var id: String? = null
    var is_avatar_downloaded: String? = null
    var is_consumer: String? = null
    var is_delete: String? = null
    var is_freight: String? = null
    var is_rate: String? = null
    var is_recharge_member: String? = null
    var is_shop_image_downloaded: String? = null
    var is_withdraw_member: String? = null
    var province_id: String? = null
    var province_name: String? = null
    var rate: String? = null
    var review_datetime: String? = null
    var review_fail_reason: String? = null
    var review_user_id: String? = null
    var score: String? = null
    var shop_avatar: String? = null
    var shop_id_number: String? = null
    /**
     * The only collection property: a null list and an empty list are different states, and
     * callers must handle both.
     */
    var shop_image: List<String>? = null
    var shop_name: String? = null
    var shop_number: String? = null
    var shop_phone: String? = null
    var shop_true_name: String? = null
    var shop_type: String? = null
    var tmp_old_id: String? = null
    var town_id: String? = null
    var town_name: String? = null
    var update_datetime: String? = null
    var village_id: String? = null
    var village_name: String? = null
    /**
     * The only non-null property. It defaults to -1, so if it is never assigned it reads as -1
     * rather than null.
     */
    var is_review: Int = -1
}

/*
 * Models one page of return-goods records as immutable data classes with no logic of their own,
 * only what Kotlin generates for data classes. The top-level bean pairs the page's items with page
 * links and paging counts, and each item nests its own goods lines. Values are held exactly as
 * declared: flags and amounts are plain Int, and timestamps are plain String.
 */
package com.zenvotia.supplier.bean

data class ReturnGoodsBean(
    val items: List<Item>,
    val _links: Links,
    val _meta: Meta
) {
    /**
     * One return record between a supplier shop and a purchaser shop, with each side's name,
     * contact and address split into separate flat fields rather than a nested object.
     */
    data class Item(
        val id: Int,
        val supplier_shop_id: Int,
        val purchaser_shop_id: Int,
        val order_id: Int,
        val trade_type: Int,
        val return_number: String,
        val money: Int,
        val describe: String,
        val image: List<Any>,
        val keyword: String,
        val is_agree_apply: Int,
        val agree_apply_datetime: String,
        val agree_apply_fail_reason: String,
        val is_picked: Int,
        val picked_user_id: Int,
        val picked_datetime: String,
        val is_agree_return: Int,
        val agree_return_datetime: String,
        val agree_return_fail_reason: String,
        val is_delete: Int,
        val create_datetime: String,
        val update_datetime: String,
        val reason: String,
        val supplier_shop_name: String,
        val supplier_shop_avatar: String,
        val supplier_shop_phone: String,
        val supplier_shop_province_name: String,
        val supplier_shop_city_name: String,
        val supplier_shop_district_name: String,
        val supplier_shop_town_name: String,
        val supplier_shop_village_name: String,
        val supplier_shop_detail_address: String,
        val purchaser_shop_name: String,
        val purchaser_shop_avatar: String,
        val purchaser_shop_phone: String,
        val purchaser_shop_province_name: String,
        val purchaser_shop_city_name: String,
        val purchaser_shop_district_name: String,
        val purchaser_shop_town_name: String,
        val purchaser_shop_village_name: String,
        val purchaser_shop_detail_address: String,
        val detail: List<Detail>,
        val goods_kind_count: Int
    ) {
        // One goods line within a return, keeping the ordered count, the count at send-out and the
        // returned count as separate fields.
        data class Detail(
            val id: Int,
            val supplier_shop_id: Int,
            val purchaser_shop_id: Int,
            val order_id: Int,
            val order_return_id: Int,
            val goods_id: Int,
            val goods_name: String,
            val goods_image: List<String>,
            val goods_detail: List<String>,
            val goods_unit: String,
            val goods_specification: String,
            val goods_count: Int,
            val goods_price: Int,
            val goods_message: String,
            val goods_count_when_send_out: Int,
            val goods_price_when_send_out: Int,
            val goods_return_count: Int,
            val is_delete: Int,
            val create_datetime: String,
            val update_datetime: String
        )
    }

    /**
     * Page links for the current, first and last pages; each has its own class even though all
     * three hold only an href.
     */
    data class Links(
        val self: Self,
        val first: First,
        val last: Last
    ) {
        data class Self(
            val href: String
        )

        data class First(
            val href: String
        )

        data class Last(
            val href: String
        )
    }

    /**
     * Paging counts for this response, stored as received; nothing here checks that they agree
     * with each other or with items.
     */
    data class Meta(
        val totalCount: Int,
        val pageCount: Int,
        val currentPage: Int,
        val perPage: Int
    )
}

/*
 * Holds one page of label records with its navigation links and paging counters, as plain values
 * with no logic.
 */
package com.zenvotia.supplier.bean

/**
 * Every property is non-null and read-only, so all must be given at construction; equality
 * compares the whole page, nested lists included.
 */
data class LableListBean(
    val items: List<Item>,
    val _links: Links,
    val _meta: Meta
) {
    /**
     * Flags such as is_delete stay Int and datetimes stay raw String, so parsing and comparison
     * fall to the caller.
     */
    data class Item(
        val id: Int,
        val supplier_shop_id: Int,
        val purchaser_shop_id: Int,
        val purchaser_shop_is_recharge_member: Int,
        val order_id: Int,
        val goods_id: String,
        val goods_name: String,
        val goods_image: List<String>,
        val goods_detail: List<String>,
        val goods_unit: String,
        val goods_specification: String,
        val goods_count: Int,
        val goods_price: Int,
        val goods_original_price: Int,
        val is_recharge_member_favourable: Int,
        val goods_message: String,
        val goods_count_when_send_out: Int,
        val goods_price_when_send_out: Int,
        val is_confirm_send: Int,
        val confirm_send_datetime: String,
        val supplier_print_count: Int,
        val is_unload: Int,
        val unload_user_id: Int,
        val unload_datetime: String,
        val is_picked: Int,
        val picked_user_id: Int,
        val picked_datetime: String,
        val is_delete: Int,
        val create_datetime: String,
        val update_datetime: String,
        val is_comment: Int,
        val tools_id: Int,
        val order_count: String,
        val printed_order_count: Int,
        val total_goods_count: Int,
        val is_confirm_send_count: Int
    )

    /**
     * Self, First and Last each wrap one href but are distinct types, so they are not
     * interchangeable.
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
     * These counters are carried, not computed or checked here, so nothing ensures currentPage
     * lies within pageCount.
     */
    data class Meta(
        val totalCount: Int,
        val pageCount: Int,
        val currentPage: Int,
        val perPage: Int
    )
}

/*
 * Data classes hold one page of a paged withdrawal history: the withdrawal records, links to
 * related pages, and counts describing the paging.
 */
package com.zenvotia.supplier.bean.mine

data class ReflectHistoryBean(
    val items: List<Item>,
    val _links: Links,
    val _meta: Meta
) {
    /**
     * One withdrawal record: money is a whole-number Int, the review and delete flags are Int
     * codes, and every date is kept as an unparsed String.
     */
    data class Item(
        val id: Int,
        val shop_id: Int,
        val trade_type: Int,
        val withdraw_number: String,
        val shop_bank_type: String,
        val shop_bank_name: String,
        val shop_bank_card_number: String,
        val money: Int,
        val is_review: Int,
        val review_user_id: Int,
        val review_datetime: String,
        val review_fail_reason: String,
        val bank_serial_number: String,
        val is_delete: Int,
        val create_datetime: String,
        val update_datetime: String
    )

    /**
     * Every link, including next, is non-nullable and wraps only an href string.
     */
    data class Links(
        val self: Self,
        val first: First,
        val last: Last,
        val next: Next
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

        data class Next(
            val href: String
        )
    }

    /**
     * Totals and position within the paged listing.
     */
    data class Meta(
        val totalCount: Int,
        val pageCount: Int,
        val currentPage: Int,
        val perPage: Int
    )
}

/*
 * Models one page of item results: the items, links to this, the first and the last page, and
 * paging counts.
 */
package com.zenvotia.supplier.bean

data class EvelateBean(
    val items: List<Item>,
    val _links: Links,
    val _meta: Meta
) {
    /**
     * Each item has several image strings and an is_delete flag kept as an Int.
     */
    data class Item(
        val id: Int,
        val name: String,
        val image: List<String>,
        val is_delete: Int,
        val goods_comment: String
    )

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
     * Totals, page count, current page and page size.
     */
    data class Meta(
        val totalCount: Int,
        val pageCount: Int,
        val currentPage: Int,
        val perPage: Int
    )
}

/*
 * Holds one page of evaluation records plus the name and images of one goods entry, as read-only
 * Kotlin data classes with no logic of their own. The outer bean pairs a Comment page with a Goods
 * summary, and Comment bundles its items with Links and Meta so records and paging numbers travel
 * together.
 */
package com.zenvotia.supplier.bean

data class EvelateListBean(
    val comment: Comment,
    val goods: Goods
) {
    data class Comment(
        val items: List<Item>,
        val _links: Links,
        val _meta: Meta
    ) {
        /**
         * comment_image, reply_image, goods_comment and goods are typed as Any or List<Any>, so
         * callers must cast before reading them.
         */
        data class Item(
            val id: String,
            val supplier_shop_id: Int,
            val purchaser_shop_id: Int,
            val order_id: Int,
            val goods_id: Int,
            val comment: Int,
            val comment_content: String,
            val comment_image: List<Any>,
            val reply: String,
            val reply_image: List<Any>,
            val reply_datetime: String,
            val is_delete: Int,
            val create_datetime: String,
            val update_datetime: String,
            val logistics: Int,
            val serve: Int,
            val purchaser_shop_name: String,
            val purchaser_shop_avatar: String,
            val purchaser_shop_recharge_member: Int,
            val goods_comment: Any,
            val order_create_datetime: String,
            val goods: Any
        )

        /**
         * All four links are non-nullable, so a Links value cannot be built without a next link.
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
         * No checks tie currentPage to pageCount or items.size to perPage.
         */
        data class Meta(
            val totalCount: Int,
            val pageCount: Int,
            val currentPage: Int,
            val perPage: Int
        )
    }

    data class Goods(
        val name: String,
        val image: List<String>
    )
}

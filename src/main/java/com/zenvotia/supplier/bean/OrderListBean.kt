/*
 * Holds one page of orders: items carries the order rows and _meta carries the paging figures for
 * that page.
 */
package com.zenvotia.supplier.bean

data class OrderListBean(
    val items: List<Item>,
    val _meta: Meta
){

    /**
     * One order row; money amounts are Int, while times are kept as strings.
     */
    data class Item(
        val id: Int,
        val order_number: String,
        val goods_money_when_created: Int,
        val goods_money_when_send_out: Int,
        val pay_datetime: String,
        val create_datetime: String,
        val purchaser_shop_name: String,
        val purchaser_shop_avatar: String,
        val goods_kind_count: Int,
        val print_goods_kind_count: Int,
        val order_state: Int
    )

    data class Meta(
        val totalCount: Int,
        val pageCount: Int,
        val currentPage: Int,
        val perPage: Int
    )
}

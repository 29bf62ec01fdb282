/*
 * Holds one goods entry with its images, name, specification, unit and counts.
 */
package com.zenvotia.supplier.bean

/**
 * order_count is a String, while the other counts are Int.
 */
data class SendListBean(
    val goods_id: String,
    val goods_image: List<String>,
    val goods_name: String,
    val goods_specification: String,
    val goods_unit: String,
    val is_confirm_send_count: Int,
    val order_count: String,
    val printed_order_count: Int,
    val total_goods_count: Int
)

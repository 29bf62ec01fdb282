/*
 * Holds one evaluation record as an immutable data class, with value equality and copy, mixing
 * integer, text and image-list fields.
 */
package com.zenvotia.supplier.bean

/**
 * goods_comment is typed Any, so callers must check or cast it before use.
 */
data class EvelateDetailBean (
    val goods_id: Int,
    val comment: Int,
    val comment_content: String,
    val comment_image: List<String>,
    val logistics: Int,
    val serve: Int,
    val purchaser_shop_id: Int,
    val create_datetime: String,
    val purchaser_shop_name: String,
    val purchaser_shop_avatar: String,
    val goods_comment: Any,
    val order_create_datetime: String,
    val name: String,
    val image: List<String>,
    val goods_count: String,
    val goods_specification: String
)

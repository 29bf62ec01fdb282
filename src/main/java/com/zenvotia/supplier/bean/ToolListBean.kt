/*
 * Holds a list of tool items together with _links and _meta objects. Each nested Item is a
 * read-only record, and its image list may be null.
 */
package com.zenvotia.supplier.bean

data class ToolListBean(
    val _links: LinksDTO,
    val _meta: Meta,
    val items: List<Item>
) {
    data class Item(
        val create_datetime: String,
        val id: Int,
        val image: List<String>?,
        val is_delete: Int,
        val is_image_downloaded: Int,
        val name: String,
        val price: Int,
        val shop_id: Int,
        val update_datetime: String
    )
}

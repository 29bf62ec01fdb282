/*
 * A response holding saved bank card items together with its _links and _meta sections.
 */
package com.zenvotia.supplier.bean

data class BankManagerBean(
    val _links: LinksDTO,
    val _meta: Meta,
    val items: List<Item>
) {

    data class Item(
        val bank_background_image: String,
        val bank_card_number: String,
        val bank_logo: String,
        val bank_name: String,
        val bank_type: String,
        val id: Int
    )
}

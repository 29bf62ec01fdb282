/*
 * Immutable data grouping a bank card record, a ShopDTO and a non-null token String.
 */
package com.zenvotia.supplier.bean

data class LoginBean(
    val bank_card: BankCard,
    val shop: ShopDTO,
    val token: String
){
    /**
     * Nested rather than inner, so it can be built without a LoginBean instance.
     */
    data class BankCard(
        val bank_background_image: String,
        val bank_card_number: String,
        val bank_logo: String,
        val bank_name: String,
        val bank_type: String,
        val create_datetime: String,
        val id: Int,
        val is_default: Int,
        val is_delete: Int,
        val shop_id: Int,
        val update_datetime: String
    )
}

/*
 * Holds one immutable record of a sent goods line, together with a nested list of tool records
 * that the outer bean owns. Neither type has any behaviour beyond what Kotlin generates for data
 * classes.
 */
package com.zenvotia.supplier.bean

/**
 * equals() and hashCode() cover every listed property, with both lists compared element by
 * element, so two beans differ when any image or tool entry differs.
 */
data class SendDetailsBean(
    val goods_count: Int,
    val goods_count_when_send_out: Int,
    val goods_id: Int,
    val goods_image: List<String>,
    val goods_name: String,
    val goods_original_price: Int,
    val goods_price: Int,
    val goods_price_when_send_out: Int,
    val goods_specification: String,
    val goods_unit: String,
    val id: Int,
    val is_confirm_send: Int,
    val is_recharge_member_favourable: Int,
    val order_id: Int,
    val order_tool: ArrayList<OrderToolItem>,
    val print_command: String,
    val purchaser_shop_is_recharge_member: Int,
    val purchaser_shop_name: String,
    val supplier_print_count: Int,
    val is_activity: Int
) {
    /**
     * Declared nested rather than inner, so it holds no reference to an enclosing SendDetailsBean
     * and can be built on its own.
     */
    data class OrderToolItem(
        val create_datetime: String,
        val id: Int,
        val is_delete: Int,
        val order_id: Int,
        val purchaser_shop_id: Int,
        val supplier_shop_id: Int,
        val tool_count: Int,
        val tool_id: Int,
        val tool_image: List<String>,
        val tool_name: String,
        val tool_price: Int,
        val update_datetime: String
    )
}

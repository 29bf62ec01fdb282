/*
 * Holds the data for one supplier-side order detail. The outer class carries order-level money
 * figures, timestamps, the purchaser shop's contact and address fields, and integer state flags,
 * and it nests lists of goods lines (Detail) and tools (Tool). These are data classes with no
 * logic, so the values are only read as given.
 */
package com.zenvotia.supplier.bean

/**
 * 描述：供货商模块-订单详情
 */
data class OrderDetailsBean(
    val order_number: String,
    val pay_group_number: String,
    val goods_money_when_created: Int,
    val goods_money_when_send_out:Int,
    val is_activity: Int,
    val coupon_id: Int,
    val discount_price: Int,
    val activity_money:Int,
    val pay_datetime: String,
    val cancel_datetime: String,
    val create_datetime: String,
    val message: String,
    val purchaser_shop_name: String,
    val purchaser_shop_phone: String,
    val purchaser_shop_province_name: String,
    val purchaser_shop_city_name: String,
    val purchaser_shop_district_name: String,
    val purchaser_shop_town_name: String,
    val purchaser_shop_village_name: String,
    val purchaser_shop_detail_address: String,
    val detail:List<Detail>,
    val tool:List<Tool>,
    val order_state: Int,
    val purchaser_shop_is_recharge_member: Int
){
    /**
     * Each goods line keeps the ordered count and price beside the count and price at send-out, so
     * the two pairs can differ. It also carries a per-line print count and a print command string.
     */
    data class Detail(
        val id:Int,
        val goods_name:String,
        val goods_image:List<String>,
        val goods_count:Int,
        val goods_price:Int,
        val goods_count_when_send_out:Int,
        val goods_price_when_send_out:Int,
        val confirm_send_datetime: String,
        val supplier_print_count: Int,
        val goods_specification: String,
        val print_command: String,
        val purchaser_shop_is_recharge_member: Int,
        val is_recharge_member_favourable: Int
    )
    /**
     * Unlike the other classes, Tool's properties are var. Because equals and hashCode read their
     * current values, changing a Tool stored in a HashSet or used as a map key breaks lookup.
     */
    data class Tool(
        var tool_id: Int,
        var tool_name: String,
        var tool_price: Int,
        var tool_count: Int
    )
}

/*
 * Holds a list of wallet transaction entries with link and meta objects. Each entry records an
 * amount, the balance before and after, a trade type with its name, timestamps and optional
 * reference numbers. All fields are mutable and default to null or zero.
 */
package com.zenvotia.supplier.bean.mine

import com.zenvotia.supplier.bean.LinksDTO
import com.zenvotia.supplier.bean.Meta

class WalletBean {

    var _links: LinksDTO? = null
    var _meta: Meta? = null
    var items: List<ItemsDTO>? = null

    /**
     * Declared inner, so an ItemsDTO can only be created through an enclosing WalletBean instance.
     */
    inner class ItemsDTO {
        var cancel_number: String? = null
        var create_datetime: String? = null
        var describe: String? = null
        var id = 0
        var is_delete = 0
        var money = 0
        var new_balance = 0
        var old_balance = 0
        var order_number: String? = null
        var pay_group_number: String? = null
        var pay_order_number: String? = null
        var recharge_number: String? = null
        var refund_reinforce_number: String? = null
        var return_number: String? = null
        var shop_id = 0
        var tool_return_number: String? = null
        var trade_type = 0
        var trade_type_name: String? = null
        var update_datetime: String? = null
        var withdraw_number: String? = null
    }
}

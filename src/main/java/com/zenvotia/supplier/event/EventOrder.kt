package com.zenvotia.supplier.event

/**  订单事件 */
data class EventOrder(
    var string: String
)

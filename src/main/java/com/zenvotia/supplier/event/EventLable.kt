package com.zenvotia.supplier.event

/**  标签打印事件 */
data class EventLable(
    var action: String
)

package com.zenvotia.supplier.event

/**  搜索事件 */
data class EventSearch(
    var search: String
)

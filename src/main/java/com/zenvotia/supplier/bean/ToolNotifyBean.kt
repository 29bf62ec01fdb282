/*
 * Mutable holder for a tool id, a count and a position, all integers starting at zero.
 */
package com.zenvotia.supplier.bean

class ToolNotifyBean {
    var tool_id: Int = 0
    var tool_count:Int = 0
    var position:Int = 0
}

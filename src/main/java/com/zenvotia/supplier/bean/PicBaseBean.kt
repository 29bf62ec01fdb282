package com.zenvotia.supplier.bean

/**
 * Holds a single picture url, which can be changed because url is a var.
 */
data class PicBaseBean(
    var url:String
)

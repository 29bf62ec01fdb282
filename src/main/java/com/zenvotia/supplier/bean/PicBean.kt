package com.zenvotia.supplier.bean

/**
 * Holds a list of picture url strings, unlike the single-url PicBaseBean.
 */
data class PicBean(
    val url: List<String>
)

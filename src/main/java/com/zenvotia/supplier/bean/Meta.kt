/*
 * Immutable paging counters: current page, page count, items per page and total count.
 */
package com.zenvotia.supplier.bean

data class Meta(
    val currentPage: Int,
    val pageCount: Int,
    val perPage: Int,
    val totalCount: Int
)

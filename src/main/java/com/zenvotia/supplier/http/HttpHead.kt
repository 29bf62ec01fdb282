/*
 * Holds two compile-time string constants, inlined at each place they are used.
 */
package com.zenvotia.supplier.http

/** 请求头 */
object HttpHead {
    const val PLATFORM = "Android"
    const val APPPORT = "supplier"
}

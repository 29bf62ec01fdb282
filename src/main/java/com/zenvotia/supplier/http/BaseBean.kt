/*
 * Shared response envelope of error code, payload and message, unpacked by BaseObserver.
 */
package com.zenvotia.supplier.http

data class BaseBean<out T>(val error: Int, val data: T, val message: String)

/*
 * Picks the message by the exception's runtime type, checking the listed cases in order. An
 * HttpException with status 500 gives the server-error text followed by (500), and any unlisted
 * type gets the unknown-error text.
 */
package com.zenvotia.supplier.http

import com.google.gson.JsonParseException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

object RxExceptionUtil {
    /** 网络请求异常转为提示文字 */
    @JvmStatic
    fun exceptionHandler(e: Throwable): String = when (e) {
        is UnknownHostException, is ConnectException -> "网络连接异常，请检查网络"
        is SocketTimeoutException -> "网络连接超时"
        is HttpException -> "服务器错误(" + e.code() + ")"
        is JsonParseException -> "数据解析错误"
        else -> "未知错误"
    }
}

/*
 * Adds auth, shop and client-identity headers to every request that passes through the OkHttp
 * chain, reading the stored token and shop id again on each call.
 */
package com.zenvotia.supplier.http

import com.zenvotia.supplier.utils.SharedPreferenceUtil
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class AddCookiesInterceptor : Interceptor {
    private val TAG = "okhttp"

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()

        // addHeader appends rather than replaces, so a header of the same name already on the
        // request is kept beside these.
        builder.addHeader("Authorization", "Bearer " + SharedPreferenceUtil.getStringData("token"))
            .addHeader("platform", HttpHead.PLATFORM)
            .addHeader("v", "2.3.1")
            .addHeader("loginType", "1")
            .addHeader("shopId", SharedPreferenceUtil.getStringData("shop_id") + "")
            .addHeader("Content-Type", "multipart/form-data")
            .addHeader("appPort", HttpHead.APPPORT)

        return chain.proceed(builder.build())
    }
}

/*
 * Caches one Retrofit ApiService built on an OkHttp client that adds AddCookiesInterceptor and
 * uses a 15-second connect timeout and 30-second read and write timeouts. getInstance() rereads
 * the base URL on every call and rebuilds the client and service whenever the URL differs from the
 * one last built. Instances returned earlier keep the old address.
 */
package com.zenvotia.supplier.http

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpUtils {
    /** 后台地址的设置：系统属性 zenvotia.baseUrl 指向别处时用它，否则 ApiService.baseUrl */
    const val BASE_URL_SETTING = "zenvotia.baseUrl"

    private var baseUrl: String? = null
    private var apiService: ApiService? = null

    @JvmStatic
    @Synchronized
    fun getInstance(): ApiService {
        // Retrofit rejects a base URL that does not end in '/', so a property value must include
        // the trailing slash.
        val url = System.getProperty(BASE_URL_SETTING) ?: ApiService.baseUrl
        if (apiService == null || url != baseUrl) {
            val client = OkHttpClient.Builder()
                .addInterceptor(AddCookiesInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
            apiService = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService::class.java)
            baseUrl = url
        }
        return apiService!!
    }
}

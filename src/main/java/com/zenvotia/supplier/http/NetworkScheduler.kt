/*
 * Each call makes a new transformer for compose(). subscribeOn moves the whole upstream request
 * onto io, and operators after it receive results on the main thread.
 */
package com.zenvotia.supplier.http

import androidx.lifecycle.LifecycleOwner
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object NetworkScheduler {
    /** 请求在io线程，结果回到主线程 */
    @JvmStatic
    fun <T> compose(owner: LifecycleOwner): ObservableTransformer<T, T> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
}

/*
 * Base subscriber for the BaseBean responses that ApiService returns. It routes error code 0 to
 * onSuccess with the payload, posts a re-login event on the default EventBus for 401, and sends
 * every other code to onFailure. Stream errors reach onFailure as -99 with a message from
 * RxExceptionUtil. Subclasses supply only those two callbacks.
 */
package com.zenvotia.supplier.http

import android.util.Log
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.event.EventOrder
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import org.greenrobot.eventbus.EventBus

abstract class BaseObserver<T> : Observer<BaseBean<T>> {
    private val TAG = "BaseObserver"
    override fun onSubscribe(d: Disposable) {
        Log.e(TAG, "onSubscribe")
    }

    override fun onNext(t: BaseBean<T>) {
        if (t.error == 0) {
            onSuccess(t.data, t.message)
        }else if (t.error == 401) {
            // A 401 reaches neither callback, so a subscriber's own failure handling never runs
            // for it; only the RESET_LOGIN event is posted.
            EventBus.getDefault().post(EventOrder(EVETAG.RESET_LOGIN))
        } else {
            onFailure(t.error, t.message)
        }
    }

    abstract fun onSuccess(bean: T?, msg: String)

    abstract fun onFailure(errCode: Any, msg: String)

    override fun onError(e: Throwable) {
        onFailure(-99, RxExceptionUtil.exceptionHandler(e))
        Log.e(TAG, "Error:  " + e.message + "\n" + RxExceptionUtil.exceptionHandler(e));

        // Replaces the process-wide RxJava error handler each time a stream fails. An
        // undeliverable error is first unwrapped to its cause. I/O, interrupt, null-pointer and
        // argument errors are then only logged, while an IllegalStateException is handed to the
        // current thread's uncaught-exception handler.
        RxJavaPlugins.setErrorHandler(object : Consumer<Throwable> {
            override fun accept(t: Throwable) {
                var e = t
                if (e is UndeliverableException) {
                    e = e.cause!!
                }
                if (e is IOException || e is InterruptedException || e is NullPointerException || e is IllegalArgumentException) {
                    //网络、流异常不做处理
                } else if (e is IllegalStateException) {
                    Thread.currentThread().uncaughtExceptionHandler.uncaughtException(
                        Thread.currentThread(),
                        e
                    )
                    return
                }
                Log.e(TAG, "Error:  Undeliverable exception")
            }
        });
    }

    override fun onComplete() {
        Log.e(TAG, "onComplete")
    }
}

package com.zenvotia.supplier

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.tools.DoubleUtils
import com.luck.picture.lib.tools.ToastUtils
import com.zenvotia.backend.StubServer
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Base of the job tests: the app under Robolectric, talking to the backend stand-in of stubs/backend
 * (started per test, fresh from its seed). Network calls run synchronously so that a click has
 * finished its round trip when performClick() returns.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    lateinit var server: StubServer

    @Before
    fun startBackend() {
        server = StubServer().start(0)
        System.setProperty(HttpUtils.BASE_URL_SETTING, server.url())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // PictureSelector's double-tap and toast guards keep a wall-clock time in statics across tests
        for (guard in listOf(DoubleUtils::class.java.getDeclaredField("lastClickTime"), ToastUtils::class.java.getDeclaredField("lastToastTime")))
            guard.apply { isAccessible = true }.setLong(null, 0L)
    }

    @After
    fun stopBackend() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // a fresh default bus: activities of earlier tests stay registered otherwise
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Logs the seeded supplier in through the app's own HTTP layer and saves the session as LoginActivity does. */
    fun login(phone: String = "13800000001", password: String = "123456") {
        val bean = HttpUtils.getInstance().login(hashMapOf("phone" to phone, "password" to password, "type" to "1"))
            .blockingFirst().data
        SharedPreferenceUtil.SaveData("token", bean.token)
        SharedPreferenceUtil.SaveData("isFirst", false)
        bean.shop?.let {
            SharedPreferenceUtil.SaveData("shop_id", it.id.toString())
            SharedPreferenceUtil.SaveData("is_review", it.is_review)
        }
    }

    inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    inline fun <reified A : Activity> intent() = Intent(RuntimeEnvironment.getApplication(), A::class.java)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun nextStarted(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun <V : View> Dialog.view(id: Int): V = findViewById(id)

    fun TextView.type(text: String) = setText(text)

    /** All visible texts under a view, for asserting what the user sees. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

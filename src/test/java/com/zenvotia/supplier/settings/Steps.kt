package com.zenvotia.supplier.settings

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Signs the seeded supplier in on LoginActivity (which also stores the app configuration) and opens home. */
fun JobTest.home(): MainActivity {
    val login = launch<LoginActivity>()
    login.binding.editLoginAccount.setText("13800000001")
    login.binding.editLoginPwd.setText("123456")
    login.binding.ivLoginSubmit.performClick()
    return Robolectric.buildActivity(MainActivity::class.java, nextStarted(login)).setup().get()
}

/** The intent the tap on v starts from a (earlier ones dropped). */
fun JobTest.started(a: Activity, v: View): Intent? {
    while (nextStarted(a) != null) Unit
    v.performClick()
    return nextStarted(a)
}

/** Taps v on a and opens the screen it starts, as the system would. */
inline fun <reified A : Activity> JobTest.open(a: Activity, v: View): A {
    val next = started(a, v)
    assertEquals(A::class.java.name, next?.component?.className)
    return Robolectric.buildActivity(A::class.java, next).setup().get()
}

/** The shown PopPrompt: checks its message and taps its confirm button. */
fun JobTest.confirm(message: String) {
    val d = dialog()
    assertEquals(message, d.view<TextView>(R.id.tv_msg_prompt).text.toString())
    d.view<View>(R.id.tv_confirm_prompt).performClick()
}

/** Row views of a RecyclerView after layout. */
fun rows(rv: RecyclerView): List<View> {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
    rv.layout(0, 0, 1080, 9000)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/** PictureSelector's result for real image files written to the cache dir. */
fun picked(vararg names: String): Intent = PictureSelector.putIntentResult(names.map { n ->
    val f = File(RuntimeEnvironment.getApplication().cacheDir, n)
    f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/jpeg" }
})

/** The user's pull-up on a list: runs its load-more listener if load-more is on; false when it is off. */
fun loadMore(r: SmartRefreshLayout): Boolean {
    val field = { name: String -> SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(r) }
    if (field("mEnableLoadMore") != true) return false
    (field("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(r)
    return true
}

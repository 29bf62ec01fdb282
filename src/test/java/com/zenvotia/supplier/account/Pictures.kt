package com.zenvotia.supplier.account

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.zenvotia.supplier.JobTest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/** A small real JPEG in the app's cache dir, as the gallery would hand it over. */
fun jpeg(name: String): String {
    val f = File(RuntimeEnvironment.getApplication().cacheDir, "$name.jpg")
    val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, name.hashCode()) }
    ImageIO.write(img, "jpg", f)
    return f.path
}

/** Answers the picture selector that activity a started last with the given files (PictureSelector's own result intent). */
fun JobTest.pick(a: Activity, vararg paths: String) {
    val started = shadowOf(a).nextStartedActivityForResult
    check(started.requestCode == 188 && started.intent.component!!.className.startsWith("com.luck.picture")) { "no picture selector" }
    shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK,
        PictureSelector.putIntentResult(paths.map { LocalMedia().apply { path = it; mimeType = "image/jpeg" } }))
    Thread.sleep(800)                                     // PictureSelector ignores a second tap within 800 ms (wall clock)
}

/** Runs the main looper until cond holds (Luban compresses on its own thread). */
fun JobTest.waitFor(cond: () -> Boolean) {
    val end = System.nanoTime() + 10_000_000_000
    while (!cond()) {
        check(System.nanoTime() < end) { "timed out" }
        Thread.sleep(10)
        idle()
    }
}

/** The rows of a list after a layout pass. */
fun RecyclerView.rows(): List<View> {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    return (0 until childCount).map { getChildAt(it) }
}

package com.zenvotia.supplier.commodity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.wxapi.WXPayEntryActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import com.tencent.mm.opensdk.channel.a.a as WxChannel

/** Shared steps of the commodity, statistics, tool and recycling job tests (JobTest has no such helpers). */

/** Opens a module as the user does: taps the home-grid tile with that text and starts what its deep link resolves to. */
fun JobTest.fromGrid(text: String): ActivityController<Activity> {
    val main = launch<MainActivity>()
    row(main.binding.rvMain, text).performClick()
    return follow(main)!!
}

/** Builds and starts the activity that the last intent started by [from] (explicit or implicit) resolves to. */
@Suppress("UNCHECKED_CAST")
fun JobTest.follow(from: Activity, forResult: Boolean = false): ActivityController<Activity>? {
    val i = if (forResult) shadowOf(from).nextStartedActivityForResult?.intent else nextStarted(from)
    i ?: return null
    val info = from.packageManager.resolveActivity(i, 0)!!.activityInfo
    val cls = Class.forName(info.name) as Class<Activity>
    return Robolectric.buildActivity(cls, Intent(i).setClassName(info.packageName, info.name)).setup()
}

/** Hands the result [child] finished with back to [from], which started it for a result. */
fun returnTo(from: Activity, child: Activity) =
    shadowOf(from).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)

/** Lets the main looper run what is due within [ms] (layout frames, page scrolls). */
fun settle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** The texts of each row of a list, read as the user scrolls through it. */
fun JobTest.rows(rv: RecyclerView): List<List<String>> {
    idle()
    return (0 until (rv.adapter?.itemCount ?: 0)).map { shown(row(rv, it)) }
}

/** Like JobTest.texts, with the rows of lists nested in a row. */
fun JobTest.shown(v: View): List<String> = when {
    v.visibility != View.VISIBLE -> emptyList()
    v is RecyclerView -> rows(v).flatten()
    v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
    else -> texts(v)
}

/**
 * Row i of a list as its adapter shows it. (Rows are bound afresh rather than read from the laid-out list: the
 * recreated row layouts give their pictures wrap_content, so Glide's loaded images make a row screen-high.)
 */
@Suppress("UNCHECKED_CAST")
fun JobTest.row(rv: RecyclerView, i: Int): View {
    settle()
    val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val h = a.createViewHolder(rv, a.getItemViewType(i))
    a.bindViewHolder(h, i)
    return h.itemView
}

/** The row of a list whose name starts with [name]. */
fun JobTest.row(rv: RecyclerView, name: String): View = row(rv, names(rv).indexOfFirst { it.startsWith(name) }.also { check(it >= 0) { name } })

/** The name shown on each row (its first non-blank text). */
fun JobTest.names(rv: RecyclerView) = rows(rv).map { r -> r.first { it.isNotBlank() } }

/** Taps the i-th tab of a FlycoTabLayout, as the user does. */
fun JobTest.tapTab(tabs: ViewGroup, i: Int) {
    (tabs.getChildAt(0) as ViewGroup).getChildAt(i).performClick()
    settle(1000)
}

/** The button of a row whose text is [text]. */
fun JobTest.button(row: View, text: String): View {
    fun find(v: View): View? = when {
        v is android.widget.TextView && v.text.toString() == text && v.visibility == View.VISIBLE -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(row) ?: error("no button $text in ${texts(row)}")
}

/** Taps a view that opens PictureSelector (whose double-tap guard keeps a static clock across tests). */
fun tapPicker(v: View) {
    DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
    v.performClick()
}

/** Answers the gallery that [a] opened with [n] real JPEG files, as PictureSelector returns them (sandbox copies). */
fun JobTest.pickPictures(a: Activity, n: Int) {
    val started = shadowOf(a).nextStartedActivityForResult ?: error("no gallery opened")
    val dir = RuntimeEnvironment.getApplication().cacheDir
    val media = (1..n).map {
        val f = File.createTempFile("pic", ".jpg", dir)
        f.outputStream().use { out -> Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out) }
        LocalMedia().apply { path = "content://media/external/images/media/$it"; androidQToPath = f.path; realPath = f.path; mimeType = "image/jpeg" }
    }
    shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media))
}

/** Grants what the picture screens ask for, as a user who allowed it before. */
fun grantPictures() = shadowOf(RuntimeEnvironment.getApplication() as Application).grantPermissions(
    android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
)

/** WeChat hands its pay result to the app: the intent WeChat sends to wxapi.WXPayEntryActivity. */
fun JobTest.wechatReturns(errCode: Int): WXPayEntryActivity {
    val extras = Bundle()
    PayResp().apply { this.errCode = errCode }.toBundle(extras)
    val content = "weixin://sendresp"
    val i = intent<WXPayEntryActivity>().putExtras(extras)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_content", content)
        .putExtra("_mmessage_sdkVersion", 0x27000D00)
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", WxChannel.a(content, 0x27000D00, "com.tencent.mm"))
        .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
    return launch(i)
}

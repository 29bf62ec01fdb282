/*
 * Covers four screens: the feedback form with its picture grid, the four-option font screen, the
 * older step-by-step font screen reached from a server menu link, and the picture sheet that hands
 * picks back to its caller. Feedback tests grant picture access first, then open the form from
 * settings. add() taps the grid's first cell, the camera cell, and answers the picker. Pictures go
 * into the server's "uploads" table as soon as they are picked. Font checks read the scale from
 * the application object and from the resource configuration, so a change has to reach both.
 */
package com.zenvotia.supplier.settings

import android.Manifest
import android.app.Activity
import android.view.View
import com.google.gson.JsonObject
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.MyApplication
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.SetFontActivity
import com.zenvotia.supplier.activity.setting.FeedbackActivity
import com.zenvotia.supplier.activity.setting.TextSizeNotifyActivity
import com.zenvotia.supplier.base.UpLoadPicActivity
import com.zenvotia.supplier.databinding.AdapterInfoPicBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FeedbackFontTest : JobTest() {
    private fun feedback(): FeedbackActivity {
        grantPictures()
        val s = settings()
        return open(s, s.binding.settingFeeback)
    }

    private fun cells(f: FeedbackActivity) = rows(f.binding.feedbackRlv).map { AdapterInfoPicBinding.bind(it) }

    /** Taps the camera cell and answers the picker with these files. */
    private fun add(f: FeedbackActivity, vararg names: String) {
        cells(f)[0].root.tap()
        pick(f, *names)
    }

    /**
     * Drops the first character of each stored path before joining it to the server URL, the same
     * way the sent image paths are rebuilt, so the two lists compare as equal strings.
     */
    private fun uploads() = server.table("uploads").map { server.url() + it["path"].asString.substring(1) }

    private fun scale() = MyApplication.getContext().getFontScale()

    @Test
    fun `send feedback with pictures`() {
        val f = feedback()
        assertFalse(f.binding.feedbackSubmit.isEnabled)
        f.binding.feedbackContent.type("扫码枪连不上")
        // The counter shows typed characters out of 200, so the six-character sample text gives
        // "6/200".
        assertEquals("6/200", f.binding.feedbackNum.text.toString())
        assertTrue(f.binding.feedbackSubmit.isEnabled)
        add(f, "a.png", "b.png")
        // The second pick replaces the grid's pictures instead of adding to them. Afterwards the
        // grid holds the camera cell plus a, b and c.
        add(f, "a.png", "b.png", "c.png")
        // Only the camera cell at index 0 hides its delete icon. Index 1 is a, 2 is b and 3 is c.
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE, View.VISIBLE, View.VISIBLE), cells(f).map { it.itemIvInfoDelete.visibility })
        cells(f)[2].itemIvInfoDelete.tap()                   // drop b
        assertEquals(3, cells(f).size)
        f.binding.feedbackSubmit.tap()
        assertEquals("您的意见已经反馈到后台", toast())
        assertTrue(f.isFinishing)
        val sent = server.table("feedback").single()
        assertEquals("扫码枪连不上", sent["advice_problem_describe"].asString)
        assertEquals(listOf("2.3.1", "231", "Android", "1"),
            listOf("show_version", "internal_version", "platform", "application_id").map { sent[it].asString })
        // Pictures are uploaded in three batches: two at the first pick, three at the second, and
        // the two kept ones again at submit. That makes indexes 5 and 6 the pictures the feedback
        // row must name.
        val up = uploads()                                             // a b | a b c | a c
        assertEquals(listOf(up[5], up[6]), sent["advice_problem_image"].asJsonArray.map { server.url() + it.asString.substring(1) })
    }

    @Test
    fun `adjust the app's font size`() {
        val s = settings()
        val t = open<TextSizeNotifyActivity>(s, s.binding.settingMineTextsizeNotify)
        assertTrue(screen(t).contains("字体调整"))
        assertEquals(listOf("小", "标准", "中", "大"), with(t.binding) { listOf(textsizeSmallRl, textsizeStandardRl, textsizeSecondaryRl, textsizeBigRl) }
            .map { texts(it).single() })
        assertEquals(View.VISIBLE, t.binding.textsizeStandardIcon.visibility)
        val before = t.binding.textsizeSubmit.textSize
        t.binding.textsizeBigRl.tap()
        assertEquals(listOf(View.INVISIBLE, View.INVISIBLE, View.VISIBLE),
            listOf(t.binding.textsizeStandardIcon, t.binding.textsizeSecondaryIcon, t.binding.textsizeBigIcon).map { it.visibility })
        t.binding.textsizeSubmit.tap()
        confirm("是否确定更改字体大小？")
        // Confirming the prompt is what applies the change, and the big option maps to a scale of
        // 1.4.
        assertEquals(1.4f, scale())
        assertEquals(1.4f, app.resources.configuration.fontScale)
        val again = open<TextSizeNotifyActivity>(s, s.binding.settingMineTextsizeNotify)
        assertEquals(View.VISIBLE, again.binding.textsizeBigIcon.visibility)
        assertEquals(View.INVISIBLE, again.binding.textsizeStandardIcon.visibility)
        // The reopened screen is laid out at the new scale, so its button text is larger than the
        // size read before the change.
        assertTrue(again.binding.textsizeSubmit.textSize > before)
    }

    @Test
    fun `adjust the font size on the legacy screen from a server menu link`() {
        server.table("menu").add(JsonObject().apply {
            addProperty("text", "设置字体")
            addProperty("href", "zenvotia://com.zenvotia.supplier?action=SetFontActivity")
            addProperty("icon", "/img/menu_font.png")
        })
        val main = home()
        // The tile's intent carries the custom-scheme link. Resolving it through the package
        // manager shows the link is routed to SetFontActivity.
        val link = started(main, tile(main, "设置字体"))!!
        assertEquals(SetFontActivity::class.java.name, main.packageManager.resolveActivity(link, 0)!!.activityInfo.name)
        val f = start<SetFontActivity>(link)
        assertTrue(screen(f).containsAll(listOf("设置字体", "字体变大", "字体变小")))
        val seen = mutableListOf<Float>()
        for (b in listOf(f.binding.btnBig, f.binding.btnBig, f.binding.btnSmall, f.binding.btnSmall, f.binding.btnSmall, f.binding.btnSmall)) {
            b.tap()
            seen += scale()
        }
        // Each tap moves the scale by 0.2, held between 0.6 and 1.2. Two big taps give 1.2 and
        // 1.2; four small taps give 1.0, 0.8, 0.6 and 0.6.
        assertEquals(listOf(1.2f, 1.2f, 1.0f, 0.8f, 0.6f, 0.6f), seen)
        assertEquals(0.6f, app.resources.configuration.fontScale)
    }

    // ---- rules and branches

    @Test
    fun `deleting the only picture sends the feedback without pictures`() {
        val f = feedback()
        f.binding.feedbackContent.type("没有图片")
        add(f, "a.png")
        cells(f)[1].itemIvInfoDelete.tap()
        assertEquals(1, cells(f).size)
        f.binding.feedbackSubmit.tap()
        assertEquals("您的意见已经反馈到后台", toast())
        assertEquals(0, server.table("feedback").single()["advice_problem_image"].asJsonArray.size())
    }

    @Test
    fun `eight pictures fill the grid without a camera cell`() {
        val f = feedback()
        add(f, *(1..8).map { "p$it.png" }.toTypedArray())
        val shown = cells(f)
        // At eight pictures the camera cell is gone, and every cell is a picture with a visible
        // delete icon.
        assertEquals(8, shown.size)
        assertTrue(shown.all { it.itemIvInfoDelete.visibility == View.VISIBLE })
        assertEquals(8, server.table("uploads").size)
    }

    @Test
    fun `the camera cell asks for the camera permission first`() {
        // Unlike feedback(), this test grants no picture access, so the camera cell must ask for
        // the permission.
        val s = settings()
        val f = open<FeedbackActivity>(s, s.binding.settingFeeback)
        f.binding.feedbackContent.type("x")
        // Clearing the text brings the counter back to zero and turns submit off again.
        f.binding.feedbackContent.type("")
        assertEquals("0/200", f.binding.feedbackNum.text.toString())
        assertFalse(f.binding.feedbackSubmit.isEnabled)
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", started(f, cells(f)[0].root)?.action)
        assertTrue(shadowOf(f).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.CAMERA))
    }

    @Test
    fun `the picture sheet hands back what its picker returns before it closes`() {
        grantPictures()
        // The sheet is built on its own with "total" set to 3, so its result hand-off can be
        // checked directly.
        val c = Robolectric.buildActivity(UpLoadPicActivity::class.java, intent<UpLoadPicActivity>().putExtra("total", 3)).setup()
        val sheet = c.get()
        sheet.findViewById<View>(R.id.uploadPic_tv_picture).tap()
        c.pause().stop().restart()                                     // back from the picker: its result comes after onRestart
        // Coming back from the picker does not close the sheet by itself; it waits for the
        // picker's result.
        assertFalse(sheet.isFinishing)
        pick(sheet, "a.png", "b.png")
        c.resume()
        // The sheet closes on the resume after the result arrives, returning both picked files in
        // "resultList" with RESULT_OK.
        assertTrue(sheet.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).resultCode)
        assertEquals(2, (shadowOf(sheet).resultIntent.getSerializableExtra("resultList") as List<*>).size)
    }
}

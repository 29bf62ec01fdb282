/*
 * Checks the settings screen's rows and actions: version, cache size, customer phone, the two web
 * pages, clearing the cache, dialling, logging out and deleting the account. The MenuItemLayout
 * row widget is also tested on its own. Row contents are compared as the list of strings texts()
 * gives for each row. Session effects are checked through the stored "token" preference and
 * through the activity started next from the settings screen.
 */
package com.zenvotia.supplier.settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.WebViewActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.activity.setting.SettingActivity
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import com.zenvotia.supplier.view.MenuItemLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class SettingsTest : JobTest() {
    @Test
    fun `open settings with version, cache size and customer phone`() {
        val main = home()
        // The files are written before the settings screen opens, so the size it computes on
        // opening includes them, even the one inside the subfolder.
        File(main.cacheDir, "thumbs").mkdirs()
        File(main.cacheDir, "thumbs/a.bin").writeBytes(ByteArray(512 * 1024))
        File(main.cacheDir, "b.bin").writeBytes(ByteArray(1024 * 1024))
        val s = open<SettingActivity>(main, main.binding.ivSetMain)
        assertTrue(screen(s).contains("设置"))
        assertEquals(listOf("当前版本", "v2.3.1"), texts(s.binding.menuVersion))
        // 512 KiB plus 1 MiB is 1,572,864 bytes. The regex accepts "1.50M" through "1.59M", so
        // small extra cache files do not fail the test.
        val (row, size) = texts(s.binding.settingCache)                // 1.5 MB written, plus what Glide may have cached
        assertEquals("清除缓存", row)
        assertTrue(size, Regex("""1\.5\dM""").matches(size))
        assertEquals(listOf("联系客服", "400-800-1234"), texts(s.binding.settingPhone))
    }

    @Test
    fun `read the FAQ and the privacy policy in a web page`() {
        val s = settings()
        for ((row, title, page) in listOf(Triple(s.binding.settingHelp, "常见问题", "page/faq.html"),
                Triple(s.binding.settingPolicy, "隐私政策", "page/privacy.html"))) {
            val web = open<WebViewActivity>(s, row)
            assertTrue(screen(web).contains(title))
            // Each page loads from the server's base URL plus its own path, such as
            // "page/faq.html".
            assertEquals(server.url() + page, shadowOf(web.binding.webView).lastLoadedUrl)
        }
    }

    @Test
    fun `clear the cache`() {
        val s = settings()
        File(s.cacheDir, "img").mkdirs()
        File(s.cacheDir, "img/c.bin").writeBytes(ByteArray(2048))
        // Clearing happens on the tap with no confirmation dialog, and it removes subfolders as
        // well as files.
        s.binding.settingCache.tap()
        assertEquals(listOf("清除缓存", "0.00M"), texts(s.binding.settingCache))
        assertFalse(File(s.cacheDir, "img").exists())
    }

    @Test
    fun `call customer service`() {
        val s = settings()
        val dial = started(s, s.binding.settingPhone)!!
        // ACTION_DIAL opens the dialer with the shown number filled in as a tel: URI, without
        // placing the call.
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:400-800-1234", dial.data.toString())
    }

    @Test
    fun `log out`() {
        val s = settings()
        s.binding.btnLoginoutSetting.tap()
        confirm("确定要退出登录吗？")
        assertEquals(LoginActivity::class.java.name, nextStarted(s)?.component?.className)
        assertEquals("", SharedPreferenceUtil.getStringData("token"))
        // The settings screen stays open after starting the login screen.
        assertFalse(s.isFinishing)
    }

    @Test
    fun `delete the account`() {
        val s = settings()
        s.binding.settingLogout.tap()
        confirm("确定注销此账号吗？")
        assertEquals(LoginActivity::class.java.name, nextStarted(s)?.component?.className)
        assertEquals("", SharedPreferenceUtil.getStringData("token"))
        // No account row keeps the old phone, so signing in with it afterwards fails with an error
        // toast and starts nothing.
        assertTrue(server.table("accounts").none { it["phone"].asString == "13800000001" })
        val login = signIn()
        assertEquals("手机号或密码错误", toast())
        assertNull(nextStarted(login))
    }

    // ---- branches

    @Test
    fun `cancelling the log-out prompt keeps the session`() {
        val s = settings()
        val token = SharedPreferenceUtil.getStringData("token")
        s.binding.btnLoginoutSetting.tap()
        // The prompt's cancel button only closes the dialog. The token read before the tap stays
        // the same, and no screen is started.
        dialog().view<View>(R.id.tv_cancel_prompt).tap()
        assertFalse(dialog().isShowing)
        assertEquals(token, SharedPreferenceUtil.getStringData("token"))
        assertNull(nextStarted(s))
    }

    @Test
    fun `a menu row shows the badge asked for and a title set after an empty one`() {
        // The row is built in code without XML attributes, so both the title and the red badge
        // start hidden.
        val row = MenuItemLayout(app)                                  // no attributes: no title, no badge
        val title = row.findViewById<TextView>(R.id.menuitem_text_title)
        val badge = row.findViewById<View>(R.id.menuitem_red_hint)
        assertEquals(listOf(View.GONE, View.GONE), listOf(title.visibility, badge.visibility))
        // Setting a title after construction makes the title visible.
        row.setTv_title("新消息")
        row.setIsRedHint(true)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(title.visibility, badge.visibility))
        // The badge follows each setIsRedHint call, not just the first one.
        row.setIsRedHint(false)
        assertEquals(View.GONE, badge.visibility)
    }
}

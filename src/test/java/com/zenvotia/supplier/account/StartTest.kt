/*
 * Checks where the app goes at start-up and what the login pop-up offers. splashGoesTo launches a
 * fresh splash screen and reads the class of the activity it starts. The route depends on the
 * isFirst preference and on whether the user is logged in, so the tests change these and launch
 * the splash again. The pop-up tests read the clickable spans in the policy text, open each linked
 * page in the web view, and check agreeing and refusing.
 */
package com.zenvotia.supplier.account

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.GuideActivity
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.SplashActivity
import com.zenvotia.supplier.activity.WebViewActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StartTest : JobTest() {
    /**
     * Returns null when the splash starts nothing.
     */
    private fun splashGoesTo() = nextStarted(launch<SplashActivity>())?.component?.className

    @Test
    fun `launch routes to guide, then login, then home`() {
        // With the isFirst preference not yet written, the splash goes to the guide.
        assertEquals(GuideActivity::class.java.name, splashGoesTo())
        SharedPreferenceUtil.SaveData("isFirst", false)
        assertEquals(LoginActivity::class.java.name, splashGoesTo())
        login()
        assertEquals(MainActivity::class.java.name, splashGoesTo())
    }

    @Test
    fun `page through the guide and enter the login screen`() {
        val g = next<GuideActivity>(launch<SplashActivity>())
        val pager = g.binding.guideViewPager
        assertEquals(3, pager.adapter!!.count)
        assertEquals(View.GONE, g.binding.guideLayout.visibility)
        pager.currentItem = 1
        assertEquals(View.GONE, g.binding.guideLayout.visibility)
        pager.currentItem = 2
        // The guide's enter button stays hidden on pages 0 and 1 and only shows on page 2, the
        // last of the three pages.
        assertEquals(View.VISIBLE, g.binding.guideLayout.visibility)
        g.binding.guideLayout.tap()
        assertEquals(LoginActivity::class.java.name, nextStarted(g)?.component?.className)
        assertTrue(g.isFinishing)
        // Entering from the guide writes isFirst as false, which is why the splash then goes
        // straight to login.
        assertFalse(SharedPreferenceUtil.getBooleanData("isFirst"))
        assertEquals(LoginActivity::class.java.name, splashGoesTo())
    }

    @Test
    fun `read the privacy policy and the user agreement from the login pop-up`() {
        SharedPreferenceUtil.SaveData("isFirst", false)
        val a = launch<LoginActivity>()
        val pop = dialog()
        assertTrue(pop.isShowing)
        val content = pop.view<TextView>(R.id.policy_content).text as Spanned
        val spans = content.getSpans(0, content.length, ClickableSpan::class.java)
        // The spans come out in text order: the user agreement first, then the privacy policy.
        assertEquals(listOf("《用户协议》", "《隐私政策》"),
            spans.map { content.subSequence(content.getSpanStart(it), content.getSpanEnd(it)).toString() })
        // Clicks the privacy span first, then the agreement. Each click opens a web view with that
        // page's title and the page address on the test server.
        for ((span, page, title) in listOf(Triple(spans[1], "page/privacy.html", "隐私政策"),
                Triple(spans[0], "page/user-agreement.html", "用户协议"))) {
            span.onClick(pop.view(R.id.policy_content))
            val web = next<WebViewActivity>(a)
            assertEquals(title, web.findViewById<TextView>(R.id.base_tv_title).text.toString())
            assertEquals(server.url() + page, shadowOf(web.binding.webView).lastLoadedUrl)
        }
        // Showing the login screen also stores the registration agreement address in the
        // preferences.
        assertEquals(server.url() + "page/register-agreement.html", SharedPreferenceUtil.getStringData("regist_protocol"))
        pop.view<View>(R.id.policy_agree).tap()
        assertFalse(pop.isShowing)
        // Agreeing only closes the pop-up; the login screen stays open.
        assertFalse(a.isFinishing)
        // refusing closes the login screen
        launch<LoginActivity>().let { b -> dialog().view<View>(R.id.policy_refuse).tap(); assertTrue(b.isFinishing) }
    }

    @Test
    fun `no policy pop-up before the guide has run`() {
        launch<LoginActivity>()
        // A fresh install, where isFirst is unset, shows no policy dialog on the login screen.
        assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog())
    }
}

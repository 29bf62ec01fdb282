/*
 * Tests the home dashboard: the shop header and counters, the banner and tap gating that follow
 * the shop's review state, the module grid defined by the backend's menu table, a session whose
 * token is gone, and the double back press to leave. dashboard() logs in, runs MainActivity
 * through setup and drains the intents started so far. Later nextStarted() calls therefore see
 * only what a test's own taps start. Review state and tokens are changed on the backend, and
 * resume() pauses and resumes the same controller so the screen picks up the change.
 */
package com.zenvotia.supplier.home

import android.Manifest
import android.view.KeyEvent
import android.view.View
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.activity.mine.MineInfoActivity
import com.zenvotia.supplier.activity.order.OrderActivity
import com.zenvotia.supplier.activity.setting.SettingActivity
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class MainTest : JobTest() {
    /**
     * Set by dashboard(). It lets resume() cycle the same activity.
     */
    private lateinit var main: ActivityController<MainActivity>
    private fun dashboard(phone: String = "13800000001"): MainActivity {
        login(phone)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        while (nextStarted(main.get()) != null) Unit                 // forget what earlier screens started
        return main.get()
    }
    private fun resume() = main.pause().resume()
    private fun banner(a: MainActivity) = texts(a.binding.rlStatus)
    /**
     * Counts backend rows that match the predicate, so the expected figures come from the same
     * data the screen reads.
     */
    private fun count(table: String, p: (com.google.gson.JsonObject) -> Boolean) = server.table(table).count(p)
    private fun state(o: com.google.gson.JsonObject) = o["order_state"].asInt

    @Test
    fun `see the home dashboard and its review gating`() {
        val a = dashboard()
        val b = a.binding
        assertEquals("绿源果蔬批发", b.tvNameMain.text.toString())
        // The order total excludes orders in state 10.
        assertEquals("总订单量 " + count("orders") { state(it) != 10 }, b.tvOrderNumMain.text.toString())
        assertEquals("500.00", b.tvPriceMain.text.toString())
        // A pending return is one with is_agree_return 0 and is_agree_apply not 2.
        val pendingReturns = count("returns") { it["is_agree_return"].asInt == 0 && it["is_agree_apply"].asInt != 2 }
        // The five counters are: state 2, states 3 to 5, states 6 to 7, pending returns, and all
        // comments.
        assertEquals(listOf(count("orders") { state(it) == 2 }, count("orders") { state(it) in 3..5 },
                count("orders") { state(it) in 6..7 }, pendingReturns, count("comments") { true }).map { it.toString() },
            listOf(b.ivWaitSendMain, b.ivSendingMain, b.ivCompleteMain, b.ivReturnMain, b.ivEvelateMain).map { it.text.toString() })
        assertEquals(View.GONE, b.rlStatus.visibility)
        b.clWaitSendMain.tap()
        // The wait-send card opens the order list on tab 1.
        nextStarted(a)!!.let { assertEquals(OrderActivity::class.java.name, it.component?.className); assertEquals(1, it.getIntExtra("index", 0)) }

        // Review state 2 with a reason shows the failure banner with that reason. The state is
        // also kept locally as is_review 2.
        server.reviewShop("13800000001", 2, "门头照片不清晰")
        resume()
        assertEquals(listOf("审核失败｜", "门头照片不清晰", "去修改"), banner(a))
        assertEquals(2, SharedPreferenceUtil.getIntData("is_review"))
        // A gated card shows a toast and starts nothing.
        b.clSendingMain.tap()
        assertEquals("审核失败，请先修改信息后重新提交审核", toast())
        assertNull(nextStarted(a))
        b.homeExampleSubmit.tap()
        // The banner button opens the profile editor with the modify label as from.
        nextStarted(a)!!.let { assertEquals(MineInfoActivity::class.java.name, it.component?.className); assertEquals("修改", it.getStringExtra("from")) }

        server.reviewShop("13800000001", 0, null)
        resume()
        // With state 0 the in-review banner shows, and its button only hides the banner.
        assertEquals(listOf("审核中｜", "资料正在审核中请耐心等待", "知道了"), banner(a))
        b.ivHeadMain.tap()
        assertEquals("资料正在审核中...", toast())
        b.homeExampleSubmit.tap()
        assertEquals(View.GONE, b.rlStatus.visibility)
        b.ivSetMain.tap()                                            // settings are never gated
        // The settings icon still opens settings while the shop is under review.
        assertEquals(SettingActivity::class.java.name, nextStarted(a)?.component?.className)
    }

    @Test
    fun `an account without a shop is asked to complete its profile`() {
        val a = dashboard("13800000002")
        // This account has no shop. The banner asks for the profile, and its button passes the
        // login label as from.
        assertEquals(listOf("未完善｜", "请先完善店铺资料", "去完善"), banner(a))
        a.binding.myWallet.tap()
        assertEquals("请先完善信息", toast())
        assertNull(nextStarted(a))
        a.binding.homeExampleSubmit.tap()
        nextStarted(a)!!.let { assertEquals(MineInfoActivity::class.java.name, it.component?.className); assertEquals("登录", it.getStringExtra("from")) }
    }

    @Test
    fun `open modules from the server-defined grid`() {
        val a = dashboard()
        val rows = rows(a.binding.rvMain)
        val menu = server.table("menu")
        // The grid shows the menu table's entries in order, plus one trailing Bluetooth entry that
        // the table does not hold.
        assertEquals(menu.map { it["text"].asString } + "蓝牙", rows.map { it.findViewById<android.widget.TextView>(R.id.tv_main).text.toString() })
        val recycling = count("tool_returns") { it["status"].asInt == 2 }.toString()
        // Only the recycling-list entry shows a badge, whose number is the count of tool returns
        // with status 2.
        assertEquals(menu.map { if (it["text"].asString == "回收列表") listOf(recycling) else emptyList() },
            rows.dropLast(1).map { texts(it.findViewById(R.id.tv_main_recive_num)) })
        val pm = app.packageManager
        for ((i, m) in menu.withIndex()) {
            rows[i].tap()
            // The expected target is the action query parameter of each href. The started intent
            // must carry that action and resolve to an activity whose simple name equals it.
            val action = android.net.Uri.parse(m["href"].asString).getQueryParameter("action")!!
            // One entry is not open yet: it shows a toast and starts nothing.
            if (m["text"].asString == "轻松拿现金") {
                assertEquals("该功能暂未开放", toast())
                assertNull(nextStarted(a))
                continue
            }
            val started = nextStarted(a)!!
            assertEquals(action, started.action)
            assertEquals(action, pm.resolveActivity(started, 0)!!.activityInfo.name.substringAfterLast('.'))
        }
        // Bluetooth: location permissions first, then the printer list for a result
        rows.last().tap()
        // Without the permission, the first tap only asks for location permission.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(a)?.action)
        assertTrue(shadowOf(a).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        grantBluetooth()
        rows.last().tap()
        // After the grant, the same tap starts the Bluetooth activity for a result with request
        // code 2.
        val bt = shadowOf(a).nextStartedActivityForResult
        assertEquals(2, bt.requestCode)
        assertEquals("com.zenvotia.supplier.activity.bluetooth.BluetoothActivity", pm.resolveActivity(bt.intent, 0)!!.activityInfo.name)
    }

    @Test
    fun `grid taps are gated until the shop is approved`() {
        // Review state 0 is set before the dashboard loads, so grid taps are gated from the start.
        server.reviewShop("13800000001", 0, null)
        val a = dashboard()
        rows(a.binding.rvMain)[1].tap()
        assertEquals("资料正在审核中...", toast())
        assertNull(nextStarted(a))
    }

    @Test
    fun `an expired session sends the user back to login`() {
        val a = dashboard()
        server.table("tokens").clear()                                       // the session ended on the server
        resume()
        // The reload on resume meets the missing token and ends at login. The stored token is
        // cleared and is_review is reset to -1.
        assertEquals(LoginActivity::class.java.name, nextStarted(a)?.component?.className)
        assertEquals("", SharedPreferenceUtil.getStringData("token"))
        assertEquals(-1, SharedPreferenceUtil.getIntData("is_review"))
    }

    /** The order events, seen first; a reload loop that keeps posting them is cut off by stopping the backend. */
    private val events = mutableListOf<String>()
    @Subscribe(priority = 1) fun onEvent(e: EventOrder) { events += e.string; if (events.size > 10) server.stop() }

    @Test
    fun `an expired session on the order list sends the user back to login once`() {
        val a = dashboard()
        // Registering this object subscribes onEvent to the default bus for this test only.
        EventBus.getDefault().register(this)
        val orders = open<OrderActivity>(a, a.binding.clWaitSendMain)
        server.table("tokens").clear()
        // Pulling down the tab-1 list sends a request with the cleared token.
        pullDown((orders.binding.vpOrder.adapter as TabFragmentAdapter).getItem(1).requireView().findViewById(R.id.rv_order))
        assertEquals(listOf("RESET_LOGIN"), events)                          // one refused request, no reloads after it
        assertEquals(LoginActivity::class.java.name, nextStarted(a)?.component?.className)
        // A second nextStarted() returning null shows login was started only once.
        assertNull(nextStarted(a))
        assertEquals("", SharedPreferenceUtil.getStringData("token"))
    }

    @Test
    fun `leave the app with a double back press`() {
        // The dashboard and the login screen behave alike. The first back press is consumed with a
        // toast, and the second finishes the activity.
        for (a in listOf(dashboard(), launch<LoginActivity>())) {
            val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
            assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back))
            assertEquals("再按一次退出程序", toast())
            assertFalse(a.isFinishing)
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back)
            assertTrue(a.isFinishing)
        }
    }
}

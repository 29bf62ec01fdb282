/*
 * Tests for the supplier's return screens: the tabbed list of returns, the details of one return,
 * and the agree, refuse and refund actions. Each test logs in, opens a screen and acts on it. It
 * then checks both the text on screen and the rows the test server holds, which it reads back
 * through ret. The refund tests go through refund, which confirms the action and then picks a
 * payment option in the dialog fragment tagged "returnmoney". The class also collects EventBus
 * string events in events once it is registered, and the WeChat test checks their order.
 */
package com.zenvotia.supplier.order

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.order.ReturnActivity
import com.zenvotia.supplier.activity.order.ReturnDetailsActivity
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class ReturnTest : JobTest() {

    /**
     * Opens the details screen for one return by putting its id in the "orderId" extra, the same
     * extra the list test expects a tapped row to send, and calls idle before returning.
     */
    private fun details(returnId: Int): ReturnDetailsActivity =
        launch<ReturnDetailsActivity>(intent<ReturnDetailsActivity>().putExtra("orderId", returnId)).also { idle() }

    /**
     * Gets the fragment at position i from the pager's TabFragmentAdapter and returns its
     * rv_recycle list. requireView throws if that fragment has no view yet, so the tab must
     * already exist.
     */
    private fun tab(a: ReturnActivity, i: Int): RecyclerView =
        (a.binding.vpOrder.adapter as TabFragmentAdapter).getItem(i).requireView().findViewById(R.id.rv_recycle)

    /**
     * The !! makes a missing row fail the test here, not later inside an assertion.
     */
    private fun ret(id: Int) = server.row("returns", id)!!

    /**
     * Filled by onEvent only after EventBus.getDefault().register(this), which only the WeChat
     * test calls, so in every other test it stays empty.
     */
    private val events = mutableListOf<String>()
    @Subscribe fun onEvent(e: String) { events += e }

    /** A buyer's return of order 5 (two lines) that the supplier has already agreed to. */
    private fun agreedReturn(): Int = server.addReturn("13800000001", JsonParser.parseString(
        """{"order_id":5,"reason":"品质问题","describe":"坏果","is_agree_apply":1,"agree_apply_datetime":"2025-05-22 10:00:00",
           "lines":[{"order_line_index":0,"goods_return_count":1},{"order_line_index":1,"goods_return_count":1}]}""").asJsonObject)["id"].asInt

    /**
     * Takes a return that the supplier has agreed to up to payment. It taps the right-hand button,
     * accepts the prompt, checks that the dialog offers a balance of 500.00 and taps the chosen
     * payment option. The balance check depends on the seeded shop balance of 50000, so the test
     * that lowers the balance repeats these steps by hand instead.
     */
    private fun refund(a: ReturnDetailsActivity, payButton: Int) {
        a.binding.btnRightReturnDetails.tap()
        confirm("确定同意退货并退款吗？")
        idle()
        // dialog!! fails the test if the fragment exists but its dialog is not showing.
        val pay = (a.supportFragmentManager.findFragmentByTag("returnmoney") as DialogFragment).dialog!!
        assertEquals("余额(500.00)", pay.findViewById<TextView>(R.id.tv_balance).text.toString())
        pay.findViewById<View>(payButton).tap()
        idle()
    }

    @Test
    fun `list returns by status with a date filter`() {
        // Adds a return that is already agreed, taken back and refunded, so the finished tab
        // starts with two rows. The date filter later narrows it to return 4 alone.
        server.addReturn("13800000001", JsonParser.parseString(
            """{"order_id":4,"reason":"破损","describe":"箱子压坏","is_agree_apply":1,"is_agree_return":1,"is_refunded":1,
               "agree_apply_datetime":"2025-05-20 10:00:00","agree_return_datetime":"2025-05-20 12:00:00",
               "create_datetime":"2025-05-20 09:00:00","lines":[{"order_line_index":0,"goods_return_count":1}]}""").asJsonObject)
        login()
        val main = launch<MainActivity>()
        val a = open<ReturnActivity>(main, main.binding.clReturnMain)
        idle()
        assertTrue(screen(a).containsAll(listOf("退货订单", "未退货", "已退货", "已拒绝")))
        assertEquals(View.GONE, a.binding.etSearchOrder.visibility)
        val pending = rowTexts(tab(a, 0))
        // In each row's texts, index 1 holds the status and index 2 the return number, so the
        // pending tab must list returns 1 and 2 in that order.
        assertEquals(listOf(ret(1)["return_number"].asString, ret(2)["return_number"].asString), pending.map { it[2] })
        assertEquals(listOf("待处理", "同意退货申请"), pending.map { it[1] })
        // The date filter is hidden on the pending tab. The finished tab shows it, and it is
        // tapped there below.
        assertEquals(View.GONE, tab(a, 0).rootView.findViewById<View>(R.id.lv_time_recycle).visibility)

        tapTab(a.binding.tabOrder, 1)
        val done = tab(a, 1)
        assertEquals(listOf("退货完成", "退货完成"), rowTexts(done).map { it[1] })
        reachable(rows(done)[0].findViewById(R.id.tv_update_time_return))          // when it was handled
        val tabView = (a.binding.vpOrder.adapter as TabFragmentAdapter).getItem(1).requireView()
        tabView.findViewById<View>(R.id.lv_time_recycle).tap()
        assertTrue(texts(dialog().window!!.decorView).containsAll(listOf("请选择时间", "取消", "确定")))
        // The picked day is echoed in tv_time_recycle as year-month-day with zero padding. The
        // finished tab is then narrowed to that day, which leaves only return 4.
        pickDate(2025, 5, 9)
        assertEquals("2025-05-09", tabView.findViewById<TextView>(R.id.tv_time_recycle).text.toString())
        assertEquals(listOf(ret(4)["return_number"].asString), rowTexts(done).map { it[2] })

        tapTab(a.binding.tabOrder, 2)
        // subList(1, 3) keeps the status and the number, so the refused tab must hold exactly
        // return 3.
        assertEquals(listOf(listOf("拒绝退货", ret(3)["return_number"].asString)), rowTexts(tab(a, 2)).map { it.subList(1, 3) })

        tapTab(a.binding.tabOrder, 1)
        // The date filter is still in force, so row 0 is return 4, and tapping it must start the
        // details screen with 4 in "orderId".
        rows(done)[0].tap()
        val next = nextStarted(a)!!
        assertEquals(ReturnDetailsActivity::class.java.name, next.component?.className)
        assertEquals(4, next.getIntExtra("orderId", 0))
    }

    @Test
    fun `a completed return shows when its goods were taken back, a refused application when it was refused`() {
        login()
        val a = launch<ReturnActivity>()
        idle()
        tapTab(a.binding.tabOrder, 1)
        // takeLast(2) keeps the time label and its value. The completed row shows when the goods
        // were taken back, and the refused row below shows when the return was refused.
        assertEquals(listOf("退货时间", "2025-05-09 16:00:00"), rowTexts(tab(a, 1))[0].takeLast(2))
        tapTab(a.binding.tabOrder, 2)
        assertEquals(listOf("拒绝时间", "2025-05-18 10:00:00"), rowTexts(tab(a, 2))[0].takeLast(2))
    }

    @Test
    fun `a failed refresh or load-more loses no row and no page, a tab's view made again still refreshes`() {
        // Nine more pending returns plus the two seeded ones make 11, which the final count
        // checks, so that no row is lost or shown twice across the pages.
        repeat(9) { server.addReturn("13800000001", JsonParser.parseString(
            """{"order_id":7,"reason":"不新鲜","describe":"","lines":[{"order_line_index":0,"goods_return_count":1}]}""").asJsonObject) }
        login()
        val list = launch<ReturnActivity>()
        idle()
        val rv = tab(list, 0)
        // A refresh that fails while offline must keep the rows already shown, and tapping each of
        // them checks that they still open.
        offline { pullDown(rv) }
        settle()
        (0 until rv.childCount).forEach { rv.getChildAt(it).tap() }        // the rows still shown open their returns
        // A good refresh, then a failed load-more and a retried one. If the failed attempt had
        // moved the page on, the retry would skip rows and the count would fall short of 11.
        pullDown(rv)
        offline { pullUp(rv) }
        pullUp(rv)
        assertEquals(11, rows(rv).size)

        val f = (list.binding.vpOrder.adapter as TabFragmentAdapter).getItem(0)
        // Detaching and reattaching remakes the fragment's view. The agree below must then refresh
        // the list in the new view, not the one that was thrown away.
        list.supportFragmentManager.beginTransaction().detach(f).commitNow()
        list.supportFragmentManager.beginTransaction().attach(f).commitNow()
        details(1).binding.btnRightReturnDetails.tap()
        confirm("确定同意退货吗？")
        // single fails if return 1 shows up zero times or more than once, so it also catches a
        // refresh that added the row twice.
        assertEquals("同意退货申请", rowTexts(tab(list, 0)).single { ret(1)["return_number"].asString in it }[1])
    }

    @Test
    fun `return details and calling the buyer`() {
        login()
        val a = details(1)
        val s = screen(a)
        assertTrue(s.containsAll(listOf("退货订单详情", "1.商品质量问题\n2.部分苹果有磕碰", "湘味小厨", "13900000013", "¥23.00", "23.00",
            "拒绝退货", "同意退货")))
        assertEquals(2, a.binding.rvImgReturnDetails.adapter!!.itemCount)
        val goods = rowTexts(a.binding.rvReturnDetails)
        // Each goods row has one text with the return prefix, showing unit price times returned
        // count. 5.00 × 3 + 4.00 × 2 = 23.00, which matches the ¥23.00 asserted above.
        assertEquals(listOf("退货：¥5.00x3", "退货：¥4.00x2"), goods.map { it.first { t -> t.startsWith("退货：") } })
        reachable(a.binding.tvPriceOrderDetails)                                   // the refund total

        // The more icon in the top bar must start ACTION_DIAL with a tel: URI holding the buyer
        // phone shown on screen, which opens the dialer rather than placing the call.
        a.findViewById<View>(R.id.base_iv_more).tap()
        val dial = nextStarted(a)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000013", dial.dataString)
    }

    @Test
    fun `agree to one return application and refuse another`() {
        login()
        // The list is opened first so the check below can see it refresh after the agree on
        // another screen.
        val list = launch<ReturnActivity>()
        idle()
        val a = details(1)
        a.binding.btnRightReturnDetails.tap()
        confirm("确定同意退货吗？")
        // Agreeing sets is_agree_apply to 1. The refusal later in this test sets it to 2 instead.
        assertEquals(1, ret(1)["is_agree_apply"].asInt)
        assertEquals("已同意退货申请", toast())
        // Once the application is agreed, the same right-hand button becomes the
        // confirm-and-refund action that refund relies on.
        assertEquals("确认退货并退款", a.binding.btnRightReturnDetails.text.toString())
        assertEquals("同意退货申请", rowTexts(tab(list, 0))[0][1])

        // A new pending return on order 7, so the refusal acts on an application that has not been
        // decided yet.
        val other = server.addReturn("13800000001", JsonParser.parseString(
            """{"order_id":7,"reason":"不新鲜","describe":"","lines":[{"order_line_index":0,"goods_return_count":2}]}""").asJsonObject)["id"].asInt
        val b = details(other)
        b.binding.btnLeftReturnDetails.tap()
        dialog().view<TextView>(R.id.edit_content).type("已超过退货时限")
        dialog().view<View>(R.id.tv_confirm).tap()
        // The reason typed into the dialog is stored in agree_apply_fail_reason and shown after
        // the reason label. The right-hand button is then hidden.
        assertEquals(2, ret(other)["is_agree_apply"].asInt)
        assertEquals("已超过退货时限", ret(other)["agree_apply_fail_reason"].asString)
        assertTrue(screen(b).containsAll(listOf("已拒绝退货", "拒绝原因：", "已超过退货时限")))
        assertEquals(View.GONE, b.binding.btnRightReturnDetails.visibility)
    }

    @Test
    fun `refusing goods after agreeing refuses the receipt with its reason`() {
        login()
        val a = details(2)
        a.binding.btnLeftReturnDetails.tap()
        dialog().view<TextView>(R.id.edit_content).type("退回的货物不符")
        dialog().view<View>(R.id.tv_confirm).tap()
        // Return 2 is already agreed, so the left button now refuses the goods. is_agree_apply
        // stays 1, is_agree_return becomes 2 with its own reason field, and is_refunded stays 0.
        assertEquals(1, ret(2)["is_agree_apply"].asInt)
        assertEquals(2, ret(2)["is_agree_return"].asInt)
        assertEquals("退回的货物不符", ret(2)["agree_return_fail_reason"].asString)
        assertTrue(screen(a).containsAll(listOf("已拒绝退货", "退回的货物不符")))
        assertEquals(0, ret(2)["is_refunded"].asInt)
    }

    @Test
    fun `confirm receipt and refund from the balance`() {
        login()
        // money and the bill count are read before refunding, so the expected balance (50000 −
        // money) and the single new bill can be computed.
        val money = ret(2)["money"].asInt
        val bills = server.table("bill_log").size
        val a = details(2)
        refund(a, R.id.tv_balance)

        assertEquals(1, ret(2)["is_agree_return"].asInt)
        assertEquals(1, ret(2)["is_refunded"].asInt)
        assertEquals(14, ret(2)["trade_type"].asInt)
        assertEquals(8, server.row("orders", 7)!!["order_state"].asInt)
        // Balance and money share one unit, in which 50000 is shown as 500.00, so the refund is
        // subtracted as stored.
        assertEquals(50000 - money, server.row("shops", 1)!!["balance"].asInt)
        val bill = server.table("bill_log").last()
        assertEquals(bills + 1, server.table("bill_log").size)
        // The one new bill_log row carries trade_type 14, the same value as the return, and the
        // money as a negative amount.
        assertEquals(listOf(14, -money), listOf(bill["trade_type"].asInt, bill["money"].asInt))
        // The screen's own balance field must follow the server's balance, not keep the old value.
        assertEquals(50000 - money, a.balance)
        assertEquals(View.VISIBLE, a.binding.btnReturnDetailsRefuse.visibility)
        assertEquals(View.GONE, a.binding.btnRightReturnDetails.visibility)
        assertTrue(screen(a).contains("退货完成"))
    }

    @Test
    fun `refund by WeChat is paid when WeChat reports success`() {
        login()
        val id = agreedReturn()
        val a = details(id)
        refund(a, R.id.tv_wechat)

        // Choosing WeChat only records an unpaid payment row for the return's money. Until it
        // settles, the return stays unrefunded and the shop balance stays at 50000.
        val pay = server.table("payments").last()
        assertEquals(listOf(id, 15, 0), listOf(pay["ref_id"].asInt, pay["trade_type"].asInt, pay["is_paid"].asInt))
        assertEquals(ret(id)["money"].asInt, pay["money"].asInt)
        assertEquals(0, ret(id)["is_refunded"].asInt)
        assertEquals(50000, server.row("shops", 1)!!["balance"].asInt)

        // Registering now means events records only what the settlement sends.
        EventBus.getDefault().register(this)
        assertTrue(server.settlePayment(pay["pay_order_number"].asString))
        // The dialog is captured before the result comes back, so assertNotSame can show that a
        // different dialog is on top afterwards.
        val shown = dialog()
        val wx = wechatReturns(0)
        idle()
        assertTrue(wx.isFinishing)
        // Exactly two events must arrive, the success before the balance refresh.
        assertEquals(listOf("PAY_SUCCESS", "REFRESH_BALANCE"), events)
        assertNotSame(shown, dialog())
        assertEquals(1, ret(id)["is_refunded"].asInt)
        assertEquals(15, ret(id)["trade_type"].asInt)
        assertTrue(screen(a).contains("退货完成"))
    }

    @Test
    fun `the refund choice is closed when its screen is recreated with it showing`() {
        login()
        // A controller is built directly because the test needs recreate, which launch does not
        // give it.
        val c = Robolectric.buildActivity(ReturnDetailsActivity::class.java, intent<ReturnDetailsActivity>().putExtra("orderId", 2)).setup()
        idle()
        c.get().binding.btnRightReturnDetails.tap()
        confirm("确定同意退货并退款吗？")
        idle()
        // The screen is recreated while the refund choice is still showing.
        val fm = c.recreate().get().supportFragmentManager
        idle()
        (fm.findFragmentByTag("returnmoney") as DialogFragment?)?.dialog?.findViewById<View>(R.id.tv_balance)?.performClick() // what is left showing
        assertNull(fm.findFragmentByTag("returnmoney"))
    }

    @Test
    fun `a refund larger than the balance is not paid`() {
        login()
        val id = agreedReturn()
        // A balance of 100 shows as 1.00. Tapping the balance option must then leave the return
        // unrefunded and the balance at 100.
        server.row("shops", 1)!!.addProperty("balance", 100)
        val a = details(id)
        a.binding.btnRightReturnDetails.tap()
        confirm("确定同意退货并退款吗？")
        idle()
        val pay = (a.supportFragmentManager.findFragmentByTag("returnmoney") as DialogFragment).dialog!!
        assertEquals("余额(1.00)", pay.findViewById<TextView>(R.id.tv_balance).text.toString())
        pay.findViewById<View>(R.id.tv_balance).tap()
        idle()
        assertEquals(0, ret(id)["is_refunded"].asInt)
        assertEquals(100, server.row("shops", 1)!!["balance"].asInt)
    }
}

/*
 * Covers the tool-return screen: three tabs of requests sorted by status, and paying for a pending
 * request from the shop balance or through WeChat. The resulting changes are checked in the
 * server's tool_returns, shops, bill_log and payments tables. Each test signs in and opens the
 * screen from the home grid first. Money in the tables is in cents.
 */
package com.zenvotia.supplier.tool

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.recycle.RecycleActivity
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class RecycleTest : JobTest() {
    private lateinit var r: RecycleActivity

    @Before
    fun openRecycling() {
        login()
        r = fromGrid<RecycleActivity>("回收列表").get()
    }

    /** The page of tab i (0 applied, 1 not processed, 2 completed), after tapping that tab. */
    private fun page(i: Int): View {
        // The tab is tapped first because the fragment is taken from the pager adapter, and
        // requireView throws if that page has no view yet.
        tapTab(r.binding.tabRecycle, i)
        return (r.binding.vpRecycle.adapter as TabFragmentAdapter).getItem(i).requireView()
    }

    private fun rv(i: Int) = page(i).findViewById<RecyclerView>(R.id.rv_recycle)

    private fun list(i: Int) = rowTexts(rv(i))

    /**
     * Status 2 is the pending state shown on tab 1, and 3 is the completed state, as the payment
     * test shows.
     */
    private fun status(id: Int) = server.row("tool_returns", id)["status"].asInt

    private fun payFor(i: Int, way: Int) {
        // Taps the button on row i of the pending tab. The dialog it opens is then answered by
        // tapping the view with id way.
        rows(rv(1))[i].findViewById<View>(R.id.btn_submit_recycle).tap()
        dialog().view<View>(way).tap()
    }

    @Test
    fun `list tool-return requests by status`() {
        // The screen opens on the pending tab at index 1, not on the first tab.
        assertEquals(1, r.binding.vpRecycle.currentItem)
        val waiting = list(1)
        assertEquals(2, waiting.size)
        assertEquals("订货商：湘味小厨", waiting[0][0])
        assertEquals(listOf("订货商：百姓生鲜超市", "塑料周转筐", "数量: x3", "金额: ¥15.00", "泡沫保温箱", "数量: x1", "金额: ¥8.00",
            "留言: 请下次送货时带走", "确认收货并支付"), waiting[1].filterNot { it.startsWith("订单号") })
        assertEquals(View.GONE, page(1).findViewById<View>(R.id.lv_time_recycle).visibility)
        assertEquals(listOf("订货商：鲜味餐厅"), list(0).map { it[0] })
        assertEquals(1, list(2).size)
        assertEquals(View.VISIBLE, page(2).findViewById<View>(R.id.lv_time_recycle).visibility)
        page(2).findViewById<TextView>(R.id.tv_time_recycle).tap()
        pickDate(2025, 5, 12)
        assertEquals(0, list(2).size)
    }

    @Test
    fun `receive returned tools and pay for them by balance or by WeChat`() {
        payFor(1, R.id.tv_yue_pay_type)
        assertEquals("支付成功", toast())
        assertEquals("成功", popText())
        assertEquals(3, status(2))
        // Row 1 holds 3 × ¥15.00 plus 1 × ¥8.00, which is ¥53.00. So 5300 comes off the 50000
        // balance and is logged as -5300 with trade type 11.
        assertEquals(50000 - 5300, server.row("shops", 1)["balance"].asInt)
        val bill = server.table("bill_log").last()
        assertEquals(listOf(11, -5300), listOf(bill["trade_type"].asInt, bill["money"].asInt))
        assertEquals(listOf("订货商：湘味小厨"), list(1).map { it[0] })

        payFor(0, R.id.tv_wx_pay_type)
        val payment = server.table("payments").last()
        // The WeChat path records a payment of 5000 with trade type 12. The request stays pending
        // until the payment is settled and the app receives the success response.
        assertEquals(listOf(5000, 12), listOf(payment["money"].asInt, payment["trade_type"].asInt))
        assertEquals(2, status(3))
        assertEquals(1, list(1).size)
        server.settlePayment(payment["pay_order_number"].asString)
        wechatReturns(BaseResp.ErrCode.ERR_OK)
        assertEquals(3, status(3))
        assertEquals(0, list(1).size)
        // The WeChat payment leaves the balance untouched, so it is still the 44700 left after the
        // balance payment.
        assertEquals(44700, server.row("shops", 1)["balance"].asInt)
        // The completed tab now holds its seeded request plus the two just paid.
        assertEquals(3, list(2).size)
    }

    // ---- rules and errors

    @Test
    fun `paying from a balance that is too small shows the backend's refusal`() {
        // 1000 is less than the 5000 this request costs, so the backend refuses it and nothing
        // changes.
        server.row("shops", 1).addProperty("balance", 1000)
        payFor(0, R.id.tv_yue_pay_type)
        assertEquals("余额不足", toast())
        assertEquals(2, status(3))
        assertEquals(2, list(1).size)
    }

    @Test
    fun `a returned tool without a picture is listed`() {
        server.table("tool_return_lines").filter { it["tool_id"].asInt == 2 }.forEach { it.add("tool_image", JsonArray()) }
        // Pulling down reloads the list so the changed lines are read again.
        pullDown(rv(1))
        assertEquals(listOf("泡沫保温箱", "数量: x1", "金额: ¥8.00"), list(1)[1].dropWhile { it != "泡沫保温箱" }.take(3))
    }
}

/*
 * Tests the order screens: the tabbed order list with search and paging, and order details with
 * edit, tool, print, ship and cancel actions. details() launches OrderDetailsActivity with an
 * orderId extra and runs the looper. tab() reaches a tab fragment's RecyclerView through the
 * pager's TabFragmentAdapter. After each action a test reads the backend's orders, order_lines and
 * order_tools rows through lines() and tools(), then the redrawn screen. Print tests first call
 * savedPrinter(), then drainPrinter() to get a connection.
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
import com.zenvotia.supplier.activity.order.OrderActivity
import com.zenvotia.supplier.activity.order.OrderDetailsActivity
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OrderTest : JobTest() {

    /**
     * Runs pending work after launch so the rows are filled before they are read.
     */
    private fun details(orderId: Int): OrderDetailsActivity =
        launch<OrderDetailsActivity>(intent<OrderDetailsActivity>().putExtra("orderId", orderId)).also { idle() }

    /**
     * requireView() needs the tab's fragment to have a view already, so a tab must have been
     * created before it is read.
     */
    private fun tab(a: OrderActivity, i: Int): RecyclerView =
        (a.binding.vpOrder.adapter as TabFragmentAdapter).getItem(i).requireView().findViewById(R.id.rv_order)

    /**
     * Returns an order's lines in table order. Index 0 matches the first row shown in details, as
     * the edit test relies on.
     */
    private fun lines(orderId: Int) = server.table("order_lines").filter { it["order_id"].asInt == orderId }

    /**
     * Maps tool id to count. If a tool id appeared twice, the later row's count would win.
     */
    private fun tools(orderId: Int) = server.table("order_tools").filter { it["order_id"].asInt == orderId }
        .associate { it["tool_id"].asInt to it["tool_count"].asInt }

    @Test
    fun `list orders by status and search by number`() {
        // Places three single-line orders for goods 4, with counts 1, 2 and 3, before the list
        // loads.
        repeat(3) {
            server.placeOrder("13800000001", JsonParser.parseString(
                """{"purchaser_shop_id":2,"lines":[{"goods_id":4,"goods_count":${it + 1}}]}""").asJsonObject)
        }
        login()
        val main = launch<MainActivity>()
        val a = open<OrderActivity>(main, main.binding.clWaitSendMain)
        idle()
        // Opening from the wait-send card selects tab 1.
        assertEquals(1, a.binding.vpOrder.currentItem)
        val waiting = rowTexts(tab(a, 1))
        // The waiting tab lists six orders, the three new ones first. Each new single-line order
        // ends in 0/1.
        assertEquals(listOf("百姓生鲜超市", "百姓生鲜超市", "百姓生鲜超市", "湘味小厨", "百姓生鲜超市", "鲜味餐厅"), waiting.map { it[0] })
        assertTrue(waiting.all { it[1] == "待发货" })
        assertEquals(listOf("0/1", "0/1", "0/1", "0/2", "1/2", "0/3"), waiting.map { it.last() })

        tapTab(a.binding.tabOrder, 0)
        // The all tab loads ten at first. One pull-up loads the rest, and another finds nothing,
        // so every order in the table is listed.
        assertEquals(10, tab(a, 0).adapter!!.itemCount)
        assertTrue(pullUp(tab(a, 0)))
        val all = rowTexts(tab(a, 0))
        assertFalse(pullUp(tab(a, 0)))
        assertEquals(server.table("orders").size, all.size)
        assertTrue(all.map { it[1] }.containsAll(listOf("已发货", "已收货", "已取消", "已评价", "已退货")))

        val number = server.row("orders", 5)!!["order_number"].asString
        a.binding.etSearchOrder.type(number)
        a.binding.tvSearchOrder.tap()
        // The search applies to every tab. The all tab shows only order 5's number, and the
        // waiting tab empties with its list's parent hidden.
        assertEquals(listOf(number), rowTexts(tab(a, 0)).map { it[2] })
        assertEquals(0, tab(a, 1).adapter!!.itemCount)
        assertEquals(View.GONE, (tab(a, 1).parent as View).visibility)

        rows(tab(a, 0))[0].tap()
        val next = nextStarted(a)!!
        assertEquals(OrderDetailsActivity::class.java.name, next.component?.className)
        assertEquals(5, next.getIntExtra("orderId", 0))

        // Clearing the field restores the waiting tab's six orders without tapping search.
        a.binding.etSearchOrder.type("")
        assertEquals(6, tab(a, 1).adapter!!.itemCount)
    }

    @Test
    fun `a tab's view made again while it lives still answers a search`() {
        login()
        val a = launch<OrderActivity>()
        idle()
        val f = (a.binding.vpOrder.adapter as TabFragmentAdapter).getItem(0)
        // Detaching and attaching the fragment recreates its view while the same fragment lives
        // on, and the search must reach the new RecyclerView.
        a.supportFragmentManager.beginTransaction().detach(f).commitNow()
        a.supportFragmentManager.beginTransaction().attach(f).commitNow()
        val number = server.row("orders", 5)!!["order_number"].asString
        a.binding.etSearchOrder.type(number)
        a.binding.tvSearchOrder.tap()
        assertEquals(listOf(number), rowTexts(tab(a, 0)).map { it[2] })
    }

    @Test
    fun `order details and calling the buyer`() {
        login()
        val a = details(2)
        val s = screen(a)
        val order = server.row("orders", 2)!!
        // For an order not yet shipped, the screen shows the cancel action, status, buyer, phone,
        // order number and ship button.
        assertTrue(s.containsAll(listOf("订单详情", "取消订单", "待发货", "百姓生鲜超市", "13900000012", order["order_number"].asString, "确认发货")))
        val b = server.row("buyers", 2)!!
        // The address is the buyer's six address parts joined with no separator.
        assertEquals(listOf("province_name", "city_name", "district_name", "town_name", "village_name", "detail_address")
            .joinToString("") { b[it].asString }, a.binding.tvAddressAdsOrderDetails.text.toString())
        assertEquals(listOf("红富士苹果", "新鲜西红柿"), rowTexts(a.binding.rvOrderDetails).map { it[0] })
        // The last text of a line row is its print count.
        assertEquals("打印1次", rowTexts(a.binding.rvOrderDetails)[0].last())
        // Each tool shows its name and its unit price times its count.
        assertEquals(listOf(listOf("塑料周转筐", "¥15.00x2"), listOf("泡沫保温箱", "¥8.00x1")), rowTexts(a.binding.rlvOrderDetailTool))

        a.binding.tvMobileOrderDetails.tap()
        val dial = nextStarted(a)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13900000012", dial.dataString)
    }

    @Test
    fun `change quantity and price of an order line`() {
        login()
        val a = details(2)
        rows(a.binding.rvOrderDetails)[0].findViewById<View>(R.id.tv_edit_order_details).tap()
        val pop = dialog()
        assertEquals("20", pop.view<TextView>(R.id.et_num_send_edit).text.toString())
        assertEquals("5.00", pop.view<TextView>(R.id.et_price_send_edit).text.toString())
        // An empty price is refused on the client. The dialog stays open and the line keeps 20 and
        // 500.
        pop.view<TextView>(R.id.et_price_send_edit).type("")
        pop.view<View>(R.id.tv_confirm_send_edit).tap()
        assertEquals("请输入单价", toast())
        assertTrue(pop.isShowing)
        assertEquals(listOf(20, 500), listOf("goods_count_when_send_out", "goods_price_when_send_out").map { lines(2)[0][it].asInt })
        pop.view<TextView>(R.id.et_num_send_edit).type("18")
        pop.view<TextView>(R.id.et_price_send_edit).type("4.5")
        pop.view<View>(R.id.tv_confirm_send_edit).tap()

        val line = lines(2)[0]
        assertEquals(18, line["goods_count_when_send_out"].asInt)
        // 4.5 entered is stored as 450.
        assertEquals(450, line["goods_price_when_send_out"].asInt)
        assertNotNull(popWith("修改成功"))
        assertTrue(rowTexts(a.binding.rvOrderDetails)[0].contains("发货: ¥4.50x18"))
        // The order's shipping total is recalculated after the edit.
        assertEquals("¥129.00", a.binding.tvSendPriceOrderDetails.text.toString())
    }

    @Test
    fun `lines of promotions, members and shipped orders cannot be changed, a wrong count is refused by the server`() {
        login()
        val promo = details(3)
        assertTrue(screen(promo).contains("-￥5.00"))
        rows(promo.binding.rvOrderDetails)[0].findViewById<View>(R.id.tv_edit_order_details).tap()
        // A promotion line and a member line each show their own refusal dialog, and a shipped
        // order shows a toast.
        assertNotNull(popWith("该商品参与满减活动，不可以修改价格跟数量"))

        val member = details(1)
        rows(member.binding.rvOrderDetails)[1].findViewById<View>(R.id.tv_edit_order_details).tap()
        assertNotNull(popWith("此用户为会员且该商品参与促销，不可以修改价格跟数量"))

        val shipped = details(4)
        rows(shipped.binding.rvOrderDetails)[0].findViewById<View>(R.id.tv_edit_order_details).tap()
        assertEquals("该订单状态不可编辑", toast())

        val a = details(2)
        rows(a.binding.rvOrderDetails)[1].findViewById<View>(R.id.tv_edit_order_details).tap()
        // A zero count passes the client and is refused by the server. The second line keeps 12.
        dialog().view<TextView>(R.id.et_num_send_edit).type("0")
        dialog().view<View>(R.id.tv_confirm_send_edit).tap()
        assertEquals("请输入正确的数量", toast())
        assertEquals(12, lines(2)[1]["goods_count_when_send_out"].asInt)
    }

    @Test
    fun `add tools to an order`() {
        login()
        val a = details(2)
        a.binding.ivOrderDetailAddtool.tap()
        idle()
        // The add-tool button shows a dialog fragment tagged "tool" once the looper has run.
        val dlg = (a.supportFragmentManager.findFragmentByTag("tool") as DialogFragment).dialog!!
        val r = rows(dlg.findViewById(R.id.dialog_recycler_tool))
        assertEquals(listOf(listOf("塑料周转筐", "2"), listOf("泡沫保温箱", "1"), listOf("木托盘", "0")),
            r.map { texts(it).filter { t -> t.isNotEmpty() } })
        r[2].findViewById<View>(R.id.item_addtool_increase).tap()
        r[2].findViewById<View>(R.id.item_addtool_increase).tap()
        r[1].findViewById<View>(R.id.item_addtool_reduce).tap()
        // The second reduce meets a count already at zero. It is refused with a toast, and the box
        // stays at 0.
        r[1].findViewById<View>(R.id.item_addtool_reduce).tap()
        assertEquals("工具数量已为零", toast())
        reachable(dlg.findViewById(R.id.tv_cancel_addtool))                   // both buttons stay whole below the list
        dlg.findViewById<View>(R.id.tv_confirm_addtool).tap()
        idle()

        // Both the stored tools and the shown list drop the tool at zero.
        assertEquals(mapOf(1 to 2, 3 to 2), tools(2))
        assertEquals(listOf(listOf("塑料周转筐", "¥15.00x2"), listOf("木托盘", "¥50.00x2")), rowTexts(a.binding.rlvOrderDetailTool))
    }

    @Test
    fun `print an order's labels on the Bluetooth printer`() {
        savedPrinter()
        login()
        launch<MainActivity>()
        // With a saved printer, running the home screen and then drainPrinter leaves a connection
        // to PRINTER.
        drainPrinter()
        assertTrue(printer()!!.connState)
        assertEquals(PRINTER, printer()!!.macAddress)

        val a = details(2)
        val cmd = lines(2).map { it["print_command"].asString }
        rows(a.binding.rvOrderDetails)[1].findViewById<View>(R.id.tv_print_recycle_item).tap()
        assertEquals(cmd[1], printed())
        // Only row 1's command is sent. Both counts read 1 because row 0 was already at 1 and row
        // 1 goes from 0 to 1.
        assertEquals(listOf(1, 1), lines(2).map { it["supplier_print_count"].asInt })
        assertNotNull(popWith("打印成功"))
        assertEquals("打印1次", rowTexts(a.binding.rvOrderDetails)[1].last())

        a.binding.btnPrintOrderDetails.tap()
        confirm("确定打印本单所有商品?")
        // Printing all sends both commands in row order and raises each count from 1 to 2.
        assertEquals(cmd[0] + cmd[1], printed())
        assertEquals(listOf(2, 2), lines(2).map { it["supplier_print_count"].asInt })
        assertEquals(listOf("打印2次", "打印2次"), rowTexts(a.binding.rvOrderDetails).map { it.last() })
    }

    @Test
    fun `cancelled orders are not printed, a disconnected printer is reconnected first`() {
        savedPrinter()
        login()
        val cancelled = details(6)
        cancelled.binding.btnPrintOrderDetails.tap()
        // A cancelled order refuses printing before the confirmation dialog can show.
        assertNotNull(popWith("已取消的订单不能打印了哦~~~"))
        assertNull(popWith("确定打印本单所有商品?"))

        val a = details(1)
        val print = { rows(a.binding.rvOrderDetails)[0].findViewById<View>(R.id.tv_print_recycle_item).tap() }
        print()
        // Before drainPrinter the saved printer is not connected, so printing stops with a toast
        // and the count stays 0.
        assertEquals("请先连接打印机", toast())
        assertEquals(0, lines(1)[0]["supplier_print_count"].asInt)
        drainPrinter()
        print()
        assertEquals(lines(1)[0]["print_command"].asString, printed())
        assertEquals(1, lines(1)[0]["supplier_print_count"].asInt)
        // The cancelled order's lines were never counted.
        assertEquals(0, lines(6).sumOf { it["supplier_print_count"].asInt })
    }

    @Test
    fun `confirm shipment of an order`() {
        login()
        val list = launch<OrderActivity>(intent<OrderActivity>().putExtra("index", 1))
        idle()
        // The waiting tab starts with three orders.
        assertEquals(3, tab(list, 1).adapter!!.itemCount)
        val a = details(1)
        a.binding.btnConfrimOrderDetails.tap()
        confirm("发货后不能添加工具和修改数量价格，确定继续批量发货吗?")

        // Confirming ships every line of order 1 and moves the order to state 3.
        assertEquals(3, server.row("orders", 1)!!["order_state"].asInt)
        assertTrue(lines(1).all { it["is_confirm_send"].asInt == 1 })
        assertNotNull(popWith("发货成功"))
        assertTrue(screen(a).contains("已发货"))
        // The ship button and tool section hide. The list already open drops to two waiting orders
        // without being reopened.
        assertEquals(View.GONE, a.binding.btnConfrimOrderDetails.visibility)
        assertEquals(View.GONE, a.binding.rlOrderDetailTool.visibility)
        assertEquals(2, tab(list, 1).adapter!!.itemCount)
    }

    @Test
    fun `cancel an order with a reason`() {
        login()
        val a = details(1)
        more(a)
        // The cancel dialog comes from the more menu.
        dialog().view<TextView>(R.id.et_content_edit).type("买家电话要求取消")
        dialog().view<View>(R.id.tv_confirm_order_edit).tap()

        val order = server.row("orders", 1)!!
        // The order moves to state 9 with the reason stored. The screen shows the status and the
        // backend's cancel time.
        assertEquals(9, order["order_state"].asInt)
        assertEquals("买家电话要求取消", order["cancel_reason"].asString)
        assertTrue(screen(a).containsAll(listOf("已取消", order["cancel_datetime"].asString)))
    }

    @Test
    fun `promotion orders offer no cancel, an empty reason is refused`() {
        login()
        // A promotion order hides the more button, so it offers no cancel.
        assertEquals(View.GONE, details(3).findViewById<View>(R.id.base_tv_more).visibility)
        val a = details(2)
        more(a)
        // Confirming with an empty reason leaves order 2 at state 2 and shows no cancelled status.
        dialog().view<View>(R.id.tv_confirm_order_edit).tap()
        assertEquals(2, server.row("orders", 2)!!["order_state"].asInt)
        assertFalse(screen(a).contains("已取消"))
    }
}

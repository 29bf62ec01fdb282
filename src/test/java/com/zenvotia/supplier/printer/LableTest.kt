/*
 * Tests for label printing. A two-tab list shows goods by print status and can be filtered by area
 * and date. Each goods has a details screen that prints one order line's label, or all of them, to
 * a Bluetooth printer. Helpers reach each tab's LableFragment through the pager adapter and join
 * every row's texts with "|", so a whole row is compared at once. The print tests set up a saved
 * printer first. They then compare printed() with the stored print_command of each line and check
 * that supplier_print_count and the list's printed counts follow.
 */
package com.zenvotia.supplier.printer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.lable.LableActivity
import com.zenvotia.supplier.activity.lable.LableDetailsActivity
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.dialog.Look_Tool_Dialog
import com.zenvotia.supplier.fragment.lable.LableFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowBluetoothDevice

class LableTest : JobTest() {
    fun lableScreen() = fromGrid<LableActivity>("标签打印", home()).get()

    /**
     * The cast fails the test if the adapter returns any fragment other than a LableFragment at
     * that position.
     */
    fun tab(a: LableActivity, i: Int) = (a.binding.vpRecycle.adapter as TabFragmentAdapter).getItem(i) as LableFragment

    fun goods(f: LableFragment) = rowTexts(f.requireView().findViewById(R.id.rv_lable)).map { it.joinToString("|") }

    /**
     * Opens the details screen by tapping the given row in the list of tab i.
     */
    fun details(a: LableActivity, i: Int, row: Int): LableDetailsActivity = open(a, rows(tab(a, i).requireView().findViewById(R.id.rv_lable))[row])

    fun lines(d: LableDetailsActivity) = rowTexts(d.binding.rvLableDetails).map { it.joinToString("|") }

    fun tap(d: LableDetailsActivity, row: Int, id: Int) = rows(d.binding.rvLableDetails)[row].findViewById<View>(id).tap()

    @Test
    fun `list goods by label status, filtered by area and date`() {
        val a = lableScreen()
        assertEquals(listOf("标签打印"), texts(a.findViewById(R.id.base_tv_title)))
        assertEquals(listOf("未打印", "已打印"), texts(a.binding.tabRecycle))
        // The last part of each row shows printed labels over total lines. Tomatoes stand at 0/2,
        // and the printed tab below leaves them out until one of their labels is printed.
        assertEquals(listOf("红富士苹果|4|50|已打印: 2/4", "海南香蕉|3|20|已打印: 1/3", "新鲜西红柿|2|20|已打印: 0/2"), goods(tab(a, 0)))
        tapTab(a.binding.tabRecycle, 1)
        assertEquals(listOf("红富士苹果|4|50|已打印: 2/4", "海南香蕉|3|20|已打印: 1/3"), goods(tab(a, 1)))
        pickArea(tab(a, 1).requireView().findViewById(R.id.tv_addr_filter), tab(a, 1).childFragmentManager, "白云区")
        // The area filter recounts the goods in the printed tab, leaving one apple line.
        assertEquals(listOf("红富士苹果|1|20|已打印: 1/1"), goods(tab(a, 1)))

        tapTab(a.binding.tabRecycle, 0)
        tab(a, 0).requireView().findViewById<View>(R.id.tv_time_filter).tap()
        pickDate(2025, 5, 21)
        assertEquals(listOf("红富士苹果|1|15|已打印: 0/1", "海南香蕉|1|10|已打印: 0/1"), goods(tab(a, 0)))
        rows(tab(a, 0).requireView().findViewById(R.id.rv_lable))[1].tap()
        val next = nextStarted(a)!!
        assertEquals(LableDetailsActivity::class.java.name, next.component?.className)
        // Every extra is read with getStringExtra, so goods_id travels as the string "2". The
        // operator is empty.
        assertEquals(listOf("海南香蕉", "斤", "整把", "2", "", "2025-05-21"),
            listOf("goodName", "goodUnit", "goodSpecification", "goods_id", "operator", "datetime").map { next.getStringExtra(it) })
        assertTrue(next.getStringExtra("goodPic")!!.endsWith("/img/goods_banana.png"))
    }

    @Test
    fun `print one label and all labels of a goods, and see the tools of a line`() {
        savedPrinter()
        val a = lableScreen()
        // Row 2 of the pending tab is the tomatoes, whose two lines are shown here.
        val d = details(a, 0, 2)
        assertEquals(listOf("标签打印", "全部打印"), titleOf(d))
        assertEquals(listOf("新鲜西红柿", "单位：斤 规格：中果"), listOf(d.binding.tvNameLableDetails, d.binding.tvInfoLableDetails).map { it.text.toString() })
        assertEquals(listOf("鲜味餐厅|未发货|下单：¥3.50|x8|发货：¥3.50|x8|工具：未使用工具|打印",
            "百姓生鲜超市|未发货|下单：¥4.00|x12|发货：¥4.00|x12|工具：2个|查看工具|打印"), lines(d))

        // Only the second line has tools, so only its row offers the tool view, which lists each
        // tool with its count.
        tap(d, 1, R.id.tv_tool_look_lable_details)
        idle()
        val look = (d.supportFragmentManager.findFragmentByTag("tool") as Look_Tool_Dialog).dialog!!
        assertEquals(listOf("塑料周转筐|2个", "泡沫保温箱|1个"), rowTexts(look.findViewById(R.id.dialog_recycler_tool)).map { it.joinToString("|") })
        look.findViewById<View>(R.id.tv_cancel_addtool).tap()

        // Printing one line sends exactly that line's print_command and raises its count to 1. The
        // tomatoes then appear in the printed tab at 1/2.
        tap(d, 0, R.id.btn_print_lable_details)
        assertEquals(line(1, 3)["print_command"].asString, printed())
        confirm("打印成功")
        assertEquals(1, line(1, 3)["supplier_print_count"].asInt)
        assertEquals("已打印1 次", lines(d)[0].split("|").last())
        assertEquals("新鲜西红柿|2|20|已打印: 1/2", goods(tab(a, 1)).last())

        more(d)
        confirm("确定打印全部商品吗?")
        assertEquals(line(1, 3)["print_command"].asString + line(2, 3)["print_command"].asString, printed())
        assertEquals("打印成功", popText())
        assertEquals(listOf(2, 1), listOf(1, 2).map { line(it, 3)["supplier_print_count"].asInt })
        assertEquals(listOf("已打印2 次", "已打印1 次"), lines(d).map { it.split("|").last() })
        assertEquals("新鲜西红柿|2|20|已打印: 2/2", goods(tab(a, 1)).last())
    }

    @Test
    fun `printing after the printer dropped reconnects it and the next tap prints`() {
        savedPrinter()
        val d = details(lableScreen(), 0, 2)
        // Closing the socket's input drops the connection, and waitFor holds until the app has let
        // go of the printer.
        socket().inputStreamFeeder.close()
        waitFor { printer() == null }
        ShadowBluetoothDevice.reset() // Robolectric hands out one socket per test; a reconnect needs a fresh one
        tap(d, 0, R.id.btn_print_lable_details)
        // The first tap after the drop prints nothing and starts a reconnect, so the count stays
        // at 0 until the second tap.
        assertEquals("请先连接打印机", toast())
        drainPrinter()
        assertEquals(listOf("蓝牙连接中", "蓝牙已连接"), toasts().takeLast(2))
        assertEquals(0, line(1, 3)["supplier_print_count"].asInt)
        tap(d, 0, R.id.btn_print_lable_details)
        assertEquals(line(1, 3)["print_command"].asString, printed())
        assertEquals(1, line(1, 3)["supplier_print_count"].asInt)
    }

    @Test
    fun `print all with no label left to print says so`() {
        val a = lableScreen()
        // With orders 1 and 2 at order_state 6, the tomatoes' details screen lists no lines, so
        // print all must say there is nothing to print.
        listOf(1, 2).forEach { server.row("orders", it).addProperty("order_state", 6) }
        val d = details(a, 0, 2)
        assertEquals(emptyList<String>(), lines(d))
        more(d)
        assertEquals("没有可打印的标签", toast())
    }

    @Test
    fun `goods without pictures are listed, and a next page that failed to load is told and loads on the next pull`() {
        val tomato = line(1, 3)
        // Ten copies of the tomato line, each with its own id and goods_id and an empty
        // goods_image array. With the three seeded goods this makes 13, and only 10 show on the
        // first page.
        repeat(10) { i -> server.table("order_lines").add(tomato.deepCopy().apply { addProperty("id", 900 + i); addProperty("goods_id", 900 + i); add("goods_image", JsonArray()) }) }
        val list = tab(lableScreen(), 0).requireView().findViewById<RecyclerView>(R.id.rv_lable)
        assertEquals(10, rows(list).size)
        // A failed load-more must show the network toast without moving the page on, so the next
        // pull brings the total to exactly 13.
        offline { assertTrue(pullUp(list)) }
        assertEquals("网络连接异常，请检查网络", toast())
        pullUp(list)
        assertEquals(13, rows(list).size)
    }

    @Test
    fun `the tools pop-up closes when the system recreates the screen`() {
        val a = lableScreen()
        // build returns a controller so the details screen can be recreated while the tools pop-up
        // is showing.
        val c = build<LableDetailsActivity>(started(a, rows(tab(a, 0).requireView().findViewById(R.id.rv_lable))[2]))
        tap(c.get(), 1, R.id.tv_tool_look_lable_details)
        idle()
        c.recreate()
        idle()
        assertNull(c.get().supportFragmentManager.findFragmentByTag("tool"))
    }
}

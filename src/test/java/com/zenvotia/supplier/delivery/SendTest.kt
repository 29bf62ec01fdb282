/*
 * Tests the quick-delivery screens: the goods list opened from the home grid, and the picking list
 * that a goods row opens. Helpers open each screen and turn RecyclerView rows into strings, so a
 * test can compare the whole visible list in one assertion. Each test starts from sendScreen(),
 * and details() needs that screen first. A ship, edit, print or tool action is confirmed through
 * its dialogs. Its effect is then read twice: from the backend's order_lines, orders and
 * order_tools rows, and from the rows as they are redrawn.
 */
package com.zenvotia.supplier.delivery

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.send.SendActivity
import com.zenvotia.supplier.activity.send.SendDetailsActivity
import com.zenvotia.supplier.dialog.Add_Tool_Dialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SendTest : JobTest() {

    /**
     * Opens the delivery screen through the home grid entry with that label. get() returns the
     * activity from what fromGrid gives back.
     */
    fun sendScreen() = fromGrid<SendActivity>("极速发货", home()).get()

    /** The picking list of the goods in that row. */
    fun details(a: SendActivity, row: Int = 0): SendDetailsActivity = open(a, rows(a.binding.rvLable)[row])

    /**
     * Joins each picking-list row's texts with '|'. The expected rows differ in which button
     * labels they contain, so the string also shows which actions a row offers.
     */
    fun lines(d: SendDetailsActivity) = rowTexts(d.binding.rvLableDetails).map { it.joinToString("|") }

    /**
     * Taps the view with that id inside the given shown row of the picking list. The row index is
     * 0-based.
     */
    fun tap(d: SendDetailsActivity, row: Int, id: Int) = rows(d.binding.rvLableDetails)[row].findViewById<View>(id).tap()

    /**
     * Renders a goods row as its first text, a space, then the remaining texts joined by '|', as
     * in the expected strings below.
     */
    fun goods(a: SendActivity) = rowTexts(a.binding.rvLable).map { it[0] + " " + it.drop(1).joinToString("|") }

    @Test
    fun `list goods to deliver filtered by area, date and keyword`() {
        val a = sendScreen()
        // Unfiltered, three goods show. The counters read done/total, for example 2 of 4 printed
        // and 1 of 4 shipped for the first goods.
        assertEquals(listOf(
            "红富士苹果 4|50|已打印: 2/4   |已发货：1/4",
            "海南香蕉 3|20|已打印: 1/3   |已发货：1/3",
            "新鲜西红柿 2|20|已打印: 0/2   |已发货：0/2"), goods(a))

        // The area filter narrows every figure. The first goods drops from 4 to 2.
        pickArea(a.binding.tvAddrFilter, a.supportFragmentManager, "天河区")
        assertEquals("天河区", a.binding.tvAddrFilter.text.toString())
        assertEquals(listOf("红富士苹果 2|15|已打印: 1/2   |已发货：1/2", "海南香蕉 2|10|已打印: 1/2   |已发货：1/2",
            "新鲜西红柿 1|8|已打印: 0/1   |已发货：0/1"), goods(a))

        a.binding.tvTimeFilter.tap()
        // The picked date is shown as yyyy-MM-dd and narrows the list again.
        pickDate(2025, 5, 20)
        assertEquals("2025-05-20", a.binding.tvTimeFilter.text.toString())
        assertEquals(listOf("红富士苹果 1|10|已打印: 0/1   |已发货：0/1", "海南香蕉 1|6|已打印: 0/1   |已发货：0/1",
            "新鲜西红柿 1|8|已打印: 0/1   |已发货：0/1"), goods(a))

        a.binding.etSearchLable.type("香蕉")
        // The keyword is applied on the keyboard's send action, not while typing, and leaves only
        // the matching goods.
        a.binding.etSearchLable.onEditorAction(EditorInfo.IME_ACTION_SEND)
        assertEquals(listOf("海南香蕉 1|6|已打印: 0/1   |已发货：0/1"), goods(a))
        // Clearing the field brings all three goods back without a send action.
        a.binding.etSearchLable.type("")
        assertEquals(3, goods(a).size)

        // Tapping a row starts the details screen with the goods' fields and the current date
        // filter as string extras.
        rows(a.binding.rvLable)[0].tap()
        val next = nextStarted(a)!!
        assertEquals(SendDetailsActivity::class.java.name, next.component?.className)
        assertEquals(listOf("红富士苹果", "斤", "80mm以上", "1", "111", "2025-05-20"),
            listOf("goods_name", "goods_unit", "goods_specification", "goods_id", "operator", "datetime").map { next.getStringExtra(it) })
        // Only the end of the image path is compared. The part before it is not asserted.
        assert(next.getStringExtra("goods_img")!!.endsWith("/img/goods_apple.png"))
    }

    @Test
    fun `picking list of one goods with every order line that needs it`() {
        val d = details(sendScreen())
        assertEquals(listOf("配货清单", "更多"), titleOf(d))
        assertEquals(listOf("红富士苹果", "单位: 斤   规格: 80mm以上", "待发货列表"),
            listOf(d.binding.tvNameLableDetails, d.binding.tvInfoLableDetails, d.binding.tvListTitleLableDetails).map { it.text.toString() })
        // There is one row per order line of the goods. Tools read as a count when there are none
        // and as name*count entries otherwise. The last row has no ship button because that line
        // is already shipped, which is why the shipped counter starts at 1/4.
        assertEquals(listOf(
            "鲜味餐厅|下单：¥5.00|x10|发货：¥5.00|x10|工具：0个|添加工具|修改|打印|发货",
            "百姓生鲜超市|下单：¥5.00|x20|发货：¥5.00|x20|工具：|塑料周转筐*2|泡沫保温箱*1|添加工具|修改|已打印1次|发货",
            "湘味小厨|下单：¥5.00|x15|发货：¥5.00|x15|工具：0个|添加工具|打印|发货",
            "鲜味餐厅|下单：¥5.00|x5|发货：¥5.00|x5|工具：0个|添加工具|修改|已打印1次"), lines(d))
        // For each row, records whether iv_vip_send_details and iv_send_full are visible. The
        // expected pairs show the two icons vary per row.
        val icons = rows(d.binding.rvLableDetails).map { r -> listOf(R.id.iv_vip_send_details, R.id.iv_send_full).map { r.findViewById<View>(it).visibility == View.VISIBLE } }
        assertEquals(listOf(listOf(true, false), listOf(false, false), listOf(false, true), listOf(true, false)), icons)
    }

    @Test
    fun `ship one order line, then all lines of the goods`() {
        val a = sendScreen()
        val d = details(a)
        // Shipping one line asks for confirmation first, then reports success in a second dialog.
        tap(d, 0, R.id.btn_send_send_details)
        confirm("发货后不能添加工具和修改数量价格，确定继续发货吗?")
        confirm("发货成功")
        // Only order 1's line is marked shipped. Order 2's line of the same goods stays unshipped.
        assertEquals(1, line(1, 1)["is_confirm_send"].asInt)
        assertEquals(0, line(2, 1)["is_confirm_send"].asInt)
        assertEquals(2, server.row("orders", 1)["order_state"].asInt)
        assert(!lines(d)[0].endsWith("|发货"))
        // The goods list behind the details screen updates as well: shipped goes from 1/4 to 2/4.
        assertEquals("已发货：2/4", texts(rows(a.binding.rvLable)[0]).last())

        more(d)
        // The batch ship action is in the more menu, and its confirmation text differs from the
        // single-line one.
        dialog().findViewById<View>(R.id.tv_send_more_pop).tap()
        confirm("发货后不能添加工具和修改数量价格，确定继续批量发货吗?")
        assertEquals("发货成功", popText())
        // After the batch, every one of the four lines is shipped and no row keeps a ship button.
        assertEquals(listOf(1, 1, 1, 1), listOf(1, 2, 3, 4).map { line(it, 1)["is_confirm_send"].asInt })
        assert(lines(d).none { it.endsWith("|发货") })
        assertEquals("已发货：4/4", texts(rows(a.binding.rvLable)[0]).last())
    }

    /**
     * Fills the edit dialog and taps confirm. A null num leaves the quantity field untouched,
     * which the batch dialog needs because its quantity block is hidden. An empty string is typed
     * and clears the field.
     */
    fun edit(num: String?, price: String) {
        val pop = dialog()
        num?.let { pop.view<TextView>(R.id.et_num_send_edit).type(it) }
        pop.view<TextView>(R.id.et_price_send_edit).type(price)
        pop.view<View>(R.id.tv_confirm_send_edit).tap()
    }

    /**
     * Reads the line's shipping count and price. Prices are stored as whole numbers, so 4.5
     * entered is read back as 450.
     */
    fun sendOut(order: Int) = line(order, 1).let { it["goods_count_when_send_out"].asInt to it["goods_price_when_send_out"].asInt }

    @Test
    fun `change one line's quantity and price, then batch-change the price of all lines`() {
        val a = sendScreen()
        // The date filter is set before the details open. It travels to them in the datetime
        // extra.
        a.binding.tvTimeFilter.tap()
        pickDate(2025, 5, 20)
        val d = details(a)
        tap(d, 1, R.id.btn_edit_send_details)
        // The dialog opens pre-filled with the line's count and its price with two decimals.
        assertEquals(listOf("20", "5.00"), listOf(R.id.et_num_send_edit, R.id.et_price_send_edit).map { dialog().view<TextView>(it).text.toString() })
        edit("18", "4.5")
        confirm("修改成功")
        // Only order 2's line changes, to 18 at 450. Order 1's line keeps 10 at 500.
        assertEquals(listOf(10 to 500, 18 to 450), listOf(1, 2).map { sendOut(it) })
        assertEquals("百姓生鲜超市|下单：¥5.00|x20|发货：¥4.50|x18", lines(d)[1].split("|").take(5).joinToString("|"))

        more(d)
        dialog().view<View>(R.id.tv_edit_more_pop).tap()
        // The batch dialog hides the quantity block and starts the price at 0.00 rather than at
        // any line's price.
        assertEquals(View.GONE, dialog().view<View>(R.id.ll_send_edit).visibility)
        assertEquals("0.00", dialog().view<TextView>(R.id.et_price_send_edit).text.toString())
        edit(null, "4.8")
        assertEquals("修改成功", popText())
        // The batch price reaches both lines, and each keeps its own count.
        assertEquals(listOf(10 to 480, 18 to 480), listOf(1, 2).map { sendOut(it) })
        assertEquals(listOf("发货：¥4.80", "发货：¥4.80"), lines(d).map { it.split("|")[3] })
    }

    @Test
    fun `print the label of one line, then the labels of all lines`() {
        // A saved printer is set up before any screen opens.
        savedPrinter()
        val a = sendScreen()
        val d = details(a)
        tap(d, 0, R.id.btn_print_send_details)
        // The printer receives exactly the line's print_command from the backend.
        assertEquals(line(1, 1)["print_command"].asString, printed())
        confirm("打印成功")
        assertEquals(1, line(1, 1)["supplier_print_count"].asInt)
        assert(lines(d)[0].endsWith("|已打印1次|发货"))
        // Index 3 of the goods row texts is the printed counter, trailing spaces included. It is
        // now 3 of 4.
        assertEquals("已打印: 3/4   ", texts(rows(a.binding.rvLable)[0])[3])

        more(d)
        dialog().view<View>(R.id.tv_print_more_pop).tap()
        confirm("确定打印本单所有商品?")
        // Printing all sends every line's command concatenated in row order, including lines
        // already printed.
        assertEquals((1..4).joinToString("") { line(it, 1)["print_command"].asString }, printed())
        assertEquals("打印成功", popText())
        // Each print adds one. Rows 0 and 1 start at 1, row 2 at 0 and row 3 at 1, so after the
        // single print and the batch they read 2, 2, 1, 2.
        assertEquals(listOf(2, 2, 1, 2), (1..4).map { line(it, 1)["supplier_print_count"].asInt })
        assertEquals(listOf("已打印2次", "已打印2次", "已打印1次", "已打印2次"), lines(d).map { it.split("|").first { x -> x.startsWith("已打印") } })
    }

    @Test
    fun `add tools to the order of one line`() {
        val d = details(sendScreen())
        tap(d, 1, R.id.tv_tool_add_send_details)
        idle()
        // The tool sheet is a dialog fragment tagged "tool". It exists only after the looper has
        // run.
        val dlg = (d.supportFragmentManager.findFragmentByTag("tool") as Add_Tool_Dialog).dialog!!
        val tools = rows(dlg.findViewById(R.id.dialog_recycler_tool))
        assertEquals(listOf("塑料周转筐|2", "泡沫保温箱|1", "木托盘|0"), tools.map { texts(it).joinToString("|") })
        // One box is removed (1 to 0) and two pallets are added (0 to 2).
        tools[1].findViewById<View>(R.id.item_addtool_reduce).tap()
        repeat(2) { tools[2].findViewById<View>(R.id.item_addtool_increase).tap() }
        reachable(dlg.findViewById(R.id.tv_cancel_addtool))                   // both buttons stay whole below the list
        dlg.findViewById<View>(R.id.tv_confirm_addtool).tap()
        // Order 2 keeps stored rows only for tools 1 and 3, so the tool now at zero has no row.
        assertEquals(listOf(1 to 2, 3 to 2),
            server.table("order_tools").filter { it["order_id"].asInt == 2 }.map { it["tool_id"].asInt to it["tool_count"].asInt }.sortedBy { it.first })
        // The row's tool text lists only the non-zero tools, each as name*count.
        assert(lines(d)[1].contains("|工具：|塑料周转筐*2|木托盘*2|添加工具|")) { lines(d)[1] }
    }

    @Test
    fun `batch price change is refused while an order of the goods is in a promotion`() {
        val d = details(sendScreen())
        assertEquals(4, lines(d).size)
        more(d)
        dialog().view<View>(R.id.tv_edit_more_pop).tap()
        // The batch edit shows a refusal instead of the price dialog, and no line's stored price
        // changes.
        assertEquals("参与活动的订单不参与批量修改", popText())
        assertEquals(null, dialog().findViewById<View>(R.id.et_price_send_edit))
        assertEquals(listOf(500, 500, 500, 500), (1..4).map { line(it, 1)["goods_price_when_send_out"].asInt })
    }

    @Test
    fun `an emptied quantity is asked for again, a zero quantity is refused by the backend`() {
        val d = details(sendScreen())
        tap(d, 0, R.id.btn_edit_send_details)
        // An empty quantity is caught before any request: a toast appears and the dialog stays
        // open for another try.
        edit("", "4.5")
        assertEquals("请输入数量", toast())
        assertTrue(dialog().isShowing)
        // A zero quantity passes the client check and is refused by the backend. The line keeps 10
        // at 500.
        edit("0", "4.5")
        assertEquals("请输入正确的数量", toast())
        assertEquals(10 to 500, sendOut(1))
    }

    /** A row that showed row [from], reused for row [to] as a scrolled list does. */
    @Suppress("UNCHECKED_CAST")
    fun reused(rv: RecyclerView, from: Int, to: Int): View {
        // The adapter is cast to the general holder type so that one new holder can be bound
        // twice.
        val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Binding the same holder first to from and then to to leaves any view state that only the
        // first bind sets and the second does not reset.
        return a.createViewHolder(rv, 0).also { a.bindViewHolder(it, from); a.bindViewHolder(it, to) }.itemView
    }

    @Test
    fun `goods without pictures are listed and open, and a reused row takes its own goods' colours`() {
        // Before the screen opens, every line of goods 1 is marked printed and shipped, and goods
        // 3 gets an empty image array.
        server.table("order_lines").forEach {
            if (it["goods_id"].asInt == 1) { it.addProperty("supplier_print_count", 1); it.addProperty("is_confirm_send", 1) }
            if (it["goods_id"].asInt == 3) it.add("goods_image", JsonArray())
        }
        val a = sendScreen()
        val colours = { row: View -> listOf(R.id.tv_state_printed, R.id.tv_state_send).map { row.findViewById<TextView>(it).currentTextColor } }
        // A holder bound first to goods 2 and then to goods 1, which is now fully done, shows both
        // counters in themeColor.
        assertEquals(List(2) { app.getColor(R.color.themeColor) }, colours(reused(a.binding.rvLable, 1, 0)))
        // The opposite reuse shows color_ff6601 for goods 2, which still has unprinted and
        // unshipped lines.
        assertEquals(List(2) { app.getColor(R.color.color_ff6601) }, colours(reused(a.binding.rvLable, 0, 1)))
        assertEquals("新鲜西红柿", details(a, 2).binding.tvNameLableDetails.text.toString())
    }

    @Test
    fun `a reused tool row counts from its own tool, and the tool sheet closes when the system recreates the screen`() {
        val a = sendScreen()
        // The details activity is built from the intent the goods row starts. The test keeps its
        // controller so the screen can be recreated.
        val c = build<SendDetailsActivity>(started(a, rows(a.binding.rvLable)[0]))
        tap(c.get(), 1, R.id.tv_tool_add_send_details)
        idle()
        val dlg = (c.get().supportFragmentManager.findFragmentByTag("tool") as Add_Tool_Dialog).dialog!!
        // A holder bound to tool 0 and then to tool 2 shows tool 2's name and count.
        assertEquals(listOf("木托盘", "0"), texts(reused(dlg.findViewById(R.id.dialog_recycler_tool), 0, 2)))
        c.recreate()
        idle()
        // After recreation the new activity has no "tool" fragment, so the sheet is not restored.
        assertNull(c.get().supportFragmentManager.findFragmentByTag("tool"))
    }
}

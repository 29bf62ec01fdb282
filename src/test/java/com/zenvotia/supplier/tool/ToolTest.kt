/*
 * Covers the tool manager list and its add-tool form: listing, adding with photos, soft deletion,
 * form checks, paging through failed requests, and a cancelled picture pick. Each test signs in
 * and opens the manager from the home grid. The controller is kept so a test can cycle the manager
 * through pause, stop and restart to make it show a tool added elsewhere. Results are checked both
 * in the list rows and in the server's tools and uploads tables.
 */
package com.zenvotia.supplier.tool

import android.Manifest
import android.app.Activity
import android.view.View
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.tool.AddToolActivity
import com.zenvotia.supplier.activity.tool.ToolManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

class ToolTest : JobTest() {
    private lateinit var c: ActivityController<ToolManagerActivity>
    private lateinit var t: ToolManagerActivity

    @Before
    fun openTools() {
        login()
        c = fromGrid("工具管理")
        t = c.get()
    }

    @Test
    fun `list my tools`() {
        assertEquals(listOf(listOf("塑料周转筐", "单价：¥15.00"), listOf("泡沫保温箱", "单价：¥8.00"), listOf("木托盘", "单价：¥50.00")),
            rowTexts(t.binding.rvToolManager))
    }

    @Test
    fun `add a tool with pictures`() {
        more(t)
        val a = next<AddToolActivity>(t)
        rows(a.binding.rvAddTool)[0].findViewById<View>(R.id.item_iv_infopic).tap()
        // The first tap on the add tile only asks for permissions. The request is read back so its
        // request code and permission names can be answered.
        val asked = shadowOf(a).lastRequestedPermission                 // the system asks, the user allows
        assertEquals(setOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toSet())
        grantPictures()
        // An IntArray of zeros answers every permission with PERMISSION_GRANTED, which is 0, and
        // only then can the picker open.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        pick(a, "a.jpg", "b.jpg")
        // Two picked photos plus the add tile make three rows.
        assertEquals(3, rows(a.binding.rvAddTool).size)
        a.binding.etNameAddTool.type("冷链保温箱")
        a.binding.etPriceAddTool.type("12.5")
        a.binding.bntSubmitAddTool.tap()
        assertEquals("添加成功", toast())
        assertTrue(a.isFinishing)
        val tool = server.table("tools").last()
        // The price is stored in cents as text, so "12.5" becomes "1250".
        assertEquals(listOf("冷链保温箱", "1250"), listOf(tool["name"].asString, tool["price"].asString))
        assertEquals(2, tool["image"].asJsonArray.size())
        // The manager shows the new tool only after going through restart and resume.
        c.pause().stop().restart().start().resume()
        assertEquals(listOf("塑料周转筐", "泡沫保温箱", "木托盘", "冷链保温箱"), names(t.binding.rvToolManager))
    }

    @Test
    fun `delete a tool`() {
        rows(t.binding.rvToolManager)[1].findViewById<View>(R.id.iv_del_tool_manager).tap()
        confirm("确定删除该工具吗?")
        // Deleting sets is_delete to 1 on the row instead of removing it, and the list drops the
        // tool.
        assertEquals(1, server.row("tools", 2)["is_delete"].asInt)
        assertEquals(listOf("塑料周转筐", "木托盘"), names(t.binding.rvToolManager))
        rows(t.binding.rvToolManager)[0].findViewById<View>(R.id.iv_del_tool_manager).tap()
        // The second delete confirms without checking the prompt text.
        confirm()
        assertEquals(listOf("木托盘"), names(t.binding.rvToolManager))
    }

    // ---- rules and errors

    @Test
    fun `the tool form asks for a name, a price and photos before uploading`() {
        more(t)
        val a = next<AddToolActivity>(t)
        val before = server.table("uploads").size
        a.binding.bntSubmitAddTool.tap()
        assertEquals("请输入工具名称", popText())
        a.binding.etNameAddTool.type("冷链保温箱")
        a.binding.bntSubmitAddTool.tap()
        assertEquals("请输入工具价格", popText())
        a.binding.etPriceAddTool.type("12")
        a.binding.bntSubmitAddTool.tap()
        assertEquals("请上传工具照片", popText())
        // Checks stop at the first missing field, in the order name, price, photos. Nothing is
        // uploaded or saved until all three are given.
        assertEquals(before, server.table("uploads").size)
        assertEquals(3, server.table("tools").size)
    }

    @Test
    fun `tools load page by page, a failed refresh or load-more closes its indicator and the next pull loads that page`() {
        // Nine copies of tool 1 with ids 4 to 12 bring the total to twelve tools, enough to need a
        // second page.
        val all = listOf("塑料周转筐", "泡沫保温箱", "木托盘") + (4..12).map { "周转筐$it" }
        (4..12).forEach { server.table("tools").add(server.row("tools", 1).deepCopy().apply { addProperty("id", it); addProperty("name", "周转筐$it") }) }
        val layout = t.binding.refreshToolManager
        offline { layout.autoRefresh(); settle(2000) }
        settle(2000)
        // After the failed refresh, the indicator returns to its idle state instead of staying
        // open.
        assertEquals(RefreshState.None, layout.state)
        pullDown(layout)
        offline { pullUp(layout) }
        // After the failed load-more, the next pull-up loads that same page. The list then ends
        // with all twelve tools in order, each listed once.
        pullUp(layout)
        assertEquals(all, names(t.binding.rvToolManager))
    }

    @Test
    fun `the add tile stays when the picture picker is closed without a choice`() {
        grantPictures()
        more(t)
        val a = next<AddToolActivity>(t)
        rows(a.binding.rvAddTool)[0].findViewById<View>(R.id.item_iv_infopic).tap()
        // The picker is answered with RESULT_CANCELED and no data.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        resetPictureClocks()
        rows(a.binding.rvAddTool)[0].findViewById<View>(R.id.item_iv_infopic).tap()
        pick(a, "a.jpg")
        // The add tile is still there: one photo plus the tile make two rows.
        assertEquals(2, rows(a.binding.rvAddTool).size)
    }
}

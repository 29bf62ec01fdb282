/*
 * Checks the shop statistics screen against the test server's seeded orders and goods. It opens on
 * today's date. Picking another date reloads that day's order figures. The counters open the
 * commodity manager on a given tab, and the help icon opens the help page in a web view.
 */
package com.zenvotia.supplier.commodity

import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.ShopManagerActivity
import com.zenvotia.supplier.activity.WebViewActivity
import com.zenvotia.supplier.activity.commodity.CommodityManagerActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ShopManagerTest : JobTest() {
    @Test
    fun `view shop statistics and the platform order figures of a day`() {
        launch<LoginActivity>() // loads the app configuration (help page address) as on every start
        login()
        val s = fromGrid<ShopManagerActivity>("店铺管理").get()
        val b = s.binding
        // The label starts on today's date in yyyy-MM-dd form.
        val today = Utils.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd")
        assertEquals(today, b.tvTimeShopManager.text.toString())
        // The counters come from the seeded goods: pending, on sale, promotion and restock counts,
        // with the restock total.
        assertEquals(listOf("2", "3", "2", "3", "73.00"), listOf(b.tvAuditNumShopManager, b.tvSalesNumShopManager,
            b.tvPromotionNumShopManager, b.tvToolNumShopManager, b.tvToolPriceShopManager).map { it.text.toString() })
        assertEquals(listOf("134.60", "382.00"), listOf(b.tvAllPriceShopManager.text.toString(), b.tvWaitPriceShopManager.text.toString()))
        // The seeded data has no orders for today, so the first figure is 0.
        assertEquals(listOf("0", "订单数"), rowTexts(b.rvShopManager)[0])

        b.tvTimeShopManager.tap()
        pickDate(2025, 5, 20)
        assertEquals("2025-05-20", b.tvTimeShopManager.text.toString())
        val day = rowTexts(b.rvShopManager)
        assertEquals(listOf(listOf("2", "订单数"), listOf("2", "待发货")), day.take(2))
        // For the chosen day the last figure is the sales total, after order and to-ship counts.
        assertEquals(listOf("241.60", "销售额(元)"), day.last())

        val m = open<CommodityManagerActivity>(s, b.llSaleShopManager)
        // The sales area opens the commodity manager on tab 2, the on-sale list, which holds three
        // rows.
        assertEquals(2, m.binding.vpOrder.currentItem)
        val onSale = (m.binding.vpOrder.adapter as TabFragmentAdapter).getItem(2).requireView().findViewById<RecyclerView>(R.id.rv_order)
        assertEquals(3, rows(onSale).size)
        b.llReviewShopManager.tap()
        assertEquals(0, nextStarted(s)!!.getIntExtra("index", -1))
        b.llOnsaleShopManager.tap()
        // The review counter passes index 0 and the promotion counter index 4, matching the
        // manager's tab order.
        assertEquals(4, nextStarted(s)!!.getIntExtra("index", -1))
        b.ivHelpShopManager.tap()
        val help = nextStarted(s)!!
        assertEquals(WebViewActivity::class.java.name, help.component!!.className)
        assertEquals("店铺帮助", help.getStringExtra("title"))
        // The help address comes from the configuration loaded when the login screen was launched.
        assertTrue(help.getStringExtra("url")!!.endsWith("/page/statistical-help.html"))
        b.ivBackShopManager.tap()
        assertTrue(s.isFinishing)
    }
}

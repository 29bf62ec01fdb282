/*
 * Works through commodity management on the test server's seeded goods, starting every test logged
 * in on the manager screen with its five status tabs. tab switches the pager and returns that
 * tab's list. row and button find a row by name prefix and a visible button by its exact text, so
 * the tests read like user actions. Each test then checks the stored goods row and the tab lists,
 * covering listing and search, adding, fixing rejected items, viewing, taking off and putting on
 * sale, deleting and restocking. The later tests cover form validation, backend refusals and
 * picture-list limits.
 */
package com.zenvotia.supplier.commodity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.commodity.ActivityLevelSelectActivity
import com.zenvotia.supplier.activity.commodity.CategorySelectActivity
import com.zenvotia.supplier.activity.commodity.CommodityAddActivity
import com.zenvotia.supplier.activity.commodity.CommodityManagerActivity
import com.zenvotia.supplier.activity.commodity.GooddetailsActivity
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.fragment.commodity.CommodityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CommodityTest : JobTest() {
    private lateinit var m: CommodityManagerActivity

    @Before
    fun openCommodities() {
        login()
        // Every test starts logged in on the commodity manager, which is opened through its grid
        // entry.
        m = fromGrid<CommodityManagerActivity>("商品管理").get()
    }

    private fun fragment(i: Int) = (m.binding.vpOrder.adapter as TabFragmentAdapter).getItem(i) as CommodityFragment

    /** The list of tab i (0 pending, 1 failed, 2 on sale, 3 off shelf, 4 promotion), after tapping that tab. */
    private fun tab(i: Int): RecyclerView {
        tapTab(m.binding.tabOrder, i)
        // The tab is tapped first so its fragment exists before its view is read.
        return fragment(i).requireView().findViewById(R.id.rv_order)
    }

    /** The row of a list whose name starts with [name]. */
    private fun row(rv: RecyclerView, name: String): View = rows(rv)[names(rv).indexOfFirst { it.startsWith(name) }.also { check(it >= 0) { name } }]

    private fun row(i: Int, name: String) = row(tab(i), name)

    /** The button of a row whose text is [text]. */
    private fun button(row: View, text: String): View {
        // Searches depth-first for a visible TextView with exactly this text. Hidden views are
        // skipped, so a row can hold buttons for other states without matching them.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text && v.visibility == View.VISIBLE -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return find(row) ?: error("no button $text in ${texts(row)}")
    }

    private fun goods(id: Int) = server.row("goods", id)

    @Test
    fun `list commodities by status tab and search them by name`() {
        assertEquals(listOf(listOf("紫皮洋葱", "批发价 ¥", "1.80", "260斤", "0斤"), listOf("云南土豆", "批发价 ¥", "2.00", "500斤", "0斤")),
            rowTexts(tab(0)))
        assertEquals(View.VISIBLE, row(0, "紫皮洋葱").findViewById<View>(R.id.adapter_commodity_status).visibility)
        assertEquals(listOf("有机胡萝卜", "进口车厘子(特级)"), names(tab(1)))
        val onSale = rowTexts(tab(2))
        assertEquals(listOf("新鲜西红柿(一级)", "海南香蕉(特级)", "红富士苹果(一级)"), onSale.map { it.first() })
        // The banana has a promotion price, 2.60, as an extra text, so its row has eight texts
        // against the apple's seven.
        assertEquals(listOf("海南香蕉(特级)", "批发价 ¥", "3.00", "2.60", "150斤", "20斤", "下架", "补货"), onSale[1])
        assertEquals(listOf("红富士苹果(一级)", "批发价 ¥", "5.00", "200斤", "36斤", "下架", "补货"), onSale[2])
        reachable(row(2, "红富士苹果").findViewById(R.id.adapter_commodity_sales))
        assertEquals(listOf("本地生菜(二级)", "山东大白菜"), names(tab(3)))
        assertEquals(listOf("新鲜西红柿(一级)", "海南香蕉(特级)"), names(tab(4)))

        m.binding.etSearchOrder.type("香蕉")
        m.binding.etSearchOrder.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The search applies to every tab, so the promotion tab below filters the same way.
        assertEquals(listOf("海南香蕉(特级)"), names(tab(2)))
        assertEquals(listOf("海南香蕉(特级)"), names(tab(4)))
        assertEquals(emptyList<String>(), names(tab(0)))
        // A tab with no match shows the status manager's empty layout.
        assertEquals(View.VISIBLE, fragment(0).statusLayoutManager.emptyLayout.visibility)
        m.binding.etSearchOrder.type("")
        // Clearing the box restores the full list without a search action.
        assertEquals(3, rows(tab(2)).size)
        m.binding.etSearchOrder.type("苹果")
        // The search button does the same as the keyboard's search key.
        m.binding.tvSearchOrder.tap()
        assertEquals(listOf("红富士苹果(一级)"), names(tab(2)))
    }

    @Test
    fun `add a commodity with category, level, prices, stock, photos and a cover`() {
        grantPictures()
        more(m)
        val add = next<CommodityAddActivity>(m)
        val b = add.binding
        b.tvCommodityCategory.tap()
        val cat = next<CategorySelectActivity>(add)
        assertEquals(listOf("水果", "蔬菜"), names(cat.binding.categorySelectLeft))
        assertEquals(listOf("苹果", "香蕉", "樱桃"), names(cat.binding.categorySelectRight))
        row(cat.binding.categorySelectLeft, "蔬菜").tap()
        // Tapping a category on the left fills the right list, and tapping a subcategory there
        // picks it.
        row(cat.binding.categorySelectRight, "根茎类").tap()
        returnTo(add, cat)
        b.tvCommodityLevel.tap()
        val level = next<ActivityLevelSelectActivity>(add)
        row(level.binding.levelSelectRecycler, "二级").tap()
        level.binding.levelSelectSubmit.tap()
        returnTo(add, level)
        assertEquals("根茎类", b.tvCommodityCategory.text.toString())
        assertEquals("二级", b.tvCommodityLevel.text.toString())

        b.editCommodityName.type("黄心红薯")
        b.editCommodityWholesale.type("9.9")
        // Switching promotion on makes the promotion price part of what is sent.
        b.commoditySwitch.tap()
        b.editCommodityPromotion.type("4.99")
        b.editKeywords.type("红薯 地瓜")
        b.editCommodityStock.type("100")
        b.editCommodityBuylimit.type("5")
        b.editCommodityUnit.type("斤")
        b.editCommoditySpecifications.type("中果")
        rows(b.rlvCommodityPic)[0].tap()
        pick(add, "a.jpg", "b.jpg")
        rows(b.rlvCommodityDetailPic)[0].tap()
        pick(add, "c.jpg")
        // Two picks plus the add tile make three rows; the detail photo goes to its own list.
        assertEquals(3, rows(b.rlvCommodityPic).size)
        b.ivThumbnail.tap()
        pick(add, "thumb.jpg")
        waitFor { b.ivThumbnailClose.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, b.ivThumbnailClose.visibility)

        b.tvCommoditySubmit.tap()
        assertEquals("添加成功，请等待审核", toast())
        assertTrue(add.isFinishing)
        val g = server.table("goods").last()
        assertEquals("黄心红薯", g["name"].asString)
        assertEquals(22, g["category_id"].asInt)
        assertEquals("二级", g["goods_level_name"].asString)
        // Prices are stored in cents, so 9.9 becomes 990 and 4.99 becomes 499. The 1 records the
        // promotion switch.
        assertEquals(listOf(990, 499, 1, 100, 5), listOf("price", "recharge_member_price", "is_recharge_member_favourable", "stock_count", "least_buy_count").map { g[it].asInt })
        assertEquals(listOf("红薯 地瓜", "斤", "中果"), listOf("key_word", "unit", "specification").map { g[it].asString })
        assertEquals(listOf(2, 1), listOf(g["image"].asJsonArray.size(), g["detail"].asJsonArray.size()))
        assertTrue(g["thumb_image"].asString.startsWith("/upload/"))
        // The new commodity leads the pending tab, its name followed by the chosen level.
        assertEquals(listOf("黄心红薯(二级)", "紫皮洋葱", "云南土豆"), names(tab(0)))
    }

    @Test
    fun `fix a rejected commodity, with the rejection reason shown`() {
        grantPictures()
        button(row(1, "进口车厘子"), "编辑").tap()
        val edit = next<CommodityAddActivity>(m)
        val b = edit.binding
        // A rejected commodity opens with its rejection reason in a read-only line.
        assertEquals("失败原因：商品图片不清晰，请重新上传", b.editContent.text.toString())
        assertEquals(listOf("进口车厘子", "樱桃", "特级", "68.00", "40", "盒"), listOf(b.editCommodityName, b.tvCommodityCategory,
            b.tvCommodityLevel, b.editCommodityWholesale, b.editCommodityStock, b.editCommodityUnit).map { it.text.toString() })
        assertEquals(2, rows(b.rlvCommodityPic).size)
        rows(b.rlvCommodityPic)[0].tap()
        pick(edit, "a.jpg")
        // The stored result below shows that this row was the original picture and that the new
        // upload remains.
        rows(b.rlvCommodityPic)[2].findViewById<View>(R.id.item_iv_info_delete).tap()
        assertEquals(2, rows(b.rlvCommodityPic).size)
        b.editCommodityWholesale.type("66")
        b.editCommodityBuylimit.type("0")
        b.tvCommoditySubmit.tap()
        // A buy limit of 0 passes the form checks but is refused by the backend, whose message is
        // shown.
        assertEquals("请填写最小购买数量", toast())                       // refused by the backend; the user corrects it
        b.editCommodityBuylimit.type("1")
        b.tvCommoditySubmit.tap()
        assertEquals("修改成功，请等待审核", toast())
        val g = goods(8)
        assertEquals(listOf("/img/goods_cherry_d.png"), g["detail"].asJsonArray.map { it.asString })
        // 66 is stored as 6600 cents. Review status returns to 0, the category is unchanged at 13,
        // and one image is left.
        assertEquals(listOf(0, 6600, 13, 1), listOf(g["is_review"].asInt, g["price"].asInt, g["category_id"].asInt, g["image"].asJsonArray.size()))
        assertTrue(g["image"].asJsonArray[0].asString.startsWith("/upload/"))
        // A successful edit clears the old rejection reason.
        assertEquals("", g["review_fail_reason"].asString)
        assertEquals(listOf("有机胡萝卜"), names(tab(1)))

        button(row(3, "本地生菜"), "编辑").tap()
        val edit2 = next<CommodityAddActivity>(m)
        // An off-shelf commodity has no rejection reason, so that line is hidden.
        assertEquals(View.GONE, edit2.binding.editContent.visibility)
        edit2.binding.editCommodityStock.type("60")
        edit2.binding.tvCommoditySubmit.tap()
        // Editing an off-shelf commodity sends it back for review while it stays unavailable,
        // which moves it to the pending tab.
        assertEquals(listOf(60, 0, 0), listOf("stock_count", "is_review", "is_available").map { goods(5)[it].asInt })
        assertEquals(listOf("山东大白菜"), names(tab(3)))
        assertEquals(listOf("进口车厘子(特级)", "紫皮洋葱", "云南土豆", "本地生菜(二级)"), names(tab(0)))
    }

    @Test
    fun `view a commodity's details`() {
        row(2, "海南香蕉").tap()
        val d = next<GooddetailsActivity>(m)
        val b = d.binding
        assertEquals(listOf("海南香蕉", "香蕉", "特级", "3.00", "2.60", "无", "150", "1", "斤", "整把"),
            listOf(b.editCommodityName, b.tvCommodityCategory, b.tvCommodityLevel, b.editCommodityWholesale, b.editCommodityPromotion,
                b.editKeywords, b.editCommodityStock, b.editCommodityBuylimit, b.editCommodityUnit, b.editCommoditySpecifications)
                .map { it.text.toString() })
        // The promotion switch shows as selected because this commodity has a promotion price.
        assertTrue(b.commoditySwitch.isSelected)
        assertEquals(1, rows(b.rlvCommodityPic).size)
        assertEquals(1, rows(b.rlvCommodityDetailPic).size)
    }

    @Test
    fun `take commodities off the shelf and put one back on sale`() {
        button(row(2, "红富士苹果"), "下架").tap()
        confirm("确认下架该商品吗？")
        button(row(2, "海南香蕉"), "下架").tap()
        confirm("确认下架该商品吗？")
        // Goods 1 is the apple and goods 2 is the banana.
        assertEquals(listOf(0, 0), listOf(goods(1)["is_available"].asInt, goods(2)["is_available"].asInt))
        assertEquals(listOf("新鲜西红柿(一级)"), names(tab(2)))
        assertEquals(listOf("本地生菜(二级)", "山东大白菜", "海南香蕉(特级)", "红富士苹果(一级)"), names(tab(3)))
        button(row(3, "红富士苹果"), "上架").tap()
        confirm("确认上架该商品吗？")
        assertEquals(1, goods(1)["is_available"].asInt)
        // Putting the apple back on sale returns it to the on-sale tab.
        assertEquals(listOf("新鲜西红柿(一级)", "红富士苹果(一级)"), names(tab(2)))
    }

    @Test
    fun `delete commodities`() {
        // The same list object is checked after each delete, so the visible list must update in
        // place.
        val list = tab(3)
        // Row 0 of the off-shelf tab is 本地生菜, goods 5, followed by 山东大白菜, goods 4.
        button(rows(list)[0], "删除").tap()
        confirm("确认删除该商品吗？")
        assertEquals(listOf("山东大白菜"), names(list))
        button(rows(list)[0], "删除").tap()
        confirm("确认删除该商品吗？")
        assertEquals(listOf(1, 1), listOf(goods(5)["is_delete"].asInt, goods(4)["is_delete"].asInt))
        // Deleting the last off-shelf row leaves the tab showing its empty layout.
        assertEquals(View.VISIBLE, fragment(3).statusLayoutManager.emptyLayout.visibility)
        button(row(1, "有机胡萝卜"), "删除").tap()
        confirm("确认删除该商品吗？")
        assertEquals(1, goods(9)["is_delete"].asInt)
        assertEquals(listOf("进口车厘子(特级)"), names(tab(1)))
    }

    @Test
    fun `restock a commodity`() {
        button(row(2, "新鲜西红柿"), "补货").tap()
        val num = dialog().view<EditText>(R.id.et_num_replenish_edit)
        // The restock dialog starts at 0.
        assertEquals("0", num.text.toString())
        num.type("30")
        dialog().view<View>(R.id.tv_confirm_replenish_edit).tap()
        // The stored stock of 120 plus 30 gives 150, which the row also shows right away.
        assertEquals(150, goods(3)["stock_count"].asInt)
        assertTrue(texts(row(2, "新鲜西红柿")).contains("150斤"))
        button(row(2, "红富士苹果"), "补货").tap()
        dialog().view<EditText>(R.id.et_num_replenish_edit).type("20")
        dialog().view<View>(R.id.tv_confirm_replenish_edit).tap()
        // The apple's 200 plus 20 gives 220.
        assertEquals(220, goods(1)["stock_count"].asInt)
    }

    // ---- rules, branches and errors these jobs rest on

    @Test
    fun `the commodity form names the first missing field and sends nothing`() {
        more(m)
        val b = next<CommodityAddActivity>(m).binding
        val before = server.table("goods").size
        b.tvCommoditySubmit.tap()
        assertEquals("请填写商品名称", toast())
        b.editCommodityName.type("黄心红薯")
        b.tvCommoditySubmit.tap()
        assertEquals("请选择商品分类", toast())
        // The category label is set directly, without the picker, because only its text is
        // checked.
        b.tvCommodityCategory.text = "根茎类"
        b.editCommodityWholesale.type("3")
        b.commoditySwitch.tap()
        b.tvCommoditySubmit.tap()
        assertEquals("请填写促销价格", toast())
        // Switching promotion off again drops the promotion-price rule, so the check moves on to
        // the photos.
        b.commoditySwitch.tap()
        listOf(b.editCommodityStock, b.editCommodityBuylimit, b.editCommodityUnit).forEach { it.type("1") }
        b.tvCommoditySubmit.tap()
        assertEquals("请上传商品照片", toast())
        // No check that fails sends anything, so the goods table does not grow.
        assertEquals(before, server.table("goods").size)
    }

    @Test
    fun `a restock of zero is refused by the backend and shown`() {
        button(row(2, "新鲜西红柿"), "补货").tap()
        // Confirming with the default 0 gets the backend's refusal, and the stock stays at 120.
        dialog().view<View>(R.id.tv_confirm_replenish_edit).tap()
        assertEquals("请输入正确的补货数量", toast())
        assertEquals(120, goods(3)["stock_count"].asInt)
    }

    @Test
    fun `a rejected commodity opens in the form, a commodity gone meanwhile shows the backend's message`() {
        row(1, "有机胡萝卜").tap()
        val edit = next<CommodityAddActivity>(m)
        assertEquals("失败原因：价格与市场价偏差过大", edit.binding.editContent.text.toString())
        val apple = row(2, "红富士苹果")
        // Goods 1 is deleted on the server after its row was read, so the details request for it
        // fails.
        goods(1).addProperty("is_delete", 1)
        apple.tap()
        next<GooddetailsActivity>(m)
        // The details screen still opens and shows the backend's message as a toast.
        assertEquals("商品不存在", toast())
    }

    @Test
    fun `the pictures stay when the picker is closed, and of the full eight picked, the one deleted is left out, the first too`() {
        grantPictures()
        button(row(3, "本地生菜"), "编辑").tap()
        val edit = next<CommodityAddActivity>(m)
        val b = edit.binding
        rows(b.rlvCommodityPic)[0].tap()
        // Returns a cancelled result to the picker request the add tile started.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(2, rows(b.rlvCommodityPic).size)                   // the picker closed without a choice
        resetPictureClocks()
        // For each list, deletes the single existing picture at row 1, taps the add tile and picks
        // eight. At eight the add tile is hidden.
        for (list in listOf(b.rlvCommodityPic, b.rlvCommodityDetailPic)) {
            rows(list)[1].findViewById<View>(R.id.item_iv_info_delete).tap()
            rows(list)[0].tap()
            pick(edit, *Array(8) { "p$it.jpg" })
        }
        // The main list's eight uploads are at indices 0 to 7 and the detail list's at indices 8
        // to 15.
        val urls = server.table("uploads").map { it["path"].asString }
        rows(b.rlvCommodityPic)[3].findViewById<View>(R.id.item_iv_info_delete).tap()
        rows(b.rlvCommodityDetailPic)[0].findViewById<View>(R.id.item_iv_info_delete).tap()
        assertEquals(listOf(8, 8), listOf(rows(b.rlvCommodityPic).size, rows(b.rlvCommodityDetailPic).size))   // seven and the add tile
        b.tvCommoditySubmit.tap()
        // Deleting main row 3 drops upload 3, and deleting detail row 0 drops upload 8, which
        // gives this expected pair.
        assertEquals(listOf(urls.take(3) + urls.subList(4, 8), urls.drop(9)), listOf("image", "detail").map { goods(5)[it].asJsonArray.map { u -> u.asString } })
    }
}

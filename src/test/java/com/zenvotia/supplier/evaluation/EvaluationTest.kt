/*
 * Tests the evaluation screens: the goods that have evaluations, the evaluations of one goods, and
 * one evaluation in detail with star ratings and pictures. goods(), comments() and detail() each
 * open the screen before them and tap a row, so every test starts at home and steps down. Some
 * tests add goods or comments to the backend before the first screen opens, so the added rows are
 * loaded with it. The later tests cover paging in tens, a load-more that fails offline and is
 * retried, and a search that empties the list and then restores it.
 */
package com.zenvotia.supplier.evaluation

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonParser
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.evelate.EvelateActivity
import com.zenvotia.supplier.activity.evelate.EvelateDetailsActivity
import com.zenvotia.supplier.activity.evelate.EvelateListActivity
import com.zenvotia.supplier.databinding.AdapterEvelateListBinding
import com.zenvotia.supplier.databinding.AdapterPicUpBinding
import com.zenvotia.supplier.view.PinchImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class EvaluationTest : JobTest() {
    private fun goods(): EvelateActivity {
        val main = home()
        return open(main, main.binding.clEvelateMain)
    }

    private fun comments(goodsRow: Int): EvelateListActivity {
        val e = goods()
        return open(e, rows(e.binding.rvLable)[goodsRow])
    }

    private fun detail(goodsRow: Int, commentRow: Int = 0): EvelateDetailsActivity {
        val l = comments(goodsRow)
        return open(l, rows(l.binding.rvEvelateList)[commentRow])
    }

    /** Highlighted stars of a row of five. */
    private fun stars(row: LinearLayout): Int {
        assertEquals(5, row.childCount)
        // Counts the stars whose drawable was created from icon_star_pre. The row is first
        // required to have exactly five children, so a rating of 3 means three highlighted stars
        // out of five.
        return (0 until 5).count { shadowOf((row.getChildAt(it) as ImageView).drawable).createdFromResId == R.mipmap.icon_star_pre }
    }

    @Test
    fun `list the goods that received evaluations`() {
        val e = goods()
        assertTrue(screen(e).contains("评价列表"))
        // Each goods row shows the goods' name and how many evaluations it has.
        assertEquals(listOf(listOf("红富士苹果", "2条"), listOf("海南香蕉", "1条"), listOf("新鲜西红柿", "1条")),
            rowTexts(e.binding.rvLable))
        val next = started(e, rows(e.binding.rvLable)[1])!!
        assertEquals(EvelateListActivity::class.java.name, next.component?.className)
        // Row 1 is the second goods, and its id goes to the next screen as the int extra goods_id,
        // here 2.
        assertEquals(2, next.getIntExtra("goods_id", 0))
    }

    @Test
    fun `read the evaluations of one goods and search them by keyword`() {
        val l = comments(0)
        assertEquals("红富士苹果", l.binding.tvNameEvelateList.text.toString())
        val shown = { rows(l.binding.rvEvelateList).map { AdapterEvelateListBinding.bind(it) } }
        // Each evaluation shows the buyer, two timestamps and the message. The later dates come
        // first.
        assertEquals(listOf(listOf("湘味小厨", "2025-05-15 08:00:00", "2025-05-16 19:00:00", "留言：个头均匀，有少量磕碰"),
                listOf("鲜味餐厅", "2025-05-10 08:00:00", "2025-05-12 20:00:00", "留言：苹果很甜很脆，下次还买")),
            shown().map { texts(it.root) })
        // The vip icon shows only on the second buyer's row.
        assertEquals(listOf(View.GONE, View.VISIBLE), shown().map { it.ivVipEvelateList.visibility })
        l.binding.etSearchEvelateList.type("很甜")
        // The keyword is applied when the search button is tapped.
        l.binding.tvSearchEvelateList.tap()
        assertEquals(listOf("鲜味餐厅"), shown().map { it.tvTitleEvelateList.text.toString() })
        val next = started(l, shown()[0].root)!!
        assertEquals(EvelateDetailsActivity::class.java.name, next.component?.className)
        // The detail screen receives the evaluation id as a string extra.
        assertEquals("1", next.getStringExtra("id"))
    }

    @Test
    fun `view one evaluation in detail with stars and pictures`() {
        // The added evaluation is for goods 3, with ratings 3, 4 and 2 and two pictures. It is the
        // one the third goods row opens.
        server.addComment("13800000001", JsonParser.parseString("""{"order_id": 5, "goods_id": 3, "comment": 3, "logistics": 4,
            "serve": 2, "comment_content": "有两个压坏了", "comment_image": ["/img/c9a.png", "/img/c9b.png"]}""").asJsonObject)
        val d = detail(2)
        val b = d.binding
        assertTrue(screen(d).contains("评价详情"))
        assertEquals(listOf("新鲜西红柿", "规格：中果*6", "有两个压坏了", "湘味小厨"),
            listOf(b.tvNameEvelateDetails, b.tvInfoEvelateDetails, b.tvRemakeEvelateDetails, b.tvPurchaserNameEvelateDetails).map { it.text.toString() })
        // Each rating is shown as that many highlighted stars and as the number with one decimal.
        assertEquals(listOf(3, 4, 2), listOf(b.llDescribeEvelateDetails, b.llLogisticsEvelateDetails, b.llServiceEvelateDetails).map { stars(it) })
        assertEquals(listOf("3.0", "4.0", "2.0"), listOf(b.tvDescribeEvelateDetails, b.tvLogEvelateDetails, b.tvServiceEvelateDetails).map { it.text.toString() })
        assertEquals(2, rows(b.rvEvelateDetails).size)
    }

    @Test
    fun `view the pictures of an evaluation full screen`() {
        val d = detail(0, 1)
        val pics = rows(d.binding.rvEvelateDetails).map { AdapterPicUpBinding.bind(it).itemIvInfopic }
        assertEquals(2, pics.size)
        // Tapping the second picture opens the full-screen pager at that same index, 1.
        pics[1].tap()
        val big = dialog()
        assertTrue(big.isShowing)
        val pager = big.view<ViewPager>(R.id.vp_showBigPic)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)
        // The pager builds its pages only once the looper has run.
        idle()
        val page = (0 until pager.childCount).map { pager.getChildAt(it).findViewById<PinchImageView>(R.id.show_big_img) }
        assertEquals(2, page.size)
        // Both pages are children of the pager. Only the page on screen has a visible rect, and
        // tapping it closes the dialog.
        page.single { it.getGlobalVisibleRect(Rect()) }.tap()           // the picture on screen
        assertFalse(big.isShowing)
    }

    // ---- branches

    @Test
    fun `more than ten evaluated goods come page by page`() {
        // Goods 10 and 11 are added and goods 4 to 11 each get one evaluation. Together with the
        // three seeded goods, that makes eleven evaluated goods.
        for (id in 10..11) server.table("goods").add(JsonParser.parseString(
            """{"id": $id, "shop_id": 1, "name": "商品$id", "image": ["/img/g$id.png"], "is_delete": 0}""").asJsonObject)
        for (id in 4..11) server.addComment("13800000001", JsonParser.parseString(
            """{"order_id": 5, "goods_id": $id, "comment_content": "好"}""").asJsonObject)
        val e = goods()
        assertEquals(10, rows(e.binding.rvLable).size)
        // pullUp reports true while more can load. Offline it still does, and the failure shows a
        // network toast.
        offline { assertTrue(pullUp(e.binding.refreshLable)) }
        assertEquals("网络连接异常，请检查网络", toast())
        assertTrue(pullUp(e.binding.refreshLable))
        val names = rowTexts(e.binding.rvLable).map { it[0] }
        // The retry loads the eleventh goods without repeating the first ten. The next pull-up
        // finds nothing more.
        assertEquals(11, names.toSet().size)
        assertEquals("商品11", names.last())
        assertFalse(pullUp(e.binding.refreshLable))
    }

    @Test
    fun `more than ten evaluations of a goods come page by page, after a failed load more too`() {
        // Nine more evaluations of goods 1, added to the two seeded ones, make eleven: one full
        // page and one more.
        repeat(9) { server.addComment("13800000001", JsonParser.parseString("""{"order_id": 5, "goods_id": 1, "comment_content": "好"}""").asJsonObject) }
        val l = comments(0)
        assertEquals(10, rows(l.binding.rvEvelateList).size)
        offline { assertTrue(pullUp(l.binding.refreshEvelateList)) }
        assertEquals("网络连接异常，请检查网络", toast())
        // The failed load does not skip page two. The next pull-up still fetches it.
        assertTrue(pullUp(l.binding.refreshEvelateList))
        assertEquals(11, rows(l.binding.rvEvelateList).size)
    }

    @Test
    fun `a keyword that matches nothing empties the list and a cleared one brings it back`() {
        val l = comments(0)
        l.binding.etSearchEvelateList.type("烂")
        l.binding.tvSearchEvelateList.tap()
        // A keyword that matches nothing leaves no rows, and searching with an empty field
        // restores both evaluations.
        assertEquals(0, rows(l.binding.rvEvelateList).size)
        l.binding.etSearchEvelateList.type("")
        l.binding.tvSearchEvelateList.tap()
        assertEquals(2, rows(l.binding.rvEvelateList).size)
    }
}

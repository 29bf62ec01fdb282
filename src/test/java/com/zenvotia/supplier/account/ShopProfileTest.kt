/*
 * Drives the shop profile screens as a user would and checks both the widgets and the rows the
 * test server stores. The private choose helper runs one area selector from start to finish: it
 * takes the activity the form started, taps one row per list in the given order, confirms, and
 * hands the result back so the form can show it. The tests cover filling in and submitting a new
 * profile, reopening a rejected profile, viewing an approved profile and changing its avatar,
 * resetting the area pickers, and editing the shop photos. The photo assertions compare against
 * the order of rows in the server's uploads table, so each pick has to finish uploading before the
 * next one starts.
 */
package com.zenvotia.supplier.account

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.mine.AddrCitySelectorActivity
import com.zenvotia.supplier.activity.mine.AddrTownSelectorActivity
import com.zenvotia.supplier.activity.mine.MineInfoActivity
import com.zenvotia.supplier.activity.mine.MineInfoLookActivity
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ShopProfileTest : JobTest() {
    /**
     * Joins each row's texts into one string, so a row that shows a single name compares as that
     * plain name.
     */
    private fun shown(rv: RecyclerView) = rowTexts(rv).map { it.joinToString() }

    /** Opens the selector activity a started, lets the user tap one row per list, confirms and hands the result back. */
    private inline fun <reified S : Activity> choose(a: Activity, vararg taps: Pair<Int, Int>, lists: (S) -> List<RecyclerView>): S {
        val s = next<S>(a)
        // Each pair is (list index, row index), and the pairs are applied in order. The lists are
        // looked up again for every tap, so a list that an earlier tap filled is seen.
        for ((list, row) in taps) rows(lists(s)[list])[row].tap()
        more(s)
        // The selector must close itself on confirm; if it stayed open, returnTo would not stand
        // for a real return.
        assertTrue(s.isFinishing)
        returnTo(a, s)
        return s
    }

    @Test
    fun `submit the shop profile for review`() {
        grantPictures()
        val a = next<MineInfoActivity>(signIn("13800000002"))
        val b = a.binding
        b.tvInfoTwon.tap()
        // Choosing a town before any city is refused with a toast, because the town list depends
        // on the chosen district.
        assertEquals("请先选择城市", toast())
        b.editShopName.type("鲜果铺")
        b.editShopPhone.type("13912345678")
        b.editRealName.type("李四")
        b.editAddr.type("龙口西路1号")

        b.tvMineCity.tap()
        // The taps pick the first province, its first city and its second district. The lambda
        // checks the province list before any tap, and the let after the call checks the district
        // list the taps produced.
        choose<AddrCitySelectorActivity>(a, 0 to 0, 1 to 0, 2 to 1) {
            assertEquals(listOf("广东省", "湖南省"), shown(it.binding.addrRecyelerviewProvince))
            listOf(it.binding.addrRecyelerviewProvince, it.binding.addrRecyelerviewCity, it.binding.addrRecyelerviewDistrict)
        }.let { assertEquals(listOf("天河区", "白云区"), shown(it.binding.addrRecyelerviewDistrict)) }
        // District index 1 of the two shown districts is 白云区, so the label becomes province plus
        // city plus that district.
        assertEquals("广东省广州市白云区", b.tvMineCity.text.toString())
        b.tvInfoTwon.tap()
        // The town list belongs to the district chosen above. Town 0 and village 0 give 京溪街道 and
        // 沙太村, which the label joins with no separator.
        choose<AddrTownSelectorActivity>(a, 0 to 0, 1 to 0) { listOf(it.binding.addrRecyelerviewTown, it.binding.addrRecyelerviewVillage) }
        assertEquals("京溪街道沙太村", b.tvInfoTwon.text.toString())

        for ((i, v) in listOf(b.infopicJust, b.infopicBack, b.ivMineTotu).withIndex()) {
            v.tap()
            pick(a, "id$i.jpg")
            // Waiting for upload number i before the next pick keeps the uploads table in pick
            // order: both ID sides first, then the avatar.
            waitFor { server.table("uploads").size > i }                  // compressed, then uploaded as Base64
        }
        // Submit stays disabled while the shop photo list is empty, even though every other field
        // is filled.
        assertFalse(b.tvMineInfoSubmit.isEnabled)
        rows(b.rlvShopPic)[0].tap()                             // the camera cell
        pick(a, "shop1.jpg", "shop2.jpg", "shop3.jpg")
        rows(b.rlvShopPic)[2].findViewById<View>(R.id.item_iv_info_delete).tap()     // drop shop2
        // Picking three photos makes four rows, the camera cell plus three photos. Deleting row 2
        // removes shop2 and leaves three rows.
        assertEquals(3, rows(b.rlvShopPic).size)
        assertTrue(b.tvMineInfoSubmit.isEnabled)
        b.tvMineInfoSubmit.tap()
        assertTrue(a.isFinishing)
        // A successful submit also writes review status 0 into the shared preferences.
        assertEquals(0, SharedPreferenceUtil.getIntData("is_review"))
        // Finds the shop through the shop_id stored on account 2, the account signed in above.
        val shop = server.row("shops", server.row("accounts", 2)["shop_id"].asInt)
        assertEquals("鲜果铺", shop["shop_name"].asString)
        assertEquals("13912345678", shop["shop_phone"].asString)
        assertEquals("李四", shop["shop_true_name"].asString)
        assertEquals("11211", shop["village_id"].asString)
        assertEquals("白云区 京溪街道 沙太村", listOf("district_name", "town_name", "village_name").joinToString(" ") { shop[it].asString })
        val up = server.table("uploads").map { it["path"].asString }             // id0-2, then shop1-3
        // Upload indices 3 to 5 hold shop1 to shop3. Because shop2, at index 4, was deleted, only
        // indices 3 and 5 are stored.
        assertEquals(listOf(up[3], up[5]), shop["shop_image"].asJsonArray.map { it.asString })
        for (k in listOf("shop_id_card_front", "shop_id_card_back", "shop_avatar")) assertTrue(k, shop[k].asString.startsWith("/upload/"))
        assertEquals(0, shop["is_review"].asInt)
    }

    @Test
    fun `re-open a rejected profile with its data filled in`() {
        // Puts this account's shop into review state 2 with a reason, which the test name calls
        // rejected.
        server.reviewShop("13800000001", 2, "照片不清晰")
        login()
        val home = launch<MainActivity>()
        val b = open<MineInfoActivity>(home, home.binding.homeExampleSubmit).binding  // "去修改"
        // The reopened form is filled from the stored shop: name, phone, owner, city, town and
        // address.
        assertEquals(listOf("绿源果蔬批发", "13800000001", "张绿源", "广东省广州市天河区", "石牌街道石牌村", "石牌东路88号农批市场A12档"),
            listOf(b.editShopName, b.editShopPhone, b.editRealName, b.tvMineCity, b.tvInfoTwon, b.editAddr).map { it.text.toString() })
        b.editShopName.type("绿源果蔬")
        assertEquals(1, rows(b.rlvShopPic).size)                          // pictures must be added again
        // Submit stays disabled because the photo list holds only the camera cell, even with every
        // text field filled.
        assertFalse(b.tvMineInfoSubmit.isEnabled)
    }

    private val events = mutableListOf<String>()
    /**
     * Records the string of each EventOrder posted while this test object is registered, so the
     * submit's event can be checked.
     */
    @Subscribe fun onEvent(e: EventOrder) { events += e.string }

    @Test
    fun `view the shop profile and change the avatar`() {
        login()
        EventBus.getDefault().register(this)
        val home = launch<MainActivity>()
        val a = open<MineInfoLookActivity>(home, home.binding.ivHeadMain)
        val b = a.binding
        assertEquals(listOf("绿源果蔬批发", "13800000001", "张绿源", "广东省广州市天河区", "石牌街道石牌村", "石牌东路88号农批市场A12档"),
            listOf(b.editShopName, b.editShopPhone, b.editRealName, b.tvMineCity, b.tvInfoTwon, b.editAddr).map { it.text.toString() })
        // The view screen shows the same fields, but read-only.
        assertFalse(b.editShopName.isEnabled)
        rows(b.rlvShopPic)[1].findViewById<View>(R.id.item_iv_infopic).tap()     // full-screen viewer
        // Tapping the second photo opens a pager with both photos, starting on page 1, the one
        // that was tapped.
        dialog().view<androidx.viewpager.widget.ViewPager>(R.id.vp_showBigPic).let { assertEquals(2, it.adapter!!.count); assertEquals(1, it.currentItem) }
        dialog().dismiss()
        assertEquals(View.GONE, b.tvMineInfoSubmit.visibility)
        // In view mode the submit button and the ID-card picture are hidden.
        assertEquals(View.GONE, b.infopicJust.visibility)
        b.ivMineTotu.tap()
        pick(a, "newavatar.jpg")
        // The submit button only appears once the new avatar has finished uploading.
        waitFor { b.tvMineInfoSubmit.visibility == View.VISIBLE }
        assertEquals("提交", (b.tvMineInfoSubmit as TextView).text.toString())
        b.tvMineInfoSubmit.tap()
        assertTrue(a.isFinishing)
        // Exactly one event is expected, with the string spelled as the code posts it.
        assertEquals(listOf("REGRESH_INFO"), events)
        val shop = server.row("shops", 1)
        assertTrue(shop["shop_avatar"].asString.startsWith("/upload/"))
        // The shop photos are stored unchanged; only the avatar path is new.
        assertEquals("[\"/img/shop1.png\",\"/img/shop2.png\"]", shop["shop_image"].toString())
        assertEquals(1, shop["is_review"].asInt)                              // an avatar change keeps the approval
    }

    @Test
    fun `the area pickers return only what the last chosen province, city and town hold`() {
        val a = next<MineInfoActivity>(signIn("13800000002"))
        val b = a.binding
        b.tvMineCity.tap()                                              // no district tapped: the first one
        // With no district tapped, the result falls back to the first district, 天河区.
        choose<AddrCitySelectorActivity>(a, 0 to 0, 1 to 0) { listOf(it.binding.addrRecyelerviewProvince, it.binding.addrRecyelerviewCity) }
        assertEquals("广东省广州市天河区", b.tvMineCity.text.toString())
        b.tvInfoTwon.tap()                                              // 石牌街道 龙口村, then 棠下街道
        // Taps town 0, its village 1, then town 1. Tapping a different town clears the village
        // already chosen, so only 棠下街道 comes back.
        choose<AddrTownSelectorActivity>(a, 0 to 0, 1 to 1, 0 to 1) { listOf(it.binding.addrRecyelerviewTown, it.binding.addrRecyelerviewVillage) }
        assertEquals("棠下街道", b.tvInfoTwon.text.toString())
        b.tvMineCity.tap()                                              // 广东省 广州市 白云区, then 湖南省
        // After the district is chosen, the last tap switches the province to 湖南省. The result
        // keeps that province's first city and no district.
        choose<AddrCitySelectorActivity>(a, 0 to 0, 1 to 0, 2 to 1, 0 to 1) {
            listOf(it.binding.addrRecyelerviewProvince, it.binding.addrRecyelerviewCity, it.binding.addrRecyelerviewDistrict)
        }
        assertEquals("湖南省长沙市", b.tvMineCity.text.toString())
        // A new city or district empties the town label, because the old town belongs to the old
        // district.
        assertEquals("", b.tvInfoTwon.text.toString())
    }

    @Test
    fun `shop photos - a failed upload is told, a photo deleted out of eight leaves the other seven`() {
        grantPictures()
        server.reviewShop("13800000001", 2, "照片不清晰")
        login()
        val home = launch<MainActivity>()
        val a = open<MineInfoActivity>(home, home.binding.homeExampleSubmit)
        val b = a.binding
        for ((i, v) in listOf(b.infopicJust, b.infopicBack).withIndex()) {
            v.tap()
            pick(a, "id$i.jpg")
            // Only the two ID sides are picked again here; the avatar is not touched.
            waitFor { server.table("uploads").size > i }
        }
        rows(b.rlvShopPic)[0].tap()
        // The pick made while offline fails. A toast reports it, and no upload row is added, so
        // the upload indices below skip it.
        offline { pick(a, "lost.jpg") }
        assertEquals("网络连接异常，请检查网络", toast())
        rows(b.rlvShopPic)[0].tap()
        // With all eight photos picked the camera cell is hidden, so rows 0 to 7 are shop1 to
        // shop8.
        pick(a, *(1..8).map { "shop$it.jpg" }.toTypedArray())
        // Deleting row 0 removes shop1 and brings the camera cell back at row 0. Row 3 is then
        // shop4.
        for (cell in listOf(0, 3)) rows(b.rlvShopPic)[cell].findViewById<View>(R.id.item_iv_info_delete).tap()   // shop1, then shop4
        assertEquals(7, rows(b.rlvShopPic).size)                       // the camera cell is back
        b.tvMineInfoSubmit.tap()
        assertTrue(a.isFinishing)
        val up = server.table("uploads").map { it["path"].asString }  // id0 id1, shop1-8
        // The uploads table holds id0 and id1 at indices 0 and 1, then shop1 to shop8 at indices 2
        // to 9. Without shop1 (2) and shop4 (5), the indices left are 3, 4, 6, 7, 8 and 9.
        assertEquals(listOf(3, 4, 6, 7, 8, 9).map { up[it] }, server.row("shops", 1)["shop_image"].asJsonArray.map { it.asString })
    }
}

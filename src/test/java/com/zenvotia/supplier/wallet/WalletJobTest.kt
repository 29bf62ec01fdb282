package com.zenvotia.supplier.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.activity.bank.AddBankActivity
import com.zenvotia.supplier.activity.bank.CheckBankActivity
import com.zenvotia.supplier.wxapi.WXPayEntryActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Helpers of the wallet and bank-card tests (list rows, starting a sent intent, pulling a list, WeChat's result). */
abstract class WalletJobTest : JobTest() {

    /** Every row of a list as its adapter binds it (Robolectric lays out only the rows that fit the screen). */
    fun rows(rv: RecyclerView): List<View> {
        @Suppress("UNCHECKED_CAST") val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        return (0 until a.itemCount).map { a.createViewHolder(rv, a.getItemViewType(it)).apply { a.bindViewHolder(this, it) }.itemView }
    }

    fun rowTexts(rv: RecyclerView) = rows(rv).map { texts(it) }

    /** Starts the activity the system resolves for an intent the app sent (explicit or by action). */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> start(sent: Intent?): A {
        val name = RuntimeEnvironment.getApplication().packageManager.resolveActivity(sent!!, 0)!!.activityInfo.name
        return Robolectric.buildActivity(Class.forName(name) as Class<A>, sent).setup().get()
    }

    /** The user's pull on a SmartRefreshLayout (no header/footer view exists here to drag): refresh, or load more when enabled. */
    fun pull(layout: SmartRefreshLayout, loadMore: Boolean = false) {
        fun field(n: String) = SmartRefreshLayout::class.java.getDeclaredField(n).apply { isAccessible = true }.get(layout)
        if (loadMore) {
            assertTrue("load more is off", field("mEnableLoadMore") as Boolean)
            (field("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(layout)
        } else (field("mRefreshListener") as OnRefreshListener).onRefresh(layout)
    }

    /** The intent WeChat sends back to WXPayEntryActivity with the result of a payment. */
    fun weChatPayResult(errCode: Int): Intent {
        val extras = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        val content = "weixin://sendresp?appid=wx5f3c1a2b9d8e7c60"
        return Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java).putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_sdkVersion", 638058496)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"))
    }

    /** n more copies of a seeded row of the stand-in (new ids, older dates), e.g. to fill a second page. */
    fun copies(table: String, id: Int, n: Int, change: JsonObject.(Int) -> Unit = {}) = repeat(n) { k ->
        server.table(table).add(server.row(table, id).deepCopy().apply {
            addProperty("id", server.table(table).maxOf { it.get("id").asInt } + 1); addProperty("create_datetime", "2024-01-%02d 10:00:00".format(k + 1)); change(k)
        })
    }

    /** On AddBankActivity: "开户行" opens CheckBankActivity for a result; tapping the bank returns it. */
    fun chooseBank(add: AddBankActivity, name: String): List<List<String>> {
        add.binding.tvBankAddBank.performClick()
        val sent = nextStarted(add)
        val check = start<CheckBankActivity>(sent)
        val banks = rows(check.binding.rvBankCheck)
        banks.first { name in texts(it) }.performClick()
        assertTrue(check.isFinishing)
        shadowOf(add).receiveResult(sent, shadowOf(check).resultCode, shadowOf(check).resultIntent)
        return banks.map { texts(it) }
    }
}

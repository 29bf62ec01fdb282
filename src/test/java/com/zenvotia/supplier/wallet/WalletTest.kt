/*
 * Runs the supplier app's wallet screens under Robolectric against the in-memory backend held in
 * server, with amounts kept in cents there and shown with two decimals, so the seeded balance
 * 50000 reads "500.00". Each test logs in, opens MyWalletActivity from the main screen and goes on
 * to the recharge, withdrawal, card-picker, history or add-card screens. It then checks both what
 * the screens show and the backend rows. A WeChat payment only moves the balance once the test
 * settles it on the backend and sends the WeChat answer.
 */
package com.zenvotia.supplier.wallet

import android.view.View
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.bank.AddBankActivity
import com.zenvotia.supplier.activity.mine.MyWalletActivity
import com.zenvotia.supplier.activity.mine.RechargeActivity
import com.zenvotia.supplier.activity.mine.ReflectActivity
import com.zenvotia.supplier.activity.mine.ReflectHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class WalletTest : WalletJobTest() {

    /**
     * Logs in first, because every wallet endpoint outside the open ones answers 401 without a
     * token; the wallet is then opened from the main screen's myWallet entry.
     */
    private fun wallet(): MyWalletActivity {
        login()
        val main = launch<MainActivity>()
        return open(main, main.binding.myWallet)
    }

    /**
     * Shop 1's balance in cents, read from the backend table, so the server's figure is checked
     * apart from what the screen shows.
     */
    private fun balance() = server.row("shops", 1).get("balance").asInt

    @Test
    fun `view the balance and the account statement, refresh and load more`() {
        // The seed gives the shop 4 bill rows (the cancel test sees 4 on screen), and 9 copies
        // make 13. Page one is a full 10 and load more brings the last 3.
        copies("bill_log", 1, 9)
        val w = wallet()
        assertEquals("500.00", w.binding.walletBalance.text.toString())
        assertEquals("50000", MyWalletActivity.totalMoney)
        assertEquals(listOf("中国工商银行", "招商银行"), MyWalletActivity.list.map { it.bank_name })
        val first = rowTexts(w.binding.rlvWallet)
        assertEquals(10, first.size)
        assertEquals(listOf("提现", "-50.00", "2025-05-18 10:00:00"), first[0])
        assertEquals(listOf("充值", "+150.00", "2025-05-01 10:00:00"), first[1])

        assertTrue(pullUp(w.binding.refreshWallet))
        val all = rowTexts(w.binding.rlvWallet)
        assertEquals(13, all.size)
        assertEquals(listOf("充值", "+600.00", "2024-01-01 10:00:00"), all.last())

        // the platform rejects the pending withdrawal: the refund shows on refresh
        server.reviewWithdraw(2, 2, "户名不符")
        // Pull down reloads page 1 only. The refund row (+50.00) is now the newest and the list
        // drops back to 10 rows, until the next pull up finds 14 in all.
        pullDown(w.binding.refreshWallet)
        val again = rowTexts(w.binding.rlvWallet)
        assertEquals(listOf("提现驳回退回", "+50.00"), again[0].take(2))
        assertEquals(10, again.size)
        assertTrue(pullUp(w.binding.refreshWallet))
        assertEquals(14, rowTexts(w.binding.rlvWallet).size)
    }

    @Test
    fun `recharge with WeChat Pay, settled by WeChat, shows the new balance`() {
        val w = wallet()
        val r = open<RechargeActivity>(w, w.binding.walletRecharge)
        // 36.6 becomes 3660 cents in the payment row; once settled, 50000 + 3660 = 53660, shown as
        // 536.60.
        r.binding.rechargeMoney.type("36.6")
        r.binding.rechargeSubmit.tap()
        // the pay order exists at the backend; nothing is paid yet (no WeChat app answers sendReq)
        val pay = server.table("payments").single()
        assertEquals("recharge", pay.get("kind").asString)
        assertEquals(3660, pay.get("money").asInt)
        assertEquals(0, pay.get("is_paid").asInt)
        assertEquals(50000, balance())
        assertEquals("500.00", w.binding.walletBalance.text.toString())

        // settlePayment gives false for an unknown or already paid order. Here it marks the
        // payment paid and writes the 充值 bill row, so the wallet ends with 4 + 1 = 5 rows.
        assertTrue(server.settlePayment(pay.get("pay_order_number").asString))
        // On ERR_OK the WeChat result screen finishes, and the wallet shows the settled balance
        // with the recharge as its newest row.
        val wx = wechatReturns(BaseResp.ErrCode.ERR_OK)
        assertTrue(wx.isFinishing)
        assertEquals(53660, balance())
        assertEquals("536.60", w.binding.walletBalance.text.toString())
        assertEquals(listOf("充值", "+36.60"), rowTexts(w.binding.rlvWallet)[0].take(2))
        assertEquals(5, rowTexts(w.binding.rlvWallet).size)
    }

    @Test
    fun `withdraw to a chosen bank card`() {
        val w = wallet()
        val rf = open<ReflectActivity>(w, w.binding.walletReflect)
        assertEquals("中国工商银行", rf.binding.reflectBankcard.text.toString())
        assertEquals("当前余额500.00", rf.binding.reflectBlance.text.toString())
        // Submit stays disabled until an amount is entered.
        assertFalse(rf.binding.rechargeSubmit.isEnabled)

        rf.binding.llTop.tap()
        idle()
        // The picker lists the shop's cards that are not deleted, in table order.
        val cards = rows(dialog().view(R.id.dialog_recharge_recycler))
        assertEquals(listOf(listOf("中国工商银行"), listOf("招商银行")), cards.map { texts(it) })
        reachable(cards[0].findViewById(R.id.item_recharge_discount))     // the card chosen now is checked
        cards[1].findViewById<View>(R.id.item_recharge_rl).tap()
        assertEquals("招商银行", rf.binding.reflectBankcard.text.toString())

        rf.binding.reflectAll.tap()
        assertEquals("500.00", rf.binding.reflectNumber.text.toString())
        // The row holds 12050 cents with is_review 0 (waiting), and the balance drops 50000 -
        // 12050 = 37950, shown as 379.50.
        rf.binding.reflectNumber.type("120.50")
        assertTrue(rf.binding.rechargeSubmit.isEnabled)
        rf.binding.rechargeSubmit.tap()

        assertEquals("提现申请已提交，请等待审核", toast())
        assertTrue(rf.isFinishing)
        val wd = server.table("withdrawals").last()
        assertEquals(listOf("招商银行", "12050", "0"), listOf(wd.get("shop_bank_name").asString, wd.get("money").asString, wd.get("is_review").asString))
        assertEquals(37950, balance())
        assertEquals("379.50", w.binding.walletBalance.text.toString())
        assertEquals(listOf("提现", "-120.50"), rowTexts(w.binding.rlvWallet)[0].take(2))
    }

    @Test
    fun `view the withdrawal history with the platform's review`() {
        val w = wallet()
        // Each copy's money is (it + 1) * 1000 cents. With the 2 seeded withdrawals the history
        // holds 11 rows, so the oldest (10.00) comes with the second page.
        copies("withdrawals", 1, 9) { addProperty("money", (it + 1) * 1000) }
        // Rejecting withdrawal 2 stores the reason and refunds its 5000 cents: 50000 + 5000 =
        // 55000.
        server.reviewWithdraw(2, 2, "户名不符")
        val rf = open<ReflectActivity>(w, w.binding.walletReflect)
        more(rf)
        val h = next<ReflectHistoryActivity>(rf)
        val first = rowTexts(h.binding.reflectHistoryRecycler)
        assertEquals(10, first.size)
        assertEquals(listOf("招商银行 6225 **** **** 7890", "50.00", "2025-05-18 10:00:00", "户名不符"), first[0])
        assertEquals(listOf("中国工商银行 6222 **** **** 0123", "200.00", "2025-04-01 10:00:00"), first[1])
        reachable(rows(h.binding.reflectHistoryRecycler)[0].findViewById(R.id.reflect_history_status))
        assertEquals(55000, balance())

        assertTrue(pullUp(h.binding.reflectHistorySmart))
        val all = rowTexts(h.binding.reflectHistoryRecycler)
        assertEquals(11, all.size)
        assertEquals(listOf("中国工商银行 6222 **** **** 0123", "10.00", "2024-01-01 10:00:00"), all.last())
        pullDown(h.binding.reflectHistorySmart)
        assertEquals(10, rowTexts(h.binding.reflectHistoryRecycler).size)
    }

    // ---- rules and error paths of the wallet

    @Test
    fun `recharge without an amount sends nothing, and a cancelled payment leaves the wallet as it was`() {
        val w = wallet()
        val r = open<RechargeActivity>(w, w.binding.walletRecharge)
        // Neither an empty amount nor a lone "." reaches the backend, so the payments table stays
        // empty.
        r.binding.rechargeSubmit.tap()
        r.binding.rechargeMoney.type(".")
        r.binding.rechargeSubmit.tap()
        assertTrue(server.table("payments").isEmpty())

        r.binding.rechargeMoney.type("30")
        r.binding.rechargeSubmit.tap()
        server.reviewWithdraw(2, 2, "户名不符")   // would show after a reload
        // The cancelled answer leaves the payment unpaid and the wallet unreloaded. It keeps
        // 500.00 and its 4 rows, although the refund would have made a fifth.
        wechatReturns(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals(0, server.table("payments").single().get("is_paid").asInt)
        assertEquals("500.00", w.binding.walletBalance.text.toString())
        assertEquals(4, rowTexts(w.binding.rlvWallet).size)
    }

    @Test
    fun `a failed load more of the withdrawal history tells the user, and the next pull loads the page it missed`() {
        copies("withdrawals", 1, 9)
        login()
        val h = launch<ReflectHistoryActivity>()
        // The offline load more fails. The next pull up still fetches page 2, reaching 2 seeded +
        // 9 copied = 11 rows.
        offline { assertTrue(pullUp(h.binding.reflectHistorySmart)) }
        assertEquals("网络连接异常，请检查网络", toast())
        assertTrue(pullUp(h.binding.reflectHistorySmart))
        assertEquals(11, rows(h.binding.reflectHistoryRecycler).size)
    }

    @Test
    fun `withdrawing more than the balance shows the backend's refusal and keeps the form`() {
        val w = wallet()
        val rf = open<ReflectActivity>(w, w.binding.walletReflect)
        // A lone "." keeps submit disabled. 500.01 passes the form, but the backend refuses 50001
        // cents against 50000, so no withdrawal row is added (still 2) and the screen stays open.
        rf.binding.reflectNumber.type(".")
        assertFalse(rf.binding.rechargeSubmit.isEnabled)
        rf.binding.reflectNumber.type("500.01")
        rf.binding.rechargeSubmit.tap()
        assertEquals("提现金额不能大于账户余额", toast())
        assertFalse(rf.isFinishing)
        assertEquals(50000, balance())
        assertEquals(2, server.table("withdrawals").size)
    }

    @Test
    fun `withdrawing without a bank card asks to add one first`() {
        // With every card marked deleted, the wallet has no card to withdraw to.
        server.table("bank_cards").forEach { it.addProperty("is_delete", 1) }
        val w = wallet()
        w.binding.walletReflect.tap()
        // Instead of starting the withdrawal screen, the wallet shows a prompt.
        assertNull(nextStarted(w))
        val pop = dialog()
        assertEquals(listOf("您需要添加银行卡后才能提现", "去添加", "取消"), texts(pop.window!!.decorView))
        pop.findViewById<View>(R.id.tv_confirm_prompt).tap()
        val add = next<AddBankActivity>(w)
        add.binding.etNameAddBank.type("张三")
        chooseBank(add, "中国银行")
        add.binding.etNumberAddBank.type("6216600000001234")
        // This is the shop's only live card, so the backend makes it the default (is_default 1).
        add.binding.tvSubmitAddBank.tap()
        // REFRESH_RETURN_BANK reloads the wallet's cards: now the withdrawal screen opens
        val rf = open<ReflectActivity>(w, w.binding.walletReflect)
        assertEquals("中国银行", rf.binding.reflectBankcard.text.toString())
    }
}

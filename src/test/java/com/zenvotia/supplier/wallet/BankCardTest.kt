/*
 * Covers the bank-card manager reached from the home grid: listing cards, paging past ten cards,
 * adding a card with a bank chosen from a list, deleting after a prompt, and the add form's
 * checks. bankManager() signs in and taps the server grid tile. It then starts the screen from the
 * intent that tile produced, after checking that the intent names the screen by its action. Card
 * numbers are shown as the first and last four digits with the middle masked. Results are checked
 * against the server's bank_cards table, where deleting sets is_delete.
 */
package com.zenvotia.supplier.wallet

import android.view.View
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.bank.AddBankActivity
import com.zenvotia.supplier.activity.bank.BankManagerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BankCardTest : WalletJobTest() {

    /** MainActivity's server grid tile "银行卡管理" starts the screen by its action. */
    private fun bankManager(): BankManagerActivity {
        login()
        val main = launch<MainActivity>()
        // The tapped tile's intent is checked for its action before it is started.
        val sent = started(main, tile(main, "银行卡管理"))!!
        assertEquals("BankManagerActivity", sent.action)
        return start(sent)
    }

    private fun cards(bm: BankManagerActivity) = rowTexts(bm.binding.rvBankManager)

    /**
     * last {} takes the newest row with that number.
     */
    private fun card(number: String) = server.table("bank_cards").last { it.get("bank_card_number").asString == number }

    @Test
    fun `list my bank cards from the server grid`() {
        val bm = bankManager()
        assertEquals(listOf(listOf("中国工商银行", "6222 **** **** 0123"), listOf("招商银行", "6225 **** **** 7890")), cards(bm))
        reachable(rows(bm.binding.rvBankManager)[0].findViewById(R.id.tv_number_bank_manager))
    }

    @Test
    fun `more than ten bank cards come page by page, each once`() {
        // Nine copies of card 2 with numbers ending 00 to 08 give eleven cards. For example, k = 0
        // gives "6225881234567800".
        copies("bank_cards", 2, 9) { addProperty("bank_card_number", "62258812345678%02d".format(it)) }
        val bm = bankManager()
        // Only ten cards arrive on the first page.
        assertEquals(10, cards(bm).size)
        assertTrue(pullUp(bm.binding.refreshBankManager))
        // The pull-up reports success and adds the one card left. Equal set and list sizes show
        // that no card is listed twice.
        assertEquals(11, cards(bm).toSet().size)
        assertEquals(11, cards(bm).size)
    }

    @Test
    fun `add a bank card choosing the bank from the supported list`() {
        val bm = bankManager()
        val add = open<AddBankActivity>(bm, bm.binding.lvAddBankManager)
        add.binding.etNameAddBank.type("张三")
        val banks = chooseBank(add, "中国建设银行")
        assertEquals(listOf("中国工商银行", "中国建设银行", "中国农业银行", "中国银行", "招商银行"), banks.map { it.single() })
        assertEquals("中国建设银行", add.binding.tvBankAddBank.text.toString())
        add.binding.etNumberAddBank.type("6217001234567890")
        add.binding.tvSubmitAddBank.tap()

        assertEquals("添加成功", toast())
        assertTrue(add.isFinishing)
        // The stored bank_type is the chosen bank's code, not its display name.
        assertEquals("CCB", card("6217001234567890").get("bank_type").asString)
        assertEquals("张三", card("6217001234567890").get("name").asString)
        // The new card is appended to the manager's list without reopening the screen.
        assertEquals(listOf("中国建设银行", "6217 **** **** 7890"), cards(bm).last())
        assertEquals(3, cards(bm).size)
    }

    @Test
    fun `delete a bank card after confirming`() {
        val bm = bankManager()
        rows(bm.binding.rvBankManager)[0].findViewById<View>(R.id.iv_del_bank_manager).tap()
        assertEquals(listOf("确认删除银行卡", "确定", "取消"), texts(dialog().window!!.decorView))
        dialog().findViewById<View>(R.id.tv_cancel_prompt).tap()
        // Cancelling the prompt leaves both cards in place.
        assertEquals(2, cards(bm).size)

        rows(bm.binding.rvBankManager)[0].findViewById<View>(R.id.iv_del_bank_manager).tap()
        dialog().findViewById<View>(R.id.tv_confirm_prompt).tap()
        assertEquals("删除成功", toast())
        assertEquals(listOf(listOf("招商银行", "6225 **** **** 7890")), cards(bm))
        assertEquals(1, server.row("bank_cards", 1).get("is_delete").asInt)
        // Only the first card is flagged, and card 2 keeps is_delete 0.
        assertEquals(0, server.row("bank_cards", 2).get("is_delete").asInt)
    }

    @Test
    fun `adding a bank card checks the form, and a card already added is refused by the backend`() {
        val bm = bankManager()
        val add = open<AddBankActivity>(bm, bm.binding.lvAddBankManager)
        add.binding.tvSubmitAddBank.tap()
        // Each missing field shows its own prompt as the dialog's first text: name first, then
        // bank, then number.
        assertEquals("请输入姓名", texts(dialog().window!!.decorView)[0])
        add.binding.etNameAddBank.type("张三")
        add.binding.tvSubmitAddBank.tap()
        assertEquals("请选择开户行", texts(dialog().window!!.decorView)[0])
        chooseBank(add, "招商银行")
        add.binding.tvSubmitAddBank.tap()
        assertEquals("请输入银行卡号", texts(dialog().window!!.decorView)[0])
        // None of the refused submits wrote a card to the server.
        assertEquals(2, server.table("bank_cards").size)

        add.binding.etNumberAddBank.type("6225881234567890")
        add.binding.tvSubmitAddBank.tap()
        // The backend refuses a number that has already been added. The form stays open and no row
        // is written.
        assertEquals("该银行卡已添加", toast())
        assertFalse(add.isFinishing)
        assertEquals(2, server.table("bank_cards").size)
    }
}

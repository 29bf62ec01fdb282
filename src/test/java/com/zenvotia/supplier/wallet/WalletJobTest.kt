package com.zenvotia.supplier.wallet

import com.google.gson.JsonObject
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.activity.bank.AddBankActivity
import com.zenvotia.supplier.activity.bank.CheckBankActivity
import org.junit.Assert.assertTrue

/** Steps of the wallet and bank-card tests. */
abstract class WalletJobTest : JobTest() {

    /** n more copies of a seeded row of the stand-in (new ids, older dates), e.g. to fill a second page. */
    fun copies(table: String, id: Int, n: Int, change: JsonObject.(Int) -> Unit = {}) = repeat(n) { k ->
        server.table(table).add(server.row(table, id).deepCopy().apply {
            // Each id is one past the current maximum, so copies never collide: seeded ids 1 and 2
            // give 3, 4, 5; the k-th copy's day is k + 1.
            addProperty("id", server.table(table).maxOf { it.get("id").asInt } + 1); addProperty("create_datetime", "2024-01-%02d 10:00:00".format(k + 1)); change(k)
        })
    }

    /** On AddBankActivity: "开户行" opens CheckBankActivity for a result; tapping the bank returns it. */
    fun chooseBank(add: AddBankActivity, name: String): List<List<String>> {
        val check = open<CheckBankActivity>(add, add.binding.tvBankAddBank)
        val banks = rows(check.binding.rvBankCheck)
        // Taps the first row whose texts include the name and fails if none matches.
        banks.first { name in texts(it) }.tap()
        assertTrue(check.isFinishing)
        // Hands the chosen bank back to the form as the activity result.
        returnTo(add, check)
        return banks.map { texts(it) }
    }
}

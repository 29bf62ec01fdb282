/*
 * Checks sign-in on LoginActivity against the seeded backend. The happy path covers the submit
 * button, the password eye toggle and the stored session values. The other cases are a malformed
 * phone refused before any request, a wrong password reported by the server, and an account
 * without a shop that is routed to the profile form instead of home.
 */
package com.zenvotia.supplier.account

import android.text.method.HideReturnsTransformationMethod
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.activity.mine.MineInfoActivity
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LoginTest : JobTest() {
    @Test
    fun `log in with phone and password`() {
        val a = launch<LoginActivity>()
        a.binding.editLoginAccount.type("13800000001")
        // A five-character password keeps submit disabled, and the six-character one typed next
        // enables it.
        a.binding.editLoginPwd.type("12345")
        assertFalse(a.binding.ivLoginSubmit.isEnabled)
        a.binding.editLoginPwd.type("123456")
        assertTrue(a.binding.ivLoginSubmit.isEnabled)
        a.binding.checkboxLoginEye.tap()
        assertTrue(a.binding.editLoginPwd.transformationMethod is HideReturnsTransformationMethod)
        a.binding.ivLoginSubmit.tap()
        assertEquals(MainActivity::class.java.name, nextStarted(a)?.component?.className)
        assertTrue(a.isFinishing)
        val token = SharedPreferenceUtil.getStringData("token")
        // The saved token has to match a token row for account 1, which shows it came from this
        // server's login.
        assertTrue(server.table("tokens").any { it["token"].asString == token && it["account_id"].asInt == 1 })
        assertEquals("1", SharedPreferenceUtil.getStringData("shop_id"))
        assertEquals(1, SharedPreferenceUtil.getIntData("is_review"))
    }

    @Test
    fun `an invalid phone number is refused before any request`() {
        // A ten-digit phone fails the local format check, so no token row exists afterwards.
        val a = signIn("1380000000", "123456")
        assertEquals("手机号格式不正确", toast())
        assertNull(nextStarted(a))
        assertTrue(server.table("tokens").isEmpty())
    }

    @Test
    fun `a wrong password shows the server's message`() {
        val a = signIn("13800000001", "654321")
        assertEquals("手机号或密码错误", toast())
        assertNull(nextStarted(a))
        assertFalse(a.isFinishing)
    }

    @Test
    fun `an account without a shop is sent to the profile form, not home`() {
        val a = signIn("13800000002", "123456")
        val profile = nextStarted(a)!!
        assertEquals(MineInfoActivity::class.java.name, profile.component?.className)
        // The "from" extra tells the profile form it was opened by login. Unlike the home path,
        // the login screen stays open, yet a token is still saved.
        assertEquals("登录", profile.getStringExtra("from"))
        assertNull(nextStarted(a))
        assertFalse(a.isFinishing)
        assertTrue(SharedPreferenceUtil.getStringData("token").isNotEmpty())
    }
}

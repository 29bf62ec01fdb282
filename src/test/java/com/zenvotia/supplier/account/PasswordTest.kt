/*
 * Drives the registration and forgot-password screens with real taps against the stub server. The
 * SMS code is read back from the server with smsCode, keyed by phone and by the purpose string
 * each flow uses. Registering creates an account and a session and leads to the profile form. A
 * reset changes the stored password, removes sessions and closes the screen. The refusal tests
 * check each error toast and that the server's accounts are left unchanged.
 */
package com.zenvotia.supplier.account

import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.activity.mine.FindPwdActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.activity.mine.MineInfoActivity
import com.zenvotia.supplier.activity.mine.RegistActivity
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Register and reset the password, both with an SMS code, reached from the login screen. */
class PasswordTest : JobTest() {
    /**
     * Both helpers start on the login screen and tap its link, so the link's intent is exercised
     * too.
     */
    private fun regist(): RegistActivity = launch<LoginActivity>().let { open(it, it.binding.tvRegist) }

    private fun findPwd(): FindPwdActivity = launch<LoginActivity>().let { open(it, it.binding.tvLoginPwd) }

    @Test
    fun `register a new supplier account with an SMS code`() {
        val a = regist()
        val b = a.binding
        b.editRegistPhone.type("13900000009")
        b.tvRegistVerifi.tap()
        assertEquals("验证码已发送", toast())
        idle()
        // After idle the code button shows a seconds countdown such as "59s" and stays disabled.
        assertTrue(b.tvRegistVerifi.text.matches(Regex("\\d+s")))     // 60 s countdown
        assertFalse(b.tvRegistVerifi.isEnabled)
        // The purpose string must match the one the app's request used; otherwise smsCode returns
        // null and the !! throws.
        b.editRegistVerifi.type(server.smsCode("13900000009", "api-shop-register")!!)
        b.editRegistNewpwd.type("abc123")
        b.editRegistNewpwdAgin.type("abc123")
        // The invitation code "1" reappears below as the account's recommend_user_id.
        b.editRegistInvitationCode.type("1")
        // Every field is valid here, so only the unticked privacy box keeps submit disabled.
        assertFalse(b.btnRegistSubmit.isEnabled)          // agreement not yet accepted
        b.checkRegistPrivacy.isChecked = true
        assertTrue(b.btnRegistSubmit.isEnabled)
        b.btnRegistSubmit.tap()
        assertEquals("注册成功", toast())
        val next = nextStarted(a)!!
        assertEquals(MineInfoActivity::class.java.name, next.component?.className)
        assertEquals("注册", next.getStringExtra("from"))
        assertTrue(a.isFinishing)
        val acc = server.table("accounts").single { it["phone"].asString == "13900000009" }
        // The server stores the password exactly as typed, which lets the test compare it
        // directly.
        assertEquals("abc123", acc["password"].asString)
        assertEquals("1", acc["recommend_user_id"].asString)
        val token = SharedPreferenceUtil.getStringData("token")
        assertTrue(server.table("tokens").any { it["token"].asString == token && it["account_id"].asInt == acc["id"].asInt })
        // The agreement link opens a page whose URL is built from the server's base URL.
        b.tvPrivacy.tap()
        nextStarted(a)!!.let {
            assertEquals(server.url() + "page/register-agreement.html", it.getStringExtra("url"))
            assertEquals("用户注册协议", it.getStringExtra("title"))
        }
    }

    @Test
    fun `register refuses an invalid phone, a taken phone and a wrong code`() {
        val b = regist().binding
        b.editRegistPhone.type("2390000000")
        b.tvRegistVerifi.tap()
        assertEquals("手机号格式不正确", toast())
        b.editRegistPhone.type("13800000001")
        b.tvRegistVerifi.tap()
        assertEquals("该手机号已注册", toast())
        assertTrue(b.tvRegistVerifi.isEnabled)
        b.editRegistPhone.type("13900000009")
        b.tvRegistVerifi.tap()
        // This picks a code guaranteed to differ from the one issued: "000000", or "111111" if the
        // server happened to issue "000000".
        b.editRegistVerifi.type("000000".takeIf { it != server.smsCode("13900000009", "api-shop-register") } ?: "111111")
        b.editRegistNewpwd.type("abc123")
        b.editRegistNewpwdAgin.type("abc124")
        b.checkRegistPrivacy.isChecked = true
        assertFalse(b.btnRegistSubmit.isEnabled)          // passwords differ
        b.editRegistNewpwdAgin.type("abc123")
        b.btnRegistSubmit.tap()
        assertEquals("验证码错误", toast())
        // The count stays at the two seeded accounts, so the rejected code created nothing.
        assertEquals(2, server.table("accounts").size)
    }

    @Test
    fun `reset a forgotten password with an SMS code`() {
        // Logging in first creates a token, so the test can see the reset remove it.
        login()
        val a = findPwd()
        val b = a.binding
        b.editPhone.type("13800000001")
        b.tvVerifi.tap()
        assertEquals("验证码已发送", toast())
        idle()
        assertFalse(b.tvVerifi.isEnabled)
        b.editVerifi.type(server.smsCode("13800000001", "api-shop-find-password")!!)
        b.editNewpwd.type("newpw1")
        // A confirmation that differs from the new password keeps submit disabled.
        b.editNewpwdAgin.type("newpw")
        assertFalse(b.btnFindpwdSubmit.isEnabled)
        b.editNewpwdAgin.type("newpw1")
        assertTrue(b.btnFindpwdSubmit.isEnabled)
        b.btnFindpwdSubmit.tap()
        assertEquals("密码重置成功，请重新登录", toast())
        assertTrue(a.isFinishing)
        assertEquals("newpw1", server.row("accounts", 1)["password"].asString)
        assertTrue(server.table("tokens").isEmpty())        // the old session ends
        // Logging in with the new password confirms the reset took effect on the server.
        login(password = "newpw1")
    }

    @Test
    fun `reset refuses an invalid phone, an unknown phone and a wrong code`() {
        val a = findPwd()
        val b = a.binding
        b.editPhone.type("1380000000")
        b.tvVerifi.tap()
        assertEquals("手机号格式不正确", toast())
        b.editPhone.type("13800000001")
        b.tvVerifi.tap()
        val code = server.smsCode("13800000001", "api-shop-find-password")!!
        // The wrong code is chosen the same way: whichever of two fixed values the server did not
        // issue.
        b.editVerifi.type(if (code == "123456") "654321" else "123456")
        b.editNewpwd.type("newpw1")
        b.editNewpwdAgin.type("newpw1")
        b.btnFindpwdSubmit.tap()
        assertEquals("验证码错误", toast())
        assertFalse(a.isFinishing)
        b.editPhone.type("13900000009")
        // The phone is swapped after the code was sent, and the server answers that this number is
        // not registered.
        b.btnFindpwdSubmit.tap()
        assertEquals("该手机号未注册", toast())
        assertEquals("123456", server.row("accounts", 1)["password"].asString)
        // A login with the attempted new password returns no data, which confirms neither failed
        // reset changed it.
        assertNull(HttpUtils.getInstance().login(hashMapOf("phone" to "13800000001", "password" to "newpw1", "type" to "1"))
            .blockingFirst().data)
    }
}

/*
 * Drives the settings screens that change the login password and the bound phone number, starting
 * each time from a fresh home screen and reaching the form by taps. Each outcome is checked both
 * on screen and in the server's accounts table. A successful password change clears the stored
 * token and starts the login screen from the home screen. A successful phone change closes its
 * screen. The error cases check that the signed-in account keeps its seeded password "123456" and
 * phone "13800000001".
 */
package com.zenvotia.supplier.settings

import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.activity.setting.MobileNotifyActivity
import com.zenvotia.supplier.activity.setting.PwdNotifyActivity
import com.zenvotia.supplier.activity.setting.SettingActivity
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AccountSettingsTest : JobTest() {
    /**
     * Row 1 is the account the tests are signed in as, and the !! fails the test at once if it is
     * missing.
     */
    private fun account(id: Int = 1) = server.row("accounts", id)!!

    /**
     * Types into the old, new and repeat fields in that order. again defaults to new, so callers
     * pass it only to make the two differ. main is returned too because a successful change starts
     * the login screen from it, not from the password screen.
     */
    private fun password(old: String, new: String, again: String = new): Pair<MainActivity, PwdNotifyActivity> {
        val main = home()
        val s = open<SettingActivity>(main, main.binding.ivSetMain)
        val p = open<PwdNotifyActivity>(s, s.binding.settingNotifyPwd)
        assertTrue(screen(p).contains("修改密码"))
        assertFalse(p.binding.notifypwdSubmit.isEnabled)
        p.binding.notifypwdOld.type(old)
        p.binding.notifypwdNewpwd.type(new)
        p.binding.notifypwdNewpwdAgin.type(again)
        return main to p
    }

    private fun phone(): MobileNotifyActivity = settings().let { open(it, it.binding.settingNotifyMobile) }

    @Test
    fun `change the login password`() {
        val (main, p) = password("123456", "654321")
        assertTrue(p.binding.notifypwdSubmit.isEnabled)
        p.binding.notifypwdSubmit.tap()
        assertEquals("密码修改成功，请重新登录", toast())
        assertEquals(LoginActivity::class.java.name, nextStarted(main)?.component?.className)
        // An empty token shows the session was dropped along with the redirect to the login
        // screen.
        assertEquals("", SharedPreferenceUtil.getStringData("token"))
        assertEquals("654321", account()["password"].asString)
    }

    @Test
    fun `change the bound phone number with an SMS code`() {
        val m = phone()
        assertTrue(screen(m).contains("修改手机号"))
        assertFalse(m.binding.mobileNotifySubmit.isEnabled)
        m.binding.mobileNotifyNumber.type("13900000009")
        assertFalse(m.binding.mobileNotifySubmit.isEnabled)
        m.binding.mobileNotifyVerifiTv.tap()
        assertEquals("验证码已发送", toast())
        idle()
        // The label becomes digits followed by "s", such as "60s", and the button stays disabled
        // while it counts down.
        assertTrue(m.binding.mobileNotifyVerifiTv.text.matches(Regex("\\d+s")))     // the countdown runs (a frame may pass before its first tick)
        assertFalse(m.binding.mobileNotifyVerifiTv.isEnabled)
        // The code is read from the server under the scene name the app sends with the request, so
        // the test needs no fixed code.
        m.binding.mobileNotifyVerifiEdit.type(server.smsCode("13900000009", "api-shop-find-password")!!)
        assertTrue(m.binding.mobileNotifySubmit.isEnabled)
        m.binding.mobileNotifySubmit.tap()
        assertEquals("手机号修改成功", toast())
        assertTrue(m.isFinishing)
        assertEquals("13900000009", account()["phone"].asString)
    }

    // ---- rules and errors

    @Test
    fun `password submit stays off for short or unequal passwords`() {
        // "654322" differs from "654321" only in its last digit, and that alone keeps submit off.
        val (_, p) = password("123456", "654321", "654322")
        assertFalse(p.binding.notifypwdSubmit.isEnabled)
        p.binding.notifypwdNewpwd.type("6543")
        // Both fields now match but hold only four characters, so length alone also blocks submit.
        p.binding.notifypwdNewpwdAgin.type("6543")
        assertFalse(p.binding.notifypwdSubmit.isEnabled)
    }

    @Test
    fun `a wrong old password is refused by the backend and shown`() {
        val (main, p) = password("000000", "654321")
        p.binding.notifypwdSubmit.tap()
        assertEquals("原密码错误", toast())
        assertNull(nextStarted(main))
        assertEquals("123456", account()["password"].asString)
    }

    @Test
    fun `an invalid new phone cannot be submitted and gets no code`() {
        val m = phone()
        m.binding.mobileNotifyNumber.type("1390000")
        m.binding.mobileNotifyVerifiEdit.type("123456")
        assertFalse(m.binding.mobileNotifySubmit.isEnabled)
        m.binding.mobileNotifyVerifiTv.tap()
        assertEquals("手机号格式不正确", toast())
        // The label keeps its initial text, so no countdown started for the seven-digit number.
        assertEquals("获取验证码", m.binding.mobileNotifyVerifiTv.text.toString())
    }

    @Test
    fun `a wrong SMS code keeps the old phone`() {
        val m = phone()
        m.binding.mobileNotifyNumber.type("13900000009")
        m.binding.mobileNotifyVerifiTv.tap()
        // Uses "000000" unless that happens to be the real code, then "000001", so the typed code
        // is always wrong.
        m.binding.mobileNotifyVerifiEdit.type("000000".takeIf { it != server.smsCode("13900000009", "api-shop-find-password") } ?: "000001")
        m.binding.mobileNotifySubmit.tap()
        assertEquals("验证码错误", toast())
        assertFalse(m.isFinishing)
        assertEquals("13800000001", account()["phone"].asString)
    }
}

package com.zenvotia.supplier.account

import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Test

class LoginTest : JobTest() {
    @Test
    fun `J04 log in with phone and password`() {
        val a = launch<LoginActivity>()
        a.binding.editLoginAccount.type("13800000001")
        a.binding.editLoginPwd.type("123456")
        a.binding.ivLoginSubmit.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(a)?.component?.className)
        assertEquals(1, SharedPreferenceUtil.getIntData("is_review"))
    }
}

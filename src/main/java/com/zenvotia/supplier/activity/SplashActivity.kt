/*
 * Decides the first real screen at launch and then closes itself. If the first-run flag is set, it
 * goes to the guide. Otherwise a stored token chooses between the main screen and login.
 */
package com.zenvotia.supplier.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivitySplashBinding
import com.zenvotia.supplier.utils.SharedPreferenceUtil

/***
 * 启动页
 */
class SplashActivity:BaseActivity<ActivitySplashBinding>() {
    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        // When isFirst is true, the guide wins whatever the token holds. This activity never
        // changes the flag.
        if (SharedPreferenceUtil.getBooleanData("isFirst")) {
            startActivity(Intent(mContext,GuideActivity::class.java))
            finish()
        }else{
            // A missing token becomes "", so both a missing and an empty token lead to
            // LoginActivity.
            if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("token")?:""))
          startActivity(Intent(mContext,MainActivity::class.java))
            else
                startActivity(Intent(mContext, LoginActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish()
        }

    }
}

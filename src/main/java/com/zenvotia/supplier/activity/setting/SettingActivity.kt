/*
 * Settings screen that fills the version, cache size and customer phone hints once on creation. It
 * then sends every tapped row through a single onClick that matches the view by identity. Most
 * rows open another screen, two open WebViewActivity with a url read from shared preferences, and
 * the cache row clears cached data. Sign-out and account removal both ask for confirmation through
 * PopPrompt. Sign-out overwrites the saved token at once, while account removal calls the server
 * and overwrites the token only after a successful reply.
 */
package com.zenvotia.supplier.activity.setting

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zenvotia.supplier.activity.WebViewActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivitySettingBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.utils.CleanDataUtils
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils

class SettingActivity : BaseActivity<ActivitySettingBinding>(), View.OnClickListener {

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initOnClick()
    }

    private fun initOnClick() {
        binding.settingNotifyPwd.setOnClickListener(this)
        binding.settingNotifyMobile.setOnClickListener(this)
        binding.settingFeeback.setOnClickListener(this)
        binding.settingHelp.setOnClickListener(this)
        binding.settingCache.setOnClickListener(this)
        binding.settingPolicy.setOnClickListener(this)
        binding.btnLoginoutSetting.setOnClickListener(this)
        binding.settingLogout.setOnClickListener(this)
        binding.settingPhone.setOnClickListener(this)
        binding.settingMineTextsizeNotify.setOnClickListener(this)
    }

    override fun setTitleText(): String? {
        return "设置"
    }

    /**
     * All three hints share one try block, so if the version lookup throws, the cache size and
     * phone hints are never set. Any exception is only printed, with nothing shown to the user.
     */
    fun initData() {
        try {
            binding.menuVersion.tv_hint = ("v" + Utils.getVersionName(this))
            binding.settingCache.tv_hint = (CleanDataUtils.getTotalCacheSize(this@SettingActivity))
            binding.settingPhone.tv_hint = (SharedPreferenceUtil.getStringData("customer_phone"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each branch compares the clicked view by reference against the bound views. A view that
     * matches none of them falls through and nothing happens.
     */
    override fun onClick(v: View) {
        if (v === binding.settingNotifyMobile) {//手机通知
            startActivity(Intent(this, MobileNotifyActivity::class.java))
        } else if (v === binding.settingMineTextsizeNotify) {//字体调整
            startActivity(Intent(this, TextSizeNotifyActivity::class.java))
        } else if (v === binding.settingNotifyPwd) {//密码通知
            startActivity(Intent(this, PwdNotifyActivity::class.java))
        } else if (v === binding.settingFeeback) {//意见反馈
            startActivity(Intent(this, FeedbackActivity::class.java))
        } else if (v === binding.settingCache) {//清除缓存
            // The hint is set to a fixed zero value before clearing, rather than read again from
            // CleanDataUtils after clearAllCache returns.
            binding.settingCache.tv_hint = ("0.00M")
            CleanDataUtils.clearAllCache(this)
        } else if (v === binding.settingHelp) {
            // The page url is whatever is stored under "problem" in shared preferences, read at
            // tap time, so a later change to that preference is picked up on the next tap.
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("url", SharedPreferenceUtil.getStringData("problem"))
                    .putExtra("title", "常见问题")
            )
        } else if (v === binding.settingPolicy) {
            // Same pattern as the help row, but the url is read from the "privacy" preference.
            startActivity(
                Intent(this, WebViewActivity::class.java)
                    .putExtra("url", SharedPreferenceUtil.getStringData("privacy"))
                    .putExtra("title", "隐私政策")
            )
        } else if (v === binding.btnLoginoutSetting) {
            PopPrompt().pop(
                this, "确定要退出登录吗？",
                object : PopPrompt.setOnDialogClickListener {
                    override fun onClick(v: View?) {
                        // Runs only from the prompt's confirm listener. The stored token is
                        // overwritten before the login screen starts, and this activity is not
                        // finished here, so it stays below LoginActivity.
                        SharedPreferenceUtil.SaveData("token", "")
                        startActivity(Intent(this@SettingActivity, LoginActivity::class.java).setFlags(0))
                    }
                }
            )
        } else if (v === binding.settingLogout) {
            PopPrompt().pop(
                this, "确定注销此账号吗？",
                object : PopPrompt.setOnDialogClickListener {
                    override fun onClick(v: View?) {
                        // Unlike sign-out, the token is overwritten only inside onSuccess. On
                        // failure the server's message is toasted and the stored token is left
                        // unchanged.
                        HttpUtils.getInstance()
                            .LogoutAccount()
                            .compose(NetworkScheduler.compose(this@SettingActivity))
                            .subscribe(object : BaseObserver<String?>() {
                                override fun onSuccess(bean: String?, msg: String) {
                                    SharedPreferenceUtil.SaveData("token", "")
                                    startActivity(Intent(this@SettingActivity, LoginActivity::class.java).setFlags(0))
                                }

                                override fun onFailure(errCode: Any, msg: String) {
                                    Toasty.normal(this@SettingActivity, msg).show()
                                }
                            })
                    }
                }
            )
        } else if (v === binding.settingPhone) {
            val phone =
                SharedPreferenceUtil.getStringData("customer_phone")
            // TextUtils.isEmpty treats both null and an empty string as empty, so with no stored
            // number the tap does nothing. Otherwise the number is passed to Utils.callPhone.
            if (!TextUtils.isEmpty(phone)) {
                Utils.callPhone(this, phone.toString())
            }
        }
    }
}

/*
 * Lets the user change the account's phone number. Text watchers on the number and code fields
 * re-check on every edit whether the submit button is enabled. The code button asks the server to
 * send an SMS code to the typed number and starts a countdown on that button. Submit sends the new
 * number and its code to the server. Both requests go through HttpUtils, are composed with
 * NetworkScheduler bound to this activity, and show the server's message as a toast from
 * BaseObserver callbacks. The countdown is the only state kept between calls, and it is cancelled
 * when the activity is destroyed.
 */
package com.zenvotia.supplier.activity.setting

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.zenvotia.supplier.R
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityMobileNotifyBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.TimeCount
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.youth.banner.util.LogUtils

class MobileNotifyActivity : BaseActivity<ActivityMobileNotifyBinding>(), View.OnClickListener {
    /**
     * Set only after a code request succeeds and null until then, so the safe call in onDestroy
     * does nothing if no code was ever requested.
     */
    private var timeCount: TimeCount? = null

    override fun getViewBinding()= ActivityMobileNotifyBinding.inflate(layoutInflater)

    override fun setTitleText(): String {
        return "修改手机号"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnClick()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer acts on this activity's button after the screen is
        // gone.
        timeCount?.cancel()
    }

    fun initOnClick() {
        binding.mobileNotifySubmit.setOnClickListener(this)
        binding.mobileNotifyVerifiTv.setOnClickListener(this)
    }

    fun initEvent() {
        setTextWatch(binding.mobileNotifyNumber)
        setTextWatch(binding.mobileNotifyVerifiEdit)
    }

    override fun onClick(v: View?) {
        // Matches the clicked view by equality against the two bound buttons, and any other view
        // is ignored.
        when (v) {
            binding.mobileNotifySubmit -> {
                MobileNotify()
            }
            binding.mobileNotifyVerifiTv -> {
                getCode()
            }
        }
    }

    /**
     * Only afterTextChanged does work, so each edit in either field re-runs the enable check once
     * the text has settled.
     */
    fun setTextWatch(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                isSubmit()
            }
        })
    }

    /**
     * Until the first edit, the button keeps the enabled state and colour set in the layout. For
     * example, a number that passes Utils.isMobileNO with an empty code field gives false, so the
     * button becomes disabled, unfocusable and grey, and typing any code flips all three.
     */
    fun isSubmit() {
        val mobileNotifyNumberS = binding.mobileNotifyNumber
        var isSubmit = !TextUtils.isEmpty(mobileNotifyNumberS.text.toString())
                && Utils.isMobileNO(mobileNotifyNumberS.text.toString())
                && !TextUtils.isEmpty(binding.mobileNotifyVerifiEdit.text.toString())
        binding.mobileNotifySubmit.isEnabled = isSubmit
        binding.mobileNotifySubmit.isFocusable = isSubmit
        if (isSubmit) {
            binding.mobileNotifySubmit.setBackgroundColor(resources.getColor(R.color.themeColor));
        } else {
            binding.mobileNotifySubmit.setBackgroundColor(resources.getColor(R.color.color_E0E0E0));
        }
    }

    //发送请求获取验证码
    private fun getCode() {
        val params = HashMap<String, String>()
        // The field text is sent as typed, because the mobile-number check in isSubmit governs
        // only the submit button and not this request.
        params["phone"] = binding.mobileNotifyNumber.text.toString()
        params["scenario"] = "api-shop-find-password"

        HttpUtils.getInstance().send(params)
                .compose(NetworkScheduler.compose(this)).subscribe(object : BaseObserver<String>() {
                    override fun onSuccess(bean: String?, msg: String) {
                        Toasty.normal(this@MobileNotifyActivity,msg).show()
                        // A new countdown is built for each successful request, with 60000 and
                        // 1000 passed along with the code button it drives. The reference is kept
                        // so onDestroy can cancel it.
                        timeCount = TimeCount(60000, 1000, binding.mobileNotifyVerifiTv)
                        timeCount!!.start()
                    }

                    override fun onFailure(errCode: Any, msg: String) {
                        Toasty.normal(this@MobileNotifyActivity,msg).show()
                        LogUtils.e(msg)
                    }
                })

    }


    //修改手机号
    private fun MobileNotify() {
        val params = HashMap<String, String>()
        // The server receives only the new number and its SMS code, and this screen sends no old
        // number or password.
        params["new_phone"] = binding.mobileNotifyNumber.text.toString()
        params["new_sms_code"] = binding.mobileNotifyVerifiEdit.text.toString()

        HttpUtils.getInstance().modifyphone(params)
                .compose(NetworkScheduler.compose(this)).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(bean: Any?, msg: String) {
                        Toasty.normal(this@MobileNotifyActivity,msg).show()
                        // The screen closes only on success, while on failure it stays open with
                        // both fields intact for a retry.
                        finish()
                    }

                    override fun onFailure(errCode: Any, msg: String) {
                        Toasty.normal(this@MobileNotifyActivity,msg).show()
                    }
                })

    }

}

/*
 * Registration screen that collects a phone number, SMS code, password twice, an optional
 * invitation code and privacy consent. Every text change and checkbox toggle reruns isSubmit,
 * which sets the submit button's state from whether the form is complete. Tapping the code label
 * checks the phone format, then requests an SMS code; on success a 60-second TimeCount runs on
 * that label until it ends or onDestroy cancels it. Submitting posts the form; on success the
 * returned token is saved, MineInfoActivity opens, and this screen closes.
 */
package com.zenvotia.supplier.activity.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zenvotia.supplier.activity.WebViewActivity
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.RegistBean
import com.zenvotia.supplier.databinding.ActivityRegistBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import com.zenvotia.supplier.utils.TimeCount
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.youth.banner.util.LogUtils

class RegistActivity: BaseActivity<ActivityRegistBinding>(), View.OnClickListener {

    var StrVerification = ""
    /**
     * Null until a code request succeeds; then holds the countdown driving the code label.
     */
    var timeCount: TimeCount? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // isSubmit dereferences binding with !!, so these calls must come after super.onCreate and
        // run once so the button reflects the empty form.
        initView()
        initOnClick()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer updates the label after the screen is gone; nothing
        // happens if no code was ever requested.
        timeCount?.cancel()
    }

    override fun getViewBinding(): ActivityRegistBinding {
        return ActivityRegistBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String? {
        return null
    }
    private fun initView() {
        isSubmit()
    }

    private fun initOnClick() {
        binding?.btnRegistSubmit?.setOnClickListener(this)
        binding?.tvRegistVerifi?.setOnClickListener(this)
        binding?.ivRegistBack?.setOnClickListener(this)
        binding?.tvPrivacy?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against the binding, so a click from any other view does
        // nothing.
        when {
            v === binding?.ivRegistBack -> finish()
            v === binding?.btnRegistSubmit -> sendRegister()
            v === binding?.tvRegistVerifi -> {
                // A malformed number only shows a toast, so no request is sent and no countdown
                // starts.
                if (Utils.isMobileNO(binding?.editRegistPhone!!.text.toString())) {
                    getVerifiCode()
                } else {
                    Toasty.normal(this, "手机号格式不正确").show()
                }
            }
            // The agreement URL is read from shared preferences under regist_protocol, so it must
            // have been stored before this tap.
            v === binding?.tvPrivacy -> startActivity(Intent(this, WebViewActivity::class.java)
                .putExtra("url", SharedPreferenceUtil.getStringData("regist_protocol"))
                .putExtra("title", "用户注册协议"))
        }
    }

    /**
     * 事件
     */
    private fun initEvent() {
        binding?.checkRegistPrivacy?.setOnCheckedChangeListener { _, _ -> isSubmit() }
        // Each field gets its own watcher, but all of them just rerun the same completeness check.
        binding?.editRegistPhone?.addTextChangedListener(getWatcher())
        binding?.editRegistVerifi?.addTextChangedListener(getWatcher())
        binding?.editRegistNewpwd?.addTextChangedListener(getWatcher())
        binding?.editRegistNewpwdAgin?.addTextChangedListener(getWatcher())
    }

    private fun getWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                isSubmit()
            }
        }
    }

    /**
     * 是否可提交
     */
    private fun isSubmit() {
        // The invitation code is not required. With all fields filled but passwords abc and abd,
        // the final comparison makes check false.
        val check = binding?.checkRegistPrivacy!!.isChecked &&
                !TextUtils.isEmpty(binding?.editRegistPhone!!.text.toString()) &&
                !TextUtils.isEmpty(binding?.editRegistVerifi!!.text.toString()) &&
                !TextUtils.isEmpty(binding?.editRegistNewpwd!!.text.toString()) &&
                !TextUtils.isEmpty(binding?.editRegistNewpwdAgin!!.text.toString()) &&
                binding?.editRegistNewpwd!!.text.toString() == binding?.editRegistNewpwdAgin!!.text.toString()
        // Hands the result and the submit button to Utils.changed.
        Utils.changed(binding?.btnRegistSubmit!!, check, true)
    }

    /**
     * 获取验证码
     */
    private fun getVerifiCode() {
        val map = HashMap<String, String>()
        map["phone"] = binding?.editRegistPhone!!.text.toString()
        // Fixed scenario tag sent with every code request from this screen.
        map["scenario"] = "api-shop-register"
        HttpUtils.getInstance().send(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    Toasty.normal(this@RegistActivity, msg).show()

                    // 60000 ms total with 1000 ms ticks gives 60 updates on the code label.
                    timeCount = TimeCount(60000, 1000, binding?.tvRegistVerifi!!)
                    timeCount!!.start()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@RegistActivity, msg).show()
                    LogUtils.e(msg)
                }

            })
    }

    /**
     * 提交注册
     */
    private fun sendRegister() {
        val map = HashMap<String, String>()
        // Registration type is always sent as 1.
        map["type"] = "1"
        map["phone"] = binding?.editRegistPhone!!.text.toString()
        map["sms_code"] = binding?.editRegistVerifi!!.text.toString()
        map["password"] = binding?.editRegistNewpwd!!.text.toString()
        // The recommend_user_id key is added only when an invitation code was typed.
        if (!TextUtils.isEmpty(binding?.editRegistInvitationCode!!.text)) {
            map["recommend_user_id"] = binding?.editRegistInvitationCode!!.text.toString()
        }
        HttpUtils.getInstance().regist(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<RegistBean?>() {
                override fun onSuccess(bean: RegistBean?, msg: String) {
                    Toasty.normal(this@RegistActivity, msg).show()
                    // The token is stored under key token before the next screen starts.
                    SharedPreferenceUtil.SaveData("token", bean!!.token)
                    // Tags the launch with from set to 注册, then finish removes this screen from
                    // the back stack.
                    startActivity(Intent(this@RegistActivity, MineInfoActivity::class.java).putExtra("from", "注册"))
                    finish()

                }

                // On failure the server message is shown and logged, and the form stays as
                // entered.
                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@RegistActivity, msg).show()
                    LogUtils.e(msg)
                }

            })
    }
}

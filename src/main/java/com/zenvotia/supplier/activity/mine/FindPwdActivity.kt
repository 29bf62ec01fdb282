package com.zenvotia.supplier.activity.mine

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityFindPwdBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.TimeCount
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils

/***
 * 找回密码
 */
class FindPwdActivity : BaseActivity<ActivityFindPwdBinding>(), View.OnClickListener {
    private val MINLENGTH = 6
    private var timeCount: TimeCount? = null

    override fun getViewBinding() = ActivityFindPwdBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        timeCount?.cancel()
    }

    override fun setTitleText(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivFindpwdBack.setOnClickListener(this)
        binding.tvVerifi.setOnClickListener(this)
        binding.btnFindpwdSubmit.setOnClickListener(this)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                isSubmit()
            }
        }
        binding.editPhone.addTextChangedListener(watcher)
        binding.editVerifi.addTextChangedListener(watcher)
        binding.editNewpwd.addTextChangedListener(watcher)
        binding.editNewpwdAgin.addTextChangedListener(watcher)
        isSubmit()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.ivFindpwdBack -> finish()
            binding.tvVerifi -> {
                if (Utils.isMobileNO(binding.editPhone.text.toString())) {
                    getVerifiCode()
                } else {
                    Toasty.normal(this, "手机号格式不正确").show()
                }
            }
            binding.btnFindpwdSubmit -> findPwd()
        }
    }

    /**
     * 是否可提交
     */
    private fun isSubmit() {
        val pwd = binding.editNewpwd.text.toString()
        val check = !TextUtils.isEmpty(binding.editPhone.text.toString()) &&
                !TextUtils.isEmpty(binding.editVerifi.text.toString()) &&
                pwd.length >= MINLENGTH && pwd == binding.editNewpwdAgin.text.toString()
        Utils.changed(binding.btnFindpwdSubmit, check, true)
    }

    /**
     * 获取验证码
     */
    private fun getVerifiCode() {
        val map = HashMap<String, String>()
        map["phone"] = binding.editPhone.text.toString()
        map["scenario"] = "api-shop-find-password"
        HttpUtils.getInstance().send(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    Toasty.normal(this@FindPwdActivity, msg).show()
                    timeCount = TimeCount(60000, 1000, binding.tvVerifi)
                    timeCount!!.start()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@FindPwdActivity, msg).show()
                }
            })
    }

    /**
     * 提交新密码
     */
    private fun findPwd() {
        val map = HashMap<String, Any>()
        map["phone"] = binding.editPhone.text.toString()
        map["sms_code"] = binding.editVerifi.text.toString()
        map["new_password"] = binding.editNewpwd.text.toString()
        map["confirm_new_password"] = binding.editNewpwdAgin.text.toString()
        HttpUtils.getInstance().findPwd(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(bean: Any?, msg: String) {
                    Toasty.normal(this@FindPwdActivity, msg).show()
                    finish()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@FindPwdActivity, msg).show()
                }
            })
    }
}

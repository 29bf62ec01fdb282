/*
 * Lets the user change the login password. Watchers on the old, new and repeated password fields
 * re-check on every edit whether the submit button may be enabled, and submit sends all three
 * values through HttpUtils.modifyPwd. The request is composed with NetworkScheduler bound to this
 * activity, and its result comes back through BaseObserver, which shows the server's message as a
 * toast. On success an EventOrder carrying EVETAG.RESET_LOGIN is posted on the default EventBus
 * for its subscribers to handle, and the activity does not finish itself.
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
import com.zenvotia.supplier.databinding.ActivityPwdNotifyBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty

import org.greenrobot.eventbus.EventBus

class PwdNotifyActivity : BaseActivity<ActivityPwdNotifyBinding>(), View.OnClickListener {
    override fun getViewBinding()= ActivityPwdNotifyBinding.inflate(layoutInflater)

    override fun setTitleText(): String {
        return "修改密码"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initOnClick()
        initEvent()
    }

    fun initOnClick() {
        binding.notifypwdSubmit.setOnClickListener(this)
    }

    fun initEvent() {
        setTextWatch(binding.notifypwdOld)
        setTextWatch(binding.notifypwdNewpwd)
        setTextWatch(binding.notifypwdNewpwdAgin)
    }

    override fun onClick(v: View?) {
        // Only the submit button is registered with this listener, so no other view reaches this
        // branch.
        if (v == binding.notifypwdSubmit) {
            submit()
        }
    }

    private fun setTextWatch(editText: EditText) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                IsSubmit()
            }
        })
    }

    /**
     * Enables submit only when each field has at least 6 characters and the two new entries are
     * identical, and an old password equal to the new one is still accepted. For example, old
     * 123456, new abcdef and repeat abcdeg give false because of the mismatch, so the button stays
     * disabled and grey.
     */
    fun IsSubmit() {
        val oldPwd = binding.notifypwdOld.text.toString()
        val newPwd = binding.notifypwdNewpwd.text.toString()
        val newPwdAgain = binding.notifypwdNewpwdAgin.text.toString()
        var isSubmit = (!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(newPwdAgain)
                && newPwd == newPwdAgain && oldPwd.length >= 6 && newPwd.length >= 6 && newPwdAgain.length >= 6)
        binding.notifypwdSubmit.isEnabled = isSubmit
        binding.notifypwdSubmit.isFocusable = isSubmit
        if (isSubmit) {
            binding.notifypwdSubmit.setBackgroundColor(resources.getColor(R.color.themeColor))
        } else {
            binding.notifypwdSubmit.setBackgroundColor(resources.getColor(R.color.color_E0E0E0))
        }
    }

    //修改密码
    fun submit() {
        val params = HashMap<String, String>()
        params["old_password"] = binding.notifypwdOld.text.toString()
        params["new_password"] = binding.notifypwdNewpwd.text.toString()
        // The confirmation is sent too, so the server receives the repeated value even though
        // IsSubmit already required it to match.
        params["confirm_new_password"] = binding.notifypwdNewpwdAgin.text.toString()

        HttpUtils.getInstance().modifyPwd(params)
                .compose(NetworkScheduler.compose(this)).subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(bean: Any?, msg: String) {
                        Toasty.normal(this@PwdNotifyActivity, msg).show()
                        // The event is posted only on success, while on failure just the toast
                        // appears and the fields keep their contents.
                        EventBus.getDefault().post(EventOrder(EVETAG.RESET_LOGIN))
                    }

                    override fun onFailure(errCode: Any, msg: String) {
                        Toasty.normal(this@PwdNotifyActivity, msg).show()
                    }
                })
    }
}

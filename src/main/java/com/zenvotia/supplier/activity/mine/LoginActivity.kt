/*
 * Handles phone and password sign-in for the supplier app. On creation it sets the submit button's
 * state from the input fields, wires the click and text listeners, and requests the remote
 * configuration. The configuration response is cached in SharedPreferenceUtil, and a policy popup
 * is shown when the stored "isFirst" flag reads false. A submit checks the phone format, posts the
 * credentials and stores the returned token and shop fields, then opens MineInfoActivity when no
 * shop comes back, or MainActivity otherwise. The back key must be pressed twice within two
 * seconds to close the task's activities.
 */
package com.zenvotia.supplier.activity.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.KeyEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.ConfigBean
import com.zenvotia.supplier.bean.LoginBean
import com.zenvotia.supplier.databinding.ActivityLoginBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPolicy
import com.zenvotia.supplier.activity.WebViewActivity
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.youth.banner.util.LogUtils

/**
 * 作用：登录
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>(), View.OnClickListener {
    override fun getViewBinding() = ActivityLoginBinding.inflate(layoutInflater)
    override fun setTitleText(): String? {
        return null
    }

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It starts at 0, so
     * the first press always shows the prompt.
     */
    private var mExitTime: Long = 0
    /**
     * Minimum password length for enabling submit. Five characters keep the button disabled, and
     * six enable it.
     */
    private val MINLENGTH = 6
    var bundle: Bundle? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters. initView sets the button state once for the starting field contents, and
        // initEvent then attaches the watchers that keep that state current as the user types.
        initView()
        initOnClick()
        initEvent()
    }

    /**
     * Stores the incoming intent extras in bundle and starts the configuration request, whose
     * result arrives later in its own callback.
     */
    private fun initView() {
        //初始化提交按钮
        IsSubmit()
        bundle = intent.extras
        getConfig()
    }

    private fun initOnClick() {
        binding.ivLoginSubmit.setOnClickListener(this)
        binding.tvLoginPwd.setOnClickListener(this)
        binding.tvRegist.setOnClickListener(this)
    }

    private fun initEvent() {
        //密码可见，不可见
        binding.checkboxLoginEye.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            // When checked, the password is shown as plain text. When unchecked, it is masked
            // again.
            override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    //不隐藏密码
                    binding.editLoginPwd.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                } else {
                    //隐藏密码
                    binding.editLoginPwd.transformationMethod =
                        PasswordTransformationMethod.getInstance()
                }
            }
        })
        // Each field gets its own watcher instance, and both call IsSubmit, so an edit to either
        // field re-evaluates the button.
        binding.editLoginAccount.addTextChangedListener(getWatcher())
        binding.editLoginPwd.addTextChangedListener(getWatcher())
    }

    override fun onClick(v: View?) {
        val account = binding.editLoginAccount.text.toString()
        when (v) {
            binding.ivLoginSubmit -> {
                // The phone format is checked only here, because IsSubmit only tests for a
                // non-empty value. An enabled button can therefore still be rejected with a toast,
                // and no request is sent.
                if (!Utils.isMobileNO(account)) {
                    Toasty.normal(this, "手机号格式不正确").show()
                    return
                } else {
                    login()
                }
            }
            binding.tvLoginPwd -> {
                startActivity(Intent(this, FindPwdActivity::class.java))
            }
            binding.tvRegist -> {
                startActivity(Intent(this, RegistActivity::class.java))
            }
        }
    }

    /**
     * 文本改变监听，判断是否输入符合
     */
    private fun getWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                IsSubmit()
            }
        }
    }

    /**
     * 登录
     */
    private fun login() {
        // The request body carries the typed phone and password plus a fixed "type" of "1".
        val map = HashMap<String,String>()
        map["phone"]=binding.editLoginAccount.text.toString()
        map["password"]=binding.editLoginPwd.text.toString()
        map["type"]="1"

        HttpUtils.getInstance().login(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<LoginBean>(){
                override fun onSuccess(bean: LoginBean?, msg: String) {
                    // A null bean leads to no navigation and no message.
                    if (bean != null) {
                        // Without a shop, only the token is saved and MineInfoActivity opens with
                        // "from" set to "登录". The early return skips finish(), so this screen
                        // stays on the back stack.
                        if(bean.shop==null){
                            SharedPreferenceUtil.SaveData("token", bean.token)
                            startActivity(Intent(this@LoginActivity, MineInfoActivity::class.java).putExtra("from","登录"))
                            return
                        }else{
                            SharedPreferenceUtil.SaveData("token", bean.token)
                            // The shop id is stored as a string, and the review state is stored as
                            // the value the response gives.
                            SharedPreferenceUtil.SaveData("shop_id", bean.shop.id.toString())
                            //企业注册审核状态
                            SharedPreferenceUtil.SaveData("is_review", bean.shop.is_review)
                            // A failure reason is saved only when it is non-empty. Otherwise any
                            // fail_reason stored earlier is left as it was.
                            if(bean.shop.is_review==2){
                                //审核未通过，原因
                                if(!TextUtils.isEmpty(bean.shop.review_fail_reason)){
                                    SharedPreferenceUtil.SaveData("fail_reason",bean.shop.review_fail_reason.toString())
                                }
                            }
                        }
                        // This is reached only on the shop branch. MainActivity is opened and this
                        // activity is finished.
                        startActivity(Intent(this@LoginActivity, MainActivity::class.java))
                        finish()
                    }
                }

                // Shows the message passed to onFailure.
                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@LoginActivity, msg).show()
                }

            })

    }

    /**
     * 判断是否提交
     */
    private fun IsSubmit() {
        val phone = binding.editLoginAccount.text.toString()
        val password = binding.editLoginPwd.text.toString()
        // The button is enabled only when the phone field is non-empty and the password has at
        // least MINLENGTH characters. For example, "1" with "abcdef" enables it, and any phone
        // with "abcde" disables it. The image, enabled state and focusability always change
        // together.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(password) && password.length >= MINLENGTH) {
            binding.ivLoginSubmit.setImageDrawable(resources.getDrawable(R.mipmap.login_btn_sign))
            binding.ivLoginSubmit.isEnabled = true
            binding.ivLoginSubmit.isFocusable = true
        } else {
            binding.ivLoginSubmit.setImageDrawable(resources.getDrawable(R.mipmap.login_btn_unsign))
            binding.ivLoginSubmit.isEnabled = false
            binding.ivLoginSubmit.isFocusable = false
        }
    }

    /**
     * 获取配置接口
     */
    private fun getConfig() {
        HttpUtils.getInstance()
            .configuration()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ConfigBean>(){
                override fun onSuccess(bean: ConfigBean?, msg: String) {
                    LogUtils.e("配置接口：" + msg)
                    //首次打开才显示
                    if(!SharedPreferenceUtil.getBooleanData("isFirst")){
                        val policy = PopPolicy()
                        policy.pop(this@LoginActivity,
                            resources.getString(R.string.policy_text),object :PopPolicy.setOnDialogClickListener{
                                override fun onClick(v: View?, action: String) {
                                    // Each popup label maps to a stored key. Any other label
                                    // yields an empty URL, but WebViewActivity still opens with
                                    // that label as its title.
                                    var url: String = when(action){
                                        "隐私政策"->SharedPreferenceUtil.getStringData("privacy").toString()
                                        "用户协议"->SharedPreferenceUtil.getStringData("service_protocol").toString()
                                        else -> ""
                                    }
                                    startActivity(Intent(this@LoginActivity, WebViewActivity::class.java).putExtra("url",url).putExtra("title",action))
                                }
                            })
                    }
                    //隐私政策，privacy_agreement
                    SharedPreferenceUtil.SaveData("privacy", bean!!.privacy_agreement)
                    // The "service_protocol" key holds user_privacy. This is the value the popup
                    // reads for "用户协议".
                    SharedPreferenceUtil.SaveData("service_protocol",bean.user_privacy)//用户协议
                    SharedPreferenceUtil.SaveData("regist_protocol",bean.register_privacy)//注册协议
                    SharedPreferenceUtil.SaveData("problem",bean.problem)//常见问题
                    SharedPreferenceUtil.SaveData("customer_phone",bean.customer_phone)//客服电话
                    SharedPreferenceUtil.SaveData("purchaser_invite",bean.purchaser_invite)//采购商邀请
                    SharedPreferenceUtil.SaveData("statistical",bean.statistical)

                }

                // A failure is only logged and no cached value is updated, so the popup links use
                // whatever values were saved earlier.
                override fun onFailure(errCode: Any, msg: String) {
                    LogUtils.e(msg)
                }

            })

    }


    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return super.onWindowStartingActionMode(callback)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        super.onActionModeFinished(mode)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // For example, a press at time t shows the prompt and records t. A second press at
            // t+1500 calls finishAffinity, while one at t+2500 shows the prompt again and resets
            // the timer.
            if (System.currentTimeMillis() - mExitTime > (2 * 1000)) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            } else {
                finishAffinity()
            }
            // The back key is always consumed here, so the default back handling never runs from
            // this screen.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}

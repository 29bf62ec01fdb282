/*
 * Lets the user enter a recharge amount and pays it through the WeChat Open SDK. A text watcher
 * switches the submit button between a grey and a gradient background depending on whether the
 * field is empty. Clicking submit with text sends the amount, scaled by 100 and rounded, to
 * shopRecharge. The response supplies every PayReq field, and sendRecharge hands the request to
 * WeChat; this class never receives the payment outcome.
 */
package com.zenvotia.supplier.activity.mine

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.zenvotia.supplier.R
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.mine.RechargeBean
import com.zenvotia.supplier.databinding.ActivityRechargeBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.util.LogUtils
import android.os.Bundle

class RechargeActivity : BaseActivity<ActivityRechargeBinding>(), View.OnClickListener {

    override fun getViewBinding(): ActivityRechargeBinding =
        ActivityRechargeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initOnClick()
        initEvent()
    }
    private fun initView() {
        SetStatusBarColor(R.color.lineColor)
        setTitleBarColor(R.color.lineColor)
    }

    private fun initOnClick() {
        binding.rechargeSubmit.setOnClickListener(this)
    }
    override fun onClick(v: View?) {
        when (v) {
            binding.rechargeSubmit -> {
                // With an empty field the click does nothing; the grey background is the only
                // other cue.
                if (!TextUtils.isEmpty(binding.rechargeMoney.text)) {
                    submit()
                }
            }
        }
    }

    private fun initEvent() {
        binding.rechargeMoney.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only the appearance changes here. The button stays clickable either way, which
                // is why onClick checks for empty text again.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.rechargeSubmit.background =
                        resources.getDrawable(R.drawable.bg_e0e0e0_25)
                } else {
                    binding.rechargeSubmit.background =
                        resources.getDrawable(R.drawable.gradual_36d3a0_17ab59_25)
                }
            }
        })
    }

    private fun submit(){
        // Parses the text as a float, multiplies it by 100 and rounds to an Int string: "9.99"
        // gives 998.99994, which rounds to "999". Text that is not a number, such as ".", returns
        // before any request is made.
        val money = "${Math.round((binding.rechargeMoney.text.toString().toFloatOrNull() ?: return)*100)}"
        HttpUtils.getInstance().shopRecharge(money)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<RechargeBean?>() {
                override fun onSuccess(bean: RechargeBean?, msg: String) {
                    LogUtils.e(msg)
                    // Success is expected to carry a non-null bean, whose fields become the
                    // payment request.
                    sendRecharge(bean!!)
                }
                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@RechargeActivity, msg).show()
                }
            })
    }

    private fun sendRecharge(bean: RechargeBean) {
        // The app id comes from the server response and is registered before sendReq. sendReq only
        // passes the request to WeChat.
        val wxapi = WXAPIFactory.createWXAPI(this, bean.appid, true)
        wxapi.registerApp(bean.appid)
        val payReq = PayReq()
        payReq.appId = bean.appid
        payReq.partnerId =bean.partnerid
        payReq.prepayId = bean.prepayid
        payReq.packageValue = bean.`package`
        payReq.nonceStr = bean.noncestr
        payReq.timeStamp = bean.timestamp
        payReq.sign = bean.sign
        wxapi.sendReq(payReq)
    }
    override fun setTitleText(): String {
        return "充值"
    }
}

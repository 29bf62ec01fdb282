/*
 * Receives WeChat's payment result when WeChat launches this screen. It turns the pay response
 * into one of three event tags on the default EventBus and then closes. Both a first launch and a
 * relaunch of a running instance hand their intent to the SDK, which calls back onReq or onResp.
 */
package com.zenvotia.supplier.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvotia.supplier.event.EVETAG
import org.greenrobot.eventbus.EventBus

/***
 * 微信支付结果回调：微信只按这个类名回传支付结果
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API object is created here, and onNewIntent depends on it having been created first.
        api = WXAPIFactory.createWXAPI(this, null)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes later reads of intent return the newest one WeChat
        // sent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        // Responses to other commands post nothing, but they still close the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(
                when (resp.errCode) {
                    // A successful response maps to PAY_SUCCESS (the test helper's errCode 0) and
                    // a cancel maps to PAY_CANCEL. Every other code, such as a failure, falls
                    // through to PAY_FAIL.
                    BaseResp.ErrCode.ERR_OK -> EVETAG.PAY_SUCCESS
                    BaseResp.ErrCode.ERR_USER_CANCEL -> EVETAG.PAY_CANCEL
                    else -> EVETAG.PAY_FAIL
                }
            )
        }
        finish()
    }
}

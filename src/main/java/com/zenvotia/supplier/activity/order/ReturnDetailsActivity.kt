/*
 * Shows one return order, fetched by the intent's orderId, and lets the supplier agree to or
 * refuse the return request and later confirm receipt with a refund. initData fills the screen and
 * sets the two action buttons from is_agree_return and is_agree_apply. A click is routed by the
 * button's label through disposeOrder to ReturnApplay or ReturnReceive, and both send the shared
 * id and Strreason. When a receive needs payment, ReturnReceiveObserver opens a dialog showing the
 * balance from getBalance, and receivePay either refreshes that balance or starts a WeChat
 * payment. EventBus strings trigger reloads here and tell other screens to refresh.
 */
package com.zenvotia.supplier.activity.order

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.ShowImgAdapter
import com.zenvotia.supplier.adapter.order.ReturnDetailsAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.BalanceBean
import com.zenvotia.supplier.bean.ReturnDetailBean
import com.zenvotia.supplier.bean.ReturnGoodsManagerBean
import com.zenvotia.supplier.bean.ReturnMoneyBean
import com.zenvotia.supplier.databinding.ActivityReturnDetailsBinding
import com.zenvotia.supplier.dialog.ReturnMoney_Dialog
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.popwindow.PopReturnReason
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.youth.banner.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ReturnDetailsActivity : BaseActivity<ActivityReturnDetailsBinding>(),
    View.OnClickListener {

    /**
     * Copied from is_agree_apply on every load; a value of 1 sends a refusal through ReturnReceive
     * instead of ReturnApplay.
     */
    private var is_agree_applay = 0 // 0-未处理 1-同意 2-拒绝
    /**
     * Filled only by the refusal popup, but both request methods send it, so an agree request
     * sends whatever was typed last, or empty if nothing was.
     */
    internal var Strreason = ""
    /**
     * Empty until initData succeeds; every write request sends it as the record id.
     */
    internal var id=""
    /**
     * Stays 0 until getBalance succeeds, and that value is what the refund dialog would then
     * display.
     */
    var balance = 0
    internal var goodList = arrayListOf<ReturnDetailBean.Detail>()
    /**
     * Lazy, so the adapter holds the same list object that initData clears and refills;
     * notifyDataSetChanged depends on sharing that instance.
     */
    private val goodAdapter by lazy {
        ReturnDetailsAdapter(this, goodList)
    }

    internal var imgList = arrayListOf<String>()
    private val imgAdapter by lazy {
        ShowImgAdapter(this, imgList)
    }

    override fun getViewBinding(): ActivityReturnDetailsBinding {
        return ActivityReturnDetailsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SetStatusBarColor(R.color.themeColor)
        setTitleBarColor(R.color.themeColor)//导航栏的颜色
        setTitleDarkWhite(true)//导航栏的字体的颜色.
        setMoreImg(R.mipmap.icon_mobile)
        setMoreText("电话")

        // initView must run before initData so the adapters are attached and the EventBus
        // registration exists before any reload.
        initOnClick()
        initView()
        initData()
        getBalance()

    }

    override fun setTitleText(): String {
        return "退货订单详情"
    }

    /**
     * The text label and the phone icon both place the call.
     */
    override fun moretextListener() = moreImgListener()

    override fun moreImgListener() {
        // Dials the number shown in the address block, which initData fills from
        // purchaser_shop_phone; before loading it is the layout's text.
        Utils.callPhone(this, binding.tvMobileAdsReturnDetails.text.toString())
    }

    fun initData() {
        // Cleared first so reloads after each action do not append the detail lines a second time;
        // it is refilled near the end of onSuccess.
        goodList.clear()
        showLoadingDialog()
        // A missing orderId extra falls back to 0, which is still sent as "0".
        HttpUtils.getInstance()
            .orderReturnDetail(intent.getIntExtra("orderId", 0).toString())
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ReturnDetailBean?>() {

                override fun onSuccess(bean: ReturnDetailBean?, msg: String) {
                    LogUtils.e("退货订单详情：$msg")
                    dismissLoadingDialog()
                    // This id is what ReturnApplay, ReturnReceive and receivePay send later.
                    id=bean!!.id.toString()
                    binding.tvMobileReturnDetails.text=bean!!.purchaser_shop_phone
                    binding.tvResonReturnDetails.text=bean!!.reason
                    val notice = "1." + bean.reason + "\n2." + bean.describe
                    binding.tvResonReturnDetails.text=(notice)

                    is_agree_applay = bean.is_agree_apply
                    // is_agree_return 1 shows only the status button with its layout text, 0
                    // defers to the apply state, and any other value shows the refused layout with
                    // agree_return_fail_reason. Example: return 0 with apply 1 shows both buttons,
                    // and the right one becomes "确认退货并退款", so tapping it leads to
                    // ReturnReceive("1").
                    if (bean.is_agree_return==1){
                        binding.btnReturnDetailsRefuse.visibility = View.VISIBLE
                        binding.btnLeftReturnDetails.visibility = View.GONE
                        binding.btnRightReturnDetails.visibility = View.GONE
                    }else if (bean.is_agree_return==0){
                        // Apply values outside 0 to 2 leave every button as the layout set it.
                        when (bean.is_agree_apply) {
                            0 -> { // 买家已经申请退货
                                binding.btnLeftReturnDetails.visibility = View.VISIBLE
                                binding.btnRightReturnDetails.visibility = View.VISIBLE
                            }
                            1 -> { // 商家已同意并且待收货
                                binding.btnLeftReturnDetails.visibility = View.VISIBLE
                                binding.btnRightReturnDetails.visibility = View.VISIBLE
                                // disposeOrder matches on this exact label, so changing the text
                                // changes what the button does.
                                binding.btnRightReturnDetails.text = "确认退货并退款"
                                binding.btnRightReturnDetails.setBackgroundResource(R.drawable.bg_ff6601_corner_20)
                            }
                            2 -> { // 商家已拒绝
                                binding.btnReturnDetailsRefuse.visibility = View.VISIBLE
                                binding.btnReturnDetailsRefuse.text = "已拒绝退货"
                                binding.btnRightReturnDetails.visibility = View.GONE
                                binding.btnLeftReturnDetails.visibility = View.GONE
                                binding.tvTxtReturnDetailRefuse.visibility = View.VISIBLE
                                binding.tvResonReturnDetailRefuse.visibility = View.VISIBLE
                                binding.tvResonReturnDetailRefuse.text = bean.agree_apply_fail_reason
                            }
                        }
                    }else {
                        binding.btnReturnDetailsRefuse.visibility = View.VISIBLE
                        binding.btnReturnDetailsRefuse.text = "已拒绝退货"
                        binding.btnRightReturnDetails.visibility = View.GONE
                        binding.btnLeftReturnDetails.visibility = View.GONE
                        binding.tvTxtReturnDetailRefuse.visibility = View.VISIBLE
                        binding.tvResonReturnDetailRefuse.visibility = View.VISIBLE
                        binding.tvResonReturnDetailRefuse.text=bean.agree_return_fail_reason
                    }



                    // Summed as strings through Utils.multiply and Utils.add, starting from "0",
                    // so an empty detail list leaves "0" to be formatted.
                    var targetPriceOrderDetails = "0"
                    for (good in bean.detail) {
                        val goodPrice = Utils.multiply(
                            good.goods_return_count.toString(),
                            good.goods_price_when_send_out.toString()
                        )
                        targetPriceOrderDetails = Utils.add(targetPriceOrderDetails, goodPrice)
                    }


                    binding.tvGoodsPriceOrderDetails.text =
                        "¥" + Utils.moneyFormat(targetPriceOrderDetails)
                    binding.tvPriceOrderDetails.text =
                        Utils.moneyFormat(bean.money.toString())
                    // The discount is the sum of discount_price and full_money, shown only when
                    // is_activity is 1.
                    if (bean.is_activity == 1) {
                        binding.tvFullPriceOrderDetails.text =
                            "-¥" + Utils.moneyFormat(
                                Utils.add(bean.discount_price.toString(), bean.full_money.toString())
                            )
                    } else {
                        binding.tvFullPriceOrderDetails.text = "-¥0.00"
                    }


                    binding.tvNameAdsReturnDetails.text = bean.purchaser_shop_name
                    binding.tvMobileAdsReturnDetails.text = bean.purchaser_shop_phone
                    binding.tvAddressAdsReturnDetails.text =
                        bean.purchaser_shop_province_name + bean.purchaser_shop_city_name + bean.purchaser_shop_district_name + bean.purchaser_shop_town_name + bean.purchaser_shop_village_name + bean.purchaser_shop_detail_address

                    // Filled after the clear at the top, so the list shows only this response's
                    // lines.
                    goodList.addAll(bean.detail)
                    goodAdapter.notifyDataSetChanged()

                    // Cleared on each load; new images are added only when the response has any.
                    imgList.clear()
                    if (bean.image.size > 0) {
                        imgList.addAll(bean.image)
                        imgAdapter.notifyDataSetChanged()
                    }
                }

                // On failure only the loader is hidden, and the screen keeps its previous content.
                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                }
            })

    }

    private fun initView() {
        // Paired with unregister in onDestroy; onMessageEvent receives posted strings only while
        // registered.
        EventBus.getDefault().register(this)

        binding.rvReturnDetails.layoutManager = LinearLayoutManager(this)
        binding.rvReturnDetails.adapter = goodAdapter

        // Four images per row.
        binding.rvImgReturnDetails.layoutManager = GridLayoutManager(this, 4)
        binding.rvImgReturnDetails.adapter = imgAdapter

        // Opens the full-size viewer on the same list, starting at the tapped position.
        imgAdapter.mOnItemClickListener = { view, position ->
            Utils.showBigPic(this,imgList, position)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun disposeOrder(text: String) {
        // Routes by the visible label rather than by which button was tapped; a label that matches
        // no branch does nothing.
        when (text) {
            "同意退货" -> {
                PopPrompt().pop(this, "确定同意退货吗？", object : PopPrompt.setOnDialogClickListener {
                    override fun onClick(v: View?) {
                        ReturnApplay("1")
                    }
                })
            }
            "拒绝退货" -> {
                PopReturnReason().pop(this, object : PopReturnReason.setOnDialogClickListener {
                    override fun onClick(content: String) {
                        Strreason=content
                        // 1 means the request was already agreed and the goods are awaited, so the
                        // refusal is sent as a receive decision; otherwise it refuses the
                        // application itself.
                        if (is_agree_applay==1){
                            ReturnReceive("2")
                        }else{
                            ReturnApplay("2")
                        }


                    }
                })
            }
            "确认退货并退款"->{
                PopPrompt().pop(this, "确定同意退货并退款吗？", object : PopPrompt.setOnDialogClickListener {
                    override fun onClick(v: View?) {
                        ReturnReceive("1")
                    }
                })
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the left and right buttons get this listener; btnReturnDetailsRefuse has no click
        // handling here.
        when (v) {
            binding.btnLeftReturnDetails -> {
                disposeOrder(binding.btnLeftReturnDetails.text.toString())
            }
            binding.btnRightReturnDetails -> {
                disposeOrder(binding.btnRightReturnDetails.text.toString())
            }
        }
    }

    private fun initOnClick() {
        binding.btnLeftReturnDetails.setOnClickListener(this)
        binding.btnRightReturnDetails.setOnClickListener(this)
    }

    /**
     * Fetches the balance used by the refund dialog; failures are ignored and the old value is
     * kept.
     */
    private fun getBalance() {
        HttpUtils.getInstance()
            .getBalance()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<BalanceBean?>() {

                override fun onSuccess(bean: BalanceBean?, msg: String) {
                    if (bean != null) {
                        balance = bean.balance
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                }
            })
    }

    /**
     * Sends the decision string ("1" from agree, "2" from refuse) as is_agree_apply, together with
     * the refusal reason.
     */
    private fun ReturnApplay(is_agree_return:String) {
        showLoadingDialog()
        val map = HashMap<String, String>()
        map["id"] = id
        map["is_agree_apply"] = is_agree_return
        map["agree_apply_fail_reason"] = Strreason

        HttpUtils.getInstance()
            .ReturnApplay(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<Any>?>() {
                override fun onSuccess(o: List<Any>?, msg: String) {
                    dismissLoadingDialog()
                    Toasty.normal(this@ReturnDetailsActivity, msg).show()
                    // Reloads so the buttons reflect the new state, and broadcasts so return-order
                    // lists elsewhere refresh.
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_RETURN_ORDER)
                }
                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                }
            })
    }

    // 退货申请（收货）
    private fun ReturnReceive(type:String) {
        // type is "1" from the confirm-refund prompt or "2" from a refusal at the receive stage.
        showLoadingDialog()
        val map = HashMap<String, String>()
        map["id"] = id
        map["is_agree_return"] = type
        map["agree_return_fail_reason"] = Strreason

        // The result goes to ReturnReceiveObserver, which decides whether a payment step follows.
        HttpUtils.getInstance()
            .ReturnReceive(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(ReturnReceiveObserver(this))
    }

    //退款
    fun receivePay(type: String) {
        // type comes from ReturnMoney_Dialog and is sent as trade_type.
        showLoadingDialog()
        val map = HashMap<String, String>()
        map["id"] = id
        map["trade_type"] = type

        HttpUtils.getInstance()
            .receivePay(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ReturnMoneyBean?>() {
                override fun onSuccess(bean: ReturnMoneyBean?, msg: String) {
                    dismissLoadingDialog()
                    // "14" only refreshes the balance here and broadcasts REFRESH_BALANCE; any
                    // other value treats the response as WeChat payment parameters.
                    if (type == "14") {
                        getBalance()
                        EventBus.getDefault().post(EVETAG.REFRESH_BALANCE)
                    } else {
                        sendRecharge(bean!!)
                    }
                    // Reloads right after the server accepts the request; a later PAY_SUCCESS
                    // event reloads again.
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_RETURN_ORDER)
                }
                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                }
            })
    }

    private fun sendRecharge(bean: ReturnMoneyBean) {
        // Registers the server-returned appid with the WeChat API before sending, then fills
        // PayReq with the server-supplied fields and hands it to the WeChat app.
        val msgApi = WXAPIFactory.createWXAPI(this, bean.appid, true)
        msgApi.registerApp(bean.appid)

        val request = PayReq()
        request.appId = bean.appid
        request.partnerId = bean.partnerid
        request.prepayId = bean.prepayid
        request.packageValue = bean.`package`
        request.nonceStr = bean.noncestr
        request.timeStamp = bean.timestamp
        request.sign = bean.sign
        msgApi.sendReq(request)
    }

    /**
     * Runs on the main thread because initData updates views; PAY_FAIL and PAY_CANCEL leave the
     * screen unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when (event) {
            EVETAG.PAY_SUCCESS -> {
                EventBus.getDefault().post(EVETAG.REFRESH_BALANCE)
                initData()
            }
            EVETAG.PAY_FAIL -> {

            }
            EVETAG.PAY_CANCEL -> {

            }
        }
    }

    /**
     * Holds the activity so the response can open the refund dialog on its fragment manager.
     * is_need_pay 1 opens the dialog and passes the chosen type to receivePay; any other value
     * just reloads and broadcasts.
     */
    class ReturnReceiveObserver(private val activity: ReturnDetailsActivity) : BaseObserver<ReturnGoodsManagerBean?>() {
        override fun onSuccess(returnGoodsManagerBean: ReturnGoodsManagerBean?, msg: String) {
            activity.dismissLoadingDialog()
            returnGoodsManagerBean!!.let {
                if (it.is_need_pay==1){
                    val  returnMoneyDialog = ReturnMoney_Dialog()
                    // Shows the balance held at this moment, which is 0 if getBalance has not yet
                    // returned.
                    returnMoneyDialog.setData(Utils.moneyFormat(activity.balance.toString()), object : ReturnMoney_Dialog.OnConfirmItemListener {
                        override fun onConfirm(type: String) {
                            activity.receivePay(type)
                        }
                    })
                    returnMoneyDialog.show(activity.supportFragmentManager, "returnmoney")
                }else{
                    activity.initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_RETURN_ORDER)
                }
            }
        }

        override fun onFailure(e: Any, errorMsg: String) {
            activity.dismissLoadingDialog()
        }

    }
}

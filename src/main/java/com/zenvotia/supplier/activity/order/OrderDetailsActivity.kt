/*
 * Shows one supplier order, lets the user act on it, and reloads it after each server change. The
 * order id comes from the launching intent. initData fetches the order, fills the header views and
 * the two lists (goods lines and attached tools), and stores the order state and discount flags
 * that later gate editing, cancelling and printing. Each action (ship, add tools, print, edit a
 * line, cancel) sends one request through HttpUtils. On success the action calls initData again,
 * and most actions also post REFRESH_ORDER on EventBus. The tool catalogue is loaded once, on
 * create, and is only used to fill the add-tool dialog.
 */
package com.zenvotia.supplier.activity.order

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.order.OrderDetailToolAdapter
import com.zenvotia.supplier.adapter.order.OrderDetailsAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.OrderDetailsBean
import com.zenvotia.supplier.bean.ToolListBean
import com.zenvotia.supplier.bean.ToolNotifyBean
import com.zenvotia.supplier.databinding.ActivityOrderDetailsBinding
import com.zenvotia.supplier.dialog.Add_Tool_Dialog
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopCancelOrderEdit
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.popwindow.PopPromptSigin
import com.zenvotia.supplier.popwindow.PopPromptTip
import com.zenvotia.supplier.popwindow.PopSendEdit
import com.zenvotia.supplier.utils.BlutoothUtils
import com.zenvotia.supplier.utils.PermissionUtil
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.loading.LoadUtils
import com.luck.picture.lib.tools.ToastUtils
import com.youth.banner.util.LogUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

class OrderDetailsActivity : BaseActivity<ActivityOrderDetailsBinding>(), View.OnClickListener {
    override fun setTitleText(): String {
        return "订单详情"
    }

    override fun getViewBinding(): ActivityOrderDetailsBinding {
        return ActivityOrderDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Set from the "orderId" intent extra on every initData call, and 0 when the extra is absent;
     * every order request sends it.
     */
    private var orderId = 0
    /**
     * Last order_state received; values above 2 lock editing, and 9 blocks printing.
     */
    internal var orderStatus: Int = 0
    /**
     * Together with coupon_id and discount_price, copied from the last response; any discount here
     * disables cancelling and line editing.
     */
    internal var is_activity = 0
    internal var coupon_id = 0
    internal var discount_price = 0
    internal var list = ArrayList<OrderDetailsBean.Detail>()
    /**
     * Catalogue of selectable tools; filled once by getToolLists and never cleared, so it is not
     * refreshed when initData reruns.
     */
    internal var list_tools = ArrayList<ToolListBean.Item>() //工具列表
    /**
     * Tools already on the order; cleared and refilled on every initData, and used to preselect
     * the add-tool dialog.
     */
    internal var tools = ArrayList<OrderDetailsBean.Tool>() //已添加工具列表



    /**
     * Both adapters hold these exact list instances, so the lists are changed in place and never
     * reassigned.
     */
    private val adapter by lazy { OrderDetailsAdapter(this, list) }
    private val adapter_tool by lazy { OrderDetailToolAdapter(this, tools) }

    /**
     * number and money hold the count and price that prefill the edit dialog for the tapped line.
     */
    internal var number = ""
    internal var money = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SetStatusBarColor(R.color.themeColor)
        setTitleBarColor(R.color.themeColor)
        setTitleDarkWhite(true)
        // The order matters: listeners and adapters must be bound before initData fills the lists
        // and calls notifyDataSetChanged.
        initOnClick()
        initView()
        initData()
        getToolLists()

    }

    /**
     * Callers use this as the one refresh path, so it first empties both lists and redraws.
     * Without that, each reload would append duplicate rows.
     */
    private fun initData() {
        showLoadingDialog()
        list.clear()
        tools.clear()
        adapter.notifyDataSetChanged()
        adapter_tool.notifyDataSetChanged()
        orderId = intent.getIntExtra("orderId", 0)
        HttpUtils.getInstance().shopOrderDetail(orderId.toString())
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<OrderDetailsBean?>() {

                override fun onSuccess(bean: OrderDetailsBean?, msg: String) {
                    LogUtils.e("订单详情：$msg")
                    binding.apply {
                        // bean!! throws a NullPointerException if the response carries no body;
                        // the fields below assume a full order.
                        orderStatus = bean!!.order_state
                        is_activity = bean.is_activity
                        coupon_id = bean.coupon_id
                        discount_price = bean.discount_price
                        // Cleared on each load, then set again only when the state and discount
                        // rules below allow cancelling.
                        moreText = ""
                        // State codes map to labels: 1 awaiting payment, 2 awaiting shipment, 3
                        // shipped, 4 in delivery, 5 delivered, 6 received, 7 reviewed, 8 returned,
                        // 9 cancelled, 10 deleted; any other code shows an empty label.
                        tvStateOrderDetails.text = when (bean.order_state) {
                            1 -> "待支付"
                            2 -> {
                                // Cancelling is offered only for an unpaid-to-ship order with no
                                // activity, no coupon and a zero discount price. Example:
                                // coupon_id 5 leaves moreText empty.
                                if (is_activity != 1 && coupon_id == 0 && discount_price == 0)
                                    moreText = "取消订单"
                                btnConfrimOrderDetails.visibility = View.VISIBLE
                                "待发货"
                            }
                            3 -> {
                                rlOrderDetailTool.visibility = View.GONE
                                btnConfrimOrderDetails.visibility = View.GONE
                                "已发货"
                            }
                            4 -> "配送中"
                            5 -> "已送达"
                            6 -> {
                                rlOrderDetailTool.visibility = View.GONE
                                "已收货"
                            }
                            7 -> "已评价"
                            8 -> "已退货"
                            9 -> {
                                // Only state 9 shows the cancel time row; it is not hidden again
                                // by this method.
                                llCancelTimeOrderDetails.visibility = View.VISIBLE
                                tvCancelTimeOrderDetails.text = bean.cancel_datetime
                                "已取消"
                            }
                            10 -> "已删除"
                            else -> ""
                        }
                        tvCreateTimeOrderDetails.text = bean.create_datetime
                        tvPayTimeOrderDetails.text = bean.pay_datetime
                        tvNumberOrderDetails.text = bean.order_number
                        tvGroupnumberOrderDetails.text =
                            if (TextUtils.isEmpty(bean.pay_group_number)) "" else bean.pay_group_number
                        tvCreatePriceOrderDetails.text =
                            "¥" + Utils.moneyFormat(bean.goods_money_when_created.toString())
                        tvSendPriceOrderDetails.text =
                            "¥" + Utils.moneyFormat(bean.goods_money_when_send_out.toString())
                        tvMobileOrderDetails.text = bean.purchaser_shop_phone
                        tvRemakeOrderDetails.text = bean.message
                        tvNameAdsOrderDetails.text = bean.purchaser_shop_name
                        tvMobileAdsOrderDetails.text = bean.purchaser_shop_phone
                        tvAddressAdsOrderDetails.text =
                            ("" + bean.purchaser_shop_province_name
                                    + bean.purchaser_shop_city_name
                                    + bean.purchaser_shop_district_name
                                    + bean.purchaser_shop_town_name
                                    + bean.purchaser_shop_village_name
                                    + bean.purchaser_shop_detail_address)
                        // Detail and tool rows from the response replace the rows cleared at the
                        // top of this method.
                        list.addAll(bean.detail)
                        adapter.notifyDataSetChanged()
                        tools.addAll(bean.tool)
                        adapter_tool.notifyDataSetChanged()
                        // Past state 2 the order can no longer take tools or be shipped, so the
                        // add-tool row and ship button are hidden whatever the when branch did.
                        // The tool list itself is hidden only when it is empty. Example: state 4
                        // with two tools keeps the list visible.
                        if(orderStatus>2){
                            rlOrderDetailTool.visibility = View.GONE
                            btnConfrimOrderDetails.visibility = View.GONE
                            if(tools.size==0){
                                rlvOrderDetailTool.visibility = View.GONE
                            }
                        }

                        // Full-reduction activity orders show the reduction amount with a minus
                        // sign; all others hide that row.
                        if (bean.is_activity == 1) {
                            orderDiscountFullreduction.visibility = View.VISIBLE
                            confirOrderReduction.text = "-￥" + Utils.moneyFormat(bean.activity_money.toString())
                        } else {
                            orderDiscountFullreduction.visibility = View.GONE
                        }
                        // The loading dialog closes only here or in onFailure, so it stays open
                        // until the request ends.
                        dismissLoadingDialog()
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                }
            })
    }

    private fun initView() {
        binding.rvOrderDetails.layoutManager = LinearLayoutManager(this)
        binding.rvOrderDetails.adapter = adapter
        // Row actions from the goods adapter are routed to ItemActionListener, which calls back
        // into this activity.
        adapter.mOnItemClickListener = ItemActionListener(this)

        binding.rlvOrderDetailTool.layoutManager = LinearLayoutManager(this)
        binding.rlvOrderDetailTool.adapter = adapter_tool

    }

    override fun onClick(v: View?) {
        // Whole-order print. Cancelled orders (state 9) get only a tip. Otherwise the print goes
        // ahead after a confirm, a Bluetooth permission check and a Bluetooth init. If either
        // check fails, nothing is printed or reported.
        if (v === binding.btnPrintOrderDetails) {
            //打印本单商品
            if (orderStatus == 9) {
                PopPromptTip().pop(mContext, "已取消的订单不能打印了哦~~~", CanceledOrderPrintTipListener())
                return
            }
            PopPrompt().pop(mContext, "确定打印本单所有商品?", object : PopPrompt.setOnDialogClickListener {
                override fun onClick(v: View?) {
                    if (PermissionUtil.getPermissionBluttoth(this@OrderDetailsActivity)) {
                        if (BlutoothUtils.initBluetooth(this@OrderDetailsActivity)) {
                            val printstr: ArrayList<String> = ArrayList()
                            // One label command per goods line, in list order, sent in a single
                            // batch.
                            for (i in list.indices) {
                                printstr.add(list[i].print_command)
                            }
                            BlutoothUtils.sendLabel(printstr)
                            // The server is told all lines were printed right after sendLabel
                            // returns. This call does not wait for any printer result.
                            printSuccessList()
                        }
                    }
                }

            })
        } else if (v === binding.btnConfrimOrderDetails) {
            //确认发货
            PopPrompt().pop(this@OrderDetailsActivity, "发货后不能添加工具和修改数量价格，确定继续批量发货吗?", object : PopPrompt.setOnDialogClickListener {
                override fun onClick(v: View?) {
                    // The confirm text warns that after shipping, tools and line count or price
                    // can no longer be changed; initData then hides those controls once the state
                    // passes 2.
                    sendConfrim()
                }

            })
        } else if (v === binding.ivOrderDetailAddtool) {
            //添加工具
            showDiscountDialot()
        } else if(v===binding.tvMobileOrderDetails) {
            //拨号
            Utils.callPhone(this@OrderDetailsActivity, binding.tvMobileOrderDetails.text.toString())
        }
    }

    private fun initOnClick() {
        binding.btnPrintOrderDetails.setOnClickListener(this)
        binding.btnConfrimOrderDetails.setOnClickListener(this)
        binding.ivOrderDetailAddtool.setOnClickListener(this)
        binding.tvMobileOrderDetails.setOnClickListener(this)
    }


    /**
     * Runs when the title's extra text is used; initData sets that text to the cancel label only
     * when cancelling is allowed. The cancel reason entered in the popup is sent as the describe
     * field.
     */
    override fun moretextListener() {   //取消订单
        super.moretextListener()
        PopCancelOrderEdit().pop(this, "", object : PopCancelOrderEdit.setOnDialogClickListener {
            override fun onClick(content: String) {
                cancelOrder(content)
            }

        })
    }


    /**
     * 选择工具的对话框
     */
    private fun showDiscountDialot() {
        // Current tools are copied into ToolNotifyBean items so the dialog opens with their ids
        // and counts preselected.
        val selectTools = ArrayList<ToolNotifyBean>()
        for (i in tools.indices) {
            val bean = ToolNotifyBean()
            bean.tool_id = tools[i].tool_id
            bean.tool_count = tools[i].tool_count
            selectTools.add(bean)
        }
        val popWindow = Add_Tool_Dialog()
        // The dialog returns its full selection; only a tap on the confirm button sends it.
        // Example: keeping two tools and adding one sends three entries.
        popWindow.setData(list_tools, selectTools, object : Add_Tool_Dialog.OnSelectItemListener {
            override fun onSelect(view: View, tools: ArrayList<ToolNotifyBean>) {
                when (view.id) {
                    R.id.tv_confirm_addtool -> {
                        addToolToOrder(tools)
                    }
                }
            }
        })
        popWindow.show(supportFragmentManager, "tool")
    }

    private fun getToolLists() {

        // The result is only appended to list_tools, and nothing refreshes the screen. If it has
        // not arrived when the dialog opens, the dialog gets the list as it stands then.
        HttpUtils.getInstance().toolList()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ToolListBean?>() {
                override fun onSuccess(bean: ToolListBean?, msg: String) {
                    if (bean != null) {
                        list_tools.addAll(bean.items)
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Utils.showToast(msg)
                }
            })
    }

    private fun sendConfrim() {
        LoadUtils.show(this)
        // Ships the whole order by id. On success the order is reloaded, the server message is
        // shown, and other screens are told to refresh.
        HttpUtils.getInstance().sendConfrim(orderId.toString())
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<*>?>() {
                override fun onSuccess(bean: List<*>?, msg: String) {
                    LoadUtils.hide()
                    initData()
                    PopPromptSigin().pop(this@OrderDetailsActivity, msg)
                    EventBus.getDefault().post(EVETAG.REFRESH_ORDER)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                }
            })
    }


    /**
     * Builds a JSON body {"id": orderId, "data": [{"tool_id", "tool_count"}...]} from the dialog
     * selection. An empty selection sends an empty data array.
     */
    private fun addToolToOrder(tools: ArrayList<ToolNotifyBean>) {
        LoadUtils.show(this)
        val ary = JSONArray()
        val parm = JSONObject()
        parm.put("id", orderId)
        for (i in tools.indices) {
            val item = JSONObject()
            item.put("tool_id", tools[i].tool_id)
            item.put("tool_count", tools[i].tool_count)
            ary.put(item)
        }
        parm.put("data", ary)
        val body: RequestBody =
            MultipartBody.create(MediaType.parse("application/json;charset=utf-8"), parm.toString())
        HttpUtils.getInstance().addToolToOrder(body)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<*>?>() {
                override fun onSuccess(bean: List<*>?, msg: String) {
                    // The order is reloaded so the tool list shows what the server now holds; no
                    // refresh event is posted here.
                    initData()
                    LoadUtils.hide()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                }
            })
    }


    //打印所有的
    private fun printSuccessList() {
        // Sends the ids of every goods line, in list order, as printed, then reloads and posts the
        // refresh event.
        showLoadingDialog()
        val list_ids = ArrayList<String>()
        for (i in list.indices) {
            list_ids.add(list[i].id.toString())
        }
        HttpUtils.getInstance().prinSuccessList(list_ids)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<*>?>() {
                override fun onSuccess(bean: List<*>?, msg: String) {
                    dismissLoadingDialog()
                    PopPromptSigin().pop(this@OrderDetailsActivity, msg)
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_ORDER)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                }
            })
    }


    //打印成功
    internal fun printSuccess(position: Int) {
        LoadUtils.show(this)
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = list[position].id.toString()
        HttpUtils.getInstance().prinSuccess(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<*>?>() {
                override fun onSuccess(bean: List<*>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@OrderDetailsActivity, msg)
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_ORDER)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                }
            })
    }

    // 修改数量价格
    internal fun editNumPrice(position: Int, num: String, price: String) {
        LoadUtils.show(this)
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = list[position].id.toString()
        map["goods_count_when_send_out"] = num
        map["goods_price_when_send_out"] = price
        HttpUtils.getInstance().editNumPrice(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<*>?>() {
                override fun onSuccess(bean: List<*>?, msg: String) {
                    LoadUtils.hide()
                    PopPromptSigin().pop(this@OrderDetailsActivity, msg)
                    initData()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    // Unlike the other actions, a failure here shows the server message in a
                    // toast.
                    Toasty.normal(this@OrderDetailsActivity, msg).show()
                    LoadUtils.hide()
                }
            })
    }

    /**
     * Cancels by order id with the user's reason; success reloads the order and posts the refresh
     * event.
     */
    private fun cancelOrder(content: String) {
        LoadUtils.show(this)
        val map: MutableMap<String, Any> = HashMap()
        map["id"] = orderId
        map["describe"] = content
        HttpUtils.getInstance().shopOrderCancel(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<*>?>() {
                override fun onSuccess(bean: List<*>?, msg: String) {
                    LoadUtils.hide()
                    initData()
                    EventBus.getDefault().post(EVETAG.REFRESH_ORDER)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                }
            })

    }


    /**
     * Shows an information tip whose button does nothing beyond the popup's own handling.
     */
    internal fun showMessage(message: String) {
        PopPromptTip().pop(mContext, message, MessageTipListener())

    }

    /**
     * Receives (view, position, action) from the goods adapter, and only the "修改" (edit) and "打印"
     * (print) actions are handled. Any other action string is ignored.
     */
    internal class ItemActionListener(private val activity: OrderDetailsActivity) : (View, Int, String) -> Unit {
        override fun invoke(view: View, position: Int, action: String) {
            when (action) {
                "修改" -> if (activity.orderStatus > 2) {
                    ToastUtils.s(activity, "该订单状态不可编辑")
                } else {
                    if (activity.is_activity == 1) {
                        activity.showMessage("该商品参与满减活动，不可以修改价格跟数量")
                    } else if (activity.coupon_id != 0 || activity.discount_price != 0) {
                        activity.showMessage("该商品参与优惠券活动，不可以修改价格跟数量")
                    } else {
                        // This rule is per line: both the buyer's member flag and the line's
                        // member-discount flag must equal 1.
                        if (activity.list[position].purchaser_shop_is_recharge_member == 1 && activity.list[position].is_recharge_member_favourable == 1) {
                            activity.showMessage("此用户为会员且该商品参与促销，不可以修改价格跟数量")
                        } else {
                            // The dialog is prefilled with the line's current sent-out count and
                            // price in their stored form.
                            activity.number = activity.list[position].goods_count_when_send_out.toString()
                            activity.money = activity.list[position].goods_price_when_send_out.toString()
                            val send = PopSendEdit()
                            send.pop(activity, activity.number, activity.money, object : PopSendEdit.setOnDialogClickListener {
                                override fun onClick(num: String, price: String) {
                                    // The entered price is multiplied by 100 through
                                    // Utils.multiply before editNumPrice sends it.
                                    activity.editNumPrice(position, num, Utils.multiply(price, "100"))
                                }
                            })
                        }
                    }
                }
                "打印" -> {
                    // Cancelled orders show a tip with an empty click handler instead of printing.
                    if (activity.orderStatus == 9) {
                        PopPromptTip().pop(activity.mContext, "已取消的订单不能打印了哦~~~", object : PopPromptTip.setOnDialogClickListener {
                            override fun onClick(v: View?) {}
                        })
                    } else {
                        if (PermissionUtil.getPermissionBluttoth(activity)) {
                            if (BlutoothUtils.initBluetooth(activity)) {
                                val print = ArrayList<String>()
                                print.add(activity.list[position].print_command)
                                BlutoothUtils.sendLabel(print)
                                // The line is reported as printed once sendLabel returns, the same
                                // as in the whole-order print.
                                activity.printSuccess(position)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Empty click handler that the cancelled-order print tip needs as its listener.
     */
    class CanceledOrderPrintTipListener : PopPromptTip.setOnDialogClickListener {
        override fun onClick(v: View?) {

        }
    }

    /**
     * Empty click handler that showMessage passes to its tip popup.
     */
    class MessageTipListener : PopPromptTip.setOnDialogClickListener {
        override fun onClick(v: View?) {

        }
    }
}

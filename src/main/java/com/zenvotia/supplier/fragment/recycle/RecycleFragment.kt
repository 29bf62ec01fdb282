/*
 * Shows a paged, pull-to-refresh list of recycle items for one scenario, taken from the fragment's
 * "type" argument, and lets the user settle an item by paying from the balance or through WeChat.
 * initData builds the query from type, page and, for scenario "3", a picked date. It fills the
 * list shared with the adapter and switches between the empty, error and content layouts. Tapping
 * an item opens a pay-type popup that calls recycleConfrim, and a PAY_SUCCESS string arriving on
 * EventBus reloads page 1. The EventBus registration made in onViewCreated is released in
 * onDestroyView.
 */
package com.zenvotia.supplier.fragment.recycle

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.recycle.RecycleActivity
import com.zenvotia.supplier.adapter.recycle.RecycleAdapter
import com.zenvotia.supplier.base.BaseFragment
import com.zenvotia.supplier.bean.RecycleConfrimBean
import com.zenvotia.supplier.bean.ReycleBean
import com.zenvotia.supplier.databinding.FragmentRecycleBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopCheckPayType
import com.zenvotia.supplier.popwindow.PopPromptSigin
import com.zenvotia.supplier.utils.FragmentBindingDelegate
import com.zenvotia.supplier.utils.TimeUtils
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.loading.LoadUtils
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RecycleFragment : BaseFragment() {

    private val binding: FragmentRecycleBinding by FragmentBindingDelegate(FragmentRecycleBinding::class.java)
    /**
     * Page count from the last response's _meta. It starts at 1, so load-more does nothing until a
     * response raises it.
     */
    private var maxPage: Int = 1
    /**
     * Scenario sent as "scenario". Only "3" shows the date row and adds create_datetime to the
     * query.
     */
    private var type: String = ""
    private var page: Int = 1
    /**
     * The adapter holds this same list object, and initData changes it in place before notifying,
     * so it must be mutated rather than reassigned.
     */
    private var list: MutableList<ReycleBean.Item> = mutableListOf()
    /**
     * Lazy, so requireActivity runs only when initView first touches the adapter, after the
     * fragment is attached.
     */
    private val adapter by lazy { RecycleAdapter(requireActivity(), list) }
    /**
     * Date chosen in the picker as "yyyy-MM-dd". It is blank until the first pick, so scenario "3"
     * first sends an empty create_datetime.
     */
    private var time: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recycle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventBus.getDefault().register(this)
        // The cast throws if the "type" argument is missing or is not a String.
        type = arguments?.get("type") as String
        binding.lvTimeRecycle.visibility = if (type == "3") View.VISIBLE else View.GONE
        initOnClick()
        initView()
    }

    /**
     * A retry from the empty layout restarts at page 1 and shows the loading dialog.
     */
    override fun setOnEmptyChildClick(view: View) {
        super.setOnEmptyChildClick(view)
        page = 1
        initData(1)
    }

    override fun getData() {
        // Loads only while the host RecycleActivity's isFirst is true, then clears it, so later
        // getData calls on that activity skip loading. The cast throws if the host is another
        // activity.
        if ((activity as RecycleActivity).isFirst) {
            initData(1)
            (activity as RecycleActivity).isFirst = false
        }
    }

    fun init() {
        // Keeps the current page instead of resetting it to 1, so it re-requests whichever page
        // was loaded last.
        initData(1)
    }


    /**
     * Runs on the main thread because it touches views and starts a request. Other strings are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        if (event == EVETAG.PAY_SUCCESS) {
            page = 1
            initData(0)
        }
    }

    private fun initView() {
        setViewStatus(binding.refreshRecycle)
        getStatusLayoutManager().getEmptyLayout().findViewById<ImageView>(R.id.tv_empty)
            .setImageResource(R.mipmap.icon_order_null)
        getStatusLayoutManager().getEmptyLayout().findViewById<TextView>(R.id.tv_empty_title).visibility =
            View.GONE
        // The empty layout stays up until the first response replaces it.
        getStatusLayoutManager().showEmptyLayout()


        binding.refreshRecycle.setOnRefreshListener {
            page = 1
            initData(0)
        }
        binding.refreshRecycle.setOnLoadMoreListener {
            // For example, at page 2 with maxPage 3, page 3 is requested. At page 3 the footer is
            // simply closed.
            if (page < maxPage) {
                page++
                initData(0)
            } else {
                binding.refreshRecycle.closeHeaderOrFooter()
            }
        }


        binding.rvRecycle.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvRecycle.adapter = adapter
        adapter.type = type
        adapter.mOnItemClickListener = { view, position ->
            PopCheckPayType().pop(
                requireActivity(),
                object : PopCheckPayType.setOnDialogClickListener {
                    override fun onClick(v: View?) {
                        when (v?.id) {
                            R.id.tv_yue_pay_type -> {
                                recycleConfrim(position, "11")
                            }
                            R.id.tv_wx_pay_type -> {
                                recycleConfrim(position, "12")
                            }
                        }
                    }
                })
        }
    }

    // tradeType "11" pays from the balance, "12" starts a WeChat payment
    internal fun recycleConfrim(
        position: Int,
        tradeType: String
    ) {
        // The loader is hidden in both callbacks.
        LoadUtils.show(requireActivity())
        val map = HashMap<String, String>().apply {
            // The item id is read from the list at the tapped position.
            this["id"] = list[position].id.toString()
            this["trade_type"] = tradeType
        }
        HttpUtils.getInstance().recycleConfrim(map)
            .compose(NetworkScheduler.compose(requireActivity()))
            .subscribe(object : BaseObserver<RecycleConfrimBean>() {
                override fun onSuccess(bean: RecycleConfrimBean?, msg: String) {

                    LoadUtils.hide()
                    if (tradeType == "11") {
                        Utils.showToast(msg)
                        // The balance path reloads page 1 with the dialog and posts an EventOrder
                        // carrying REFRESH_BALANCE.
                        page = 1
                        initData(1)
                        EventBus.getDefault().post(EventOrder(EVETAG.REFRESH_BALANCE))
                        PopPromptSigin().pop(requireActivity(), "成功")
                    } else if (tradeType == "12" && bean != null) {

                        // The WeChat path copies the server's signed fields into a PayReq, with
                        // the fixed packageValue "Sign=WXPay". If bean is null, nothing follows
                        // the hidden loader.
                        val api: IWXAPI =
                            WXAPIFactory.createWXAPI(activity, bean.appid, true);
                        api.registerApp(bean.appid);
                        val req: PayReq = PayReq();
                        req.appId = bean.appid;
                        req.partnerId = bean.partnerid;
                        req.prepayId = bean.prepayid;
                        req.packageValue = "Sign=WXPay";
                        req.nonceStr = bean.noncestr;
                        req.timeStamp = bean.timestamp;
                        req.sign = bean.sign;
                        api.sendReq(req);
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Utils.showToast(msg)
                }

            })
    }

    /**
     * When refresh is 1, a blocking loading dialog is shown. Pull-to-refresh, load-more and the
     * pay event pass 0 because the refresh view shows its own progress.
     */
    internal fun initData(refresh: Int) {

        val map = HashMap<String, String>().apply {
            this["scenario"] = type
            if (type == "3") {
                this["create_datetime"] = time
            }
            this["page"] = page.toString()
        }
        if (refresh == 1) showLoadingDialog(requireActivity())
        HttpUtils.getInstance().recycleList(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ReycleBean>() {
                override fun onSuccess(bean: ReycleBean?, msg: String) {
                    dismissLoadingDialog()
                    binding.refreshRecycle.closeHeaderOrFooter()
                    // Page 1 replaces the list and later pages append to it.
                    if (page == 1) list.clear()
                    if (bean == null) return
                    if (bean.items.size > 0) {
                        list.addAll(bean.items)
                    }
                    if (bean._meta != null) {
                        maxPage = bean._meta.pageCount
                        // Load-more stays enabled while page differs from maxPage. For example,
                        // page 1 with pageCount 1 disables it.
                        binding.refreshRecycle.setEnableLoadMore(page != maxPage)
                    }
                    adapter.notifyDataSetChanged()
                    if (list.size == 0) {
                        getStatusLayoutManager().showEmptyLayout()
                    } else {
                        getStatusLayoutManager().showSuccessLayout()
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    binding.refreshRecycle.closeHeaderOrFooter()
                    // Rolls the page back so the next load-more asks for the same page again. For
                    // example, if page 3 fails, page becomes 2 and the next load-more requests 3.
                    if (page > 1) page--
                    if (list.size == 0) getStatusLayoutManager().showErrorLayout() else Utils.showToast(msg)
                }
            })
    }

    private fun initOnClick() {

        binding.tvTimeRecycle.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                val selectedDate = Calendar.getInstance()
                // Today is the picker's upper bound, so future dates cannot be chosen.
                selectedDate.setTime(Date(System.currentTimeMillis()))
                val startDate = Calendar.getInstance()
                // The picker opens on the date parsed from time.
                startDate.setTime(Date(TimeUtils.getStringToDate(time, "yyyy-MM-dd")))

                val pvTime = TimePickerBuilder(
                    requireActivity()
                ) { date, v ->
                    time = SimpleDateFormat("yyyy-MM-dd")
                        .format(date)
                    // A pick stores the formatted date, shows it, and reloads from page 1 with the
                    // dialog.
                    binding.tvTimeRecycle.setText(time)
                    page = 1
                    initData(1)
                }
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .setCancelText("取消")
                    .setSubmitText("确定")
                    .setTitleSize(18)
                    .setTitleText("请选择时间")
                    .setOutSideCancelable(true)
                    .isCyclic(false)
                    .setTitleColor(ContextCompat.getColor(requireActivity(), R.color.color3))
                    .setCancelColor(ContextCompat.getColor(requireActivity(), R.color.color9))
                    .setSubmitColor(ContextCompat.getColor(requireActivity(), R.color.themeColor))
                    .setTitleBgColor(ContextCompat.getColor(requireActivity(), R.color.white))
                    .setGravity(Gravity.CENTER)
                    .setRangDate(null, selectedDate)
                    .setLabel("年", "月", "日", "", "", "")
                    .isCenterLabel(true)
                    .build()

                pvTime.setDate(startDate)
                pvTime.show()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in onViewCreated. EventBus throws if the same subscriber is
        // registered twice, which would happen when the view is recreated without this call.
        EventBus.getDefault().unregister(this)
    }

}

/*
 * Shows a paged list of orders for one scenario, taken from the "type" argument, optionally
 * filtered by an order number, and loads the pages from shopOrderList into a RecyclerView.
 * Pull-to-refresh, load-more, a tap on the empty layout and EventBus messages all reset or advance
 * page and then call initData. initData's success callback clears the list on page 1 and appends
 * on later pages. The fragment registers with EventBus in onViewCreated and unregisters in
 * onDestroyView, so events arrive only while its view exists.
 */
package com.zenvotia.supplier.fragment.order

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.order.OrderActivity
import com.zenvotia.supplier.activity.order.OrderDetailsActivity
import com.zenvotia.supplier.adapter.order.OrderAdapter
import com.zenvotia.supplier.base.BaseFragment
import com.zenvotia.supplier.bean.OrderListBean
import com.zenvotia.supplier.databinding.FragmentOrderBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.FragmentBindingDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseFragment() {
    private val binding by FragmentBindingDelegate(FragmentOrderBinding::class.java)
    /**
     * Sent as order_number and changed only by EventOrder events, so refresh and load-more stay
     * within the current search.
     */
    private var searchStr = ""
    /**
     * 1-based page index: load-more increments it before the request, and onFailure undoes that
     * increment.
     */
    private var page = 1
    private var type = ""
    /**
     * The adapter holds this same instance, so it must be changed in place and then notified,
     * never reassigned.
     */
    private var list = ArrayList<OrderListBean.Item>()
    private val adapter by lazy { OrderAdapter(requireActivity(), list) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // Read once per view and sent as scenario with every request.
        type = arguments?.getString("type").toString()
        initView()
    }

    // Only the first visible tab of the hosting activity loads with a dialog
    override fun getData() {
        // The casts require the host to be OrderActivity.
        if ((activity as OrderActivity).isFirst) {
            initData(1)
            (activity as OrderActivity).isFirst = false
        }
    }

    /**
     * Requests the current page with the loading dialog and, unlike the refresh paths, leaves page
     * unchanged.
     */
    fun init() {
        initData(1)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Reloads from page 1 without the dialog.
        if (event == EVETAG.REFRESH_ORDER) {
            page = 1
            initData(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventOrder: EventOrder) {
        if (eventOrder.string == EVETAG.RESET_LOGIN) return     // MainActivity sends the user to log in
        searchStr = eventOrder.string
        page = 1
        initData(0)
    }

    /**
     * An isShow of 1 shows the loading dialog, and any other value loads silently because the
     * refresh header already shows progress.
     */
    private fun initData(isShow: Int) {
        if (isShow == 1) {
            showLoadingDialog(requireActivity())
        }
        val hashMap = HashMap<String, Any>()
        hashMap["page"] = page
        hashMap["order_number"] = searchStr
        hashMap["scenario"] = type
        HttpUtils.getInstance().shopOrderList(hashMap)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<OrderListBean>() {
                override fun onSuccess(bean: OrderListBean?, msg: String) {
                    dismissLoadingDialog()
                    binding.refreshOrder.closeHeaderOrFooter()
                    // The list is cleared only when the response arrives, so old rows stay visible
                    // while the request runs.
                    if (page == 1) {
                        list.clear()
                    }
                    if (bean == null) {
                        return
                    }
                    // The empty layout appears only when this page and the loaded rows are both
                    // empty, so a later page with zero items after 40 loaded rows still shows the
                    // list.
                    if (bean.items.size == 0 && list.size == 0) {
                        statusLayoutManager.showEmptyLayout()
                    } else {
                        statusLayoutManager.showSuccessLayout()
                    }
                    list.addAll(bean.items)
                    adapter.notifyDataSetChanged()
                    // With a pageCount of 3, load-more is turned off once page 3 has loaded.
                    if (bean._meta.pageCount == page) {
                        binding.refreshOrder.setEnableLoadMore(false)
                    } else {
                        binding.refreshOrder.setEnableLoadMore(true)
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    // This keeps page equal to the last loaded page, so the next load-more asks
                    // for the same page again, while a failure on page 1 leaves it at 1.
                    if (page > 1) page--
                    dismissLoadingDialog()
                    binding.refreshOrder.closeHeaderOrFooter()
                    statusLayoutManager.showErrorLayout()
                }
            })
    }

    /**
     * A tap on the empty layout retries from page 1 with the dialog.
     */
    override fun setOnEmptyChildClick(view: View?) {
        super.setOnEmptyChildClick(view)
        page = 1
        initData(1)
    }

    private fun initView() {
        setViewStatus(binding.refreshOrder)
        // The empty layout gets the order icon and no title, and it is shown until the first data
        // arrives.
        statusLayoutManager.emptyLayout.findViewById<ImageView>(R.id.tv_empty)
            .setImageResource(R.mipmap.icon_order_null)
        statusLayoutManager.emptyLayout.findViewById<TextView>(R.id.tv_empty_title)
            .visibility = View.GONE
        statusLayoutManager.showEmptyLayout()
        binding.refreshOrder.setOnRefreshListener {
            page = 1
            initData(0)
        }
        binding.refreshOrder.setOnLoadMoreListener {
            page++
            initData(0)
        }
        binding.rvOrder.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvOrder.adapter = adapter
        // pos indexes list directly, which works because the adapter shows this same list.
        adapter.mOnItemClickListener = { _: View, pos: Int ->
            startActivity(
                Intent(requireActivity(), OrderDetailsActivity::class.java)
                    .putExtra("orderId", list[pos].id)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }
}

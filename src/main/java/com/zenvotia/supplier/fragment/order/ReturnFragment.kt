/*
 * Shows a paged list of return orders in a pull-to-refresh list, loaded from orderReturnList with
 * the page, the "type" argument as scenario, and an optional date. Pull-to-refresh, load-more, the
 * date picker, the empty-layout click and the REFRESH_RETURN_ORDER event all set page, and
 * sometimes time, then call initData. initData clears the shared list on page 1, appends each
 * response, and turns load-more on or off from the page count. The fragment registers with
 * EventBus when its view is created and unregisters when the view is destroyed.
 */
package com.zenvotia.supplier.fragment.order

import android.content.Intent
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
import com.bigkoo.pickerview.view.TimePickerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.order.ReturnDetailsActivity
import com.zenvotia.supplier.adapter.order.ReturnAdapter
import com.zenvotia.supplier.base.BaseFragment
import com.zenvotia.supplier.bean.ReturnGoodsBean
import com.zenvotia.supplier.databinding.FragmentRecycleBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.FragmentBindingDelegate
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class
ReturnFragment : BaseFragment() {
    private val binding: FragmentRecycleBinding by FragmentBindingDelegate(
        FragmentRecycleBinding::class.java
    )
    // Read once from the arguments and used only to decide whether the date filter row is shown.
    private var type = ""
    // One-based page number for the next request; initData reads it and changes it only on
    // failure.
    var page = 1

    // The adapter holds this same list, so changes here become visible after a
    // notifyDataSetChanged call.
    private var list: ArrayList<ReturnGoodsBean.Item> = arrayListOf()
    private val adapter: ReturnAdapter by lazy { ReturnAdapter(requireActivity(), list) }

    // Selected date as yyyy-MM-dd, sent as create_datetime; it stays empty until a date is picked
    // and is cleared by pull-to-refresh.
    var time = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_recycle, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The fragment needs a String "type" argument; the cast throws if it is missing or is not
        // a String.
        type = arguments?.get("type") as String
        binding.tvTimeRecycle.text = time
        // The date filter row is shown only when type is "1".
        binding.lvTimeRecycle.visibility = if (type == "1") View.VISIBLE else View.GONE
        initOnClick()
        initView()
    }

    override fun setOnEmptyChildClick(v: View?) {
        super.setOnEmptyChildClick(v)
        page = 1
        initData()
    }

    override fun getData() {
        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: String) {
        if (message == EVETAG.REFRESH_RETURN_ORDER) {
            page = 1
            initData()
        }
    }

    private fun initOnClick() {
        binding.lvTimeRecycle.setOnClickListener {
            // 选择日期后按该日期重新加载第一页
            val calendar = Calendar.getInstance()
            // This calendar sets both the picker's starting date and its latest allowed date, so
            // days after today cannot be picked.
            calendar.time = Date(System.currentTimeMillis())
            val pvTime: TimePickerView = TimePickerBuilder(
                requireActivity()
            ) { date, _ ->
                val dateFormat = SimpleDateFormat("yyyy-MM-dd")
                time = dateFormat.format(date)
                binding.tvTimeRecycle.text = time
                page = 1
                initData()
            }
                .setType(booleanArrayOf(true, true, true, false, false, false))
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(18)//标题文字大小
                .setTitleText("请选择时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(requireActivity(), R.color.color3))//标题文字颜色
                .setCancelColor(ContextCompat.getColor(requireActivity(), R.color.color9))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(requireActivity(), R.color.themeColor))//确定按钮文字颜色
                .setTitleBgColor(ContextCompat.getColor(requireActivity(), R.color.white))//标题背景颜色
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setGravity(Gravity.CENTER)
                .setRangDate(null, calendar)//起始终止年月日设定
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .build()
            pvTime.show()
        }
    }

    fun initData() {
        showLoadingDialog(requireActivity())
        // A first-page load replaces the old items instead of appending to them.
        if (page == 1) {
            list.clear()
            adapter.notifyDataSetChanged()
        }
        val map: HashMap<String, Any> = HashMap()
        map["page"] = page.toString()
        // Same argument as type, sent again as the scenario parameter.
        map["scenario"] = arguments?.getString("type").toString()
        map["create_datetime"] = time
        HttpUtils.getInstance().orderReturnList(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ReturnGoodsBean>() {
                override fun onSuccess(bean: ReturnGoodsBean?, msg: String) {
                    dismissLoadingDialog()
                    binding.refreshRecycle.closeHeaderOrFooter()
                    bean!!.let {
                        // An empty page adds nothing, but the list is still redrawn and the empty
                        // or success layout is chosen below.
                        if (it.items.size > 0) {
                            list.addAll(it.items)
                        }
                        adapter.notifyDataSetChanged()

                        if (list.size == 0)
                            statusLayoutManager.showEmptyLayout()
                        else statusLayoutManager.showSuccessLayout()

                        // For example, with pageCount 3, load-more is disabled once page 3 has
                        // loaded and enabled again after a refresh back to page 1.
                        if (it._meta.pageCount==page){
                            binding.refreshRecycle.setEnableLoadMore(false)//已是最后一页，禁用加载更多
                        }else{
                            binding.refreshRecycle.setEnableLoadMore(true)
                        }
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    // Rolls back the increment from load-more, so the next pull requests the same
                    // page again; for example, a failed page 3 leaves page at 2, and the next
                    // load-more asks for 3.
                    if (page > 1) page--
                    dismissLoadingDialog()
                    binding.refreshRecycle.closeHeaderOrFooter()
                }
            })
    }

    private fun initView() {
        setViewStatus(binding.refreshRecycle)
        statusLayoutManager.emptyLayout.findViewById<ImageView>(R.id.tv_empty)
            .setImageResource(R.mipmap.icon_order_null)
        statusLayoutManager.emptyLayout.findViewById<TextView>(R.id.tv_empty_title).visibility =
            View.GONE
        // The empty layout is shown until the first successful response switches it.
        statusLayoutManager.showEmptyLayout()

        /**
         * 下拉刷新，上拉加载更多
         */
        binding.refreshRecycle.setOnRefreshListener {
            page = 1
            // A pull-to-refresh drops the date filter and reloads every date from page 1.
            time = ""
            initData()
        }
        binding.refreshRecycle.setOnLoadMoreListener {
            // Increments page before loading; onFailure undoes this if the request fails.
            page++
            initData()
        }

        binding.rvRecycle.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvRecycle.adapter = adapter
        // Opens the details screen with the id of the tapped item as "orderId".
        adapter.mOnItemClickListener = { _, position ->
            startActivity(
                Intent(
                    requireActivity(), ReturnDetailsActivity::class.java
                ).putExtra("orderId", list[position].id)
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events stop once the view is gone.
        EventBus.getDefault().unregister(this)
    }
}

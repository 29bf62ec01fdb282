/*
 * Loads and shows a paged list of label items, filtered by a picked day, a picked district and a
 * "type" string taken from the fragment arguments. Every load goes through initData, which sends
 * the current page and filters to HttpUtils.LableList and fills the shared list that backs the
 * adapter. Loads start on first visibility, pull-to-refresh, load-more, a filter change or a
 * matching EventBus event. The page field is shared by all of these: refresh and filter paths
 * reset it to 1, load-more raises it, and a failed request lowers it again. The host must be a
 * LableActivity, since its flags and area list are read through casts.
 */
package com.zenvotia.supplier.fragment.lable

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.lable.LableActivity
import com.zenvotia.supplier.activity.lable.LableDetailsActivity
import com.zenvotia.supplier.adapter.lable.LableAdapter
import com.zenvotia.supplier.base.BaseFragment
import com.zenvotia.supplier.bean.LableListBean
import com.zenvotia.supplier.databinding.FragmentLableBinding
import com.zenvotia.supplier.dialog.Select_Area_Dialog
import com.zenvotia.supplier.event.EventLable
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.FragmentBindingDelegate
import com.zenvotia.supplier.utils.TimeUtils
import com.zenvotia.supplier.utils.Toasty
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LableFragment : BaseFragment(), View.OnClickListener {

    private val binding by FragmentBindingDelegate(FragmentLableBinding::class.java)

    /**
     * Day picked in the time picker as "yyyy-MM-dd"; it is sent as start_datetime and passed to
     * the details screen, and stays empty until a day is picked.
     */
    var time: String = ""
    var district_name: String = ""
    /**
     * Sent both as the "operator" request parameter and as the "operator" extra to the details
     * screen.
     */
    var district_id: String = ""
    /**
     * Read from the arguments in onViewCreated and sent as supplier_print_count.
     */
    private var type: String = ""

    /**
     * One-based page of the next or last request; onSuccess compares it with the server's page
     * count.
     */
    private var page = 1
    /**
     * The adapter holds this same list, so results are changed in place and then announced with
     * notifyDataSetChanged.
     */
    private var list = arrayListOf<LableListBean.Item>()
    /**
     * Lazy so that requireActivity is only called once the adapter is first used, after the
     * fragment is attached.
     */
    private val adapter: LableAdapter by lazy { LableAdapter(requireActivity(), list) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_lable, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before initView so that any load started afterwards already carries the type filter.
        type = arguments?.get("type") as String
        initView()
        initEvent()
    }

    override fun getData() {
        // Loads only while the host's isFirst flag is true and then clears it, so later calls to
        // getData against the same host skip the load.
        if ((activity as LableActivity).isFirst) {
            initData(1)
            (activity as LableActivity).isFirst = false
        }
    }

    fun init() {
        initData(1)
    }

    override fun setOnEmptyChildClick(view: View) {
        super.setOnEmptyChildClick(view)
        page = 1
        initData(1)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEven(msg: EventLable) {
        // Only a matching action triggers a reload; it starts again at page 1 without the loading
        // dialog.
        if (msg.action == "标签打印") {
            page = 1
            initData(0)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        EventBus.getDefault().register(this)
        binding.rlFilter.visibility = View.VISIBLE
        setViewStatus(binding.refreshLable)
        // Hides the empty-view title and shows the empty layout until the first result arrives.
        statusLayoutManager.emptyLayout.findViewById<TextView>(R.id.tv_empty_title).visibility =
            View.GONE
        statusLayoutManager.showEmptyLayout()
        binding.refreshLable.setOnRefreshListener {
            // Pull-to-refresh discards the paging and reloads from the first page.
            page = 1
            initData(0)
        }
        binding.refreshLable.setOnLoadMoreListener {
            // Load-more raises page before the request; onFailure lowers it again if the request
            // fails.
            page++
            initData(0)
        }

        binding.rvLable.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvLable.adapter = adapter
        adapter.mOnItemClickListener = { _: View, position: Int ->
            if (list.size > position) {
                startActivity(
                    Intent(requireActivity(), LableDetailsActivity::class.java)
                        .putExtra("goodName", list[position].goods_name)
                        .putExtra("goodPic", list[position].goods_image.firstOrNull())
                        .putExtra("goodUnit", list[position].goods_unit)
                        .putExtra("goodSpecification", list[position].goods_specification)
                        .putExtra("goods_id", list[position].goods_id)
                        .putExtra("operator", district_id)
                        .putExtra("datetime", time)
                )
            }
        }
    }

    private fun initEvent() {
        binding.tvTimeFilter.setOnClickListener(this)
        binding.tvAddrFilter.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        if (v == binding.tvTimeFilter) {
            initTime()
        } else if (v == binding.tvAddrFilter) {
            val fragment = Select_Area_Dialog()
            // The dialog gets the current district name and the host's area list; a selection
            // stores the id and name, updates the label and reloads from page 1 with the dialog
            // shown.
            fragment.setData(district_name, (activity as LableActivity).list_area,
                object : Select_Area_Dialog.OnSelectItemListener {
                    override fun onSelect(id: String, name: String) {
                        district_id = id
                        district_name = name
                        binding.tvAddrFilter.text = name
                        initData(1)
                    }
                })
            fragment.show(childFragmentManager, "area")
        }
    }

    private fun initTime() {
        // Today is the upper bound of the picker range, so future days cannot be chosen.
        val selectedDate = Calendar.getInstance() //系统当前时间
        selectedDate.time = Date(System.currentTimeMillis())
        val startDate = Calendar.getInstance()
        // The picker opens on the day held in time.
        startDate.time = Date(TimeUtils.getStringToDate(time, "yyyy-MM-dd"))

        val pvTimeBuilder = TimePickerBuilder(requireActivity(), OnTimeSelectListener { date, _ ->
            val format = SimpleDateFormat("yyyy-MM-dd")
            time = format.format(date)
            binding.tvTimeFilter.text = time
            initData(1)
        }).setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleSize(18)
            .setTitleText("请选择时间")
            .setOutSideCancelable(true)
            .isCyclic(false)
            .setTitleColor(ContextCompat.getColor(requireContext(), R.color.color3))
            .setCancelColor(ContextCompat.getColor(requireContext(), R.color.color9))
            .setSubmitColor(ContextCompat.getColor(requireContext(), R.color.themeColor))
            .setTitleBgColor(ContextCompat.getColor(requireContext(), R.color.white))
            .setGravity(Gravity.CENTER)
            .setRangDate(null, selectedDate)
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(true)

        val pickerView: TimePickerView = pvTimeBuilder.build()
        pickerView.setDate(startDate)
        pickerView.show()
    }

    private fun initData(isProgress: Int) {
        // Mode 1 forces page 1 and shows the loading dialog; mode 0 keeps page as the caller set
        // it, e.g. load-more from page 2 requests page "3".
        if (isProgress == 1) {
            page = 1
            showLoadingDialog(requireActivity())
        }
        val map = HashMap<String, Any>()
        map["page"] = page.toString()
        map["operator"] = district_id
        map["start_datetime"] = time
        map["scenario"] = "print"
        map["supplier_print_count"] = type

        HttpUtils.getInstance()
            .LableList(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<LableListBean>() {
                override fun onSuccess(bean: LableListBean?, msg: String) {
                    dismissLoadingDialog()
                    // A first-page result replaces the list; any other page is appended.
                    if (page == 1) {
                        list.clear()
                    }
                    if (bean?.items != null && bean.items.size > 0) {
                        list.addAll(bean.items)
                    }

                    // The empty layout shows only when nothing is loaded in total, not when one
                    // later page is empty.
                    if (list.size == 0) {
                        statusLayoutManager.showEmptyLayout()
                    } else {
                        statusLayoutManager.showSuccessLayout()
                    }

                    adapter.notifyDataSetChanged()

                    if (binding.refreshLable != null) {
                        binding.refreshLable.closeHeaderOrFooter()
                    }

                    // Load-more stays off once the loaded page equals pageCount, e.g. page 3 of 3;
                    // with no _meta the previous setting is kept.
                    if (bean?._meta != null) {
                        if (bean._meta.pageCount == page) {
                            binding.refreshLable.setEnableLoadMore(false)
                        } else {
                            binding.refreshLable.setEnableLoadMore(true)
                        }
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    // Undoes the load-more increment so the next attempt asks for the same page,
                    // e.g. a failed page 3 leaves page at 2.
                    if (page > 1) page--
                    binding.refreshLable.closeHeaderOrFooter()
                    activity?.let { Toasty.normal(it, msg).show() }
                }
            })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
}

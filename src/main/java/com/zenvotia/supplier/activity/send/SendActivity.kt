/*
 * Shows a searchable list of send items fetched from the server, filtered by keyword, by an
 * operator area chosen in a dialog and by a start date chosen in a picker. Every filter change
 * ends in initData, which builds the request map from the current field values and the search box,
 * then replaces the list shared with SendAdapter and switches between the empty and content views.
 * initArea loads the area options once at creation and holds them for the dialog. The activity
 * listens on EventBus from initView until onDestroy, so a REFRESH_SEND string reloads the list,
 * and tapping a row opens SendDetailsActivity with the item and the current filters.
 */
package com.zenvotia.supplier.activity.send

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.send.SendAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.AreaBean
import com.zenvotia.supplier.bean.SendListBean
import com.zenvotia.supplier.databinding.FragmentLableBinding
import com.zenvotia.supplier.dialog.Select_Area_Dialog
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.TimeUtils
import com.zenvotia.supplier.utils.Toasty
import com.youth.banner.util.LogUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Description: This is SendActivity
 */
class SendActivity : BaseActivity<FragmentLableBinding>(), View.OnClickListener {

    /**
     * Selected start date in yyyy-MM-dd form, sent as start_datetime and passed on to the details
     * screen.
     */
    var time = ""
    var district_name = ""
    /**
     * Id of the chosen area, sent as operator; district_name is handed back to the area dialog
     * when it opens.
     */
    var district_id = ""
    private var page = 1
    private var list: ArrayList<SendListBean> = arrayListOf()
    override fun getViewBinding(): FragmentLableBinding =
        FragmentLableBinding.inflate(layoutInflater)
    override fun setTitleText(): String = "极速发货"
    /**
     * Built on the same list instance, so filling list and calling notifyDataSetChanged is how
     * results reach the screen.
     */
    private val adapter: SendAdapter by lazy { SendAdapter(this, list) }
    private var list_area: ArrayList<AreaBean.AreaBeanItem> = arrayListOf()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lvSearchLable.visibility = View.VISIBLE
        binding.rlFilter.visibility = View.VISIBLE

        initView()
        initClick()
        initData(1)
        initArea()
    }

    /**
     * Runs on the main thread for any posted String; only REFRESH_SEND acts, and it reloads
     * without the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(status: String) {
        when (status) {
            EVETAG.REFRESH_SEND -> initData(0)
        }
    }


    private fun initClick() {
        binding.tvTimeFilter.setOnClickListener(this)
        binding.tvAddrFilter.setOnClickListener(this)
        binding.tvSearchLable.setOnClickListener(this)
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        setViewStatus(binding.refreshLable)
        // The empty view gets its own icon and no title, and it is shown until the first request
        // returns.
        statusLayoutManager!!.emptyLayout.findViewById<ImageView>(R.id.tv_empty).setImageResource(
            R.mipmap.icon_order_null
        )
        statusLayoutManager!!.emptyLayout.findViewById<TextView>(R.id.tv_empty_title).visibility =
            View.GONE
        statusLayoutManager!!.showEmptyLayout()
        // Only pull-to-refresh is wired, and page is never advanced past 1, so each response
        // replaces the whole list.
        binding.refreshLable.setEnableLoadMore(false)
        binding.rvLable.layoutManager = LinearLayoutManager(this)
        binding.rvLable.adapter = adapter
        // Passes the row's goods fields plus the current area id and date, so the details screen
        // works under the same filters; a row with no images sends a null goods_img.
        adapter.mOnItemClickListener = { view: View, position: Int ->
            startActivity(
                Intent(this@SendActivity, SendDetailsActivity::class.java)
                    .putExtra("goods_name", list[position].goods_name)
                    .putExtra("goods_img", list[position].goods_image.firstOrNull())
                    .putExtra("goods_unit", list[position].goods_unit)
                    .putExtra("goods_specification", list[position].goods_specification)
                    .putExtra("goods_id", list[position].goods_id)
                    .putExtra("operator", district_id)
                    .putExtra("datetime", time)
            )
        }

        binding.etSearchLable.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the search box reloads the unfiltered list at once, without waiting for
                // an editor action.
                if (TextUtils.isEmpty(s.toString())) {
                    page = 1
                    initData(1)
                }
            }

        })
        binding.etSearchLable.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // The Send action or the Enter key runs the search with the loading dialog;
                // returning false means the event is not consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                    initData(1)
                }
                return false
            }
        })
        binding.refreshLable.setOnRefreshListener {
            page = 1
            initData(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A refresh of 1 resets to the first page and shows the loading dialog; 0, used by
     * pull-to-refresh, the search button and events, keeps page as it is and shows no dialog.
     */
    private fun initData(refresh: Int) {
        if (refresh == 1) {
            page = 1
            showLoadingDialog()
        }
        // The empty view is shown before each request, so the old list stays hidden until the
        // response decides which view to show.
        statusLayoutManager!!.showEmptyLayout()
        val map = HashMap<String, Any>()
        map["page"] = page.toString()
        map["keyword"] = binding.etSearchLable.text.toString()
        map["operator"] = district_id
        map["start_datetime"] = time
        HttpUtils.getInstance().sendList(map).compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<SendListBean>>() {
                override fun onSuccess(bean: List<SendListBean>?, msg: String) {
                    dismissLoadingDialog()
                    // With page 1 the list is cleared first, so a response of 3 items leaves
                    // exactly 3 rows; a null body leaves the list empty and the empty view shown.
                    if (page == 1) list.clear()
                    if (bean != null) {
                        list.addAll(bean)
                    }
                    if (list.size == 0) statusLayoutManager!!.showEmptyLayout()
                    else statusLayoutManager!!.showSuccessLayout()
                    adapter.notifyDataSetChanged()
                    // Ends any pull-to-refresh animation, and the failure path does the same so
                    // the header does not stay open.
                    binding.refreshLable.closeHeaderOrFooter()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    binding.refreshLable.closeHeaderOrFooter()
                    Toasty.normal(this@SendActivity, msg).show()
                }

            })
    }

    private fun initArea() {
        HttpUtils.getInstance().Operator().compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<AreaBean>() {
                override fun onSuccess(bean: AreaBean?, msg: String) {
                    LogUtils.e("区域筛选：" + bean!!.toString())
                    // AreaBean is assignable to the list field, so the response itself becomes the
                    // options later handed to Select_Area_Dialog.
                    list_area = bean
                }

                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@SendActivity, msg).show()
                }

            })
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvTimeFilter -> initTime()
            binding.tvAddrFilter -> {
                val dialog = Select_Area_Dialog()
                // The dialog gets the current name and the loaded options; picking one stores the
                // id and name, shows the name and reloads with the loading dialog.
                dialog.setData(district_name,
                    list_area,
                    object : Select_Area_Dialog.OnSelectItemListener {
                        override fun onSelect(id: String, name: String) {
                            district_id = id
                            district_name = name
                            binding.tvAddrFilter.text = name
                            initData(1)
                        }

                    })
                dialog.show(supportFragmentManager, "area")
            }
            binding.tvSearchLable -> {
                // The search button reloads without the loading dialog, unlike the editor action.
                initData(0)
            }
        }
    }

    private fun initTime() {
        // 当前系统时间作为可选范围的结束时间
        val endDate = Calendar.getInstance()
        endDate.time = Date(System.currentTimeMillis())

        val selectedDate = Calendar.getInstance()
        // The picker opens on the date already chosen, parsed from time in the same yyyy-MM-dd
        // form it is written in.
        selectedDate.time = Date(TimeUtils.getStringToDate(time, "yyyy-MM-dd"))
        // Only the year, month and day columns are shown, and the range has no start but ends at
        // the current moment, so future dates cannot be picked. The callback formats the picked
        // day back into time, shows it on the filter and reloads from page 1.
        val pvTime = TimePickerBuilder(this) { date, v ->//选中事件回调
            @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd")
            time = sdf.format(date)
            binding.tvTimeFilter.text = time
            initData(1)
        }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setTitleSize(18)//标题文字大小
            .setTitleText("请选择时间")//标题文字
            .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false)//是否循环滚动
            .setTitleColor(ContextCompat.getColor(this, R.color.color3))//标题文字颜色
            .setCancelColor(ContextCompat.getColor(this, R.color.color9))//取消按钮文字颜色
            .setSubmitColor(ContextCompat.getColor(this, R.color.themeColor))//确定按钮文字颜色
            .setTitleBgColor(ContextCompat.getColor(this, R.color.white))//标题背景颜色
            .setGravity(Gravity.CENTER) //内容居中对齐方式
            .setRangDate(null, endDate)//起始终止年月日设定
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .build()


        pvTime.setDate(selectedDate)// 默认选中已选日期
        pvTime.show()
    }
}

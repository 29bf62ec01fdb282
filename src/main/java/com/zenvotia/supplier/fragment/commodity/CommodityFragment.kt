/*
 * Shows one paged, searchable list of goods for the scenario passed in the "type" argument and
 * runs per-item actions on it. Each load sends the scenario, search text and current page through
 * HttpUtils; the success handler clears or appends to the list that the adapter displays and
 * switches load-more and the empty layout. Pull-to-refresh, the empty-view retry, search events
 * and the REFRESH_ORDER string event all reset the page to 1 and reload. Item actions open edit or
 * detail screens or call delete, shelf-status and restock endpoints; status and restock successes
 * post REFRESH_ORDER so the list reloads. EventBus registration lasts from view creation to view
 * destruction.
 */
package com.zenvotia.supplier.fragment.commodity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.commodity.CommodityAddActivity
import com.zenvotia.supplier.activity.commodity.CommodityManagerActivity
import com.zenvotia.supplier.activity.commodity.GooddetailsActivity
import com.zenvotia.supplier.adapter.commodity.CommodityAdapter
import com.zenvotia.supplier.base.BaseFragment
import com.zenvotia.supplier.bean.GoodsManagerBean
import com.zenvotia.supplier.databinding.FragmentOrderBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.event.EventSearch
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.popwindow.PopReplenishEdit
import com.zenvotia.supplier.utils.FragmentBindingDelegate
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.loading.LoadUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 商品
 */
class CommodityFragment : BaseFragment() {
    private val binding: FragmentOrderBinding by FragmentBindingDelegate(FragmentOrderBinding::class.java)

    /**
     * Sent as "name" on every request, so refreshes and later pages keep the current filter until
     * a new search event replaces it.
     */
    private var searchStr: String = ""

    /**
     * One-based number of the page last requested; load-more raises it before the request and
     * onFailure lowers it again.
     */
    private var page: Int = 1

    /**
     * The adapter holds this same list, which is changed in place, so every change must be
     * followed by notifyDataSetChanged.
     */
    var list: ArrayList<GoodsManagerBean.ItemsDTO> = ArrayList()
    var type: String = ""
    /**
     * Built on first access, which happens in initView while type may still be empty, which is why
     * initView then assigns mType from the arguments.
     */
    private val adapter by lazy {
        CommodityAdapter(type, requireActivity(), list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_order, container, false)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
    }

    /**
     * The retry from the empty view restarts at page 1 and shows the loading dialog.
     */
    override fun setOnEmptyChildClick(view: View?) {
        super.setOnEmptyChildClick(view)
        page = 1
        initData(1)
    }

    /**
     * Loads only while the host activity's isFirst flag is set, then clears it, so later calls do
     * nothing until that flag is set again; the cast requires a CommodityManagerActivity host.
     */
    override fun getData() {
        val commodityManagerActivity: CommodityManagerActivity = activity as CommodityManagerActivity

        if (commodityManagerActivity.isFirst) {
            initData(1)
            commodityManagerActivity.isFirst = false
        }
    }
    /**
     * Loads with the loading dialog but keeps the current page number.
     */
    fun init(){
        initData(1)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when (event) {
            EVETAG.REFRESH_ORDER -> {
                page = 1
                initData(0)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventSearch: EventSearch) {
        searchStr = eventSearch.search
        page = 1
        initData(0)
    }


    @SuppressLint("CheckResult")
    private fun initData(showLoading: Int) {
        type = arguments?.get("type").toString()

        if (showLoading == 1) {
            showLoadingDialog(requireActivity())
        }

        val map = HashMap<String, Any>()
        map["scenario"] = type
        map["name"] = searchStr
        map["page"] = "" + page.toString()
        HttpUtils.getInstance()
            .getGoodsList(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<GoodsManagerBean?>() {
                override fun onSuccess(bean: GoodsManagerBean?, msg: String) {
                    dismissLoadingDialog()

                    binding.refreshOrder.closeHeaderOrFooter()

                    // Page 1 replaces the list; any higher page appends to it.
                    if (page == 1) {
                        list.clear()
                    }

                    // With pageCount 3, loading page 3 turns load-more off; if the meta block is
                    // absent, the comparison is false and load-more stays on.
                    if (page == bean?.get_meta()?.pageCount) {
                        binding.refreshOrder.setEnableLoadMore(false)
                    } else {
                        binding.refreshOrder.setEnableLoadMore(true)
                    }

                    if (bean!!.items.size > 0) {
                        list.addAll(bean.items)
                    }

                    // The empty layout depends on the whole accumulated list, not on this page
                    // alone.
                    if (list.size == 0) {
                        statusLayoutManager.showEmptyLayout()
                    } else {
                        statusLayoutManager.showSuccessLayout()
                    }

                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    binding.refreshOrder.closeHeaderOrFooter()
                    // If load-more from page 2 asks for 3 and fails, page returns to 2 so the next
                    // load-more asks for 3 again; a failed page 1 stays at 1 and leaves the list
                    // unchanged.
                    if (page > 1) page--
                    activity?.let { Toasty.normal(it, msg).show() }
                }
            })
    }

    /**
     * 初始化
     */
    @SuppressLint("CheckResult")
    private fun initView() {

        setViewStatus(binding.refreshOrder)

        // The empty layout stays up until the first successful load replaces it.
        statusLayoutManager.showEmptyLayout()

        binding.refreshOrder.setOnRefreshListener {
            page = 1
            initData(0)
        }

        binding.refreshOrder.setOnLoadMoreListener {
            // Incremented before the request so initData asks for the next page.
            page++
            initData(0)
        }

        binding.rvOrder.layoutManager = LinearLayoutManager(requireActivity())
        adapter.mType = arguments?.get("type") as String
        binding.rvOrder.adapter = adapter
        // The position indexes into list, and each handler reads list[position] only when it runs.
        adapter.mOnItemClickListener = { action: String, position: Int ->
            if (action == "编辑") {
                // For type "5", both edit and detail open CommodityAddActivity with form "审核失败"
                // instead of their usual screens.
                if (TextUtils.equals(type, "5")) {
                    startActivity(
                        Intent(
                            activity,
                            CommodityAddActivity::class.java
                        ).putExtra("goodsID", list[position].id).putExtra("form", "审核失败")
                    )
                } else {
                    startActivity(
                        Intent(
                            activity,
                            CommodityAddActivity::class.java
                        ).putExtra("goodsID", list[position].id).putExtra("form", "编辑")
                    )
                }

            } else if (action == "详情") {
                if (TextUtils.equals(type, "5")) {
                    startActivity(
                        Intent(
                            activity,
                            CommodityAddActivity::class.java
                        ).putExtra("goodsID", list[position].id).putExtra("form", "审核失败")
                    )
                } else {
                    startActivity(
                        Intent(
                            activity,
                            GooddetailsActivity::class.java
                        ).putExtra("goodsID", list[position].id)
                    )
                }

            } else if (action == "下架") {
                // After confirmation the item is taken off the shelf by sending is_available "0".
                PopPrompt().pop(
                    requireActivity(),
                    "确认下架该商品吗？",
                    object : PopPrompt.setOnDialogClickListener {
                        override fun onClick(v: View?) {
                            doGoodsAvailable(list[position].id, "0")
                        }
                    })

            } else if (action == "删除") {
                PopPrompt().pop(
                    requireActivity(),
                    "确认删除该商品吗？",
                    object : PopPrompt.setOnDialogClickListener {
                        override fun onClick(v: View?) {
                            doGoodsDelete(list[position].id, position)
                        }
                    })

            } else if (action == "补货") {
                // The number the user enters is passed to increaseStock as a string.
                PopReplenishEdit().pop(requireActivity(), "0", object : PopReplenishEdit.setOnDialogClickListener {
                    override fun onClick(num: String) {
                        Log.i("TAG", "onClick: num  $num")
                        increaseStock(list[position].id, num)
                    }
                })
            } else if (action == "上架") {
                PopPrompt().pop(
                    requireActivity(),
                    "确认上架该商品吗？",
                    object : PopPrompt.setOnDialogClickListener {
                        override fun onClick(v: View?) {
                            doGoodsAvailable(list[position].id, "1")
                        }
                    })

            }
        }
    }

    /**
     * 编辑_删除
     */
    @SuppressLint("CheckResult")
    fun doGoodsDelete(id: Int, position: Int) {
        // On success the row is removed locally instead of reloading; the size check skips removal
        // when the list no longer has that position.
        LoadUtils.show(requireActivity())

        val map = HashMap<String, Any>()
        map["id"] = id.toString()
        HttpUtils.getInstance()
            .deleteGood(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    LoadUtils.hide()
                    if (list.size > position) {
                        list.removeAt(position)

                        if (list.size == 0) {
                            statusLayoutManager?.showEmptyLayout()
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    activity?.let { Toasty.normal(it, msg).show() }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun doGoodsAvailable(id: Int, action: String) {
        val map = HashMap<String, Any>()
        map["id"] = id.toString()
        map["is_available"] = action
        HttpUtils.getInstance()
            .updateGood(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    EventBus.getDefault().post(EVETAG.REFRESH_ORDER)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    activity?.let { Toasty.normal(it, msg).show() }
                }
            })
    }

    @SuppressLint("CheckResult")
    fun increaseStock(id: Int, count: String) {
        LoadUtils.show(requireActivity())
        val map = HashMap<String, Any>()
        // The id goes into this map as an Int, while the other requests send it as a string.
        map["id"] = id
        map["increase_stock_count"] = count
        HttpUtils.getInstance().increaseStock(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    LoadUtils.hide()
                    // Posting REFRESH_ORDER reloads page 1 so the new stock figure appears.
                    EventBus.getDefault().post(EVETAG.REFRESH_ORDER)
                }

                override fun onFailure(errCode: Any, msg: String) {
                    activity?.let {
                        Toasty.normal(it, msg).show()
                        LoadUtils.hide()
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so a recreated view registers again
        // without a duplicate.
        EventBus.getDefault().unregister(this)
    }
}

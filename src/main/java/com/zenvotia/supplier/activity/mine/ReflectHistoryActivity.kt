/*
 * Lists withdrawal history page by page, with pull-to-refresh and load-more. page and beans are
 * shared between the refresh listener and the request. The adapter wraps beans directly, so it
 * redraws after notifyDataSetChanged whenever beans changes. Refresh resets to page 1 and clears
 * rows, load-more moves to the next page, and each success appends rows and decides whether more
 * pages remain.
 */
package com.zenvotia.supplier.activity.mine

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.mine.AdapterReflectHistory
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.mine.ReflectHistoryBean
import com.zenvotia.supplier.databinding.ActivityReflectHistoryBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class ReflectHistoryActivity : BaseActivity<ActivityReflectHistoryBinding>() {
    override fun setTitleText(): String? {
        return "提现记录"
    }

    override fun getViewBinding(): ActivityReflectHistoryBinding {
        return ActivityReflectHistoryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initData()
    }

    private fun initView() {
        SetStatusBarColor(R.color.lineColor)
        setTitleBarColor(R.color.lineColor)
        binding.reflectHistoryRecycler.setLayoutManager(LinearLayoutManager(this))
        // Reading adapter here creates it through lazy, bound to the beans instance that later
        // calls change in place.
        binding.reflectHistoryRecycler.setAdapter(adapter)
    }

    /**
     * 1-based number of the page requested most recently.
     */
    var page = 1
    /**
     * Backing list for the adapter; it is cleared and appended to, never replaced.
     */
    var beans: MutableList<ReflectHistoryBean.Item> = arrayListOf()
    private fun initData() {
        var map = HashMap<String, Any>()
        map["page"] = page
        HttpUtils.getInstance().shopWithdrawHistory(map).compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ReflectHistoryBean>() {
                override fun onSuccess(bean: ReflectHistoryBean?, msg: String) {
                    if (bean == null) {
                        return
                    }
                    //记录
                    beans.addAll(bean.items)
                    //适配器
                    adapter.notifyDataSetChanged()
                    binding.reflectHistorySmart.closeHeaderOrFooter()
                    // With pageCount 3, loading page 3 turns load-more off; a later refresh that
                    // loads page 1 turns it back on.
                    if (bean._meta.pageCount == page) {
                        binding.reflectHistorySmart.setEnableLoadMore(false)
                    } else {
                        binding.reflectHistorySmart.setEnableLoadMore(true)
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    // Steps page back after a failed load-more so the next attempt asks for the
                    // same page; page 1 stays 1.
                    if (page > 1) page--
                    binding.reflectHistorySmart.closeHeaderOrFooter()
                    Toasty.normal(this@ReflectHistoryActivity, msg).show()
                }

            })
    }

    /**
     * Created lazily, on first use in initView.
     */
    private val adapter by lazy { AdapterReflectHistory(beans, this) }
    private fun initEvent() {
        binding?.reflectHistorySmart?.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                // Rows are cleared and redrawn before the request so old entries are not shown
                // while page 1 loads.
                beans.clear()
                adapter.notifyDataSetChanged()
                initData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page += 1
                initData()
            }

        })
    }

}

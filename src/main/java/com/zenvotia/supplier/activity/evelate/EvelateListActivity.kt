/*
 * Shows a paged, searchable list of comments for one goods item, whose id comes from the goods_id
 * intent extra. initView wires pull-to-refresh, load-more and the search button so each one either
 * resets or advances page and then calls initData. initData requests that page and appends the
 * returned items to list, which is the list the adapter renders. page and list are the state that
 * all these paths share.
 */
package com.zenvotia.supplier.activity.evelate

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.adapter.evelate.EvelateListAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.EvelateListBean
import com.zenvotia.supplier.databinding.ActivityEvelateListBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.youth.banner.util.LogUtils

/**
 * 评价列表
 * */
class EvelateListActivity : BaseActivity<ActivityEvelateListBinding>() {

    /**
     * Lazy, so it is built on first use in initView. It holds list itself, so later clear and
     * addAll calls are what it shows once notified.
     */
    private val adapter by lazy { EvelateListAdapter(this, list) }
    /**
     * This 1-based page number is reset to 1 by refresh and search, incremented by load-more, and
     * decremented again after a failed load-more.
     */
    private var page = 1
    override fun getViewBinding(): ActivityEvelateListBinding {
        return ActivityEvelateListBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "评价列表"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

        initData()
    }

    private fun initData() {
        // Page 1 means a fresh query, so the old rows are dropped before the request is sent. If
        // that request then fails, the list stays empty.
        if (page == 1) {
            list.clear()
        }
        val map = HashMap<String, Any>()
        map["page"] = page
        // A missing extra yields 0, which is sent as "0".
        map["goods_id"] = intent.getIntExtra("goods_id", 0).toString()
        map["keyword"] = binding.etSearchEvelateList.text

        HttpUtils.getInstance().goodsCommentList(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<EvelateListBean>() {
                override fun onSuccess(bean: EvelateListBean?, msg: String) {
                    LogUtils.e("评论详情列表：$msg")
                    // The goods header, image and name alike, is filled only when at least one
                    // image is returned; with no images the name is not set either.
                    if (bean!!.goods.image.size > 0) {
                        GlideUtil.ShowRoundImage(
                            this@EvelateListActivity,
                            bean.goods.image[0],
                            binding.ivPicEvelateList,
                            10
                        )
                        binding.tvNameEvelateList.text = bean.goods.name
                    }
                    if(bean.comment.items.size > 0){
                        list.addAll(bean.comment.items)
                    }
                    adapter.notifyDataSetChanged()
                    binding.refreshEvelateList.closeHeaderOrFooter()
                    // Load-more is switched off once the current page equals pageCount, for
                    // example page 3 of 3. Otherwise it stays on so the next pull fetches page +
                    // 1.
                    if (page == bean.comment._meta.pageCount) {
                        binding.refreshEvelateList.setEnableLoadMore(false)
                    } else {
                        binding.refreshEvelateList.setEnableLoadMore(true)
                    }

                }

                override fun onFailure(errCode: Any, msg: String) {
                    LogUtils.e(msg)
                    // Steps back so that the next load-more asks for the same page again; page 1
                    // is left unchanged.
                    if (page > 1) page--
                    adapter.notifyDataSetChanged()
                    binding.refreshEvelateList.closeHeaderOrFooter()
                    Toasty.normal(this@EvelateListActivity, msg).show()
                }

            })

    }


    private var list = ArrayList<EvelateListBean.Comment.Item>()
    private fun initView() {
        binding.refreshEvelateList.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                initData()
            }
        })
        binding.refreshEvelateList.setOnLoadMoreListener(
            object : OnLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    page++
                    initData()
                }
            }
        )

        binding.rvEvelateList.layoutManager = LinearLayoutManager(this)
        binding.rvEvelateList.adapter = adapter

        // position indexes list directly, so this relies on list matching the adapter's rows.
        adapter.mOnItemClickListener = { view, position ->
            startActivity(
                Intent(this, EvelateDetailsActivity::class.java).putExtra(
                    "id",
                    list[position].id
                )
            )
        }

        // Search restarts from page 1 with whatever keyword is in the text field when the request
        // is built.
        binding.tvSearchEvelateList.setOnClickListener {
            page = 1
            initData()
        }

    }


}

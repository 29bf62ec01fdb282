/*
 * Shows return orders in three ReturnFragment tabs on the order screen's layout, with the search
 * box and button hidden and no search listener attached.
 */
package com.zenvotia.supplier.activity.order

import android.os.Bundle
import android.view.View

import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityOrderBinding
import com.zenvotia.supplier.fragment.order.ReturnFragment

class ReturnActivity : BaseActivity<ActivityOrderBinding>() {
    override fun getViewBinding(): ActivityOrderBinding =
        ActivityOrderBinding.inflate(layoutInflater)

    override fun setTitleText() = "退货订单"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        SetStatusBarColor(R.color.color_F8F9FC)
        setTitleBarColor(R.color.color_F8F9FC)
        binding.etSearchOrder.visibility = View.GONE
        binding.tvSearchOrder.visibility = View.GONE
        val adapter = TabFragmentAdapter(supportFragmentManager)
        // Here the third addTab argument starts at "0". No page listener calls init() on these
        // fragments.
        adapter.addTab(ReturnFragment(), "未退货", "0")
        adapter.addTab(ReturnFragment(), "已退货", "1")
        adapter.addTab(ReturnFragment(), "已拒绝", "2")
        binding.vpOrder.adapter = adapter
        binding.tabOrder.setViewPager(binding.vpOrder)
        // A limit of 3 matches the tab count, so all three fragments stay alive once created. The
        // "index" extra picks the starting tab and defaults to the first.
        binding.vpOrder.offscreenPageLimit = 3
        binding.vpOrder.currentItem = intent.getIntExtra("index", 0)
    }
}

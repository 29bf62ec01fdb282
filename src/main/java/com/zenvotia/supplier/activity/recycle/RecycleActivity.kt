/*
 * Hosts three RecycleFragment pages in a ViewPager tied to a tab strip, and opens on the middle
 * tab. Every other page gets its init() call only the first time its page is selected, and isInit
 * tracks those pages by tab position.
 */
package com.zenvotia.supplier.activity.recycle

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityRecycleBinding
import com.zenvotia.supplier.fragment.recycle.RecycleFragment

/**
 * Description: This is RecycleActivity
 */
class RecycleActivity : BaseActivity<ActivityRecycleBinding>() {
    // positions of tabs whose fragment has already been initialised
    var isInit: ArrayList<Int> = arrayListOf()
    var isFirst = true
    override fun getViewBinding(): ActivityRecycleBinding =
        ActivityRecycleBinding.inflate(layoutInflater)

    override fun setTitleText(): String ="回收列表"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        val adapter = TabFragmentAdapter(supportFragmentManager)
        adapter.addTab(RecycleFragment(), "已申请", "1")
        adapter.addTab(RecycleFragment(), "未处理", "2")
        adapter.addTab(RecycleFragment(), "已完成", "3")
        binding.vpRecycle.adapter = adapter
        binding.tabRecycle.setViewPager(binding.vpRecycle)
        binding.tabRecycle.currentTab = 1
        binding.vpRecycle.offscreenPageLimit = 3
        // The listener is attached after the start tab is set, so that first selection never
        // reaches onPageSelected. Position 1 is recorded here so it is never given init() later.
        isInit.add(1)
        binding.vpRecycle.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // Each position triggers init() at most once, so going back to page 0 after the
                // first visit does nothing.
                if (!isInit.contains(position)) {
                    isInit.add(position)
                    (adapter.getItem(position) as RecycleFragment).init()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }
}

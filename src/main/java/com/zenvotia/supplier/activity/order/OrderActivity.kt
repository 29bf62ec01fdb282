/*
 * Shows the supplier's orders as four swipeable OrderFragment tabs and sends search text out to
 * them. initView builds the pager, opens the tab named by the "index" extra, and records which
 * tabs have been visited so that later-visited fragments get init() only once. Searches are posted
 * as an EventOrder on the default EventBus rather than passed to the fragments directly.
 */
package com.zenvotia.supplier.activity.order

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import androidx.viewpager.widget.ViewPager

import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityOrderBinding
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.fragment.order.OrderFragment
import com.zenvotia.supplier.utils.Utils

import org.greenrobot.eventbus.EventBus

class OrderActivity : BaseActivity<ActivityOrderBinding>() {
    var isFirst = true
    /**
     * Positions treated as already loaded. A position is added before init() runs, so the listener
     * initialises each page at most once.
     */
    var isInit = ArrayList<Int>()
    override fun getViewBinding(): ActivityOrderBinding =
        ActivityOrderBinding.inflate(layoutInflater)
    override fun setTitleText() = "我的订单"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    private fun initView() {
        SetStatusBarColor(R.color.color_F8F9FC)
        setTitleBarColor(R.color.color_F8F9FC)
        val adapter = TabFragmentAdapter(supportFragmentManager)
        adapter.addTab(OrderFragment(), "全部", "1")
        adapter.addTab(OrderFragment(), "待发货", "2")
        adapter.addTab(OrderFragment(), "待收货", "3")
        adapter.addTab(OrderFragment(), "已完成", "4")
        binding.vpOrder.adapter = adapter
        binding.tabOrder.setViewPager(binding.vpOrder)
        // With four tabs, a limit of 4 keeps every created fragment alive, so an initialised tab
        // keeps its state when swiped away.
        binding.vpOrder.offscreenPageLimit = 4
        binding.vpOrder.currentItem = intent.getIntExtra("index", 0)
        // The starting tab is marked here because currentItem is set before the listener is
        // attached, so onPageSelected never fires for it. Example: index 2 gives [2]; swiping to
        // tab 0 calls init() and adds 0, and returning to tab 2 does nothing.
        isInit.add(intent.getIntExtra("index", 0))
        binding.vpOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Load each tab's data only the first time it is shown
                if (!isInit.contains(position)) {
                    isInit.add(position)
                    (adapter.getItem(position) as OrderFragment).init()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.etSearchOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Clearing the box posts an empty query at once, without pressing search.
                if (s.toString().isEmpty()) {
                    search()
                }
            }
        })
        binding.etSearchOrder.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                search()
            }
            // Returning false leaves the action unconsumed, so the editor still does its default
            // handling.
            false
        }
        binding.tvSearchOrder.setOnClickListener { search() }
    }


    private fun search() {
        // Hides the keyboard, then posts the box text, even when empty, to subscribers of the
        // default bus.
        Utils.hintKeyboard(this)
        EventBus.getDefault().post(EventOrder(binding.etSearchOrder.text.toString()))
    }

    companion object
}

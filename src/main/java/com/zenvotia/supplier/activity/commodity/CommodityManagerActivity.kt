/*
 * Shows goods in five status tabs, each a CommodityFragment in a ViewPager, opening on the tab
 * index passed in the intent. The starting tab is marked in isInit, and every other tab gets
 * init() called on its fragment only the first time it is selected. Search text is posted on the
 * default EventBus as an EventSearch. A search fires from the search button, the keyboard
 * search/enter action, or when the field is cleared. The title bar's "more" text opens
 * CommodityAddActivity.
 */
package com.zenvotia.supplier.activity.commodity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityOrderBinding
import com.zenvotia.supplier.event.EventSearch
import com.zenvotia.supplier.fragment.commodity.CommodityFragment
import com.zenvotia.supplier.utils.Utils
import org.greenrobot.eventbus.EventBus

class CommodityManagerActivity : BaseActivity<ActivityOrderBinding>() {
    // Indexes of tabs whose fragment has already been initialized
    var isInit = ArrayList<Int>()
    var isFirst = true
    override fun getViewBinding(): ActivityOrderBinding {
        return ActivityOrderBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()

    }

    override fun moretextListener() {
        super.moretextListener()
        // Opens the add screen and passes a "form" extra that the receiving activity can read.
        startActivity(
            Intent(
                this@CommodityManagerActivity,
                CommodityAddActivity::class.java
            ).putExtra("form", "增加")
        )
    }

    private fun initView() {
        SetStatusBarColor(R.color.color_F8F9FC)
        setTitleBarColor(R.color.color_F8F9FC)
        setMoreText("添加商品")
        val mFragmentAdapter = TabFragmentAdapter(supportFragmentManager)
        // Tab position and status code differ. Position 1 carries code "5" and position 2 carries
        // code "2", so an intent index of 1 opens the "5" tab.
        mFragmentAdapter.addTab(CommodityFragment(), "待审核", "1")
        mFragmentAdapter.addTab(CommodityFragment(), "审核失败", "5")
        mFragmentAdapter.addTab(CommodityFragment(), "销售中", "2")
        mFragmentAdapter.addTab(CommodityFragment(), "待上架", "3")
        mFragmentAdapter.addTab(CommodityFragment(), "促销中", "4")
        binding.vpOrder.adapter = mFragmentAdapter
        binding.tabOrder.setViewPager(binding.vpOrder)
        // With five tabs, a limit of 4 keeps every page within range of any position, so created
        // fragments are kept while switching tabs.
        binding.vpOrder.offscreenPageLimit = 4
        binding.vpOrder.currentItem = intent.getIntExtra("index", 0)
        // The starting tab is recorded as initialized without this activity calling init() on it.
        isInit.add(intent.getIntExtra("index", 0))
        binding.vpOrder.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Load a tab's data the first time it is shown
                if (isInit.contains(position).not()) {
                    isInit.add(position)
                    val fragment = mFragmentAdapter.getItem(position)
                    (fragment as CommodityFragment).init()
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        binding.etSearchOrder.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field posts an empty query right away, without waiting for the
                // search button.
                if (s!!.isEmpty()) {
                    search()
                }
            }
        })
        binding.etSearchOrder.hint = "搜索商品"
        binding.etSearchOrder.setOnEditorActionListener(object :
            TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
                    search()
                }
                // Returning false does not consume the action, so the editor's default handling
                // still runs.
                return false
            }
        })
        binding.tvSearchOrder.setOnClickListener {
            search()
        }
    }

    private fun search() {
        // Hides the keyboard first, then posts the current text to every EventSearch subscriber on
        // the default bus.
        Utils.hintKeyboard(this@CommodityManagerActivity)
        EventBus.getDefault()
            .post(EventSearch(binding.etSearchOrder.text.toString()))
    }

    override fun setTitleText(): String {
        return "商品管理"
    }
}

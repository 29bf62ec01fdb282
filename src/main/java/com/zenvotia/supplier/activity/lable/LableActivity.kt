/*
 * Hosts two LableFragment tabs, unprinted and printed (tagged "0" and "1"), in a ViewPager and
 * also loads the area list. A tab other than the first gets init() called the first time its page
 * is selected, which isInit tracks. The area request's result is kept in list_area.
 */
package com.zenvotia.supplier.activity.lable

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.zenvotia.supplier.adapter.TabFragmentAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.AreaBean
import com.zenvotia.supplier.databinding.ActivityRecycleBinding
import com.zenvotia.supplier.fragment.lable.LableFragment
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.youth.banner.util.LogUtils

/*
* 标签打印
* */
class LableActivity : BaseActivity<ActivityRecycleBinding>() {
    override fun getViewBinding(): ActivityRecycleBinding {
        return ActivityRecycleBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "标签打印"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initArea()
    }


    var isFirst = true
    /**
     * Holds the positions whose fragment has already been handled here. Position 0 is added up
     * front, so the first tab never gets init() from this activity.
     */
    var isInit = ArrayList<Int>()
    private fun initView() {
        val adapter = TabFragmentAdapter(supportFragmentManager)
        adapter.addTab(LableFragment(), "未打印", "0")
        adapter.addTab(LableFragment(), "已打印", "1")

        binding.vpRecycle.adapter = adapter
        binding.tabRecycle.setViewPager(binding.vpRecycle)

        // A limit of 2 keeps both pages alive when they are off screen instead of destroying them.
        binding.vpRecycle.offscreenPageLimit = 2
        isInit.add(0)
        binding.vpRecycle.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only the first selection of a position triggers init(). For example, swiping
                // 0→1→0→1 calls init() once, for position 1.
                if (!isInit.contains(position)) {
                    isInit.add(position)
                    var lableFragment = adapter.getItem(position) as LableFragment
                    lableFragment.init()

                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })

    }

    var list_area = ArrayList<AreaBean.AreaBeanItem>()
    private fun initArea() {
        HttpUtils.getInstance().Operator()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<AreaBean>() {
                override fun onSuccess(result: AreaBean?, msg: String) {
                    LogUtils.e("区域筛选：" + result!!.toString())
                    // result is non-null here, because the !! above would already have thrown. The
                    // assignment compiles only because AreaBean is an
                    // ArrayList<AreaBean.AreaBeanItem>.
                    list_area = result
                }

                // list_area keeps whatever it held before, which is an empty list if the first
                // request fails.
                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@LableActivity, msg).show()
                }

            })
    }


}

package com.zenvotia.supplier.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.adapter.GuideAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityGuideBinding
import com.zenvotia.supplier.utils.OnItemClickListener
import com.zenvotia.supplier.utils.SharedPreferenceUtil

/***
 * 引导页：首次打开时显示，最后一页进入应用
 */
class GuideActivity : BaseActivity<ActivityGuideBinding>() {
    private val images = listOf(R.mipmap.guide_one, R.mipmap.guide_two, R.mipmap.guide_three)

    override fun getViewBinding() = ActivityGuideBinding.inflate(layoutInflater)

    override fun setTitleText(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = GuideAdapter(images.map { View(this) }, images)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                if (position == images.size - 1) enter()
            }
        })
        binding.guideViewPager.adapter = adapter
        binding.guideViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.guideLayout.visibility =
                    if (position == images.size - 1) View.VISIBLE else View.GONE
            }
        })
        binding.guideLayout.visibility = View.GONE
        binding.guideLayout.setOnClickListener { enter() }
    }

    private fun enter() {
        SharedPreferenceUtil.SaveData("isFirst", false)
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getStringData("token")))
            startActivity(Intent(mContext, MainActivity::class.java))
        else
            startActivity(Intent(mContext, LoginActivity::class.java))
        finish()
    }
}

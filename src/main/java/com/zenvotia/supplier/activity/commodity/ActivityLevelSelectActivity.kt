/*
 * Lets the user pick a goods level from a list supplied by the server and returns its name to the
 * caller. initData loads the levels into lists, which the lazily built adapter shows. A row click
 * stores the index in the adapter and the name in level, and the submit button finishes with that
 * name.
 */
package com.zenvotia.supplier.activity.commodity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.commodity.AdapterLevelSelect
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.GoodsLevelBean
import com.zenvotia.supplier.databinding.ActivityLevelSelectBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty

class ActivityLevelSelectActivity : BaseActivity<ActivityLevelSelectBinding>(), View.OnClickListener {
    var lists = ArrayList<GoodsLevelBean>()
    private val adapter by lazy { AdapterLevelSelect(lists, this) }
    /**
     * Name of the selected level; if submit is pressed before any row is clicked, this empty
     * string is still returned.
     */
    var level = ""
    override fun getViewBinding(): ActivityLevelSelectBinding {
        return ActivityLevelSelectBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initOnClick()
        initEvent()
        initData()
    }

    private fun initView() {
        SetStatusBarColor(R.color.color_F8F9FC)
        setTitleBarColor(R.color.color_F8F9FC)
        binding.levelSelectRecycler.run {
            layoutManager = LinearLayoutManager(this@ActivityLevelSelectActivity)
            adapter = this@ActivityLevelSelectActivity.adapter
        }
    }

    private fun initOnClick() {
        binding.levelSelectSubmit.setOnClickListener(this)
    }

    private fun initEvent() {
        // Setting adapter.index and notifying lets the adapter redraw the selection; the index is
        // used directly to read lists.
        adapter.mOnItemClickListener = { index ->
            adapter.index = index
            level = lists[index].name
            adapter.notifyDataSetChanged()
        }
    }

    private fun initData() {
        HttpUtils.getInstance()
                .getGoodsLevel()
                .compose(NetworkScheduler.compose(this))
                .subscribe(object : BaseObserver<List<GoodsLevelBean>>() {
                    override fun onSuccess(bean: List<GoodsLevelBean>?, msg: String) {
                        // A null body returns early and an empty list leaves the screen unchanged;
                        // a non-empty one is appended, so a second load would duplicate rows.
                        if (bean == null) return
                        if (bean.isNotEmpty()) {
                            lists.addAll(bean)
                            adapter.notifyDataSetChanged()
                        }
                    }

                    override fun onFailure(errCode: Any, msg: String) {
                        Toasty.normal(this@ActivityLevelSelectActivity, msg).show()
                    }
                })
    }


    override fun setTitleText(): String {
        return "等级选择"
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.levelSelectSubmit -> {
                // Result code 1 rather than RESULT_OK, so the caller must check for 1 before
                // reading the "level" extra.
                setResult(1, Intent().putExtra("level", level))
                finish()
            }
        }
    }
}

/*
 * Shows the shop's reviews as a paged list. It loads each page from shopGoodsComment and drives
 * pull-to-refresh and load-more on refreshLable. The `page` field is the shared cursor: refresh
 * resets it to 1, load-more advances it, and initData reads it. Tapping a row opens
 * EvelateListActivity for that row's item id.
 */
package com.zenvotia.supplier.activity.evelate

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.adapter.evelate.EvelateAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.EvelateBean
import com.zenvotia.supplier.databinding.FragmentLableBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty

class EvelateActivity : BaseActivity<FragmentLableBinding>(){
    override fun getViewBinding(): FragmentLableBinding {
        return FragmentLableBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "评价列表"
    }

    /**
     * One-based page cursor. The listeners change it before calling initData, and onFailure rolls
     * back a failed load-more step.
     */
    private var page:Int = 1
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private var list = arrayListOf<EvelateBean.Item>()
    private val adapter by lazy {
        EvelateAdapter(this,list)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }

    private fun initData() {
        showLoadingDialog()
        // Clearing only on page 1 means a refresh replaces the rows while later pages append to
        // them.
        if (page == 1){
            list.clear()
        }
        HttpUtils.getInstance()
            .shopGoodsComment(page)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<EvelateBean?>() {
                override fun onSuccess(bean: EvelateBean?, msg: String) {
                    dismissLoadingDialog()
                    list.addAll(bean!!.items)
                    adapter.notifyDataSetChanged()
                    // Ends whichever indicator started this request, the refresh header or the
                    // load-more footer.
                    binding.refreshLable.closeHeaderOrFooter()
                    // Disable load-more once the last page has been reached
                    if (page == bean._meta.pageCount){
                        binding.refreshLable.setEnableLoadMore(false)
                    }else{
                        binding.refreshLable.setEnableLoadMore(true)
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    // Going from page 2 to 3 and failing puts page back to 2, so the next
                    // load-more asks for 3 again. A failure on page 1 leaves it at 1.
                    if (page > 1) page--
                    adapter.notifyDataSetChanged()
                    binding.refreshLable.closeHeaderOrFooter()
                    Toasty.normal(this@EvelateActivity, msg).show()
                }

            })

    }

    private fun initView() {
        binding.refreshLable.setOnRefreshListener {
            page =1
            initData()
        }
        binding.refreshLable.setOnLoadMoreListener {
            page++
            initData()
        }
        binding.rvLable.layoutManager = LinearLayoutManager(this)
        binding.rvLable.adapter = adapter
        // Position i indexes `list` directly because the adapter shows that same list.
        adapter.mOnItemClickListener = {view, i ->
            startActivity(Intent(this,EvelateListActivity::class.java).putExtra("goods_id",list[i].id))
        }
    }


}

/*
 * Shows the supplier's tools as a paged, pull-to-refresh list, with delete on each row and an add
 * entry in the title bar. `page` and `maxPage` are shared by every loader. Refresh, retry from the
 * empty view, returning to the screen and a successful delete all reset `page` to 1 and call
 * initData, while load-more steps `page` forward. initData clears `list` on page 1 and appends
 * otherwise, then updates the adapter that wraps the same list.
 */
package com.zenvotia.supplier.activity.tool

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.tool.ToolManagerAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.ToolListBean
import com.zenvotia.supplier.databinding.ActivityToolManagerBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.utils.Utils
import java.util.HashMap

class ToolManagerActivity : BaseActivity<ActivityToolManagerBinding>() {
    override fun getViewBinding(): ActivityToolManagerBinding =
        ActivityToolManagerBinding.inflate(layoutInflater)

    /**
     * Accumulates items across pages. The adapter is built on this instance, so it is cleared and
     * refilled in place.
     */
    private var list = ArrayList<ToolListBean.Item>()

    private var page = 1
    /**
     * Set from the server's page count on each successful load. Until then it stays 1, so
     * load-more makes no request before the first response.
     */
    private var maxPage = 1

    private val adapter: ToolManagerAdapter by lazy {
        ToolManagerAdapter(this, list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMoreText("添加工具")
        initView()
        initData()
    }

    override fun moretextListener() {
        startActivity(Intent(this, AddToolActivity::class.java))
    }

    override fun setOnEmptyChildClick(view: View?) {
        super.setOnEmptyChildClick(view)
        page = 1
        initData()
    }

    /**
     * Reloads from page 1 whenever the screen comes back into view, for example after
     * AddToolActivity finishes, so a newly added tool appears.
     */
    override fun onRestart() {
        super.onRestart()
        page = 1
        initData()
    }

    private fun initData() {
        showLoadingDialog()
        HttpUtils.getInstance().toolList(page).compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ToolListBean?>() {
                override fun onSuccess(bean: ToolListBean?, msg: String) {

                    dismissLoadingDialog()

                    // Clearing only once the response arrives keeps the old rows visible while a
                    // refresh is in flight.
                    if (page == 1) {
                        list.clear()
                    }
                    if (bean != null) {
                        statusLayoutManager!!.showSuccessLayout()
                        maxPage = bean._meta.pageCount


                        list.addAll(bean.items)
                    }

                    // Checked after the append, so a later page with no items does not switch to
                    // the empty layout while rows are already shown.
                    if (list.size == 0) {
                        statusLayoutManager!!.showEmptyLayout()
                    }
                    adapter.notifyDataSetChanged()
                    binding.refreshToolManager.closeHeaderOrFooter()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    // Undoes the increment made by load-more, e.g. a failed request for page 3
                    // leaves page at 2, so the next load-more asks for 3 again.
                    if (page > 1) page--
                    binding.refreshToolManager.closeHeaderOrFooter()
                    Utils.showToast(msg)
                }
            })
    }

    private fun initView() {
        setViewStatus(binding.refreshToolManager)
        // The empty layout is shown at start with its title hidden, and stays until a successful
        // load switches to the success layout.
        val tv = statusLayoutManager!!.emptyLayout.findViewById<TextView>(R.id.tv_empty_title)
        tv.visibility = View.GONE
        statusLayoutManager!!.showEmptyLayout()
        binding.refreshToolManager.setOnRefreshListener {
            page = 1
            initData()
        }
        binding.refreshToolManager.setOnLoadMoreListener {

            // At the last page the footer is closed without a request, e.g. on page 3 of 3.
            if (page < maxPage) {
                page++
                initData()
            } else {
                binding.refreshToolManager.closeHeaderOrFooter()
            }
        }


        binding.rvToolManager.layoutManager = LinearLayoutManager(this)
        binding.rvToolManager.adapter = adapter

        adapter.mOnItemClickListener = { view, position ->
            PopPrompt().pop(this@ToolManagerActivity, "确定删除该工具吗?",
                object : PopPrompt.setOnDialogClickListener {
                    override fun onClick(v: View?) {
                        // The position captured at tap time indexes `list`, and del reads the id
                        // from it before any reload changes the list.
                        del(position)
                    }
                })
        }
    }

    fun del(position: Int) {
        showLoadingDialog()
        val map: MutableMap<String, Any> = HashMap()
        // The id is sent as a string. After a successful delete the list reloads from page 1
        // rather than dropping the row locally, so rows from later pages disappear until they are
        // loaded again.
        map["id"] = list[position].id.toString()

        HttpUtils.getInstance().delTool(map).compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    dismissLoadingDialog()
                    Utils.showToast(msg)
                    page = 1
                    initData()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    Utils.showToast(msg)
                }
            })
    }

    override fun setTitleText(): String {
        return "工具管理"
    }
}

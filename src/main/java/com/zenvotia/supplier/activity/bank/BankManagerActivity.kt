/*
 * Shows the user's bank cards page by page, with pull-to-refresh, load-more, delete after
 * confirmation, and a button that opens AddBankActivity. The fields page and maxPage are shared by
 * every loading path. Each reload sets page to 1 and then calls initData, which replaces the list
 * on page 1 and appends to it on later pages. The activity registers on EventBus in onCreate and
 * unregisters in onDestroy, so REFRESH_RETURN_BANK from AddBankActivity triggers a reload while
 * this screen exists.
 */
package com.zenvotia.supplier.activity.bank

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.adapter.bank.BankManagerAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.BankManagerBean
import com.zenvotia.supplier.databinding.ActivityBankManagerBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPrompt
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.loading.LoadUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BankManagerActivity : BaseActivity<ActivityBankManagerBinding>(), View.OnClickListener {
    /**
     * 1-based page that is being requested or was last loaded; maxPage comes from the last
     * response's _meta.pageCount.
     */
    private var page = 1
    private var maxPage = 1
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private var list = ArrayList<BankManagerBean.Item>()
    private val adapter by lazy { BankManagerAdapter(this, list) }

    override fun getViewBinding(): ActivityBankManagerBinding {
        return ActivityBankManagerBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "银行卡管理"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any data loads and paired with unregister in onDestroy, so events do
        // not reach a destroyed activity.
        EventBus.getDefault().register(this)

        initOnClick()

        initView()

        initData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        // Events are plain strings, and any tag other than REFRESH_RETURN_BANK is ignored.
        when (event) {
            EVETAG.REFRESH_RETURN_BANK -> {
                page = 1
                initData()
            }
        }
    }

    override fun onClick(v: View?) {
        // Only lvAddBankManager is given this listener, so every click here opens the add screen.
        startActivity(Intent(this, AddBankActivity::class.java))
    }

    private fun initData() {
        LoadUtils.show(this)
        HttpUtils.getInstance().getBankManagerList(page)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<BankManagerBean?>() {
                override fun onSuccess(bean: BankManagerBean?, msg: String) {
                    LoadUtils.hide()

                    // Page 1 replaces the list and later pages append; for example, the items from
                    // page 2 are added after the page 1 items.
                    if (page == 1) {
                        list.clear()
                    }

                    // A null bean or null items leaves maxPage unchanged and adds nothing; on page
                    // 1 the list has already been cleared.
                    if (bean != null && bean.items != null) {
                        maxPage = bean._meta.pageCount
                        list.addAll(bean.items)
                    }
                    adapter.notifyDataSetChanged()

                    // Closes whichever refresh header or load-more footer animation is running.
                    binding.refreshBankManager.closeHeaderOrFooter()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    // Undoes the load-more increment so the next load-more retries the same page;
                    // for example, a failed page 2 sets page back to 1.
                    if (page > 1) page--
                    binding.refreshBankManager.closeHeaderOrFooter()
                }
            })
    }

    private fun initView() {
        binding.refreshBankManager.setOnRefreshListener {
            page = 1
            initData()
        }
        binding.refreshBankManager.setOnLoadMoreListener {
            // For example, with maxPage 3 and page 3 no request is made and only the footer
            // closes.
            if (page < maxPage) {
                page++
                initData()
            } else {
                binding.refreshBankManager.closeHeaderOrFooter()
            }
        }

        binding.rvBankManager.layoutManager = LinearLayoutManager(this)
        binding.rvBankManager.adapter = adapter
        // The index i is used directly as a position in list, so the adapter rows must match list
        // order.
        adapter.mOnItemClickListener = { view, i ->
            PopPrompt().pop(this, "确认删除银行卡", object : PopPrompt.setOnDialogClickListener {
                override fun onClick(v: View?) {
                    removeBank(i)
                }
            })
        }
    }

    fun removeBank(position: Int) {
        showLoadingDialog()
        val map = HashMap<String, Any>()
        map["bank_id"] = list[position].id

        HttpUtils.getInstance().delBank(
            map
        )
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    dismissLoadingDialog()
                    Utils.showToast(msg)

                    // After a delete, the list reloads from the first page instead of removing the
                    // row locally, which keeps the paging in step with the server.
                    page = 1
                    initData()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    Utils.showToast(msg)
                }
            })
    }

    private fun initOnClick() {
        binding.lvAddBankManager.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}

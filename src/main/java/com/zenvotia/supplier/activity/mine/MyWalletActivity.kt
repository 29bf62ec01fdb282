/*
 * Shows the account balance, a paged list of account-log entries and the user's bank cards, and
 * opens the withdrawal, recharge or add-card screens. onCreate registers with EventBus and wires
 * up the refresh layout and clicks. It then starts three independent requests: the balance, the
 * first log page and the bank cards. Pull-to-refresh, load-more and the retry from the empty
 * layout all go through initList, which reads the shared page counter and rolls it back on
 * failure. String events from EventBus re-run these requests, and the balance string and card list
 * live in the companion object.
 */
package com.zenvotia.supplier.activity.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.bank.AddBankActivity
import com.zenvotia.supplier.adapter.mine.WalletDetailedAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.BankManagerBean
import com.zenvotia.supplier.bean.HomePageBean
import com.zenvotia.supplier.bean.mine.WalletBean
import com.zenvotia.supplier.databinding.ActivityMyWalletBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPrompt_common
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.util.LogUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.reflect.Type

/**
 * 余额
 */
class MyWalletActivity : BaseActivity<ActivityMyWalletBinding>(), View.OnClickListener {

    /**
     * The adapter is built on first read, in initView just after walletBeanList is replaced, so
     * the adapter and the activity share that one list object. Assigning walletBeanList again
     * later would leave the adapter showing the old list.
     */
    private val adapter by lazy { WalletDetailedAdapter(walletBeanList, this) }
    /**
     * 1-based log page that initList requests next. onLoadMore raises it, refresh and events reset
     * it to 1, and a failed load lowers it again.
     */
    var page = 1
    /**
     * Page count from the last successful response. Load-more turns off when page equals it: with
     * pageCount 3, page 3 disables load-more and page 2 keeps it on.
     */
    var maxPage = 1
    override fun getViewBinding(): ActivityMyWalletBinding =
        ActivityMyWalletBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initOnClick()
        initEvent()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the bus drops its reference to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        EventBus.getDefault().register(this)
        setViewStatus(binding.refreshWallet)
        statusLayoutManager!!.emptyLayout.findViewById<ImageView>(R.id.tv_empty)
            .setImageResource(R.mipmap.icon_order_null)
        statusLayoutManager!!.emptyLayout.findViewById<TextView>(R.id.tv_empty_title).visibility =
            View.GONE
        // The empty layout stays until a list response arrives: success swaps in the success
        // layout, and failure shows the error layout.
        statusLayoutManager!!.showEmptyLayout()
        val manager = LinearLayoutManager(this)
        walletBeanList = ArrayList()
        manager.orientation = LinearLayoutManager.VERTICAL
        binding.rlvWallet.layoutManager = manager
        binding.rlvWallet.adapter = adapter
    }

    /**
     * One loading dialog covers all three requests, but only initList dismisses it, so the dialog
     * waits for the log page whatever happens to the other two.
     */
    private fun initData() {
        showLoadingDialog()
        initWallet()
        initList()
        initBankList()
    }

    /**
     * Retrying from the empty or error layout reloads the current page instead of resetting to 1.
     */
    override fun setOnEmptyChildClick(view: View) {
        super.setOnEmptyChildClick(view)
        showLoadingDialog()
        initList()
    }
    //初始化列表
    private fun initList() {
        val map = HashMap<String, String>()
        map["page"] = "${page}"
        HttpUtils.getInstance().getAccountLog(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<WalletBean?>() {
                override fun onSuccess(bean: WalletBean?, msg: String) {
                    dismissLoadingDialog()
                    binding.refreshWallet.closeHeaderOrFooter()
                    statusLayoutManager!!.showSuccessLayout()
                    bean?.let {
                        // Page 1 replaces the list (first load, refresh or event); any later page
                        // appends to it.
                        if (page == 1) {
                            walletBeanList.clear()
                        }
                        walletBeanList.addAll(it.items!!)
                        adapter.notifyDataSetChanged()
                        // The response's item list and _meta are dereferenced with !!, so a
                        // success must carry both.
                        maxPage = it._meta!!.pageCount
                        // Load-more is disabled exactly when page equals maxPage and enabled in
                        // every other case.
                        if (page == maxPage) {
                            binding.refreshWallet.setEnableLoadMore(false)
                        } else {
                            binding.refreshWallet.setEnableLoadMore(true)
                        }
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    // Undoes the increment from onLoadMore, so the next load-more asks for the
                    // same page again. For example, a failed page 3 sets page back to 2, while
                    // page 1 is never lowered.
                    if (page > 1) page--
                    binding.refreshWallet.closeHeaderOrFooter()
                    statusLayoutManager!!.showErrorLayout()
                    Toasty.normal(this@MyWalletActivity, msg).show()
                }
            })
    }

    //获取余额
    private fun initWallet() {
        HttpUtils.getInstance().homePage()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<HomePageBean?>() {
                override fun onSuccess(bean: HomePageBean?, msg: String) {
                    // The view shows the Utils.moneyFormat version, while totalMoney keeps the raw
                    // account_balance string.
                    binding.walletBalance.text = Utils.moneyFormat("${bean!!.account_balance}")
                    totalMoney="${bean.account_balance}"
                }
                // Failures are ignored, which leaves the previous balance text and totalMoney in
                // place.
                override fun onFailure(errCode: Any, msg: String) {
                }
            })
    }
    //获取银行卡列表
    private fun initBankList() {
        HttpUtils.getInstance().getBankManagerList()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<BankManagerBean?>() {
                override fun onSuccess(bean: BankManagerBean?, msg: String) {
                    // The shared card list is replaced only when a non-null items list arrives;
                    // otherwise the previous cards stay.
                    bean?.items?.let {
                        list.clear()
                        list.addAll(it)
                    }
                }
                override fun onFailure(errCode: Any, msg: String) {
                }
            })
    }

    private fun initOnClick() {
        binding.walletReflect.setOnClickListener(this)
        binding.walletRecharge.setOnClickListener(this)
    }

    private fun initEvent() {
        binding.refreshWallet.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                page++
                initList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                initList()
            }

        })
    }


    override fun onClick(view: View) {
        when(view){
            binding.walletReflect -> {
                // Withdrawal opens only when at least one bank card has been loaded. With none, a
                // prompt offers to open AddBankActivity instead.
                if (list.size>0){
                    val type: Type = object : TypeToken<List<BankManagerBean.Item?>?>() {}.type
                    val json = Gson().toJson(list, type)
                    LogUtils.e(json)
                    startActivity(Intent(this,ReflectActivity::class.java))
                } else {
                    PopPrompt_common().pop(this,"您需要添加银行卡后才能提现","去添加", object :
                        PopPrompt_common.setOnDialogClickListener {
                        override fun onClick(v: View) {
                            GoNext()
                        }
                    })
                }
            }
            binding.walletRecharge -> {
                startActivity(Intent(this,RechargeActivity::class.java))
            }
        }
    }

    private fun GoNext(){
        startActivity(Intent(this,AddBankActivity::class.java))
    }

    /**
     * Runs on the main thread because the handlers update views and start requests. PAY_SUCCESS
     * and REFRESH_BALANCE do the same work; REFRESH_RETURN_BANK reloads only the cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: String) {
        when(event){
            EVETAG.PAY_SUCCESS -> {
                initWallet()
                page = 1
                initList()

            }
            EVETAG.REFRESH_BALANCE -> {
                initWallet()
                page = 1
                initList()
            }
            EVETAG.REFRESH_RETURN_BANK -> {
                initBankList()
            }
        }
    }
    override fun setTitleText(): String {
        return "我的钱包"
    }

    /**
     * Holds every loaded log entry across pages. initView replaces it before the adapter first
     * reads it.
     */
    var walletBeanList: MutableList<WalletBean.ItemsDTO?> = ArrayList()
    /**
     * These values are static, so they outlive this activity and can be read through the class
     * without an instance. Every successful balance or bank-card response overwrites them.
     */
    companion object{
        @JvmStatic
        var totalMoney = ""
        @JvmStatic
        var list= ArrayList<BankManagerBean.Item>()
    }
}

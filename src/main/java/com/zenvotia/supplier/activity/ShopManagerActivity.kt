/*
 * Shows store statistics, with two separate requests feeding the screen. The store-wide header
 * figures load once. The per-day grid loads for the date held in time. Picking a new date with the
 * picker overwrites time, updates its label and reloads only the grid. The summary rows open
 * CommodityManagerActivity with an index extra.
 */
package com.zenvotia.supplier.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.commodity.CommodityManagerActivity
import com.zenvotia.supplier.adapter.ShopManagerAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.HttpShopManageBean
import com.zenvotia.supplier.bean.ShopManagerBean
import com.zenvotia.supplier.databinding.ActivityShopManagerBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import com.zenvotia.supplier.utils.Utils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 店铺管理
 */
class ShopManagerActivity:BaseActivity<ActivityShopManagerBinding>(),View.OnClickListener {
    override fun getViewBinding(): ActivityShopManagerBinding {
        return ActivityShopManagerBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String? {
        return null
    }
    /**
     * This is the same list object the adapter was built with, so initData changes it in place and
     * notifies the adapter rather than reassigning it.
     */
    private var list= ArrayList<ShopManagerBean>()
    /**
     * Built on first access in initView, which binds it to the three-column grid.
     */
    private val adapter by lazy {
        ShopManagerAdapter(this,list)
    }
    /**
     * Starts as today in yyyy-MM-dd form. It is shown in tvTimeShopManager and sent as the date
     * parameter of the grid request.
     */
    var time=Utils.getDataStr(System.currentTimeMillis(), "yyyy-MM-dd")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners and the adapter are bound before the requests start, so the grid request's
        // callback always finds the adapter already attached.
        SetTranslanteBar()
        initOnClick()
        initView()
        initData()
        initShop()
    }
    //获取头部数据
    private fun initShop() {
        HttpUtils.getInstance().shopManager().compose(NetworkScheduler.compose(this))
            .subscribe(object :BaseObserver<HttpShopManageBean>(){
                override fun onSuccess(bean: HttpShopManageBean?, msg: String) {
                    // With a null bean, every header view keeps its layout default.
                    if(bean==null)
                    {
                        return
                    }
                    binding.tvAllPriceShopManager.text=Utils.moneyFormat(bean.shop_closing)
                    binding.tvWaitPriceShopManager.text=Utils.moneyFormat(bean.shop_un_closing)
                    // A null tool count shows "0", while the other count fields are assigned as
                    // they come.
                    binding.tvToolNumShopManager.text=if(bean.shop_tool ==null) "0" else bean.shop_tool
                    binding.tvToolPriceShopManager.text=Utils.moneyFormat(bean.shop_tool_worth)

                    binding.tvAuditNumShopManager.text=bean.shop_goods_review
                    binding.tvSalesNumShopManager.text=bean.shop_goods_sell
                    binding.tvPromotionNumShopManager.text=bean.shop_goods_promotion
                }
                // A failure leaves the header unchanged. No loading dialog was shown for this
                // request, so there is none to dismiss.
                override fun onFailure(errCode: Any, msg: String) {

                }

            })
    }
    //获取信息
    private fun initData() {
        // The dialog is dismissed in both the success and the failure callback.
        showLoadingDialog()
        var map=HashMap<String,String>()
        map["date"]=time
        HttpUtils.getInstance().shopOrderManager(map).compose(NetworkScheduler.compose(this)).subscribe(object :BaseObserver<List<ShopManagerBean>>(){
            override fun onSuccess(bean: List<ShopManagerBean>?, msg: String) {
                dismissLoadingDialog()
                // Clearing before adding means a null response empties the grid instead of keeping
                // the previous date's items.
                list.clear()
                if (bean!=null) {
                    list.addAll(bean)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onFailure(errCode: Any, msg: String) {
                dismissLoadingDialog()
            }
        })
    }

    private fun initView() {
        binding.tvTimeShopManager.text=time
        // Three items per row.
        binding.rvShopManager.layoutManager= GridLayoutManager(this,3)
        binding.rvShopManager.adapter=adapter
    }

    override fun onClick(v: View?) {
        if (v==binding.ivBackShopManager) {
            finish()
        }else if (v==binding.ivHelpShopManager) {
            // The help page address is read from the stored "statistical" value and opened in
            // WebViewActivity.
            startActivity(Intent(this,WebViewActivity::class.java).putExtra("url", SharedPreferenceUtil.getStringData("statistical")).putExtra("title","店铺帮助"))
        }else if (v==binding.tvTimeShopManager) {
            initTime()
        }else if (v==binding.llReviewShopManager) {
            // The three rows pass the index values 0, 2 and 4. CommodityManagerActivity reads them
            // from the "index" extra.
            toNext(0)
        }else if (v==binding.llSaleShopManager) {
            toNext(2)
        }else if (v==binding.llOnsaleShopManager) {
            toNext(4)
        }
    }

    private fun initOnClick() {
        binding.ivBackShopManager.setOnClickListener(this)
        binding.ivHelpShopManager.setOnClickListener(this)
        binding.tvTimeShopManager.setOnClickListener(this)
        binding.llReviewShopManager.setOnClickListener(this)
        binding.llSaleShopManager.setOnClickListener(this)
        binding.llOnsaleShopManager.setOnClickListener(this)
    }
 private fun toNext(index:Int) {
     startActivity(Intent(this,CommodityManagerActivity::class.java).putExtra("index",index))
 }
    private fun initTime() {
        val selectedDate = Calendar.getInstance() // 系统当前时间
        // The current moment serves both as the picker's initial date and as the latest date it
        // allows.
        selectedDate.time = Date(System.currentTimeMillis())
        val pvTime = TimePickerBuilder(this, object : OnTimeSelectListener{
            override fun onTimeSelect(date: Date?, v: View?) { //选中事件回调
                val sdf = SimpleDateFormat("yyyy-MM-dd") //设置日期格式
                // The chosen date is formatted with the same pattern as the initial value, so the
                // request parameter keeps one shape.
                time=sdf.format(date)
                binding.tvTimeShopManager.text=time
                // Only the grid is reloaded for the new date. The header figures from initShop
                // stay as loaded.
                initData()
            }
        }) //年月日时分秒 的显示与否，不设置则默认全部显示
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消") //取消按钮文字
            .setSubmitText("确定") //确认按钮文字
            .setTitleSize(18) //标题文字大小
            .setTitleText("请选择时间") //标题文字
            .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
            .isCyclic(false) //是否循环滚动
            .setTitleColor(
                ContextCompat.getColor(
                    this,
                    R.color.color3
                )
            ) //标题文字颜色
            .setCancelColor(
                ContextCompat.getColor(
                    this,
                    R.color.color9
                )
            ) //取消按钮文字颜色
            .setSubmitColor(
                ContextCompat.getColor(
                    this,
                    R.color.themeColor
                )
            ) //确定按钮文字颜色
            .setTitleBgColor(
                ContextCompat.getColor(
                    this,
                    R.color.white
                )
            ) //标题背景颜色
            .setDate(selectedDate) // 如果不设置的话，默认是系统时间
            .setGravity(Gravity.CENTER)
            .setRangDate(null, selectedDate) //起始终止年月日设定，不可选今天之后的日期
            .setLabel("年", "月", "日", "", "", "") //默认设置为年月日时分秒
            .isCenterLabel(true) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
            .build()
        // The picker is rebuilt on every tap of the date label, so each showing starts at the
        // current time, not at the last choice.
        pvTime.show()
    }
}

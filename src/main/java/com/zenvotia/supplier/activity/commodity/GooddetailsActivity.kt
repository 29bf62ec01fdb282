/*
 * Shows one goods item in read-only form. onCreate first sets up two four-column picture grids,
 * then reads the "goodsID" extra and requests that item from the server. On success, the first
 * returned item fills the text fields, the promotion switch, the thumbnail and both picture grids.
 * On failure, the server message is shown as a toast. The loading dialog opens before the request
 * and closes in either callback.
 */
package com.zenvotia.supplier.activity.commodity

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.adapter.commodity.GoodDetailAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.GoodsManagerBean
import com.zenvotia.supplier.databinding.ActivityCommodityLookBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.youth.banner.util.LogUtils

class GooddetailsActivity : BaseActivity<ActivityCommodityLookBinding>() {

    /**
     * Stays 0 when the intent has no "goodsID" extra, and the request is then sent with id "0".
     */
    var goodsId = 0

    /**
     * Each list is handed to its adapter when the adapter is first created, and is replaced by
     * reference once data arrives.
     */
    private var ListPics: MutableList<String> = ArrayList()
    private var List_DetailPics: MutableList<String> = ArrayList()

    /**
     * Lazy, so the adapter is built on first access in initView and holds the empty list until
     * getInfo's callback replaces it.
     */
    private val adapterPics: GoodDetailAdapter by lazy {
        GoodDetailAdapter(this, ListPics)
    }
    private val adapterDetails: GoodDetailAdapter by lazy {
        GoodDetailAdapter(this, List_DetailPics)
    }

    var categoryId = ""

    override fun getViewBinding(): ActivityCommodityLookBinding {
        return ActivityCommodityLookBinding.inflate(layoutInflater)
    }

    override fun setTitleText(): String {
        return "商品详情"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData so the grids and click handlers exist before the
        // response can arrive.
        initView()
        initData()
    }


    private fun initView() {

        binding.rlvCommodityPic.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rlvCommodityPic.adapter = adapterPics
        binding.rlvCommodityDetailPic.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rlvCommodityDetailPic.adapter = adapterDetails

        // Read-only view: the promotion switch only displays the state
        binding.commoditySwitch.isEnabled = false
        binding.commoditySwitch.isFocusable = false

        // The lambda reads the ListPics property at click time, so it sees the list assigned in
        // onSuccess rather than the initial empty one.
        adapterPics.onItemChildClick = {
            Utils.showBigPic(this, ListPics, it)
        }
        adapterDetails.onItemChildClick = {
            Utils.showBigPic(this, List_DetailPics, it)
        }
    }

    private fun initData() {
        goodsId = intent.getIntExtra("goodsID",0)

        getInfo()

    }


    private fun getInfo() {
        showLoadingDialog()
        val map: MutableMap<String, String> = HashMap()
        // The numeric id is sent as a string-valued map entry.
        map["id"] = "$goodsId"
        HttpUtils.getInstance().shopGoods(map)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<GoodsManagerBean>() {
                override fun onSuccess(bean: GoodsManagerBean?, msg: String) {
                    LogUtils.e("编辑商品信息：$msg")
                    // Dismissed before the empty check so the dialog also closes when no item
                    // comes back.
                    dismissLoadingDialog()

                    // With a null bean or no items, every field keeps its layout default.
                    if (bean == null || bean.items.size == 0) return

                    // Only the first item is used, even if the server returns more.
                    val dto = bean.items[0]

                    binding.editCommodityName.setText(dto.name)
                    binding.tvCommodityCategory.setText(dto.category_name)
                    categoryId = dto.category_id.toString()
                    // With a null level name, the level field keeps its layout text.
                    if (dto.goods_level_name != null) {
                        binding.tvCommodityLevel.setText(dto.goods_level_name.toString())
                    }
                    binding.editCommodityWholesale.setText(Utils.moneyFormat(dto.price.toString()))
                    // Any non-zero is_promote turns the switch on; zero leaves it as laid out.
                    if (dto.is_promote != 0) {
                        binding.commoditySwitch.setToggleOn()
                    }
                    if (!TextUtils.isEmpty(dto.recharge_member_price.toString())) {
                        binding.editCommodityPromotion.setText(Utils.moneyFormat(dto.recharge_member_price.toString()))
                    }
                    // An empty or null keyword is shown as "无" instead of a blank field.
                    if (!TextUtils.isEmpty(dto.key_word)) {
                        binding.editKeywords.setText(dto.key_word)
                    } else {
                        binding.editKeywords.setText("无")
                    }
                    if (!TextUtils.isEmpty(dto.thumb_image)) {
                        GlideUtil.ShowRoundImage(this@GooddetailsActivity, dto.thumb_image, binding.ivThumbnail, 10)
                    }
                    binding.editCommodityStock.setText(dto.stock_count.toString())
                    binding.editCommodityBuylimit.setText(dto.least_buy_count.toString())
                    binding.editCommodityUnit.setText(dto.unit)
                    binding.editCommoditySpecifications.setText(dto.specification)

                    // The property and the adapter's pics are both updated, so the grid and the
                    // big-picture viewer use the same list; notifyDataSetChanged redraws the whole
                    // grid.
                    ListPics = dto.image
                    adapterPics.pics = ListPics
                    adapterPics.notifyDataSetChanged()
                    List_DetailPics = dto.detail
                    adapterDetails.pics = List_DetailPics
                    adapterDetails.notifyDataSetChanged()
                }

                // The error code is ignored; only the message is shown.
                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    Toasty.normal(this@GooddetailsActivity, msg).show()
                }
            })
    }


}

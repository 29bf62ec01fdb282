/*
 * Runs a form screen that creates a goods item, or, when the intent's "form" extra is "编辑" or
 * "审核失败", loads an existing item by id and updates it. The product and detail picture grids are
 * backed by LocalMedia lists. Each list mixes a "default" add-placeholder at index 0, freshly
 * picked local files and "imagepath" entries that carry server URLs. Picked files are uploaded at
 * once, and their returned URLs are kept apart from the server URLs. SelsectType records whether
 * the product grid, the detail grid or the thumbnail opened the picker, so onActivityResult,
 * setShopImage and getPicShop put results in the matching list. Submitting validates through
 * IsSubmit, sends the form with new URLs followed by existing ones, posts a refresh event and
 * finishes.
 */
package com.zenvotia.supplier.activity.commodity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.setting.PictureAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.GoodsManagerBean
import com.zenvotia.supplier.bean.PicBaseBean
import com.zenvotia.supplier.bean.PicBean
import com.zenvotia.supplier.databinding.ActivityCommodityAddBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.PermissionUtil
import com.zenvotia.supplier.utils.PicUtils
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.zenvotia.supplier.utils.loading.LoadUtils
import com.zenvotia.supplier.view.SwitchButton
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.util.LogUtils

import java.io.File

import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Acts as its own click listener for the category, level, submit and thumbnail views, and as the
 * toggle listener for the promotion switch.
 */
class CommodityAddActivity : BaseActivity<ActivityCommodityAddBinding>(), View.OnClickListener, SwitchButton.OnToggleChanged {
    /**
     * Holds the URL of the uploaded thumbnail, or "" when there is none. ThumbnailCompressListener
     * writes it from outside the activity, and both submit paths read it.
     */
    @JvmField
    var Thumbnail_Pic = ""
    /**
     * Backs the product grid in display order: an optional "default" placeholder first, then newly
     * picked local media, then "imagepath" entries for server images. Picking replaces this
     * reference, so the adapter's pics must be reassigned after each replacement.
     */
    var selectList_shop: MutableList<LocalMedia> = mutableListOf()
    var selectList_detail: MutableList<LocalMedia> = mutableListOf()
    var selectList_thumbnail: MutableList<LocalMedia> = mutableListOf()
    /**
     * Selects the target of the next picker result: 1 is the product grid, 2 is the detail grid, 3
     * is the thumbnail. It must be set before the picker opens and before each setShopImage call.
     */
    private var SelsectType = 0
    var goodsId = 0
    var is_recharge: Boolean = false
    val REQUEST_CODE_CATE = 1
    val REQUEST_CODE_LEVEL = 2
    /**
     * Both category ids are sent as strings. They are filled from CategorySelectActivity's result
     * or from the loaded item.
     */
    var categoryId = ""
    var first_categoryId = ""
    /**
     * Holds URLs returned by uploading the newly picked product pictures, in picker order. Each
     * successful upload replaces the whole list.
     */
    internal var newlist: MutableList<String> = mutableListOf()
    internal var newlist_detail: MutableList<String> = mutableListOf()
    /**
     * Holds server URLs of the item's existing product pictures, taken from getInfo. Submitting
     * sends newlist followed by this list, matching the order the grid shows.
     */
    private var ListPics: MutableList<String> = mutableListOf()
    private var List_DetailPics: MutableList<String> = mutableListOf()
    override fun getViewBinding(): ActivityCommodityAddBinding {
        return ActivityCommodityAddBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initOnClick()
        initEvent()
        initData()
    }

    /**
     * Both grids use four columns. Reading the lazy adapters here creates them over the lists as
     * they are at this moment.
     */
    private fun initView() { //设置Recyclerview属性
        val manager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rlvCommodityPic.layoutManager = manager
        binding.rlvCommodityPic.adapter = adapter_pics
        val detailManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rlvCommodityDetailPic.layoutManager = detailManager
        binding.rlvCommodityDetailPic.adapter = adapter_details
    }

    private fun initEvent() {
        // Maps a grid position back to newlist or ListPics. Example: the grid holds a placeholder,
        // 2 new pictures and 3 server pictures, and position 4 is deleted. The index becomes 3,
        // which is not below newlist.size 2, so ListPics loses item 3 - 2 = 1.
        adapter_pics.onItemChildClickDelete = { position ->
            //满八张时没有"添加"占位项，图片从第0项开始
            val index = if (selectList_shop[0].path == "default") position - 1 else position
            if (index < newlist.size) {
                if (newlist.size >= index && index >= 0) {
                    newlist.removeAt(index)
                }
            } else {
                if (ListPics.size >= index - newlist.size && index - newlist.size >= 0) {
                    ListPics.removeAt(index - newlist.size)
                }
            }
            selectList_shop.removeAt(position)
            if (selectList_shop.none { it.path == "default" }) {
                selectList_shop.add(0, LocalMedia().apply { path = "default" })
            }
            adapter_pics.notifyDataSetChanged()
        }
        // Only position 0 opens the picker. That is the placeholder whenever fewer than 8 pictures
        // are shown.
        adapter_pics.onItemChildClick = { position ->
            if (position == 0) {
                SelsectType = 1
                if (PermissionUtil.getPermission(this)) {
                    selectPics()
                }
            }
        }
        // Uses the same position-to-list mapping as the product grid, applied to newlist_detail
        // and List_DetailPics.
        adapter_details.onItemChildClickDelete = { position ->
            val index = if (selectList_detail[0].path == "default") position - 1 else position
            if (index < newlist_detail.size) {
                newlist_detail.removeAt(index)
            } else {
                List_DetailPics.removeAt(index - newlist_detail.size)
            }
            selectList_detail.removeAt(position)
            if (selectList_detail.none { it.path == "default" }) {
                selectList_detail.add(0, LocalMedia().apply { path = "default" })
            }
            adapter_details.notifyDataSetChanged()
        }
        adapter_details.onItemChildClick = { position ->
            if (position == 0) {
                SelsectType = 2
                if (PermissionUtil.getPermission(this)) {
                    selectPics()
                }
            }
        }
    }

    private fun initOnClick() {
        binding.tvCommodityCategory.setOnClickListener(this)
        binding.tvCommodityLevel.setOnClickListener(this)
        binding.tvCommoditySubmit.setOnClickListener(this)
        binding.commoditySwitch.setOnToggleChanged(this)
        binding.ivThumbnail.setOnClickListener(this)
        binding.ivThumbnailClose.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.tvCommodityCategory) {
            // The category and level screens return through onActivityResult, under request codes
            // 1 and 2.
            startActivityForResult(Intent(this, CategorySelectActivity::class.java), REQUEST_CODE_CATE)
        } else if (v == binding.tvCommodityLevel) {
            startActivityForResult(Intent(this, ActivityLevelSelectActivity::class.java), REQUEST_CODE_LEVEL)
        } else if (v == binding.tvCommoditySubmit) {
            // The "form" extra chooses between update and create. With any other value, or none,
            // submit does nothing.
            if (getIntent().getStringExtra("form") == "编辑" || getIntent().getStringExtra("form") == "审核失败") {
                updateGood()
            } else if (getIntent().getStringExtra("form") == "增加") {
                createGood()
            }
        }else if (v == binding.ivThumbnail){
            //获取封面图
            SelsectType = 3
            // The thumbnail is limited to one picture, and the current selection is passed back to
            // the picker.
            Utils.selectPic(this, 1, selectList_thumbnail)
        }else if (v == binding.ivThumbnailClose){
            //清空封面
            Thumbnail_Pic = ""
            selectList_thumbnail.clear()
            Glide.with(this).load(R.mipmap.icon_camera).into(binding.ivThumbnail)
            binding.ivThumbnailClose.visibility = View.GONE
        }
    }

    /**
     * 数据处理
     */
    private fun initData() {
        // In edit modes the item id comes from the "goodsID" extra, defaulting to 0, and getInfo
        // fills the form asynchronously.
        if (getIntent().getStringExtra("form") == "编辑" || getIntent().getStringExtra("form") == "审核失败") {
            setTitleStr("编辑商品")
            if (getIntent().getStringExtra("form") == "审核失败") {
                //审核失败，显示原因
                binding.editContent.visibility = View.VISIBLE
            }
            goodsId = getIntent().getIntExtra("goodsID", 0)
            //初始化信息
            getInfo()
        } else if (getIntent().getStringExtra("form") == "增加") {
            setTitleStr("添加商品")
        }
    }

    /**
     * 创建商品
     */
    private fun createGood() {
        if (IsSubmit()) {
            showLoadingDialog()
            val param: MutableMap<String, Any> = HashMap()
            param["first_category_id"] = first_categoryId
            param["category_id"] = categoryId
            param["name"] = binding.editCommodityName.text
            // Converts the typed price to an integer string scaled by 100 and rounded. For
            // example, "19.99" becomes 1999.
            param["price"] = Math.round(binding.editCommodityWholesale.text.toString().toFloat() * 100).toString() + ""
            if (!TextUtils.isEmpty(binding.editCommodityPromotion.text.toString())) {
                param["recharge_member_price"] =
                    Math.round(binding.editCommodityPromotion.text.toString().toFloat() * 100).toString() + ""
            } else {
                // An empty promotion field is still sent, as "".
                param["recharge_member_price"] = ""
            }
            if (!TextUtils.isEmpty(binding.tvCommodityLevel.text)) {
                param["goods_level"] = binding.tvCommodityLevel.text
            }
            if (!TextUtils.isEmpty(binding.editKeywords.text)) {
                param["key_word"] = binding.editKeywords.text
            }
            if(!TextUtils.isEmpty(Thumbnail_Pic)){
                param["thumb_image"] = Thumbnail_Pic
            }

            // Sends the switch state recorded by onToggle as "1" or "0".
            if (is_recharge) {
                param["is_recharge_member_favourable"] = "1"
            } else {
                param["is_recharge_member_favourable"] = "0"
            }
            param["stock_count"] = binding.editCommodityStock.text
            param["least_buy_count"] = binding.editCommodityBuylimit.text
            param["unit"] = binding.editCommodityUnit.text
            param["specification"] = binding.editCommoditySpecifications.text
            //商品图片和商品详情图片
            HttpUtils.getInstance().sendGoodAdd(param, newlist + ListPics, newlist_detail + List_DetailPics)
                .compose(NetworkScheduler.compose(this)).subscribe(object : BaseObserver<String?>() {
                    override fun onSuccess(bean: String?, msg: String) {
                        dismissLoadingDialog()
                        Toasty.normal(this@CommodityAddActivity, msg).show()
                        EventBus.getDefault().post(EVETAG.REFRESH_ORDER)
                        finish()
                    }

                    override fun onFailure(errCode: Any, msg: String) {
                        dismissLoadingDialog()
                        Toasty.normal(this@CommodityAddActivity, msg).show()
                    }
                })
        }
    }

    /**
     * 更新商品
     */
    private fun updateGood() {
        // Builds the same parameters as createGood, plus the item id. It also always includes
        // thumb_image, even when that is "".
        if (IsSubmit()) {
            showLoadingDialog()
            val param: MutableMap<String, Any> = HashMap()
            param["id"] = goodsId
            param["first_category_id"] = first_categoryId
            param["category_id"] = categoryId
            param["name"] = binding.editCommodityName.text
            param["price"] = Math.round(binding.editCommodityWholesale.text.toString().toFloat() * 100).toString() + ""
            if (!TextUtils.isEmpty(binding.editCommodityPromotion.text.toString())) {
                param["recharge_member_price"] =
                    Math.round(binding.editCommodityPromotion.text.toString().toFloat() * 100).toString() + ""
            } else {
                param["recharge_member_price"] = ""
            }
            if (!TextUtils.isEmpty(binding.tvCommodityLevel.text)) {
                param["goods_level"] = binding.tvCommodityLevel.text
            }
            if (!TextUtils.isEmpty(binding.editKeywords.text)) {
                param["key_word"] = binding.editKeywords.text
            }
            if(!TextUtils.isEmpty(Thumbnail_Pic)){
                param["thumb_image"] = Thumbnail_Pic
            }else{
                param["thumb_image"] = ""
            }
            if (is_recharge) {
                param["is_recharge_member_favourable"] = "1"
            } else {
                param["is_recharge_member_favourable"] = "0"
            }
            param["stock_count"] = binding.editCommodityStock.text
            param["least_buy_count"] = binding.editCommodityBuylimit.text
            param["unit"] = binding.editCommodityUnit.text
            param["specification"] = binding.editCommoditySpecifications.text
            //商品图片和商品详情图片
            HttpUtils.getInstance().sendGoodUpdate(param, newlist + ListPics, newlist_detail + List_DetailPics)
                .compose(NetworkScheduler.compose(this)).subscribe(object : BaseObserver<String?>() {
                    override fun onSuccess(bean: String?, msg: String) {
                        dismissLoadingDialog()
                        Toasty.normal(this@CommodityAddActivity, msg).show()
                        EventBus.getDefault().post(EVETAG.REFRESH_ORDER)
                        finish()
                    }

                    override fun onFailure(errCode: Any, msg: String) {
                        dismissLoadingDialog()
                        Toasty.normal(this@CommodityAddActivity, msg).show()
                    }
                })
        }
    }

    /**
     * Builds the picker's preselection from the current grid, keeping only locally picked media.
     * The placeholder and the server "imagepath" entries are removed.
     */
    private fun selectPics() {
        var selectList: MutableList<LocalMedia> = mutableListOf()
        if (SelsectType == 1) {
            selectList = ArrayList(selectList_shop)
        } else if (SelsectType == 2) {
            selectList = ArrayList(selectList_detail)
        }
        var count = 0
        // Removing an entry shifts the rest left, so i - count addresses the current element.
        // Example: [default, a, imagepath] removes index 0, keeps a, then removes the entry now at
        // index 1, leaving [a].
        for (i in 0 until selectList.size) {
            if (selectList[i - count].path == "default" || selectList[i - count].path == "imagepath") {
                selectList.removeAt(i - count)
                count++
            }
        }
        // The picker's limit is 8 minus the number of server images, so 3 existing pictures leave
        // room for 5 picks.
        Utils.selectPic(this, 8 - (if (SelsectType == 1) ListPics else List_DetailPics).size, selectList)
    }

    /**
     * 成功选择图片后处理
     *
     * @param imgs
     */
    private fun setShopImage(imgs: List<String>) {
        // Wraps each server URL as an "imagepath" entry with the URL in androidQToPath, and
        // appends it to the list chosen by SelsectType.
        for (i in imgs.indices) {
            val localMedia = LocalMedia()
            localMedia.setAndroidQToPath(imgs[i])
            localMedia.path = "imagepath"
            if (SelsectType == 1) {
                selectList_shop.add(localMedia)
            } else if (SelsectType == 2) {
                selectList_detail.add(localMedia)
            }
        }
        if (SelsectType == 1) {
            // Exactly 8 entries means the grid is full, so no placeholder is added. Otherwise one
            // is inserted at index 0 if none exists yet.
            if (selectList_shop.size != 8) {
                var flag = false
                for (i in selectList_shop.indices) {
                    if (selectList_shop[i].path == "default") {
                        flag = true
                        break
                    }
                }
                if (!flag) {
                    val localMedia = LocalMedia()
                    localMedia.path = "default"
                    selectList_shop.add(0, localMedia)
                }
            }
            adapter_pics.pics = selectList_shop
            adapter_pics.notifyDataSetChanged()
        } else if (SelsectType == 2) {
            if (selectList_detail.size != 8) {
                var flag = false
                for (i in selectList_detail.indices) {
                    if (selectList_detail[i].path == "default") {
                        flag = true
                        break
                    }
                }
                if (!flag) {
                    val localMedia = LocalMedia()
                    localMedia.path = "default"
                    selectList_detail.add(0, localMedia)
                }
            }
            adapter_details.pics = selectList_detail
            adapter_details.notifyDataSetChanged()
        }
    }

    /**
     * Checks fields in a fixed order, shows a toast for the first one missing and returns false.
     * It returns true only when every check passes. The promotion price is required only while
     * commoditySwitch is selected.
     */
    private fun IsSubmit(): Boolean {
        if (TextUtils.isEmpty(binding.editCommodityName.text)) {
            Toasty.normal(this, "请填写商品名称").show()
        } else if (TextUtils.isEmpty(binding.tvCommodityCategory.text)) {
            Toasty.normal(this, "请选择商品分类").show()
        } else if (TextUtils.isEmpty(binding.editCommodityWholesale.text)) {
            Toasty.normal(this, "请填写批发价格").show()
        } else if (TextUtils.isEmpty(binding.editCommodityPromotion.text) && binding.commoditySwitch.isSelected) {
            Toasty.normal(this, "请填写促销价格").show()
        } else if (TextUtils.isEmpty(binding.editCommodityStock.text)) {
            Toasty.normal(this, "请填写库存数").show()
        } else if (TextUtils.isEmpty(binding.editCommodityBuylimit.text)) {
            Toasty.normal(this, "请填写最小购买数量").show()
        } else if (TextUtils.isEmpty(binding.editCommodityUnit.text)) {
            Toasty.normal(this, "请填写商品单位").show()
        } else if (newlist.size == 0 && ListPics.size == 0) {
            Toasty.normal(this, "请上传商品照片").show()
        } else if (newlist_detail.size == 0 && List_DetailPics.size == 0) {
            Toasty.normal(this, "请上传商品详情").show()
        } else {
            return true
        }
        return false
    }

    /**
     * 展示商品信息
     */
    private fun getInfo() {
        showLoadingDialog()
        val map: MutableMap<String, Any> = HashMap()
        // The id is sent as a string. The form is populated from the first returned item only.
        map["id"] = "$goodsId"
        HttpUtils.getInstance().shopGoods(map).compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<GoodsManagerBean?>() {
                override fun onSuccess(bean: GoodsManagerBean?, msg: String) {
                    LogUtils.e("编辑商品信息：$msg")
                    dismissLoadingDialog()
                    if (bean != null && bean.items.size != 0) {
                        val data: GoodsManagerBean.ItemsDTO = bean.items[0]
                        binding.editCommodityName.setText(data.name)
                        binding.tvCommodityCategory.text = data.category_name
                        categoryId = "${data.category_id}"
                        // A numeric id is turned into an Int so that, for example, 12.0 becomes
                        // "12". A non-numeric value keeps its own text, and null becomes "".
                        first_categoryId = "${(data.first_category_id as? Number)?.toInt() ?: data.first_category_id ?: ""}"
                        if (data.goods_level_name != null) {
                            binding.tvCommodityLevel.text = data.goods_level_name.toString()
                        }
                        binding.editCommodityWholesale.setText(Utils.moneyFormat("${data.price}"))
                        // A non-zero is_promote turns the promotion switch on.
                        if (data.is_promote != 0) {
                            binding.commoditySwitch.setToggleOn()
                        }
                        if (!TextUtils.isEmpty("${data.recharge_member_price}")) {
                            binding.editCommodityPromotion.setText(Utils.moneyFormat("${data.recharge_member_price}"))
                        }
                        if (!TextUtils.isEmpty(data.key_word)) {
                            binding.editKeywords.setText(data.key_word)
                        }
                        if(!TextUtils.isEmpty(data.thumb_image)){
                            binding.ivThumbnailClose.visibility = View.VISIBLE
                            Thumbnail_Pic = data.thumb_image
                            GlideUtil.ShowRoundImage(this@CommodityAddActivity, Thumbnail_Pic, binding.ivThumbnail, 10)

                        }
                        // The failure reason is shown only in the "审核失败" mode, with "暂无原因" when
                        // the server gives none.
                        if (intent.getStringExtra("form") == "审核失败") {
                            binding.editContent.setText(
                                "失败原因：" +
                                        if (TextUtils.isEmpty(data.review_fail_reason)) "暂无原因" else data.review_fail_reason
                            )
                        }
                        binding.editCommodityStock.setText("${data.stock_count}")
                        binding.editCommodityBuylimit.setText("${data.least_buy_count}")
                        binding.editCommodityUnit.setText(data.unit)
                        binding.editCommoditySpecifications.setText(data.specification)
                        // SelsectType must be set before each setShopImage call, because that
                        // method picks its list from it. The server lists are kept so that later
                        // picks and deletes can tell them apart from new uploads.
                        ListPics = data.image
                        SelsectType = 1
                        setShopImage(ListPics)
                        List_DetailPics = data.detail
                        SelsectType = 2
                        setShopImage(List_DetailPics)

                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    Toasty.normal(this@CommodityAddActivity, msg).show()
                }
            })
    }

    /**
     * Created lazily on first use in initView, wrapping the list instance held at that moment.
     */
    private val adapter_pics: PictureAdapter by lazy { PictureAdapter(this, selectList_shop, 1) }
    private val adapter_details: PictureAdapter by lazy { PictureAdapter(this, selectList_detail, 1) }

    /**
     * Uploads only the locally picked media of the grid named by SelsectType. Any value other than
     * 1 selects the detail grid. The returned URLs replace newlist or newlist_detail, so each pick
     * re-uploads the full local selection.
     */
    private fun getPicShop() {
        val listfile: MutableList<LocalMedia> = ArrayList()
        if (SelsectType == 1) {
            listfile.addAll(selectList_shop)
        } else {
            listfile.addAll(selectList_detail)
        }
        var i = 0
        // Decrementing i after a removal makes the loop re-examine the element that shifted into
        // slot i.
        while (i < listfile.size) {
            if (listfile[i].path == "default" || listfile[i].path == "imagepath") {
                listfile.removeAt(i)
                i--
            }
            i++
        }
        val body: RequestBody = PicUtils.pics(listfile)!!
        LoadUtils.show(this)
        HttpUtils.getInstance().updatePic(body).compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<PicBean?>() {
                override fun onSuccess(bean: PicBean?, msg: String) {
                    LoadUtils.hide()
                    if (SelsectType == 1) {
                        newlist.clear()
                        newlist.addAll(bean!!.url)
                    } else {
                        newlist_detail.clear()
                        newlist_detail.addAll(bean!!.url)
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Toasty.normal(this@CommodityAddActivity, msg).show()
                }
            })
    }

    /**
     * Prefers androidQToPath over path for the single chosen thumbnail. Luban compresses the file,
     * skipping files under its 100 threshold, and hands the result to ThumbnailCompressListener.
     */
    private fun getPicBase64() {
        var file: File? = null
        if (!TextUtils.isEmpty(selectList_thumbnail[0].getAndroidQToPath())) {
            file = File(selectList_thumbnail[0].getAndroidQToPath())
        } else if (!TextUtils.isEmpty(selectList_thumbnail[0].getPath())) {
            file = File(selectList_thumbnail[0].getPath())
        }
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setCompressListener(ThumbnailCompressListener(this))
            .launch()
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent, as when a picker or selector is cancelled, leaves all state
        // unchanged.
        if (null != data) {
            //获取选的分类
            if (requestCode == REQUEST_CODE_CATE) {
                Log.i("TAG", "onActivityResult: " + data.getStringExtra("category"))
                //展示到选择结果
                binding.tvCommodityCategory.text = data.getStringExtra("category")
                // If an extra is missing, concatenating with "" stores the text "null".
                categoryId = data.getStringExtra("categoryId") + ""
                first_categoryId = data.getStringExtra("first_categoryId") + ""
            }
            //商品级别
            else if (requestCode == REQUEST_CODE_LEVEL) {
                Log.i("TAG", "onActivityResult: " + data.getStringExtra("level"))
                //展示
                binding.tvCommodityLevel.text = data.getStringExtra("level")
            }
            //获取选择的图片，并加上已有的图片
            else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                if (SelsectType == 1) {
                    // The picker result replaces the whole list. The placeholder is then prepended
                    // unless 8 were picked, and the server images are appended after the new picks
                    // to match the newlist-then-ListPics order used on submit.
                    selectList_shop = PictureSelector.obtainMultipleResult(data)
                    if (selectList_shop.size != 8) {
                        val localMedia = LocalMedia()
                        localMedia.path = "default"
                        selectList_shop.add(0, localMedia)
                    }
                    if (ListPics.size != 0) {
                        for (i in ListPics.indices) {
                            val localMedia = LocalMedia()
                            localMedia.path = "imagepath"
                            localMedia.setAndroidQToPath(ListPics[i])
                            selectList_shop.add(localMedia)
                        }
                    }
                    adapter_pics.pics = selectList_shop
                    adapter_pics.notifyDataSetChanged()
                    getPicShop()
                } else if (SelsectType == 2) {
                    selectList_detail = PictureSelector.obtainMultipleResult(data)
                    if (selectList_detail.size != 8) {
                        val localMedia = LocalMedia()
                        localMedia.path = "default"
                        selectList_detail.add(0, localMedia)
                    }
                    if (List_DetailPics.size != 0) {
                        for (i in List_DetailPics.indices) {
                            val localMedia = LocalMedia()
                            localMedia.path = "imagepath"
                            localMedia.setAndroidQToPath(List_DetailPics[i])
                            selectList_detail.add(localMedia)
                        }
                    }
                    adapter_details.pics = selectList_detail
                    adapter_details.notifyDataSetChanged()
                    getPicShop()
                }else if (SelsectType == 3) {
                    selectList_thumbnail = PictureSelector.obtainMultipleResult(data)
                    getPicBase64()
                }
            }
        }
    }

    /**
     * Records the switch state for is_recharge_member_favourable on submit.
     */
    override fun onToggle(on: Boolean) {
        is_recharge = on
    }

    /**
     * Serves as the default title. initData replaces it through setTitleStr in the "编辑", "审核失败"
     * and "增加" modes.
     */
    override fun setTitleText(): String {
        return "添加商品"
    }

    // Uploads the compressed picture as base64 and shows it as the thumbnail
    class ThumbnailCompressListener(val activity: CommodityAddActivity) : OnCompressListener {
        override fun onStart() {

        }

        /**
         * Sends the compressed image as a JPEG data URI under the "private" scenario. On success
         * it stores the returned URL in Thumbnail_Pic, shows it with rounding 10 and reveals the
         * close button.
         */
        override fun onSuccess(file: File) {
            val base64 = Utils.imageToBase64(file)
            val map = HashMap<String, String>()
            map["scenario"] = "private"
            map["file"] = "data:image/jpeg;base64,$base64"
            HttpUtils.getInstance().upload_image_base64(map).compose(NetworkScheduler.compose(activity))
                .subscribe(object : BaseObserver<PicBaseBean>() {
                    override fun onSuccess(bean: PicBaseBean?, msg: String) {
                        activity.Thumbnail_Pic = bean!!.url
                        GlideUtil.ShowRoundImage(
                            activity,
                            activity.Thumbnail_Pic,
                            activity.binding.ivThumbnail,
                            10
                        )
                        activity.binding.ivThumbnailClose.visibility = View.VISIBLE

                    }

                    // An upload failure is only logged, so the previous thumbnail and
                    // Thumbnail_Pic stay as they were.
                    override fun onFailure(errCode: Any, msg: String) {
                        LogUtils.e(msg)
                    }

                })
        }

        /**
         * Compression failure asks the user to pick the picture again. Thumbnail_Pic is not
         * changed.
         */
        override fun onError(e: Throwable?) {
            Toasty.normal(activity, "图片压缩失败，请重新选择").show()
        }
    }
}

/*
 * Shows the current shop's profile read-only and lets the user replace only the avatar. onCreate
 * hides the editing controls and disables the fields, then getInfo fills the fields and the
 * picture grid from the server. Tapping the avatar sets SelsectType to 4 and opens the picker.
 * onActivityResult hands the choice to getPicBase64, which compresses it, uploads it as base64,
 * keeps the returned url and reveals the submit button. Submit sends that url with the unchanged
 * ListPics through addShop, posts a refresh event and closes the screen.
 */
package com.zenvotia.supplier.activity.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.mine.MineInfoLookAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.PicBaseBean
import com.zenvotia.supplier.bean.Shop
import com.zenvotia.supplier.bean.ShopInfoBean
import com.zenvotia.supplier.databinding.ActivityMineInfoBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.util.LogUtils
import org.greenrobot.eventbus.EventBus
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class MineInfoLookActivity  : BaseActivity<ActivityMineInfoBinding>(), View.OnClickListener {

    /**
     * Created in initView and refreshed by getInfo with !!, so initView must run before any server
     * reply arrives, as onCreate ensures.
     */
    var rlv_adapter_shop:MineInfoLookAdapter?=null
    private val headUrl = ""
    /**
     * Passed to Utils.selectPic as the current selection and replaced in onActivityResult;
     * getPicBase64 reads only its first entry.
     */
    var selectList_Totu: List<LocalMedia> = ArrayList()
    /**
     * Holds the url returned by the image upload, not base64 data; it stays empty until an upload
     * succeeds, which is also when the submit button first appears.
     */
    var base64_Totu: String = ""
    /**
     * Value 4 marks an avatar pick; both onActivityResult and the upload callback act only on 4,
     * and any other value makes them do nothing.
     */
    internal var SelsectType = 0 //类型

    private val REQUEST_CODE = 101
    private val MaxSelector = 1
    /**
     * Backs the grid adapter; getInfo appends without clearing, so each call adds to what is
     * already there.
     */
    private var ListPics= mutableListOf<String>()
    private var imgTotu=""
    override fun getViewBinding() = ActivityMineInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SetTranslanteBar()
        initView()
        initOnClick()
        initEvent()
        initData()
    }

    private fun initView() {
        // Starts hidden and becomes visible only after an avatar upload succeeds.
        binding.tvMineInfoSubmit.text="提交"

        binding.tvMineInfoSubmit.visibility=View.GONE
        binding.IDPicJust.visibility=View.GONE
           binding.IDPicBack.visibility=View.GONE
        binding.infopicBack.visibility=View.GONE
        binding.infopicJust.visibility=View.GONE
        binding.ivCityMore.visibility=View.GONE
        binding.ivTownsMore.visibility=View.GONE
        // Four columns, so for example seven pictures fill one row of four and a second row of
        // three.
        val glm = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rlvShopPic.layoutManager = glm
        rlv_adapter_shop=MineInfoLookAdapter(ListPics,this)
        binding.rlvShopPic.adapter = rlv_adapter_shop
        //放大图片
        rlv_adapter_shop!!.setOnItemClick { position ->
            Utils.showBigPic(this@MineInfoLookActivity,ListPics, position)
        }
    }

    private fun initOnClick() {
        binding.ivMineBack.setOnClickListener(this)
        binding.tvMineInfoSubmit.setOnClickListener(this)
        binding.ivMineTotu.setOnClickListener(this)

    }

    private fun initData() {
        getInfo()
    }
    private fun initEvent() {
        // Every profile field is made inert, so the avatar is the only editable item on this
        // screen.
        setEnable(binding.editRealName)
        setEnable(binding.editShopName)
        setEnable(binding.editShopPhone)
        setEnable(binding.editAddr)
        setEnable(binding.tvCity)
        setEnable(binding.tvTowns)
        setEnable(binding.infopicJust)
        setEnable(binding.infopicBack)
    }
    override fun onClick(v: View?) {
        when (v) {
            binding.ivMineBack -> {
                finish()
            }
            binding.ivMineTotu -> {
                // Must be set before the picker opens so that the result is recognised in
                // onActivityResult.
                SelsectType = 4
                Utils.selectPic(
                    this@MineInfoLookActivity,
                    MaxSelector, selectList_Totu)
            }
            binding.tvMineInfoSubmit -> {
                Submit()
            }
        }
    }

    private fun getInfo() {
        HttpUtils.getInstance().getShopInfo()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<Shop>() {
                override fun onSuccess(bean: Shop?, msg: String) {
                    // A null body leaves the fields as they are.
                    if (bean == null){
                        return
                    }
                    imgTotu=bean.shop_avatar
                    GlideUtil.ShowRoundImage(this@MineInfoLookActivity,imgTotu,binding.ivMineTotu,180)
                    binding.editShopName.setText(bean.shop_name)
                    binding.editShopPhone.setText(bean.shop_phone)
                    binding.editRealName.setText(bean.shop_true_name)
                    val provinceCityDistrict="${bean.province_name}${bean.city_name}${bean.district_name}"
                    // String templates print a null part as "null", so it is stripped; for example
                    // "A" + null + "C" gives "AnullC" and then "AC".
                    binding.tvMineCity.text = provinceCityDistrict.replace("null","")
                    val addr="${bean.town_name}${bean.village_name}"
                    binding.tvInfoTwon.text = addr.replace("null","")
                    binding.editAddr.setText(bean.detail_address)
                    val shopPicList: List<String> = bean.shop_image
                    // Appended to the shared list the adapter reads, then the grid is redrawn.
                    ListPics.addAll(shopPicList)
                    rlv_adapter_shop!!.notifyDataSetChanged()
                }
                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@MineInfoLookActivity, msg).show()
                }
            })
    }

    private fun Submit() {
        val map = HashMap<String, String>()
        // Empty until an upload has succeeded.
        map["shop_avatar"] = base64_Totu

        HttpUtils.getInstance().addShop(map,ListPics)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ShopInfoBean>() {
                override fun onSuccess(bean: ShopInfoBean?, msg: String) {
                    // Tells other screens to reload the shop info before this one closes.
                    EventBus.getDefault().post(EventOrder(EVETAG.REGRESH_INFO))
                    finish()
                }
                override fun onFailure(errCode: Any, msg: String) {
                    LogUtils.e(msg)
                    Toasty.normal(this@MineInfoLookActivity, msg).show()
                }
            })
    }
    /**
     * Turns off both enabled and focusable, so the view neither takes input nor gains focus.
     */
    private fun setEnable(view: View){
        view.isEnabled=false
        view.isFocusable=false
    }
    /**
     * 压缩图片转base64码
     */
    private fun getPicBase64() {
        // Stays null if neither path on the selection is set.
        var file: File? = null
        when (SelsectType) {
            4 -> when {
                // The androidQToPath copy is preferred over path; index 0 assumes at least one
                // item, matching MaxSelector of 1.
                !TextUtils.isEmpty(selectList_Totu[0].androidQToPath) -> {
                    file = File(selectList_Totu[0].androidQToPath)
                }
                !TextUtils.isEmpty(selectList_Totu[0].path) -> {
                    file = File(selectList_Totu[0].path)
                }
            }
        }
        Luban.with(this)
            .load(file)
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {}
                override fun onSuccess(file: File) {
                    val picBase64 = Utils.imageToBase64(file)
                    val map = HashMap<String, String>()
                    map["scenario"] = "private"
                    // The base64 is wrapped as a JPEG data URI, whatever format Luban produced.
                    map["file"] ="data:image/jpeg;base64,$picBase64"
                    HttpUtils.getInstance().upload_image_base64(map)
                        .compose(NetworkScheduler.compose(this@MineInfoLookActivity))
                        .subscribe(object : BaseObserver<PicBaseBean>() {
                            override fun onSuccess(bean: PicBaseBean?, msg: String) {
                                when (SelsectType) {
                                    4 -> {//头像
                                        // The returned url replaces the avatar shown and becomes
                                        // what Submit sends.
                                        base64_Totu = bean!!.url
                                        GlideUtil.ShowCircleImg(this@MineInfoLookActivity,base64_Totu,binding.ivMineTotu)
                                        binding.tvMineInfoSubmit?.visibility = View.VISIBLE
                                        binding.tvMineInfoSubmit?.setBackgroundColor(resources.getColor(R.color.color_1B9C5C, null))
                                    }
                                }
                            }
                            override fun onFailure(errCode: Any, msg: String) {
                                Toasty.normal(this@MineInfoLookActivity, msg).show()
                            }
                        })
                }
                override fun onError(e: Throwable) {
                    Toasty.normal(this@MineInfoLookActivity, "图片压缩失败").show()
                }
            }).launch()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a missing intent is ignored.
        if (resultCode == RESULT_OK && data != null) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    if (SelsectType == 4) {
                        // Replaces the previous selection, which the next picker launch then
                        // receives.
                        selectList_Totu =   PictureSelector.obtainMultipleResult(data)
                        getPicBase64()
                    }
                }
            }
        }
    }

    /**
     * Resource id of the same layout that the view binding inflates.
     */
    protected val layout: Int
        get() = R.layout.activity_mine_info
    /**
     * Returns null, so BaseActivity receives no title text from this screen.
     */
    override fun setTitleText(): String? = null
}

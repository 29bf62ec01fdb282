/*
 * Collects a supplier's shop profile and posts it with HttpUtils.addShop. The profile holds the
 * shop name, phone, contact name, region, town, detailed address, shop photos, both sides of an ID
 * card and an avatar. Taps go through onClick to the region pickers or to selectPic, and results
 * come back in onActivityResult. Shop photos are uploaded at once by the picShop getter, and their
 * URLs are kept in newlist. A single image is compressed with Luban, uploaded as base64 by
 * PictureCompressListener, and the returned URL is stored in a base64_* field. SelsectType is
 * shared state that tells the result handler and the upload callback which slot an image belongs
 * to, and IsSubmit re-checks the whole form after every change.
 */
package com.zenvotia.supplier.activity.mine

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.setting.PictureAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.PicBaseBean
import com.zenvotia.supplier.bean.PicBean
import com.zenvotia.supplier.bean.Shop
import com.zenvotia.supplier.bean.ShopInfoBean
import com.zenvotia.supplier.databinding.ActivityMineInfoBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.PermissionUtil
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.util.LogUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * 完善资料
 */
class MineInfoActivity : BaseActivity<ActivityMineInfoBinding>(), View.OnClickListener {
    /**
     * Picker slot: 1 is shop photos, 2 is the ID card front, 3 is the back, 4 is the avatar. It is
     * set before selectPic and read again when the result and the upload callback arrive.
     */
    var SelsectType = 0
    var colorAccent = 0
    private var status = 0 // 为1时表示修改资料

    // 店铺图片,法人身份证正反面图片和头像
    var selectList_shop: MutableList<LocalMedia> = ArrayList()
    /**
     * The list the grid adapter shows. It may start with a placeholder whose path is "default",
     * which acts as the add tile. selectList_shop is refilled from it and holds only real picks
     * once picShop has stripped the placeholder.
     */
    var selectList_shop_copy: MutableList<LocalMedia> = ArrayList()
    var selectList_IDjust: MutableList<LocalMedia> = ArrayList()
    var selectList_IDback: MutableList<LocalMedia> = ArrayList()
    var selectList_Totu: MutableList<LocalMedia> = ArrayList()

    // 最终提交给服务器的图片
    var base64_IDjust = ""
    /**
     * Despite the names, these hold the URL returned by upload_image_base64, not base64 text.
     * base64_Totu may also hold the avatar URL loaded by getInfo. Submit sends them only when they
     * are non-empty, but IsSubmit requires all three.
     */
    var base64_IDback = ""
    var base64_Totu = ""
    /**
     * Both address pickers use this request code, so onActivityResult tells them apart by the
     * result code: 102 for province/city/district and 103 for town/village.
     */
    private val REQUEST_CODE = 101
    private val RESULT_CODE_PROVINCE = 102
    private val RESULT_CODE_TOWN = 103
    /**
     * Set by selectPic: 8 for shop photos, 1 for each single image.
     */
    private var MaxSelector = 1 //最多选多少个照片
    /**
     * Server URLs of the uploaded shop photos, in the same order as the real entries of
     * selectList_shop, sent to addShop beside the form map.
     */
    private var newlist: MutableList<String> = ArrayList()
    /**
     * districtId gates the town picker and is passed to it. villageId is the only address id that
     * Submit sends.
     */
    private var districtId: String? = ""
    private var villageId: String? = ""
    private var imgTotu = ""
    /**
     * Built lazily around the first selectList_shop_copy instance. Because onActivityResult
     * replaces that list, it also reassigns adapter.pics to keep the grid in step.
     */
    private val adapter by lazy { PictureAdapter(this, selectList_shop_copy, 1) }

    override fun getViewBinding(): ActivityMineInfoBinding {
        return ActivityMineInfoBinding.inflate(
            layoutInflater
        )
    }

    override fun setTitleText(): String? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SetTranslanteBar()
        initView()
        initOnClick()
        initEvent()
        initData()
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against the binding's views. Each image target records its
        // slot in SelsectType before selectPic runs.
        if (v == binding.ivMineBack) { //返回
            finish()
        } else if (v == binding.tvMineCity) { //选择省市区
            startActivityForResult(Intent(this, AddrCitySelectorActivity::class.java), REQUEST_CODE)
        } else if (v == binding.tvMineInfoSubmit) { //提交
            Submit()
        } else if (v == binding.tvInfoTwon) { //选择街道乡镇
            // The town list depends on a chosen district, so the picker is refused until
            // districtId is known.
            if (TextUtils.isEmpty(districtId)) {
                Toasty.normal(this, "请先选择城市").show()
                return
            }
            startActivityForResult(Intent(this, AddrTownSelectorActivity::class.java)
                .putExtra("districtId", districtId), REQUEST_CODE)
        } else if (v == binding.infopicJust) { //选择法人身份证照片正面
            SelsectType = 2
            selectPic()
        } else if (v == binding.infopicBack) { //选择法人身份证照片反面
            SelsectType = 3
            selectPic()
        } else if (v == binding.ivMineTotu) { //选择头像
            SelsectType = 4
            selectPic()
        }
    }

    private fun initView() {
        // The "from" extra picks the mode. "注册" hides the back arrow. "修改" sets status to 1 and
        // prefills the form from the server. "登录" changes nothing.
        if ("注册" == intent.getStringExtra("from")) { //注册
            binding.ivMineBack.visibility = View.GONE
        } else if ("登录" == intent.getStringExtra("from")) { //登录
        } else if ("修改" == intent.getStringExtra("from")) { //修改
            status = 1
            getInfo()
        }
        // Shop photos are shown in a vertical grid with 4 columns.
        val manager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rlvShopPic.layoutManager = manager
        binding.rlvShopPic.adapter = adapter

    }

    private fun initOnClick() {
        binding.ivMineBack.setOnClickListener(this)
        binding.tvMineCity.setOnClickListener(this)
        binding.tvMineInfoSubmit.setOnClickListener(this)
        binding.tvInfoTwon.setOnClickListener(this)
        binding.infopicJust.setOnClickListener(this)
        binding.infopicBack.setOnClickListener(this)
        binding.ivMineTotu.setOnClickListener(this)
    }

    private fun initData() {
        // Only position 0 opens the picker, because that is where the placeholder add tile is
        // inserted. If PermissionUtil.getPermission returns false, this tap does nothing.
        adapter.onItemChildClick = { position ->
            if (position == 0) {
                SelsectType = 1
                if (PermissionUtil.getPermission(this@MineInfoActivity)) {
                    selectPic()
                }
            }
        }
        // The tapped position is mapped from the displayed list to the real list by subtracting
        // the placeholders. Example: displayed [default, a, b, c], tap delete on 2 (b), one
        // placeholder, so i = 1, which removes b from [a, b, c]. With 8 photos there is no
        // placeholder and i equals pos. newlist is trimmed only when the upload has already
        // produced that index.
        adapter.onItemChildClickDelete = { pos: Int ->
            val i = pos - selectList_shop_copy.count { it.path == "default" } // 无添加项时（已选8张）下标不减一
            selectList_shop_copy.removeAt(pos)
            selectList_shop.removeAt(i)
            if (i < newlist.size) newlist.removeAt(i)
            if (selectList_shop_copy.none { it.path == "default" }) {
                // After a delete there is room again, so the add tile is restored at the front if
                // it was missing.
                selectList_shop_copy.add(0, LocalMedia().apply { path = "default" })
            }
            adapter.notifyDataSetChanged()
            IsSubmit()
        }
    }

    /**
     * 输入框内容变化的监听
     */
    private fun initEvent() {
        // Each field gets its own watcher, and every edit re-runs IsSubmit.
        binding.editShopName.addTextChangedListener(getWatcher())
        binding.editShopPhone.addTextChangedListener(getWatcher())
        binding.editRealName.addTextChangedListener(getWatcher())
        binding.editAddr.addTextChangedListener(getWatcher())
    }

    private fun getWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                IsSubmit()
            }
        }
    }

    /**
     * Prefills the form for edit mode. A null body leaves the form untouched.
     */
    private fun getInfo() {
        HttpUtils.getInstance().getShopInfo()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<Shop?>() {
                override fun onSuccess(bean: Shop?, msg: String) {
                    if (bean == null) {
                        return
                    }
                    imgTotu = bean.shop_avatar
                    GlideUtil.ShowRoundImage(this@MineInfoActivity, imgTotu, binding.ivMineTotu, 4 * 45)
                    // Seeding the avatar URL lets an edit pass IsSubmit and resend the avatar
                    // without picking a new one.
                    base64_Totu = imgTotu
                    binding.editShopName.setText(bean.shop_name)
                    binding.editShopPhone.setText(bean.shop_phone)
                    binding.editRealName.setText(bean.shop_true_name)
                    // Concatenating absent names yields the text "null", which is stripped.
                    // Example: "A" + "B" + null gives "ABnull", shown as "AB".
                    val provinceCityDistrict = bean.province_name + bean.city_name + bean.district_name
                    binding.tvMineCity.text = provinceCityDistrict.replace("null", "")
                    val townVillage = bean.town_name + bean.village_name
                    binding.tvInfoTwon.text = townVillage.replace("null", "")
                    binding.editAddr.setText(bean.detail_address)
                    // The ids are restored so that the town picker and Submit work without picking
                    // the address again.
                    districtId = bean.district_id
                    villageId = bean.village_id
                }

                override fun onFailure(errCode: Any, msg: String) {
                    Toasty.normal(this@MineInfoActivity, msg).show()
                }
            })
    }

    /**
     * Builds the form map. The avatar and ID images are included only when an upload has produced
     * a URL, while the text fields are always sent as typed.
     */
    private fun Submit() {
        showLoadingDialog()
        val map: MutableMap<String, String> = HashMap()
        if (!TextUtils.isEmpty(base64_Totu)) {
            map["shop_avatar"] = base64_Totu
        }
        map["shop_name"] = binding.editShopName.text.toString()
        map["shop_phone"] = binding.editShopPhone.text.toString()
        map["shop_true_name"] = binding.editRealName.text.toString()
        map["village_id"] = villageId + ""
        map["detail_address"] = binding.editAddr.text.toString()
        if (!TextUtils.isEmpty(base64_IDjust)) {
            map["shop_id_card_front"] = base64_IDjust
        }
        if (!TextUtils.isEmpty(base64_IDback)) {
            map["shop_id_card_back"] = base64_IDback
        }

        // The shop photo URLs travel as a separate list argument rather than inside the map.
        HttpUtils.getInstance().addShop(map, newlist)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<ShopInfoBean?>() {
                override fun onSuccess(t: ShopInfoBean?, msg: String) {
                    dismissLoadingDialog()
                    // On success, "is_review" is reset to 0 in preferences before the screen
                    // closes.
                    SharedPreferenceUtil.SaveData("is_review", 0)
                    finish()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    LogUtils.e(msg)
                    Toasty.normal(this@MineInfoActivity, msg).show()
                }
            })
    }

    /**
     * Enables submit only when all of these hold: the text fields are non-empty, Utils.isMobileNO
     * accepts the phone, both address labels are set, at least one shop photo exists, and all
     * three image URLs are present.
     */
    fun IsSubmit() {
        val canSubmit = !TextUtils.isEmpty(binding.editShopName.text.toString())
                && !TextUtils.isEmpty(binding.editShopPhone.text.toString())
                && Utils.isMobileNO(binding.editShopPhone.text.toString())
                && !TextUtils.isEmpty(binding.editRealName.text.toString())
                && !TextUtils.isEmpty(binding.tvMineCity.text.toString())
                && !TextUtils.isEmpty(binding.tvInfoTwon.text.toString())
                && !TextUtils.isEmpty(binding.editAddr.text.toString())
                && selectList_shop.size != 0 && !TextUtils.isEmpty(base64_IDjust) && !TextUtils.isEmpty(
                base64_IDback
            ) && !TextUtils.isEmpty(base64_Totu)
        // The button's enabled state, focusability and background colour are switched together, so
        // the grey colour always matches the disabled state.
        if (canSubmit) {
            binding.tvMineInfoSubmit.isEnabled = true
            binding.tvMineInfoSubmit.isFocusable = true
            binding.tvMineInfoSubmit.setBackgroundColor(resources.getColor(R.color.themeColor))
        } else {
            binding.tvMineInfoSubmit.isEnabled = false
            binding.tvMineInfoSubmit.isFocusable = false
            binding.tvMineInfoSubmit.setBackgroundColor(resources.getColor(R.color.color_c7c7c7))
        }
    }

    /**
     * Chooses the target list and the selection limit from SelsectType. It strips placeholder
     * entries and passes the list to Utils.selectPic as the current selection. Results return
     * through onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private fun selectPic() {
        var list: MutableList<LocalMedia> = ArrayList()
        when (SelsectType) {
            1 -> {
                MaxSelector = 8
                list = selectList_shop
            }
            2 -> {
                MaxSelector = 1
                list = selectList_IDjust
            }
            3 -> {
                MaxSelector = 1
                list = selectList_IDback
            }
            4 -> {
                MaxSelector = 1
                list = selectList_Totu
            }
        }
        // After a removal, i is stepped back so the element that shifted into that index is
        // checked. Example: for [default, a], index 0 is removed, i goes to -1 then 0, and a is
        // examined.
        var i = 0
        while (i < list.size) {
            if (list[i].path == "default" || list[i].path == "imagepath") {
                list.removeAt(i)
                i--
            }
            i++
        }
        Utils.selectPic(this, MaxSelector, list)
    }

    /**
     * A getter with side effects: reading it strips the placeholders and uploads the shop photos
     * through updatePic. On success newlist is replaced with the returned URLs, and on failure it
     * is emptied. It yields Unit when Utils.pics returned something and null otherwise, and the
     * caller ignores the value.
     */
    private val picShop: Unit?
        private get() {
            var i = 0
            while (i < selectList_shop.size) {
                if (selectList_shop[i].path == "default" || selectList_shop[i].path == "imagepath") {
                    selectList_shop.removeAt(i)
                    i--
                }
                i++
            }
            val pics = Utils.pics(selectList_shop)
            if (pics != null) {
                HttpUtils.getInstance().updatePic(pics)
                    .compose(NetworkScheduler.compose(this))
                    .subscribe(object : BaseObserver<PicBean?>() {
                        override fun onSuccess(bean: PicBean?, msg: String) {
                            newlist.clear()
                            newlist.addAll(bean!!.url)
                        }

                        override fun onFailure(errCode: Any, msg: String) {
                            LogUtils.e(msg)
                            newlist.clear()
                            Toasty.normal(this@MineInfoActivity, msg).show()
                        }
                    })
                return Unit
            }
            return null
        }

    /**
     * Reading this getter compresses the first picked image of the current slot. It prefers
     * androidQToPath over path and assumes the slot's list is non-empty. ignoreBy(100) tells Luban
     * to skip compressing files below 100 KB. PictureCompressListener then uploads the result.
     */
    private val picBase64: Unit
        private get() {
            var file: File? = null
            if (SelsectType == 2) {
                if (!TextUtils.isEmpty(selectList_IDjust[0].androidQToPath)) {
                    file = File(selectList_IDjust[0].androidQToPath)
                } else if (!TextUtils.isEmpty(selectList_IDjust[0].path)) {
                    file = File(selectList_IDjust[0].path)
                }
            } else if (SelsectType == 3) {
                if (!TextUtils.isEmpty(selectList_IDback[0].androidQToPath)) {
                    file = File(selectList_IDback[0].androidQToPath)
                } else if (!TextUtils.isEmpty(selectList_IDback[0].path)) {
                    file = File(selectList_IDback[0].path)
                }
            } else if (SelsectType == 4) {
                if (!TextUtils.isEmpty(selectList_Totu[0].androidQToPath)) {
                    file = File(selectList_Totu[0].androidQToPath)
                } else if (!TextUtils.isEmpty(selectList_Totu[0].path)) {
                    file = File(selectList_Totu[0].path)
                }
            }
            Luban.with(this).load(file).ignoreBy(100).setCompressListener(PictureCompressListener(this)).launch()
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Three independent checks follow: the picture picker result, and the two address results
        // that share REQUEST_CODE.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) { // 选择图片返回
                if (SelsectType == 1) {
                    // A picker result replaces the displayed list. Fewer than 8 picks gets the add
                    // tile at the front, so 3 picks become [default, p1, p2, p3], while 8 picks
                    // leave no tile.
                    selectList_shop_copy = PictureSelector.obtainMultipleResult(data)
                    if (selectList_shop_copy.size != 8) {
                        val media = LocalMedia()
                        media.path = "default"
                        selectList_shop_copy.add(0, media)
                    }
                    adapter.pics = selectList_shop_copy
                    selectList_shop.clear()
                    // For a moment selectList_shop contains the placeholder too, and reading
                    // picShop on the next line removes it.
                    selectList_shop.addAll(selectList_shop_copy)
                    adapter.notifyDataSetChanged()
                    picShop
                } else if (SelsectType == 2) {
                    selectList_IDjust = PictureSelector.obtainMultipleResult(data)
                    picBase64
                } else if (SelsectType == 3) {
                    selectList_IDback = PictureSelector.obtainMultipleResult(data)
                    picBase64
                } else if (SelsectType == 4) {
                    selectList_Totu = PictureSelector.obtainMultipleResult(data)
                    picBase64
                }
                // For single images this runs before the upload finishes. The compress listener
                // calls IsSubmit again once the URL arrives.
                if (status == 1 || SelsectType == 1) {
                    IsSubmit()
                }
            }
        }
        if (data != null && requestCode == REQUEST_CODE && resultCode == RESULT_CODE_PROVINCE) {
            binding.tvMineCity.setText(
                data.getStringExtra("province") + data.getStringExtra("city") + data.getStringExtra(
                    "district"
                )
            )
            // A different district makes the chosen town invalid, so the town label and villageId
            // are cleared.
            if (districtId != data.getStringExtra("districtId")) { // 换了区县，街道乡镇须重选
                binding.tvInfoTwon.text = ""
                villageId = ""
            }
            districtId = data.getStringExtra("districtId")
            IsSubmit()
        }
        if (data != null && requestCode == REQUEST_CODE && resultCode == RESULT_CODE_TOWN) {
            // The town and village names are shown together, and only villageId is kept for
            // submission.
            binding.tvInfoTwon.setText(data.getStringExtra("town") + data.getStringExtra("village"))
            villageId = data.getStringExtra("villageId")
            IsSubmit()
        }
    }

    /**
     * Uploads a compressed image and stores the returned URL in the slot named by
     * activity.SelsectType at the moment the upload completes.
     */
    class PictureCompressListener(private val activity: MineInfoActivity) : OnCompressListener {

        override fun onStart() {
        }

        override fun onSuccess(file: File) {
            val base64Img = Utils.imageToBase64(file)
            //压缩成功后调用，返回压缩后的图片文件
            val map = HashMap<String,String>()
            map["scenario"]="private"
            // The image is sent as a JPEG data URI with the "private" scenario.
            map["file"]="data:image/jpeg;base64,$base64Img"
            HttpUtils.getInstance()
                .upload_image_base64(map)
                .compose(NetworkScheduler.compose(activity))
                .subscribe(object : BaseObserver<PicBaseBean>(){
                    override fun onSuccess(bean: PicBaseBean?, msg: String) {
                         // Each slot gets its URL field and preview. The ID images are shown plain
                         // and the avatar with ShowCircleImg.
                         if(activity.SelsectType==2){
                            activity.base64_IDjust = bean!!.url
                            GlideUtil.ShowImage(activity, activity.base64_IDjust, activity.binding.infopicJust)
                        }else if(activity.SelsectType==3){
                            activity.base64_IDback = bean!!.url
                            GlideUtil.ShowImage(activity, activity.base64_IDback, activity.binding.infopicBack)
                        }else if(activity.SelsectType==4){
                            activity.base64_Totu = bean!!.url
                            GlideUtil.ShowCircleImg(activity, activity.base64_Totu, activity.binding.ivMineTotu)
                        }
                        activity.IsSubmit()
                    }

                    override fun onFailure(errCode: Any, msg: String) {
                        LogUtils.e(msg)
                        Toasty.normal(activity, msg).show()
                    }

                })

        }

        /**
         * On a compression error the slot's URL is left unchanged and only a toast is shown.
         */
        override fun onError(e: Throwable?) {
            //当压缩过程出现问题时调用
            Toasty.normal(activity, "图片压缩失败").show()
        }
    }
}

/*
 * Lets the user enter a tool's name and price, pick up to 8 photos and submit them. The shared
 * `list` feeds the photo grid's adapter. While it holds fewer than 8 photos, it also carries a
 * placeholder entry with path "default" at index 0 that acts as the add slot. Tapping position 0
 * asks for camera and storage permissions and opens the picker, and the picker's result replaces
 * `list`. Submitting checks the fields and uploads the photos. Only after the upload returns URLs
 * does it send the tool itself, closing the screen on success.
 */
package com.zenvotia.supplier.activity.tool

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.adapter.UploadImgAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.PicBean
import com.zenvotia.supplier.databinding.ActivityAddToolBinding
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.popwindow.PopPromptSigin
import com.zenvotia.supplier.utils.PicUtils
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.loading.LoadUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.HashMap

class AddToolActivity : BaseActivity<ActivityAddToolBinding>() {
    override fun getViewBinding(): ActivityAddToolBinding =
        ActivityAddToolBinding.inflate(layoutInflater)

    /**
     * Holds the picked photos plus, below 8 photos, the "default" placeholder at index 0. The
     * adapter is built on this same instance, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    var list = ArrayList<LocalMedia>()

    val adapter: UploadImgAdapter by lazy {
        UploadImgAdapter(this, list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTopLine(true)
        initOnClick()
        // Seeds the placeholder before initView attaches the adapter, so the grid first shows only
        // the add slot.
        val media = LocalMedia()
        media.path = "default"
        list.add(media)
        initView()
    }

    private fun initView() {
        binding.rvAddTool.layoutManager = GridLayoutManager(this, 4)
        binding.rvAddTool.adapter = adapter
        adapter.mOnItemClickListener = { view, i ->
            when (view.id) {
                R.id.item_iv_info_delete -> {
                    // Deleting from a full grid, e.g. 8 photos and no placeholder, leaves 7, and
                    // the check below puts the add slot back at index 0.
                    list.removeAt(i)
                    if (list.none { it.path == "default" }) {
                        list.add(0, LocalMedia().apply { path = "default" })
                    }
                    adapter.notifyDataSetChanged()
                }
                R.id.item_iv_infopic -> {
                    // Only position 0 opens the picker. With 8 photos it holds a real photo rather
                    // than the placeholder, and tapping it still opens the picker.
                    if (i == 0) {
                        RxPermissions(this).request(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe { granted ->
                            //是否获取成功
                            if (granted) {
                                // 去掉"添加"占位项后再打开图片选择（用副本，取消选择时列表不变）
                                val selected = ArrayList(list)
                                // Only the first placeholder is removed before the loop stops,
                                // since the list keeps at most one.
                                for (j in 0 until selected.size) {
                                    if (selected[j].path == "default") {
                                        selected.removeAt(j)
                                        break
                                    }
                                }
                                Utils.selectPic(this, 8, selected)
                            }
                        }
                    }
                }
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return
            }
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // The picker's result is the full selection rather than an addition, so the
                    // old list is dropped first.
                    list.clear()
                    list.addAll(PictureSelector.obtainMultipleResult(data))
                    // With 8 photos no add slot is inserted, which keeps the grid at the picker's
                    // limit; e.g. 3 photos give a 4-item list with the placeholder first.
                    if (list.size < 8) {
                        val media = LocalMedia()
                        media.path = "default"
                        list.add(0, media)
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun initOnClick() {
        Utils.hintKeyboard(this)
        binding.bntSubmitAddTool.setOnClickListener {
            if (TextUtils.isEmpty(binding.etNameAddTool.getText().toString())) {
                PopPromptSigin().pop(this, "请输入工具名称")
            } else if (TextUtils.isEmpty(binding.etPriceAddTool.getText().toString())) {
                PopPromptSigin().pop(this, "请输入工具价格")
            } else if (list.size <= 1) {
                PopPromptSigin().pop(this, "请上传工具照片")
            } else {
                upLoadImg()
            }
        }
    }

    /**
     * Starts the two-step submit. The loading indicator shown here is hidden when either request
     * fails, and addTool runs only when the upload returns a non-null bean.
     */
    private fun upLoadImg() {
        LoadUtils.show(this)
        val pics = PicUtils.pics(list)
        HttpUtils.getInstance().updatePic(pics)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<PicBean?>() {
                override fun onSuccess(bean: PicBean?, msg: String) {
                    if (bean != null) {
                        addTool(bean.url)
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                    Utils.showToast(msg)
                    LoadUtils.hide()
                }
            })
    }

    /**
     * Receives the uploaded picture URLs and sends them with the name and price. On success the
     * screen finishes, and ToolManagerActivity's onRestart then reloads its list.
     */
    private fun addTool(picList: List<String>) {
        val map: MutableMap<String, Any> = HashMap()
        map["name"] = binding.etNameAddTool.getText().toString()
        // The price text is passed to Utils.multiply with "100" rather than sent as typed.
        map["price"] =
            Utils.multiply(binding.etPriceAddTool.getText().toString(), "100")

        HttpUtils.getInstance().addTool(map, picList)
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<String?>() {
                override fun onSuccess(bean: String?, msg: String) {
                    Utils.showToast(msg)
                    finish()
                }

                override fun onFailure(errCode: Any, msg: String) {
                    LoadUtils.hide()
                    Utils.showToast(msg)
                }
            })
    }

    override fun setTitleText(): String {
        return "添加工具"
    }
}

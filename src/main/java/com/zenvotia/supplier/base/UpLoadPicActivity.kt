/*
 * Offers camera, gallery and cancel choices and hands the picked media back to the caller. The
 * camera always takes one compressed image. The gallery mode follows the launching intent's
 * extras: "type" 2 picks one video, and otherwise "total" chooses single or multiple image
 * selection. Every selector launch uses CHOOSE_REQUEST, and a RESULT_OK result is stored as
 * "resultList" on this activity's own intent. The activity does not close in onActivityResult;
 * once it comes back into view after the selector, onRestart marks it and onResume finishes it,
 * with fade animations on entry and exit.
 */
package com.zenvotia.supplier.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.zenvotia.supplier.R
import com.zenvotia.supplier.databinding.ActivityUploadPicBinding
import com.zenvotia.supplier.utils.GlideEngine
import com.zenvotia.supplier.utils.inflateBinding
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import java.io.Serializable

class UpLoadPicActivity : FragmentActivity(), View.OnClickListener {

    private var mContext: Context? = null
    /**
     * Set only in onRestart and read in onResume, so the activity closes after returning from the
     * selector.
     */
    private var restarted = false
    /**
     * First access inflates the layout binding and makes its root the content view, replacing the
     * view set in onCreate; initOnClick is that first access.
     */
    private val binding by lazy {
        val binding = inflateBinding(ActivityUploadPicBinding::class.java, layoutInflater)
        setContentView(binding.root)
        binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        setContentView(R.layout.activity_upload_pic)
        mContext = this@UpLoadPicActivity
        initOnClick()
    }

    private fun initOnClick() {
        binding.uploadPicTvCamera.setOnClickListener(this)
        binding.uploadPicTvPicture.setOnClickListener(this)
        binding.uploadPicTvCancel.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (v == binding.uploadPicTvCamera) { // 相机
            initCamera()
        } else if (v == binding.uploadPicTvPicture) { // 相册
            initPicture()
        } else if (v == binding.uploadPicTvCancel) { // 取消
            finish()
        }
    }

    /**
     * Anything other than RESULT_OK with CHOOSE_REQUEST sets no result, so the caller keeps the
     * default cancelled result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    // Reuses the launching intent, so the caller also gets back its own extras
                    // such as type and total.
                    intent.putExtra("resultList", selectList as Serializable)
                    setResult(RESULT_OK, intent)
                }
            }
        }
    }

    /**
     * 相机
     */
    private fun initCamera() {
        // 单独拍照
        PictureSelector.create(this@UpLoadPicActivity)
            .openCamera(PictureMimeType.ofImage())
            .previewImage(true)// 是否可预览图片
            .compress(true)// 是否压缩
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * 相册
     */
    private fun initPicture() {
        if (intent.getIntExtra("type", 0) == 2) { // 选择视频
            PictureSelector.create(this@UpLoadPicActivity)
                .openGallery(PictureMimeType.ofVideo()).maxSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE).previewImage(true)
                .isCamera(false).compress(true)
                .forResult(PictureConfig.CHOOSE_REQUEST)
        } else {
            // A missing or zero total means one image; for example, total 9 takes the multiple
            // branch and allows up to 9 images.
            if (intent.getIntExtra("total", 0) == 0) { // 单选图片
                PictureSelector.create(this@UpLoadPicActivity)
                    .openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .selectionMode(PictureConfig.SINGLE).previewImage(true)
                    .isCamera(false).compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            } else { // 多选图片
                PictureSelector.create(this@UpLoadPicActivity)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(intent.getIntExtra("total", 0))
                    .selectionMode(PictureConfig.MULTIPLE) // 多选
                    .previewImage(true) // 是否可预览图片
                    .isCamera(false) // 是否显示拍照按钮
                    .compress(true)// 是否压缩
                    .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }
    }

    override fun finish() {
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out)
        super.finish()
    }

    override fun onRestart() {
        super.onRestart()
        restarted = true // 选图的结果在 onRestart 之后送达，到 onResume 再关闭
    }

    override fun onResume() {
        super.onResume()
        // Because any return here closes the activity, cancelling inside the selector also
        // dismisses the chooser.
        if (restarted) finish()
    }
}

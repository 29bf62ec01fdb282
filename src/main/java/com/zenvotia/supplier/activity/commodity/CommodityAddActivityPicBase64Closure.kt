package com.zenvotia.supplier.activity.commodity

import android.view.View
import com.zenvotia.supplier.bean.PicBaseBean
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.youth.banner.util.LogUtils
import java.io.File
import java.util.HashMap
import top.zibin.luban.OnCompressListener

// Uploads the compressed picture as base64 and shows it as the thumbnail
class CommodityAddActivityPicBase64Closure(val activity: CommodityAddActivity) : OnCompressListener {
    override fun onStart() {

    }

    override fun onSuccess(file: File) {
        val base64 = Utils.imageToBase64(file)
        val map = HashMap<String, String>()
        map["scenario"] = "private"
        map["file"] = "data:image/jpeg;base64,$base64"
        HttpUtils.getInstance().upload_image_base64(map).compose(NetworkScheduler.compose(activity))
            .subscribe(object : BaseObserver<PicBaseBean>() {
                override fun onSuccess(bean: PicBaseBean?, msg: String) {
                    activity.Thumbnail_Pic = bean!!.`url`
                    GlideUtil.ShowRoundImage(
                        activity,
                        activity.Thumbnail_Pic,
                        activity.binding.ivThumbnail,
                        10
                    )
                    activity.binding.ivThumbnailClose.visibility = View.VISIBLE

                }

                override fun onFailure(errCode: Any, msg: String) {
                    LogUtils.e(msg)
                }

            })
    }

    override fun onError(e: Throwable?) {
        Toasty.normal(activity, "图片压缩失败，请重新选择").show()
    }
}

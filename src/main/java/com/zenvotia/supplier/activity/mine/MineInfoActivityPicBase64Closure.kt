package com.zenvotia.supplier.activity.mine

import com.zenvotia.supplier.bean.PicBaseBean
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.youth.banner.util.LogUtils

import java.io.File

import top.zibin.luban.OnCompressListener

class MineInfoActivityPicBase64Closure(private val activity: MineInfoActivity) : OnCompressListener {

    override fun onStart() {
    }

    override fun onSuccess(file: File) {
        val base64Img = Utils.imageToBase64(file)
        //压缩成功后调用，返回压缩后的图片文件
        val map = HashMap<String,String>()
        map["scenario"]="private"
        map["file"]="data:image/jpeg;base64,$base64Img"
        HttpUtils.getInstance()
            .upload_image_base64(map)
            .compose(NetworkScheduler.compose(activity))
            .subscribe(object : BaseObserver<PicBaseBean>(){
                override fun onSuccess(bean: PicBaseBean?, msg: String) {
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

    override fun onError(e: Throwable?) {
        //当压缩过程出现问题时调用
        Toasty.normal(activity, "图片压缩失败").show()
    }
}

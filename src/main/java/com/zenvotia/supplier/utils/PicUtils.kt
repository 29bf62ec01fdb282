/*
 * Delegates straight to Utils.pics and returns its RequestBody for the selected media unchanged.
 */
package com.zenvotia.supplier.utils

import com.luck.picture.lib.entity.LocalMedia
import okhttp3.RequestBody

/**
 * 上传图片的表单（file[]），与 Utils.pics 相同
 */
object PicUtils {

    fun pics(selectpics: List<LocalMedia>): RequestBody = Utils.pics(selectpics)
}

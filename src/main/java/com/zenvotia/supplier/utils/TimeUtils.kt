/*
 * Parses a date string with the given pattern in the default locale and returns epoch
 * milliseconds. An empty input, a null parse result or any exception all fall back to the current
 * time, so the caller cannot tell a failure from "now".
 */
package com.zenvotia.supplier.utils

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Locale

object TimeUtils {

    /**
     * 日期字符串转时间戳(毫秒)，为空或格式不对时返回当前时间
     */
    fun getStringToDate(dateText: String?, pattern: String): Long {
        if (TextUtils.isEmpty(dateText)) {
            return System.currentTimeMillis()
        }
        return try {
            SimpleDateFormat(pattern, Locale.getDefault()).parse(dateText!!)?.time
                ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }
}

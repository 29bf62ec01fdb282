/*
 * Measures and clears the app's internal cache directory, and also the external cache directory
 * when external storage is mounted. getFolderSize sums sizes recursively and the total is shown in
 * megabytes. Deletion recurses the same way but keeps the root directories themselves.
 */
package com.zenvotia.supplier.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.util.Locale

/**
 * 缓存大小、清除缓存（内部缓存 + 外部缓存）
 */
object CleanDataUtils {

    /**
     * 缓存总大小，格式 "1.23M"
     */
    fun getTotalCacheSize(context: Context): String {
        var size = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += getFolderSize(context.externalCacheDir)
        }
        return getFormatSize(size)
    }

    /**
     * 清除缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /** 删除目录下所有文件（保留目录本身） */
    private fun deleteDir(dir: File?) {
        if (dir == null || !dir.isDirectory) {
            return
        }
        // Subdirectories are emptied before delete is called on them, because a non-empty
        // directory cannot be deleted. A null listing is treated as empty.
        dir.listFiles()?.forEach {
            if (it.isDirectory) {
                deleteDir(it)
            }
            it.delete()
        }
    }

    private fun getFolderSize(file: File?): Long {
        if (file == null || !file.exists()) {
            return 0
        }
        if (!file.isDirectory) {
            return file.length()
        }
        var size = 0L
        file.listFiles()?.forEach { size += getFolderSize(it) }
        return size
    }

    private fun getFormatSize(size: Long): String {
        // Converts bytes to megabytes with two decimals, so 1572864 bytes gives 1.50M. Locale.US
        // keeps the decimal separator a dot.
        return String.format(Locale.US, "%.2fM", size / 1024.0 / 1024.0)
    }
}

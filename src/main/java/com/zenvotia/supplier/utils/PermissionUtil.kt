/*
 * Runtime-permission checks for two groups: camera plus storage, and location plus Bluetooth.
 * check keeps only the permissions not yet granted and returns true when none remain. Otherwise it
 * requests just the missing ones under the group's request code, 1001 or 1002, and returns false.
 * The result then arrives in the activity's onRequestPermissionsResult with that code.
 */
package com.zenvotia.supplier.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 运行时权限：已全部授权返回 true，否则发起申请并返回 false
 */
object PermissionUtil {

    /**
     * 相机 + 存储（选图、拍照）
     */
    fun getPermission(activity: Activity): Boolean = check(
        activity, 1001, Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 蓝牙 + 定位（连接打印机）
     */
    fun getPermissionBluttoth(activity: Activity): Boolean = check(
        activity, 1002, Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH
    )

    private fun check(activity: Activity, requestCode: Int, vararg permissions: String): Boolean {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            return true
        }
        ActivityCompat.requestPermissions(activity, denied.toTypedArray(), requestCode)
        return false
    }
}

package com.zenvotia.supplier.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * 运行时权限：已全部授权返回 true，否则发起申请并返回 false
 */
object PermissionUtil {

    const val REQUEST_CODE_PIC = 1001
    const val REQUEST_CODE_BLUETOOTH = 1002

    /**
     * 相机 + 存储（选图、拍照）
     */
    fun getPermission(activity: Activity): Boolean {
        val permissions = mutableListOf(Manifest.permission.CAMERA)
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ->
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }
        return check(activity, permissions, REQUEST_CODE_PIC)
    }

    /**
     * 蓝牙 + 定位（连接打印机）
     */
    fun getPermissionBluttoth(activity: Activity): Boolean {
        val permissions = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add(Manifest.permission.BLUETOOTH_CONNECT)
            permissions.add(Manifest.permission.BLUETOOTH_SCAN)
        } else {
            permissions.add(Manifest.permission.BLUETOOTH)
            permissions.add(Manifest.permission.BLUETOOTH_ADMIN)
        }
        return check(activity, permissions, REQUEST_CODE_BLUETOOTH)
    }

    private fun check(activity: Activity, permissions: List<String>, requestCode: Int): Boolean {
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

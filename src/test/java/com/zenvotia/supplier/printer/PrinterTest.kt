package com.zenvotia.supplier.printer

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.bluetooth.BluetoothActivity
import com.zenvotia.supplier.delivery.PrinterJobTest
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

class PrinterTest : PrinterJobTest() {
    val mac = "DC:0D:30:00:00:01"

    fun devices(bt: BluetoothActivity) = rows(bt.binding.bluetoothRecycler).map { texts(it)[0] }

    @Test
    fun `J55 choose a paired printer and connect it`() {
        paired(mac to "GP-3120TU", "00:11:22:33:44:55" to "Mi 11")
        val main = home()
        tapTile(main, "蓝牙")
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(1 to listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, BLUETOOTH), asked.requestCode to asked.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivityForResult.intent.action)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        tapTile(main, "蓝牙")
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(2, started.requestCode)
        val bt = open<BluetoothActivity>(started.intent)
        assertEquals("扫描中", bt.title.toString())
        val found = ShadowBluetoothDevice.newInstance("66:55:44:33:22:11").also { shadowOf(it).setName("GP-2120") }
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        idle()
        assertEquals("选择蓝牙设备", bt.title.toString())
        assertEquals(setOf("GP-3120TU\n$mac", "Mi 11\n00:11:22:33:44:55"), devices(bt).take(2).toSet())
        assertEquals("GP-2120\n66:55:44:33:22:11", devices(bt)[2])

        val shown = toasts().size
        rows(bt.binding.bluetoothRecycler)[devices(bt).indexOf("GP-3120TU\n$mac")].performClick()
        assertTrue(bt.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(bt).resultCode)
        shadowOf(main).receiveResult(started.intent, shadowOf(bt).resultCode, shadowOf(bt).resultIntent)
        settle()
        assertEquals(listOf("蓝牙连接中", "蓝牙已连接"), toasts().drop(shown))
        assertTrue(printer()!!.connState)
        assertEquals(mac, printer()!!.macAddress)
        assertEquals(mac to 0, SharedPreferenceUtil.getStringData("address") to SharedPreferenceUtil.getIntData("bluetooth_id"))
    }

    @Test
    fun `J56 reconnect the saved printer at start and show the connection state`() {
        grantBluetooth()
        paired(mac to "GP-3120TU")
        savedPrinter(mac)
        home()
        assertEquals(listOf("蓝牙未连接，尝试链接", "蓝牙连接中", "蓝牙已连接"), toasts())
        assertTrue(printer()!!.connState)
        socket().inputStreamFeeder.close()
        waitUntil { printer() == null }
        assertEquals("蓝牙未连接", toasts().last())
    }

    @Test
    fun `J57 print a test label`() {
        grantBluetooth()
        paired(mac to "GP-3120TU")
        savedPrinter(mac)
        tapTile(home(), "蓝牙", testPrint = true)
        assertEquals("测试打印", toast())
        val label = printed()
        assertEquals(app.getString(R.string.content), label)
        assertTrue(label.startsWith("SIZE 40 mm,30 mm\nGAP 2 mm,0 mm\nCLS\n") && label.endsWith(",\"测试打印\"\nPRINT 1,1\n"))
    }

    @Test
    fun `without a saved printer the start-up connection fails and the test print asks to connect first`() {
        val main = home()
        assertEquals(listOf("蓝牙未连接，尝试链接", "蓝牙连接中", "蓝牙未连接", "蓝牙连接失败！重试或重启打印机试试"), toasts())
        assertNull(printer()?.mPort)
        tapTile(main, "蓝牙", testPrint = true)
        settle()
        assertEquals(listOf("测试打印", "请先连接打印机"), toasts().takeLast(2))
    }

    @Test
    fun `with Bluetooth off the chooser asks to switch it on and tells when refused`() {
        grantBluetooth()
        paired(mac to "GP-3120TU")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val main = home()
        tapTile(main, "蓝牙")
        val bt = open<BluetoothActivity>(shadowOf(main).nextStartedActivityForResult.intent)
        val ask = shadowOf(bt).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE to 2, ask.intent.action to ask.requestCode)
        shadowOf(bt).receiveResult(ask.intent, Activity.RESULT_CANCELED, null)
        assertEquals("蓝牙没有开启", toast())
        assertEquals(emptyList<String>(), devices(bt))
    }
}

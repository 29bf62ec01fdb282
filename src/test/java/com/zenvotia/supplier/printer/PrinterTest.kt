/*
 * Tests for the Bluetooth printer flow started from the home screen. They cover asking for
 * permissions and choosing a paired or found device in BluetoothActivity. They also cover
 * connecting to that device and saving it, reconnecting the saved printer at start, and sending a
 * test label. Robolectric's shadows supply the devices, the adapter's on or off state and the
 * broadcasts. Connection progress is checked through the toasts in order, after the chooser's
 * result is handed back to home and drainPrinter has run.
 */
package com.zenvotia.supplier.printer

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.BLUETOOTH
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.bluetooth.BluetoothActivity
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

class PrinterTest : JobTest() {
    /**
     * Each row's first text holds the device name and its address on separate lines.
     */
    fun devices(bt: BluetoothActivity) = rowTexts(bt.binding.bluetoothRecycler).map { it[0] }

    /** Taps the grid tile with that text, or its "测试打印" link. */
    fun tapTile(main: MainActivity, text: String, testPrint: Boolean = false) =
        tile(main, text).let { if (testPrint) it.findViewById<View>(R.id.tv_test_bluetooth_main) else it }.tap()

    @Test
    fun `choose a paired printer and connect it`() {
        paired(PRINTER to "GP-3120TU", "00:11:22:33:44:55" to "Mi 11")
        val main = home()
        tapTile(main, "蓝牙")
        // With no permissions granted, the first tap only requests them with request code 1. The
        // chooser opens only on a tap after they are granted.
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(1 to listOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, BLUETOOTH), asked.requestCode to asked.requestedPermissions.toList())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).nextStartedActivityForResult.intent.action)
        shadowOf(app).grantPermissions(*asked.requestedPermissions)
        tapTile(main, "蓝牙")
        val started = shadowOf(main).nextStartedActivityForResult
        // The chooser is started for a result with request code 2, which the same intent later
        // carries back through returnTo.
        assertEquals(2, started.requestCode)
        val bt = start<BluetoothActivity>(started.intent)
        // The title stays at the scanning text until the discovery-finished broadcast arrives.
        assertEquals("扫描中", bt.title.toString())
        val found = ShadowBluetoothDevice.newInstance("66:55:44:33:22:11").also { shadowOf(it).setName("GP-2120") }
        app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, found))
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
        idle()
        assertEquals("选择蓝牙设备", bt.title.toString())
        // Paired devices come first, in either order, and the device found by discovery follows
        // them.
        assertEquals(setOf("GP-3120TU\n$PRINTER", "Mi 11\n00:11:22:33:44:55"), devices(bt).take(2).toSet())
        assertEquals("GP-2120\n66:55:44:33:22:11", devices(bt)[2])

        // The toast count is noted so the check below sees only the toasts from the connection.
        val shown = toasts().size
        rows(bt.binding.bluetoothRecycler)[devices(bt).indexOf("GP-3120TU\n$PRINTER")].tap()
        assertTrue(bt.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(bt).resultCode)
        returnTo(main, bt, started.intent)
        drainPrinter()
        assertEquals(listOf("蓝牙连接中", "蓝牙已连接"), toasts().drop(shown))
        assertTrue(printer()!!.connState)
        assertEquals(PRINTER, printer()!!.macAddress)
        // The chosen address is saved under "address", and "bluetooth_id" is saved as 0.
        assertEquals(PRINTER to 0, SharedPreferenceUtil.getStringData("address") to SharedPreferenceUtil.getIntData("bluetooth_id"))
    }

    @Test
    fun `reconnect the saved printer at start and show the connection state`() {
        savedPrinter()
        home()
        // Starting with a saved printer must show these three toasts, in this order and no others.
        assertEquals(listOf("蓝牙未连接，尝试链接", "蓝牙连接中", "蓝牙已连接"), toasts())
        assertTrue(printer()!!.connState)
        socket().inputStreamFeeder.close()
        waitFor { printer() == null }
        assertEquals("蓝牙未连接", toasts().last())
    }

    @Test
    fun `print a test label`() {
        savedPrinter()
        tapTile(home(), "蓝牙", testPrint = true)
        assertEquals("测试打印", toast())
        val label = printed()
        // The test label must be the content string resource exactly as it is. It begins with
        // size, gap and clear commands and ends with a single print of the test text.
        assertEquals(app.getString(R.string.content), label)
        assertTrue(label.startsWith("SIZE 40 mm,30 mm\nGAP 2 mm,0 mm\nCLS\n") && label.endsWith(",\"测试打印\"\nPRINT 1,1\n"))
    }

    @Test
    fun `without a saved printer home tries no connection and the test print asks to connect first`() {
        val main = home()
        assertEquals(emptyList<String>(), toasts())
        // With no saved printer, home starts no connection, so there is either no printer object
        // or one without a port.
        assertNull(printer()?.mPort)
        tapTile(main, "蓝牙", testPrint = true)
        drainPrinter()
        assertEquals(listOf("测试打印", "请先连接打印机"), toasts().takeLast(2))
    }

    /** The printer chooser, opened from home with Bluetooth off, and its request to switch it on. */
    fun chooserOff(): Pair<BluetoothActivity, Intent> {
        grantBluetooth()
        paired(PRINTER to "GP-3120TU")
        // With the adapter off, the chooser must ask for ACTION_REQUEST_ENABLE with request code 2
        // before it lists anything.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false)
        val main = home()
        tapTile(main, "蓝牙")
        val bt = next<BluetoothActivity>(main)
        val ask = shadowOf(bt).nextStartedActivityForResult
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE to 2, ask.intent.action to ask.requestCode)
        return bt to ask.intent
    }

    @Test
    fun `with Bluetooth off the chooser asks to switch it on and tells when refused`() {
        val (bt, ask) = chooserOff()
        // Refusing to switch Bluetooth on shows a toast and leaves the list empty, leaving out
        // even the paired printer.
        shadowOf(bt).receiveResult(ask, Activity.RESULT_CANCELED, null)
        assertEquals("蓝牙没有开启", toast())
        assertEquals(emptyList<String>(), devices(bt))
    }

    @Test
    fun `with Bluetooth switched on from the chooser it lists the paired printers and searches for others`() {
        val (bt, ask) = chooserOff()
        BluetoothAdapter.getDefaultAdapter().cancelDiscovery()     // a radio that is off starts no search (the shadow starts one)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Once the switch-on is accepted, the chooser lists the paired printer and starts
        // discovery, which isDiscovering confirms.
        shadowOf(bt).receiveResult(ask, Activity.RESULT_OK, null)
        assertEquals(listOf("GP-3120TU\n$PRINTER"), devices(bt))
        assertTrue(BluetoothAdapter.getDefaultAdapter().isDiscovering)
    }
}

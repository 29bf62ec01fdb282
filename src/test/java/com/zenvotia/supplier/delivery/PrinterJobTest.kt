package com.zenvotia.supplier.delivery

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.bluetooth.DeviceConnFactoryManager
import com.zenvotia.supplier.bluetooth.ThreadPool
import com.zenvotia.supplier.dialog.Select_Area_Dialog
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Helpers of the delivery, label and printer tests: the home grid, implicit starts, list rows and the Bluetooth printer. */
abstract class PrinterJobTest : JobTest() {
    val app get() = RuntimeEnvironment.getApplication()

    @After
    fun closePrinter() {
        DeviceConnFactoryManager.closeAllPort()
        flushPrinter()
    }

    fun grantBluetooth() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN
    )

    /** Bluetooth switched on with these printers paired. */
    fun paired(vararg devices: Pair<String, String>): List<BluetoothDevice> {
        val list = devices.map { (mac, name) ->
            ShadowBluetoothDevice.newInstance(mac).also { shadowOf(it).setName(name); shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        }
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply { setEnabled(true); setBondedDevices(list.toSet()) }
        return list
    }

    /** The home screen of the logged-in seeded supplier, after its start-up printer connection attempt has ended. */
    fun home(): MainActivity {
        login()
        return whilePrinterWaits { launch<MainActivity>() }.also { settle() }
    }

    /** Runs block while the printer thread is held, as when the Bluetooth stack answers later than the screen starts. */
    fun <T> whilePrinterWaits(block: () -> T): T {
        val gate = CountDownLatch(1)
        ThreadPool.getInstantiation().addTask { gate.await() }
        try {
            return block()
        } finally {
            gate.countDown()
        }
    }

    /** The texts of all toasts shown so far, oldest first. */
    fun toasts(): List<String> = shadowOf(app).shownToasts.map {
        ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(Shadow.extract(it)) as String
    }

    /** Taps the grid tile with that text (or its "测试打印" link). */
    fun tapTile(main: MainActivity, text: String, testPrint: Boolean = false) {
        val row = rows(main.binding.rvMain).first { texts(it).contains(text) }
        (if (testPrint) row.findViewById<View>(R.id.tv_test_bluetooth_main) else row).performClick()
    }

    /** Starts the activity the intent resolves to through the manifest, as the system would. */
    fun <A : Activity> open(intent: Intent?): A {
        val info = app.packageManager.resolveActivity(intent!!, 0) ?: error("no activity for $intent")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<A>, Intent(intent)).setup().get()
    }

    /** The laid-out item views of a list. */
    fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun rowTexts(rv: RecyclerView): List<List<String>> = rows(rv).map { texts(it) }

    /** Chooses an area in the Select_Area_Dialog the filter opens (from fm); all served areas are offered. */
    fun pickArea(filter: View, fm: FragmentManager, name: String) {
        filter.performClick()
        idle()
        val dialog = (fm.findFragmentByTag("area") as Select_Area_Dialog).dialog!!
        val area = rows(dialog.findViewById(R.id.rlv_area))
        assertEquals(listOf("南山区", "天河区", "白云区"), area.map { texts(it)[0] }.sorted())
        area.first { texts(it)[0] == name }.findViewById<View>(R.id.item_area_name).performClick()
        idle()
    }

    /** Chooses a day in the date picker the filter opens. */
    fun pickDate(filter: View, y: Int, m: Int, d: Int) {
        filter.performClick()
        val picker = dialog() as AlertDialog
        picker.window!!.decorView.findViewWithTag<DatePicker>("pickerview_date").updateDate(y, m - 1, d)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The latest pop-up's message (PopPrompt, PopPromptTip, PopPromptSigin). */
    fun popText(): String = pop().findViewById<TextView>(R.id.tv_msg_prompt).text.toString()

    /** Confirms the latest pop-up. */
    fun confirm() = pop().findViewById<View>(R.id.tv_confirm_prompt).performClick()

    /** The latest showing pop-up (loading dialogs come and go after it). */
    fun pop(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tv_msg_prompt) != null }

    fun titleOf(a: Activity) = listOf(R.id.base_tv_title, R.id.base_tv_more).map { a.findViewById<TextView>(it).text.toString() }

    /** Taps the title bar's right text. */
    fun more(a: Activity) = a.findViewById<View>(R.id.base_tv_more).performClick()

    /** A printer saved by an earlier session (SP address / bluetooth_id, as MainActivity saves them). */
    fun savedPrinter(mac: String) {
        SharedPreferenceUtil.SaveData("address", mac)
        SharedPreferenceUtil.SaveData("bluetooth_id", 0)
    }

    fun line(orderId: Int, goodsId: Int) =
        server.table("order_lines").first { it["order_id"].asInt == orderId && it["goods_id"].asInt == goodsId }

    /** Runs the printer thread pool dry and delivers the broadcasts it sent. */
    fun settle() {
        flushPrinter()
        idle()
    }

    private fun flushPrinter() {
        val done = CountDownLatch(1)
        ThreadPool.getInstantiation().addTask { done.countDown() }
        check(done.await(10, TimeUnit.SECONDS)) { "printer thread stuck" }
    }

    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
        idle()
    }

    fun printer(): DeviceConnFactoryManager? = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]

    fun socket(): ShadowBluetoothSocket = Shadow.extract(printer()!!.mPort.socket)

    /** The bytes the printer received so far (GBK text), read while the printer thread still writes. */
    fun printed(): String {
        val sink = socket().outputStreamSink
        val out = ByteArrayOutputStream()
        val done = CountDownLatch(1)
        ThreadPool.getInstantiation().addTask { done.countDown() }
        val buf = ByteArray(512)
        while (true) {
            val n = sink.available()
            if (n > 0) out.write(buf, 0, sink.read(buf, 0, minOf(n, buf.size)))
            else if (done.await(10, TimeUnit.MILLISECONDS) && sink.available() == 0) break
        }
        idle()
        return String(out.toByteArray(), charset("GBK"))
    }
}

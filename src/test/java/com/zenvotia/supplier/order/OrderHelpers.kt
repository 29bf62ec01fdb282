package com.zenvotia.supplier.order

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenvotia.supplier.JobTest
import com.zenvotia.supplier.bluetooth.DeviceConnFactoryManager
import com.zenvotia.supplier.bluetooth.ThreadPool
import org.greenrobot.eventbus.Subscribe
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

/** Every row of a list as the adapter binds it (rows below the fold included); click a row's view to tap it. */
@Suppress("UNCHECKED_CAST")
fun rows(rv: RecyclerView): List<View> {
    val ad = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    return (0 until ad.itemCount).map { i -> ad.createViewHolder(rv, ad.getItemViewType(i)).also { ad.bindViewHolder(it, i) }.itemView }
}

/** The user pulls a list up at its end: SmartRefreshLayout calls the screen's load-more listener if loading more is on. */
fun pullUp(rv: RecyclerView): Boolean {
    val layout = rv.parent as SmartRefreshLayout
    fun field(name: String) = SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(layout)
    if (field("mEnableLoadMore") != true) return false
    (field("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(layout)
    return true
}

fun JobTest.rowTexts(rv: RecyclerView) = rows(rv).map { texts(it) }

/** The pop-up now showing whose texts contain text (loading dialogs and closed pop-ups left out). */
fun JobTest.popWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
    it.isShowing && it.window?.decorView?.let { v -> texts(v).any { t -> t.contains(text) } } == true
}

/** The label printer of the Bluetooth shadows: a bonded device the app connects to through its own classes. */
object Printer {
    const val MAC = "00:11:22:33:AA:BB"

    fun pairAndAllow() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.BLUETOOTH)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setBondedDevices(setOf(adapter.getRemoteDevice(MAC)))
    }

    /** Waits until the printer thread has run what was queued (connect, send). */
    fun drain() {
        val done = CountDownLatch(1)
        ThreadPool.getInstantiation().addTask { done.countDown() }
        check(done.await(10, TimeUnit.SECONDS))
    }

    fun port() = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]

    /** The bytes the app has written to the printer's socket since the last call. */
    fun written(): ByteArray {
        drain()
        val sink = shadowOf(port().mPort.socket).outputStreamSink
        return ByteArray(sink.available()).also { sink.read(it) }
    }

    fun close() {
        drain()
        DeviceConnFactoryManager.closeAllPort()
    }
}

/** The intent WeChat sends back to WXPayEntryActivity after a payment (errCode 0 = paid). */
fun wechatPayResult(errCode: Int): Intent {
    val app = RuntimeEnvironment.getApplication()
    val b = Bundle()
    PayResp().apply { this.errCode = errCode }.toBundle(b)
    val content = "weixin://sendresp?appid=wx5f3c1a2b9d8e7c60"
    return Intent().setClassName(app, "com.zenvotia.supplier.wxapi.WXPayEntryActivity").putExtras(b)
        .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        .putExtra("_mmessage_content", content)
        .putExtra("_mmessage_sdkVersion", 0x27000D00)
        .putExtra("_mmessage_appPackage", "com.tencent.mm")
        .putExtra("_mmessage_checksum", WxChecksum.a(content, 0x27000D00, "com.tencent.mm"))
}

/** Records the String events posted on the app's bus. */
class Events {
    val got = ArrayList<String>()

    @Subscribe
    fun on(e: String) {
        got.add(e)
    }
}

fun Activity.view(id: Int): View = findViewById(id)

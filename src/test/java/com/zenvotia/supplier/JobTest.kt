package com.zenvotia.supplier

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.luck.picture.lib.tools.ToastUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zenvotia.backend.StubServer
import com.zenvotia.supplier.activity.MainActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.activity.setting.SettingActivity
import com.zenvotia.supplier.bluetooth.DeviceConnFactoryManager
import com.zenvotia.supplier.bluetooth.ThreadPool
import com.zenvotia.supplier.dialog.Select_Area_Dialog
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import com.zenvotia.supplier.wxapi.WXPayEntryActivity
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowBluetoothSocket
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.WeakHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import com.tencent.mm.opensdk.channel.a.a as WxChecksum

/**
 * Base of the job tests: the app under Robolectric, talking to the backend stand-in of stubs/backend
 * (started per test, fresh from its seed). Network calls run synchronously so that a click has
 * finished its round trip when a tap returns. Below it, the steps the tests share.
 */
@RunWith(RobolectricTestRunner::class)
abstract class JobTest {
    lateinit var server: StubServer
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        server = StubServer().start(0)
        System.setProperty(HttpUtils.BASE_URL_SETTING, server.url())
        // With both schedulers on trampoline, requests and their main-thread callbacks run inline,
        // so a tap returns only after its round trip.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        resetPictureClocks()
    }

    @After
    fun stopBackend() {
        DeviceConnFactoryManager.closeAllPort()                 // the printer a screen connected, and its queued work
        drainPrinter()
        server.stop()
        // Resetting keeps the inline schedulers from reaching tests that do not extend this class.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        // a fresh default bus: activities of earlier tests stay registered otherwise
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** PictureSelector's double-tap and toast guards keep a wall-clock time in statics, across taps and tests. */
    fun resetPictureClocks() {
        // Zeroing both times means an earlier tap or toast, even from another test, cannot make a
        // guard swallow the next one.
        for (guard in listOf(DoubleUtils::class.java.getDeclaredField("lastClickTime"), ToastUtils::class.java.getDeclaredField("lastToastTime")))
            guard.apply { isAccessible = true }.setLong(null, 0L)
    }

    /** Runs [step] with the backend out of reach: its requests fail as on a lost network. */
    fun offline(step: () -> Unit) {
        System.setProperty(HttpUtils.BASE_URL_SETTING, "http://127.0.0.1:1/")
        try {
            step()
        } finally {
            System.setProperty(HttpUtils.BASE_URL_SETTING, server.url())
        }
    }

    /** Logs the seeded supplier in through the app's own HTTP layer and saves the session as LoginActivity does. */
    fun login(phone: String = "13800000001", password: String = "123456") {
        // The call runs synchronously on the trampoline scheduler. A refused login leaves data
        // null, so the test fails at bean.token.
        val bean = HttpUtils.getInstance().login(hashMapOf("phone" to phone, "password" to password, "type" to "1"))
            .blockingFirst().data
        SharedPreferenceUtil.SaveData("token", bean.token)
        SharedPreferenceUtil.SaveData("isFirst", false)
        // An account without a shop (13800000002) stores no shop_id or is_review.
        bean.shop?.let {
            SharedPreferenceUtil.SaveData("shop_id", it.id.toString())
            SharedPreferenceUtil.SaveData("is_review", it.is_review)
        }
    }

    /** Signs in on LoginActivity as the user does (which also stores the app configuration). */
    fun signIn(phone: String = "13800000001", password: String = "123456"): LoginActivity = launch<LoginActivity>().also {
        it.binding.editLoginAccount.type(phone)
        it.binding.editLoginPwd.type(password)
        it.binding.ivLoginSubmit.tap()
    }

    /** Signs the seeded supplier in and opens home, once its start-up printer connection attempt has ended. */
    fun home(): MainActivity {
        val login = signIn()
        // This task blocks the printer thread. Whatever MainActivity queues while starting, such
        // as its connection attempt, runs only after the screen is up.
        val gate = CountDownLatch(1)                            // the Bluetooth stack answers after the screen has started
        ThreadPool.getInstantiation().addTask { gate.await() }
        try {
            return start<MainActivity>(nextStarted(login))
        } finally {
            // Releasing the gate in finally keeps the printer thread from staying blocked when the
            // start fails. The drain then lets the attempt end before home is used.
            gate.countDown()
            drainPrinter()
        }
    }

    /** The settings screen, opened from home. */
    fun settings(): SettingActivity = home().let { open(it, it.binding.ivSetMain) }

    /**
     * setup() takes the activity through create, start and resume, so it is visible when returned.
     */
    inline fun <reified A : Activity> launch(intent: Intent? = null): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get()

    inline fun <reified A : Activity> intent() = Intent(RuntimeEnvironment.getApplication(), A::class.java)

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper run what is due within [ms] (layout frames, page scrolls). */
    fun settle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs the main looper until [cond] holds (for work on other threads: picture compression, the printer). */
    fun waitFor(cond: () -> Boolean) {
        // Deadline of 10 s, in nanoseconds.
        val end = System.nanoTime() + 10_000_000_000
        while (true) {
            idle()
            if (cond()) return
            // The condition is checked before the deadline, so a condition that holds at the
            // deadline still passes.
            check(System.nanoTime() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    fun nextStarted(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The texts of all toasts shown so far, oldest first. */
    fun toasts(): List<String> = shadowOf(app).shownToasts.map {
        // The text is read from each toast's shadow, so every toast shown is returned, not only
        // the latest.
        ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(Shadow.extract(it)) as String
    }

    fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    fun <V : View> Dialog.view(id: Int): V = findViewById(id)

    fun TextView.type(text: String) {
        reachable(this)
        setText(text)
    }

    /** Taps the view as the user does; fails unless the user can reach it (see reachable). */
    fun View.tap(): Boolean {
        reachable(this)
        return performClick()
    }

    /**
     * Fails unless the user can reach [v] on the phone: it and its parents are visible, it is laid out with a real width
     * and height, and, once a scrolling parent has scrolled to it, it lies on its window. A list row from rows() is
     * measured at its list's width (a grid's cell), and the list itself must be reachable.
     */
    fun reachable(v: View) {
        settle(20)                                              // the frame that lays out what the last step showed
        // The walk checks that each view up to the root is visible. For a row made by rows(), the
        // walk stops at the row's itemView, which has no parent.
        var top = v
        while (true) {
            check(top.visibility == View.VISIBLE) { "${name(v)} is not shown" }
            repeat(2) { top.computeScroll() }                   // a drawn frame ends a page's scroll (nothing draws here)
            top = top.parent as? View ?: break
        }
        // Only rows made by rows() are in rowOf; every other view must be attached and laid out on
        // its window.
        val list = rowOf[top]
        if (list == null) {
            check(v.isAttachedToWindow && v.width > 0 && v.height > 0) { "${name(v)} has no size: ${v.width}x${v.height}" }
            // Scrolls each scrolling parent, without animation, until the view is in sight, before
            // its visible part is measured.
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            val seen = Rect()
            check(v.getGlobalVisibleRect(seen) && seen.width() > 0 && seen.height() > 0) { "${name(v)} is off the screen" }
            // A text view passes only if its visible height holds its top and bottom padding plus
            // one line. Empty texts are exempt.
            check(v !is TextView || v.text.isEmpty() || seen.height() >= v.compoundPaddingTop + v.lineHeight + v.compoundPaddingBottom) {
                "${name(v)} is squeezed to ${seen.height()} px"
            }
            return
        }
        // A row counts as reachable only if the list holding it is reachable.
        reachable(list)
        val span = (list.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        // For example, a 1080 px wide list with 20 px padding on each side and 2 spans gives each
        // cell (1080 - 40) / 2 = 520 px.
        val width = (list.width - list.paddingLeft - list.paddingRight) / span
        // The row is measured at the cell width with unbounded height and laid out at the origin,
        // as the list would size it.
        top.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        top.layout(0, 0, top.measuredWidth, top.measuredHeight)
        val seen = Rect(0, 0, v.width, v.height)
        // getChildVisibleRect clips the view to its row, so a view pushed out of the row fails.
        check(v.width > 0 && v.height > 0 && (v === top || (top as ViewGroup).getChildVisibleRect(v, seen, null))) {
            "${name(v)} has no size in its row: ${v.width}x${v.height} at ${seen.toShortString()}"
        }
    }

    /**
     * Views without an id are named by their class and texts, so failure messages still say which
     * view it was.
     */
    private fun name(v: View) = if (v.id > 0) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName + texts(v)

    /** All visible texts under a view, for asserting what the user sees (the rows of lists as the user scrolls through them). */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        // Lists contribute every bound row, including rows below the fold, not only the children
        // currently attached.
        v is RecyclerView -> rowTexts(v).flatten()
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun screen(a: Activity) = texts(a.window.decorView)

    // ---- screens

    /** Builds and starts the activity that an intent the app sent resolves to (explicit, or implicit through the manifest). */
    @Suppress("UNCHECKED_CAST")
    fun <A : Activity> build(sent: Intent?): ActivityController<A> {
        // resolveActivity also resolves implicit intents, such as deep links, through the
        // manifest. The activity gets a copy of the intent.
        val info = app.packageManager.resolveActivity(sent ?: error("nothing started"), 0) ?: error("no activity for $sent")
        return Robolectric.buildActivity(Class.forName(info.activityInfo.name) as Class<A>, Intent(sent)).setup()
    }

    fun <A : Activity> start(sent: Intent?): A = build<A>(sent).get()

    /** The screen that [a] started last (for a result or not), started as the system would. */
    fun <A : Activity> next(a: Activity): A = start(nextStarted(a))

    /** The intent that tapping [v] on [a] starts (what was started before is dropped). */
    fun started(a: Activity, v: View): Intent? {
        // Each read removes one started intent, so this loop empties the queue. The intent
        // returned below is then the tap's own.
        while (nextStarted(a) != null) Unit
        v.tap()
        return nextStarted(a)
    }

    /** Taps [v] on [a] and opens the screen it starts. */
    fun <A : Activity> open(a: Activity, v: View): A = start(started(a, v))

    /** Hands the result [child] finished with back to [from], which started it for a result with [request] (as sent). */
    fun returnTo(from: Activity, child: Activity, request: Intent = child.intent) =
        shadowOf(from).receiveResult(request, shadowOf(child).resultCode, shadowOf(child).resultIntent)

    /** The home-grid tile with that text. */
    fun tile(main: MainActivity, text: String): View = rows(main.binding.rvMain).single { text in texts(it) }

    /** Opens a module as the user does: taps its home-grid tile and starts what its deep link resolves to. */
    fun <A : Activity> fromGrid(text: String, main: MainActivity = launch()): ActivityController<A> {
        tile(main, text).tap()
        return build(nextStarted(main))
    }

    /** Taps the title bar's right text. */
    fun more(a: Activity) = a.findViewById<View>(R.id.base_tv_more).tap()

    fun titleOf(a: Activity) = listOf(R.id.base_tv_title, R.id.base_tv_more).map { a.findViewById<TextView>(it).text.toString() }

    /** Taps the i-th tab of a FlycoTabLayout, as the user does; its title must stand out from the white screen. */
    fun tapTab(tabs: ViewGroup, i: Int) {
        // The tab layout's first child is the strip that holds one view per tab.
        val tab = (tabs.getChildAt(0) as ViewGroup).getChildAt(i)
        val title = tab.findViewById<TextView>(com.flyco.tablayout.R.id.tv_tab_title)
        // ORing in opaque black sets the alpha to full, so only the RGB is compared. For example,
        // 0x80FFFFFF or black gives 0xFFFFFFFF, which counts as white.
        check(title.currentTextColor or Color.BLACK != Color.WHITE) { "tab ${title.text} is white on white" }
        tab.tap()
        // Gives the pager a second to scroll to the tapped tab's page.
        settle(1000)
    }

    // ---- lists

    /** Every row of a list bound as the list binds it, rows below the fold included; tap a row's views to tap it. */
    @Suppress("UNCHECKED_CAST")
    fun rows(rv: RecyclerView): List<View> {
        idle()
        // A list without an adapter has no rows.
        val a = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return emptyList()
        return (0 until a.itemCount).map { i ->
            a.createViewHolder(rv, a.getItemViewType(i)).also { owner.set(it, rv); a.bindViewHolder(it, i) }.itemView.also { rowOf[it] = rv }
        }
    }

    /** The list of each row that rows() made. */
    private val rowOf = WeakHashMap<View, RecyclerView>()

    /** A row's holder knows its list (for adapterPosition) once the list binds it. */
    private val owner = RecyclerView.ViewHolder::class.java.getDeclaredField("mOwnerRecyclerView").apply { isAccessible = true }

    fun rowTexts(rv: RecyclerView) = rows(rv).map { texts(it) }

    /** The name shown on each row (its first non-blank text). */
    fun names(rv: RecyclerView) = rowTexts(rv).map { r -> r.first { it.isNotBlank() } }

    /** The user pulls a list (or its SmartRefreshLayout) up at its end: runs the screen's load-more listener; false when loading more is off. */
    fun pullUp(list: View): Boolean {
        val layout = refreshLayout(list)
        // An unset flag (null) counts as load-more being off.
        if (field(layout, "mEnableLoadMore") != true) return false
        (field(layout, "mLoadMoreListener") as OnLoadMoreListener).onLoadMore(layout)
        return true
    }

    /** The user pulls a list (or its SmartRefreshLayout) down: runs the screen's refresh listener. */
    fun pullDown(list: View) = refreshLayout(list).let { (field(it, "mRefreshListener") as OnRefreshListener).onRefresh(it) }

    /**
     * The SmartRefreshLayout must be the view itself or its direct parent; anything else fails the
     * cast.
     */
    private fun refreshLayout(list: View) = list as? SmartRefreshLayout ?: list.parent as SmartRefreshLayout

    private fun field(layout: SmartRefreshLayout, name: String) =
        SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(layout)

    // ---- pop-ups

    /** The pop-up now showing whose texts contain [text] (loading dialogs and closed pop-ups left out). */
    fun popWith(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
        // A dialog without a window never matches.
        it.isShowing && it.window?.decorView?.let { v -> texts(v).any { t -> t.contains(text) } } == true
    }

    /** The message of the latest prompt showing (PopPrompt, PopPromptTip, PopPromptSigin). */
    fun popText(): String = prompt().view<TextView>(R.id.tv_msg_prompt).text.toString()

    /** Confirms the latest prompt showing, after checking its message when one is given. */
    fun confirm(message: String? = null) {
        message?.let { assertEquals(it, popText()) }
        prompt().view<View>(R.id.tv_confirm_prompt).tap()
    }

    /**
     * Fails if no prompt is showing.
     */
    private fun prompt(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.tv_msg_prompt) != null }

    /** Chooses a day in the date picker showing. */
    fun pickDate(y: Int, m: Int, d: Int) {
        val picker = dialog() as AlertDialog
        // DatePicker months start at 0, so m = 3 selects index 2 (March).
        picker.window!!.decorView.findViewWithTag<DatePicker>("pickerview_date").updateDate(y, m - 1, d)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).tap()
        idle()
    }

    /** Chooses an area in the Select_Area_Dialog the filter opens (from fm); all served areas are offered. */
    fun pickArea(filter: View, fm: FragmentManager, name: String) {
        filter.tap()
        idle()
        val area = rows((fm.findFragmentByTag("area") as Select_Area_Dialog).dialog!!.findViewById(R.id.rlv_area))
        // Sorted, so the order in which the dialog lists the areas does not matter.
        assertEquals(listOf("南山区", "天河区", "白云区"), area.map { texts(it)[0] }.sorted())
        area.first { texts(it)[0] == name }.findViewById<View>(R.id.item_area_name).tap()
        idle()
    }

    // ---- pictures and payments

    /** Grants what the picture screens ask for, as a user who allowed it before. */
    fun grantPictures() = shadowOf(app).grantPermissions(
        Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /** Answers the PictureSelector that [a] opened last with real image files of these names, written to the cache dir. */
    fun pick(a: Activity, vararg names: String) {
        val started = shadowOf(a).nextStartedActivityForResult ?: error("no picture selector opened")
        // Only an answer to the picture library's choose request is accepted.
        check(started.requestCode == PictureConfig.CHOOSE_REQUEST && started.intent.component!!.className.startsWith("com.luck.picture.lib.")) { "no picture selector" }
        val media = names.map { name ->
            val f = File(app.cacheDir, name)
            // Seeding a pixel from the name gives files of different names different contents.
            val img = BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, name.hashCode()) }
            // The format follows the file name, but mimeType is always image/jpeg.
            ImageIO.write(img, if (name.endsWith(".png")) "png" else "jpg", f)
            LocalMedia().apply { path = f.path; realPath = f.path; androidQToPath = f.path; mimeType = "image/jpeg" }
        }
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media))
        resetPictureClocks()                                    // else the next tap within 800 ms is ignored
    }

    /** WeChat hands its pay result to the app: the intent WeChat sends to wxapi.WXPayEntryActivity (errCode 0 = paid). */
    fun wechatReturns(errCode: Int): WXPayEntryActivity {
        // toBundle writes the response, including errCode, into the extras WXPayEntryActivity
        // reads.
        val extras = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        // The checksum below is computed from this content, the SDK version and the package passed
        // with it. All four extras must stay in step.
        val content = "weixin://sendresp?appid=wx5f3c1a2b9d8e7c60"
        return launch(intent<WXPayEntryActivity>().putExtras(extras)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 0x27000D00)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, 0x27000D00, "com.tencent.mm")))
    }

    // ---- the Bluetooth label printer (Robolectric's Bluetooth shadows; the app connects through its own classes)

    fun grantBluetooth() = shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN
    )

    /** Bluetooth switched on with these printers (address to name) paired. */
    fun paired(vararg devices: Pair<String, String>) {
        val list = devices.map { (mac, name) ->
            ShadowBluetoothDevice.newInstance(mac).also { shadowOf(it).setName(name); shadowOf(it).setBondState(BluetoothDevice.BOND_BONDED) }
        }
        // The adapter is switched on and reports exactly these devices as bonded.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).apply { setEnabled(true); setBondedDevices(list.toSet()) }
    }

    /** A paired printer that an earlier session saved (SP address / bluetooth_id, as MainActivity saves them), Bluetooth allowed. */
    fun savedPrinter(mac: String = PRINTER) {
        grantBluetooth()
        paired(mac to "GP-3120TU")
        SharedPreferenceUtil.SaveData("address", mac)
        SharedPreferenceUtil.SaveData("bluetooth_id", 0)
    }

    /** Waits until the printer thread has run what was queued (connect, send), then delivers what it posted. */
    fun drainPrinter() {
        val done = CountDownLatch(1)
        // Tasks run in order, so this one runs only after everything queued before it.
        ThreadPool.getInstantiation().addTask { done.countDown() }
        // After 10 s the test fails rather than hang on a printer thread that never frees up.
        check(done.await(10, TimeUnit.SECONDS)) { "printer thread stuck" }
        idle()
    }

    /**
     * Only the first connection slot is used; it is null until something has connected.
     */
    fun printer(): DeviceConnFactoryManager? = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[0]

    fun socket(): ShadowBluetoothSocket = Shadow.extract(printer()!!.mPort.socket)

    /** The bytes the printer received since the last call (GBK text), read while the printer thread still writes. */
    fun printed(): String {
        // The socket is drained while the printer thread still writes, so the test waits on
        // neither side.
        val sink = socket().outputStreamSink
        val out = ByteArrayOutputStream()
        val done = CountDownLatch(1)
        // This task runs after the queued sends, so done means no more bytes will come.
        ThreadPool.getInstantiation().addTask { done.countDown() }
        val buf = ByteArray(512)
        while (true) {
            val n = sink.available()
            // Reads at most what is available, and never more than the 512-byte buffer.
            if (n > 0) out.write(buf, 0, sink.read(buf, 0, minOf(n, buf.size)))
            else if (done.await(10, TimeUnit.MILLISECONDS) && sink.available() == 0) break
        }
        idle()
        // The printer text is decoded as GBK.
        return String(out.toByteArray(), charset("GBK"))
    }

    /** The stand-in's order line of that goods. */
    fun line(orderId: Int, goodsId: Int) =
        server.table("order_lines").first { it["order_id"].asInt == orderId && it["goods_id"].asInt == goodsId }

    companion object {
        const val PRINTER = "DC:0D:30:00:00:01"
    }
}

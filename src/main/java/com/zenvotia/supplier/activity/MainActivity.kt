/*
 * Drives the supplier home screen: on creation it wires click listeners, registers for EventBus
 * messages, then fires four separate network requests (home summary, menu grid list,
 * configuration, pending tool-return count) that fill the header, order badges and a two-column
 * grid. onResume repeats the summary and count requests. A review status, is_review, starts at -1
 * and is replaced from the summary response; most taps only go ahead when it holds a value other
 * than -1, 0 or 2. A Bluetooth grid entry returns a printer address that is registered with
 * DeviceConnFactoryManager and opened on a ThreadPool task under the slot held in id. Connection
 * broadcasts and a Handler turn printer events into toasts, and a test-print entry sends a TSC
 * label through that same slot.
 */
package com.zenvotia.supplier.activity

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.hardware.usb.UsbManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvotia.supplier.R
import com.zenvotia.supplier.activity.evelate.EvelateActivity
import com.zenvotia.supplier.activity.mine.LoginActivity
import com.zenvotia.supplier.activity.mine.MineInfoActivity
import com.zenvotia.supplier.activity.mine.MineInfoLookActivity
import com.zenvotia.supplier.activity.mine.MyWalletActivity
import com.zenvotia.supplier.activity.order.OrderActivity
import com.zenvotia.supplier.activity.order.ReturnActivity
import com.zenvotia.supplier.activity.setting.SettingActivity
import com.zenvotia.supplier.adapter.MainAdapter
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.bean.HomePageBean
import com.zenvotia.supplier.bean.HomeReviceNum
import com.zenvotia.supplier.bean.MainBean
import com.zenvotia.supplier.bluetooth.DeviceConnFactoryManager
import com.zenvotia.supplier.bluetooth.PrinterCommand
import com.zenvotia.supplier.bluetooth.ThreadPool
import com.zenvotia.supplier.databinding.ActivityMainBinding
import com.zenvotia.supplier.event.EVETAG
import com.zenvotia.supplier.event.EventOrder
import com.zenvotia.supplier.http.BaseObserver
import com.zenvotia.supplier.http.HttpUtils
import com.zenvotia.supplier.http.NetworkScheduler
import com.zenvotia.supplier.utils.SharedPreferenceUtil
import com.zenvotia.supplier.utils.Toasty
import com.zenvotia.supplier.utils.Utils
import com.zenvotia.supplier.utils.glide.GlideUtil
import com.printer.command.LabelCommand
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as the single click listener for every view registered in initOnClick, so onClick tells
 * them apart by view id and identity.
 */
class MainActivity : BaseActivity<ActivityMainBinding>(), View.OnClickListener {

    override fun setTitleText(): String? {
        return null
    }

    /**
     * Every view access below goes through the binding inflated here.
     */
    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SetTranslanteBar()
        // Listeners are set before any data arrives; until initData answers, is_review is -1 and
        // gated taps only show a toast.
        initOnClick()
        // Paired with unregister in onDestroy; EventBus rejects registering the same subscriber
        // twice.
        EventBus.getDefault().register(this)
        // Attaches the lazily built adapter before getList fills list, so its notifyDataSetChanged
        // reaches a grid that is already bound.
        initView()
        initData()
        getList()
        getConfig()
        getRecycleNum()
        // Reconnects to a previously saved printer, and only if an address was stored.
        initBluetooth()
    }

    private fun initView() {
        // Two columns; each MainBean in list becomes one cell.
        val layoutManager = GridLayoutManager(this, 2)
        binding.rvMain.layoutManager = layoutManager
        binding.rvMain.adapter = adapter
        // Receives the tapped item's url and position. The test-print entry is matched by its url
        // text; every other url is parsed as a URI whose action query parameter becomes the intent
        // action. Both paths refuse while is_review is -1, 0 or 2 and let any other value through.
        adapter.mOnItemClickListener = { url, pos ->
            if (url == "测试打印") {
                if (is_review == -1) {
                    Toasty.normal(this, "请先完善信息").show()
                } else if (is_review == 0) {
                    Toasty.normal(this, "资料正在审核中...").show()
                } else if (is_review == 2) {
                    Toasty.normal(this, "审核失败，请先修改信息后重新提交审核").show()
                } else {
                    Utils.showToast("测试打印")
                    // Queues the label job on the pool; connection and command-set checks happen
                    // there, not here.
                    printLabel()
                }
            } else {
                if (is_review == -1) {
                    Toasty.normal(this, "请先完善信息").show()
                } else if (is_review == 0) {
                    Toasty.normal(this, "资料正在审核中...").show()
                } else if (is_review == 2) {
                    Toasty.normal(this, "审核失败，请先修改信息后重新提交审核").show()
                } else if (list[pos].text == "轻松拿现金") {
                    Toasty.normal(this, "该功能暂未开放").show()
                } else {
                    try {
                        // Builds an implicit intent: action comes from the query parameter and the
                        // whole uri is set as data.
                        val intent = Intent()
                        val uri = Uri.parse(url)
                        val action = uri.getQueryParameter("action")
                        intent.action = action
                        intent.data = uri
                        // For the Bluetooth entry appended in getList, per is cleared first so
                        // checkPermission lists only the permissions still missing. If any are
                        // missing, the request is made and the screen is not opened on this tap;
                        // the user has to tap again after granting.
                        if (action!!.contains("BluetoothActivity")) {
                            per.clear()
                            checkPermission()
                            // Started for a result so onActivityResult receives the chosen printer
                            // address.
                            if (per.size > 0) requestPermission() else startActivityForResult(
                                intent,
                                BLUETOOTH_REQUEST_CODE
                            )
                        } else startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // An action with no matching activity is only logged.
                        Utils.Log(e.toString())
                    }
                }
            }
        }
    }

    /**
     * -1 until the summary response arrives. 0 shows the in-review banner, 1 hides it, 2 shows the
     * failure reason; 0 and 2 also block gated actions.
     */
    private var is_review = -1
    /**
     * Called from onCreate, every onResume and several EventBus tags, so the header and badges
     * refresh whenever the screen returns. Failures are ignored and leave the previous values on
     * screen.
     */
    private fun initData() {
        HttpUtils.getInstance()
            .homePage()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<HomePageBean?>() {
                override fun onSuccess(bean: HomePageBean?, msg: String) {
                    // A null body changes nothing, and is_review keeps its earlier value.
                    bean ?: return
                    // Shop data is used only when a shop name is present; otherwise the else
                    // branch just shows the banner, leaving its text and is_review as they were.
                    if (null != bean.shop && !TextUtils.isEmpty(bean.shop.shop_name)) {
                        GlideUtil.ShowCircleImg(
                            this@MainActivity,
                            bean.shop.shop_avatar,
                            binding.ivHeadMain
                        )
                        binding.tvNameMain.text = bean.shop.shop_name
                        binding.tvOrderNumMain.text =
                            "总订单量 " + bean.order_count.count
                        // The balance is formatted from its string form by Utils.moneyFormat.
                        binding.tvPriceMain.text =
                            Utils.moneyFormat(bean.account_balance.toString())
                        // Every badge follows the same rule: INVISIBLE, which keeps its layout
                        // space, when the count is 0 or less, otherwise visible with the count.
                        // Text is rewritten only when visible, so a hidden badge keeps stale text.
                        // Example: wait_confirm_send 3 shows "3"; a later 0 hides it.
                        binding.ivWaitSendMain.visibility =
                            if (bean.order_count.shop_order_wait_confirm_send > 0) View.VISIBLE else View.INVISIBLE
                        if (bean.order_count.shop_order_wait_confirm_send > 0)
                            binding.ivWaitSendMain.text =
                                bean.order_count.shop_order_wait_confirm_send.toString()
                        binding.ivSendingMain.visibility =
                            if (bean.order_count.shop_order_delivering > 0) View.VISIBLE else View.INVISIBLE
                        if (bean.order_count.shop_order_delivering > 0)
                            binding.ivSendingMain.text =
                                bean.order_count.shop_order_delivering.toString()
                        binding.ivCompleteMain.visibility =
                            if (bean.order_count.shop_order_finish > 0) View.VISIBLE else View.INVISIBLE
                        if (bean.order_count.shop_order_finish > 0)
                            binding.ivCompleteMain.text =
                                bean.order_count.shop_order_finish.toString()
                        binding.ivReturnMain.visibility =
                            if (bean.order_count.shop_order_return_wait_agree_return > 0) View.VISIBLE else View.INVISIBLE
                        if (bean.order_count.shop_order_return_wait_agree_return > 0)
                            binding.ivReturnMain.text =
                                bean.order_count.shop_order_return_wait_agree_return.toString()
                        binding.ivEvelateMain.visibility =
                            if (bean.order_count.shop_comment > 0) View.VISIBLE else View.INVISIBLE
                        if (bean.order_count.shop_comment > 0)
                            binding.ivEvelateMain.text = bean.order_count.shop_comment.toString()
                        // Stored under the key is_review, which RESET_LOGIN sets back to -1.
                        is_review = bean.shop.is_review
                        SharedPreferenceUtil.SaveData("is_review", is_review)
                        // In review: banner with green styling, and a button text that onClick
                        // treats as "just hide the banner".
                        if (is_review == 0) {
                            binding.rlStatus.visibility = View.VISIBLE
                            binding.homeExampleStatusIv.setImageResource(R.mipmap.home_examine_doing)
                            binding.homeExampleStatusContent.text = "资料正在审核中请耐心等待"
                            binding.homeExampleStatusTv.text = "审核中｜"
                            binding.homeExampleStatusTv
                                .setTextColor(resources.getColor(R.color.color_009D5D, null))
                            binding.homeExampleSubmit.text = "知道了"
                            binding.homeExampleSubmit.setBackgroundResource(R.drawable.shape_00a674_corners13)
                        } else if (is_review == 1) {
                            binding.rlStatus.visibility = View.GONE
                        } else if (is_review == 2) {
                            binding.rlStatus.visibility = View.VISIBLE
                            binding.homeExampleStatusIv.setImageResource(R.mipmap.home_examine_fail)
                            binding.homeExampleStatusContent.text = bean.shop.review_fail_reason
                            binding.homeExampleStatusTv.text = "审核失败｜"
                            binding.homeExampleStatusTv
                                .setTextColor(resources.getColor(R.color.color_C71D38, null))
                            binding.homeExampleSubmit.text = "去修改"
                            binding.homeExampleSubmit.setBackgroundResource(R.drawable.shape_c71d38_corners13)
                        }
                    } else {
                        binding.rlStatus.visibility = View.VISIBLE
                    }
                }

                // Errors are swallowed; the screen keeps whatever it showed before.
                override fun onFailure(errCode: Any, msg: String) {
                }
            })
    }

    /**
     * Pending tool-return count; it is copied into the adapter so a cell can show it.
     */
    private var num = 0
    private fun getRecycleNum() {
        HttpUtils.getInstance()
            .homePageRecycleNum()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<HomeReviceNum?>() {
                override fun onSuccess(bean: HomeReviceNum?, msg: String) {
                    bean ?: return
                    num = bean.shop_tool_return_wait_receive
                    if (adapter != null) {
                        adapter.num = num
                        // Redraws only when the grid already has items. If the list hasn't loaded
                        // yet, the count still sits on the adapter and appears once getList calls
                        // notifyDataSetChanged.
                        if (!list.isNullOrEmpty() && list.size > 0) adapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(errCode: Any, msg: String) {
                }
            })
    }

    /**
     * The adapter holds this same ArrayList instance, so getList must change it in place with
     * clear and addAll; assigning a new list would leave the adapter showing the old one.
     */
    private var list: ArrayList<MainBean> = ArrayList()
    private val adapter: MainAdapter by lazy { MainAdapter(this, list) }
    private fun getList() {
        // The loading dialog is dismissed on both success and failure.
        showLoadingDialog()
        HttpUtils.getInstance()
            .homePageList()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<List<MainBean>?>() {
                override fun onSuccess(bean: List<MainBean>?, msg: String) {
                    // Server items come first, then a locally built Bluetooth entry, so the
                    // Bluetooth cell is always last. A null body still produces a grid holding
                    // only that entry. Its icon field carries the drawable resource id as a
                    // string.
                    list.clear()
                    bean?.let { list.addAll(it) }
                    list.add(
                        MainBean(
                            R.mipmap.icon_bluetooth.toString(),
                            "zenvotia://com.zenvotia.supplier?action=BluetoothActivity",
                            "蓝牙"
                        )
                    )
                    adapter.notifyDataSetChanged()
                    dismissLoadingDialog()
                }

                // On failure the previous list stays and the server message is shown.
                override fun onFailure(errCode: Any, msg: String) {
                    dismissLoadingDialog()
                    Toasty.normal(this@MainActivity, msg).show()
                }
            })
    }

    /**
     * Only issues the request; both outcomes are ignored here.
     */
    private fun getConfig() {
        HttpUtils.getInstance()
            .configuration()
            .compose(NetworkScheduler.compose(this))
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(bean: Any?, msg: String) {
                }

                override fun onFailure(errCode: Any, msg: String) {
                }
            })
    }

    /**
     * The first when picks out the two views that skip the review gate: settings and the banner
     * button. Every other view returns early while is_review is -1, 0 or 2, then reaches the if
     * chain below, which opens the matching screen. Settings and the banner button also reach the
     * chain but match none of its branches.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.ivSetMain.id -> {
                startActivity(
                    Intent(this, SettingActivity::class.java)
                )
            }
            binding.homeExampleSubmit.id -> {
                // Decided by the button's current text, which initData set from is_review. Any
                // other text, such as the in-review acknowledgement, only hides the banner.
                if (TextUtils.equals("去修改", binding.homeExampleSubmit.text)) {
                    startActivity(
                        Intent(this, MineInfoActivity::class.java)
                            .putExtra("from", "修改")
                    )
                } else if (TextUtils.equals("去完善", binding.homeExampleSubmit.text)) {
                    startActivity(
                        Intent(this, MineInfoActivity::class.java)
                            .putExtra("from", "登录")
                    )
                } else {
                    binding.rlStatus.visibility = View.GONE
                }
            }
            else -> {
                if (is_review == -1) {
                    Toasty.normal(this, "请先完善信息").show()
                    return
                } else if (is_review == 0) {
                    Toasty.normal(this, "资料正在审核中...").show()
                    return
                } else if (is_review == 2) {
                    Toasty.normal(this, "审核失败，请先修改信息后重新提交审核").show()
                    return
                }
            }
        }
        // Order shortcuts pass index 1, 2 or 3 for wait-send, sending and complete; the all-orders
        // view passes no index.
        if (v == binding.ivHeadMain) {
            startActivity(
                Intent(this, MineInfoLookActivity::class.java)
                    .putExtra("from", "修改")
            )
        } else if (v == binding.myWallet) {
            startActivity(
                Intent(this, MyWalletActivity::class.java)
            )
        } else if (v == binding.tvAllOrderMain) {
            startActivity(
                Intent(this, OrderActivity::class.java)
            )
        } else if (v == binding.clWaitSendMain) {
            startActivity(
                Intent(this, OrderActivity::class.java)
                    .putExtra("index", 1)
            )
        } else if (v == binding.clSendingMain) {
            startActivity(
                Intent(this, OrderActivity::class.java)
                    .putExtra("index", 2)
            )
        } else if (v == binding.clCompleteMain) {
            startActivity(
                Intent(this, OrderActivity::class.java)
                    .putExtra("index", 3)
            )
        } else if (v == binding.clReturnMain) {
            startActivity(
                Intent(this, ReturnActivity::class.java)
            )
        } else if (v == binding.clEvelateMain) {
            startActivity(
                Intent(this, EvelateActivity::class.java)
            )
        }
    }

    /**
     * Each view registered here also needs a branch in onClick. A view without one is only
     * review-gated and then does nothing.
     */
    private fun initOnClick() {
        binding.ivSetMain.setOnClickListener(this)
        binding.ivHeadMain.setOnClickListener(this)
        binding.myWallet.setOnClickListener(this)
        binding.tvAllOrderMain.setOnClickListener(this)
        binding.clWaitSendMain.setOnClickListener(this)
        binding.clSendingMain.setOnClickListener(this)
        binding.clCompleteMain.setOnClickListener(this)
        binding.clReturnMain.setOnClickListener(this)
        binding.clEvelateMain.setOnClickListener(this)
        binding.homeExampleSubmit.setOnClickListener(this)
    }

    //读取保存的蓝牙id和地址
    private fun initBluetooth() {
        // Reads the slot id and address that onActivityResult saved after a successful pick.
        val bid = SharedPreferenceUtil.getIntData("bluetooth_id")
        val address = SharedPreferenceUtil.getStringData("address").toString()
        //没有蓝牙连接时提示并尝试连接（未保存过打印机地址时不连接）
        if (address.isEmpty()) return
        // No reconnect when the slot already has a manager reporting connState true. A missing or
        // disconnected manager leads to a toast and a reconnect attempt.
        if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[bid]) {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[bid].connState) {
                return
            }
        }
        Toasty.normal(this, "蓝牙未连接，尝试链接").show()
        connectBlue(address, bid)
    }

    //扫描并连接蓝牙所需的权限
    private val REQUEST_CODE = 0x01
    /**
     * All three must be granted before the Bluetooth screen opens from the grid.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.BLUETOOTH
    )
    /**
     * Scratch list of still-missing permissions; checkPermission only appends, so it must be
     * cleared before each check or entries pile up.
     */
    private val per = ArrayList<String>()
    private fun checkPermission() {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    this@MainActivity,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                per.add(permission)
            }
        }
    }

    private fun requestPermission() {
        if (per.size > 0) {
            // Skipped when nothing is missing.
            ActivityCompat.requestPermissions(this, per.toTypedArray(), REQUEST_CODE)
        }
    }

    /**
     * Taken from ThreadPool.getInstantiation() by connectBlue and printLabel, and stopped in
     * onDestroy.
     */
    private var threadPool: ThreadPool? = null

    /**
     * 关闭端口
     */
    private fun closePort(id: Int) {
        // Acts only when the slot has a manager with an open port: it stops the reader, closes the
        // port and sets mPort to null, so a repeat call does nothing.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel()
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort()
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null
        }
    }

    /**
     * Time of the last back press, used by onKeyDown for double-press exit.
     */
    private var mExitTime: Long = 0
    /**
     * Connection slot used for connecting, printing and saving; nothing in this class reassigns
     * it, so it stays 0.
     */
    private var id = 0
    val BLUETOOTH_REQUEST_CODE = 2
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful return from the Bluetooth picker; the address comes from its
        // address extra.
        if (resultCode == RESULT_OK && requestCode == BLUETOOTH_REQUEST_CODE) {
            val address = data!!.getStringExtra("address")
            Log.e("TAG", "onActivityResult: $address")
            // Connects first, then saves the address and slot so initBluetooth can reconnect on
            // the next launch.
            connectBlue(address.toString(), id)
            SharedPreferenceUtil.SaveData("address", address.toString())
            SharedPreferenceUtil.SaveData("bluetooth_id", id)
        }
    }

    private fun connectBlue(address: String, id: Int) {
        // Any existing port on the slot is closed before a new manager for that slot is built.
        closePort(id)
        DeviceConnFactoryManager.Build()
            .setId(id)
            //设置连接方式
            .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
            //设置连接的蓝牙mac地址
            .setMacAddress(address)
            .build()
        Log.i("TAG", "onActivityResult: 连接蓝牙${this.id}")
        //开启连接
        threadPool = ThreadPool.getInstantiation()
        // The port opens on a pool thread so the UI thread isn't blocked; progress comes back
        // later as ACTION_CONN_STATE broadcasts handled by receiver.
        threadPool!!.addTask { DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id].openPort() }
    }

    //Handler消息类型
    private val CONN_PRINTER = 3
    /**
     * These codes are the what values mHandler switches on. printLabel posts PRINTER_COMMAND_ERROR
     * and CONN_PRINTER from its pool thread so the toasts run on the handler's thread.
     */
    private val PRINTER_COMMAND_ERROR = 4
    private val CONN_STATE_DISCONN = 5
    /**
     * Turns connection broadcasts into toasts. A disconnect toasts only when the broadcast's
     * device id matches this screen's slot, while connecting, failed and connected toast for any
     * id. A USB detach is passed to mHandler as CONN_STATE_DISCONN.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action //收到接受广播后的处理:状态改为连接、失败、已连接
            if (DeviceConnFactoryManager.ACTION_CONN_STATE == action) {
                // Missing extras default to -1, and a state of -1 matches no branch.
                val state = intent.getIntExtra(DeviceConnFactoryManager.STATE, -1)
                val id = intent.getIntExtra(DeviceConnFactoryManager.DEVICE_ID, -1)
                when (state) {
                    //已断开
                    DeviceConnFactoryManager.CONN_STATE_DISCONNECT -> if (this@MainActivity.id == id) {
                        Toasty.normal(this@MainActivity, "蓝牙未连接").show()
                    }
                    //连接中
                    DeviceConnFactoryManager.CONN_STATE_CONNECTING -> Toasty.normal(
                        this@MainActivity,
                        "蓝牙连接中"
                    ).show()
                    //连接失败
                    DeviceConnFactoryManager.CONN_STATE_FAILED -> {
                        Toasty.normal(this@MainActivity, "蓝牙未连接").show()
                        Toast.makeText(
                            this@MainActivity,
                            "蓝牙连接失败！重试或重启打印机试试", Toast.LENGTH_SHORT
                        ).show()
                    }
                    //已连接
                    DeviceConnFactoryManager.CONN_STATE_CONNECTED -> Toasty.normal(
                        this@MainActivity,
                        "蓝牙已连接"
                    ).show()
                    else -> {
                    }
                }
            } else if (UsbManager.ACTION_USB_DEVICE_DETACHED == action) {
                mHandler.obtainMessage(CONN_STATE_DISCONN).sendToTarget()
            }
        }
    }

    /**
     * Registered in onStart and unregistered in onStop, so state toasts appear only while the
     * screen is visible. The pair must stay balanced: unregistering a receiver that isn't
     * registered throws IllegalArgumentException.
     */
    override fun onStart() {
        super.onStart()
        //打印机状态、连接状态广播
        val filter = IntentFilter()
        filter.addAction("action_query_printer_state")
        filter.addAction(DeviceConnFactoryManager.ACTION_CONN_STATE)
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        registerReceiver(receiver, filter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(receiver)
    }

    /**
     * Created without a Looper argument during construction, so it binds to the main thread's
     * looper and its toasts run there.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                CONN_STATE_DISCONN -> {
                    // Closes the slot's port only when a manager exists and already reports not
                    // connected, then confirms with a toast; a connected manager is left alone.
                    if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && !DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                            .connState
                    ) {
                        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                            .closePort(id)
                        Toast.makeText(
                            this@MainActivity,
                            "成功断开连接", Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
                PRINTER_COMMAND_ERROR -> Toast.makeText(
                    this@MainActivity,
                    "请选择正确的打印机指令",
                    Toast.LENGTH_SHORT
                ).show()
                CONN_PRINTER -> Toast.makeText(
                    this@MainActivity,
                    "请先连接打印机",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.i("TAG", "onDestroy")
        // Closes every printer port, including the one on slot id, when the screen is destroyed.
        DeviceConnFactoryManager.closeAllPort()
        EventBus.getDefault().unregister(this)
        if (threadPool != null) {
            // Stopped and cleared so a later printLabel or connectBlue would fetch the pool again.
            threadPool?.stopThreadPool()
            threadPool = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the summary and the tool-return count each time the screen comes back; on
        // first start this repeats the requests made in onCreate.
        initData()
        getRecycleNum()
    }

    /**
     * The check and the send run on a pool thread. The slot must hold a connected manager whose
     * current command set is TSC; otherwise a message is posted to mHandler to show a toast. The
     * grid only calls this after the review gate passes.
     */
    fun printLabel() {
        Log.i("TAG", "准备打印")
        threadPool = ThreadPool.getInstantiation()
        threadPool!!.addTask {
            if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].connState) {
                if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id]
                        .currentPrinterCommand === PrinterCommand.TSC
                ) {
                    Log.i("TAG", "开始打印")
                    sendLabel()
                } else {
                    mHandler.obtainMessage(PRINTER_COMMAND_ERROR).sendToTarget()
                }
            } else {
                mHandler.obtainMessage(CONN_PRINTER).sendToTarget()
            }
        }
    }

    private fun sendLabel() {
        val labelCommand = LabelCommand()
        // The label content comes from the string resource content, encoded as GBK.
        labelCommand.addStrToCommand(resources.getString(R.string.content), "GBK")
        val bytes = labelCommand.command
        // Runs on the pool thread; with no manager on the slot it logs and sends nothing.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] == null) {
            Log.i("TAG", "sendLabel: 打印机为空")
            return
        }
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].sendDataImmediately(
            bytes
        )
    }

    /**
     * A back press more than 2000 ms after the previous one shows a hint and records the time; one
     * within 2000 ms finishes the activity. Example: presses at 0 and 1500 ms exit, while 0 and
     * 2500 ms just hint twice. mExitTime starts at 0, so the first press always hints. Returning
     * true stops default back handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //双击退出应用程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show()
                mExitTime = System.currentTimeMillis()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Delivered on the main thread, so each branch can touch views and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(eventOrder: EventOrder) {
        when (eventOrder.string) {
            EVETAG.REFRESH_ORDER -> {
                initData()
            }
            EVETAG.RESET_LOGIN -> {
                // Opens login and clears the saved token and is_review; this activity stays and
                // its is_review field is not reset.
                startActivity(Intent(mContext, LoginActivity::class.java))
                SharedPreferenceUtil.SaveData("token", "")
                SharedPreferenceUtil.SaveData("is_review", -1)
            }
            EVETAG.REFRESH_BALANCE -> {
                initData()
            }
            // Profile changes reload both the summary and the grid list.
            EVETAG.REGRESH_INFO -> {
                initData()
                getList()
            }
        }
    }

}

/*
 * Lists Bluetooth devices for the user to pick one, then returns the chosen device's address to
 * the calling activity. On create it registers one receiver for found-device and
 * discovery-finished broadcasts. If Bluetooth is on, it lists bonded devices; if not, it asks to
 * enable Bluetooth and lists them once that succeeds. It then starts discovery. Bonded devices and
 * newly found unbonded ones share one list behind the recycler adapter, and a click cancels
 * discovery and finishes with the address.
 */
package com.zenvotia.supplier.activity.bluetooth

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvotia.supplier.base.BaseActivity
import com.zenvotia.supplier.databinding.ActivityBluetoothBinding

/**
 * Description:蓝牙
 */
public class BluetoothActivity : BaseActivity<ActivityBluetoothBinding>() {

    private var mBluetoothAdapter: BluetoothAdapter? = null
    /**
     * Shared backing list for the recycler adapter: getDeviceList adds bonded devices and the
     * receiver adds unbonded discovered ones, so each device appears once as long as getDeviceList
     * runs once.
     */
    private var bluelist = ArrayList<BluetoothDevice>()
    private val adapter by lazy {
        com.zenvotia.supplier.adapter.BluetoothAdapter(this, bluelist)
    }

    override fun getViewBinding(): ActivityBluetoothBinding {
        return ActivityBluetoothBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initEvent()
        initBluetooth()
        //开始扫描设备
        discoveryDevice()
    }


    private fun initView() {
        //注册广播,关注蓝牙设备被查到的事件
        val filter = IntentFilter(BluetoothDevice.ACTION_FOUND)
        // Registering before discoveryDevice runs in onCreate means no found-device broadcast is
        // missed; the receiver field is already set here because property initialisers run at
        // construction.
        registerReceiver(mFindBlueToothReceiver, filter)

        //注册广播,关注本次设备搜索已完成
        val filter2 = IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        // The same receiver is registered twice with different filters; the single
        // unregisterReceiver call in onDestroy removes both.
        registerReceiver(mFindBlueToothReceiver, filter2)
    }


    private fun initEvent() {
        adapter.onItemClickListener = setOnItemClickListener@{ position ->
            val deviceText = "${bluelist[position].name}\n${bluelist[position].address}"
            Log.i("TAG", deviceText)
            //没有已配对设备||没有找到蓝牙设备||未配对||已配对
            if (deviceText == "没有已配对设备" || deviceText == "没有找到蓝牙设备" || deviceText == "未配对" || deviceText == "已配对") {
                return@setOnItemClickListener
            }
            // Stops the running scan before returning the result.
            mBluetoothAdapter!!.cancelDiscovery()
            // Get the device MAC address, which is the last 17 chars in the text
            val address = deviceText.substring(deviceText.length - 17)
            val intent = Intent()
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address)
            // The caller reads the address under EXTRA_DEVICE_ADDRESS when the result is
            // RESULT_OK.
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "当前设备不支持蓝牙", Toast.LENGTH_SHORT).show()
        } else {
            if (!mBluetoothAdapter!!.isEnabled) {
                val enableBtIntent =
                        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The answer arrives in onActivityResult under REQUEST_ENABLE_BT, which then lists
                // devices and restarts discovery.
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT)
            } else {
                getDeviceList()
            }
        }
    }

    companion object {
        const val REQUEST_ENABLE_BT = 2
        const val EXTRA_DEVICE_ADDRESS = "address"
    }

    /**
     * 开启蓝牙扫描
     */
    private fun discoveryDevice() {
        //该进程标志显示了应用程序标题栏中用户界面的进度动画
        //设置此窗口的进度指示器不确定的可见性。用户界面将适应显示一个不确定的进度指示器。
        setProgressBarIndeterminateVisibility(true)
        setTitle("扫描中")

        // Bluetooth is not supported on this device
        if (mBluetoothAdapter == null) {
            return
        }

        // An ongoing scan is cancelled first so that startDiscovery begins a fresh one.
        if (mBluetoothAdapter!!.isDiscovering) {
            // If in discovering, cancel discovering
            mBluetoothAdapter!!.cancelDiscovery()
        }
        // Start discovering
        mBluetoothAdapter!!.startDiscovery()
    }

    protected fun getDeviceList() {
        // The recycler gets its layout manager and adapter only here, so it stays empty until
        // Bluetooth is enabled, even though the receiver may already be adding to bluelist.
        binding.bluetoothRecycler.layoutManager = LinearLayoutManager(this)
        binding.bluetoothRecycler.adapter = adapter
        val pairedDevices = mBluetoothAdapter!!.bondedDevices
        if (pairedDevices.size > 0) {
            for (device in pairedDevices) {
                bluelist.add(device)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                getDeviceList();
                //蓝牙开启后重新扫描设备
                discoveryDevice()
            } else {
                Toast.makeText(this, "蓝牙没有开启", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mBluetoothAdapter != null) {
            // Stops a scan this screen started so it does not keep running after the screen
            // closes.
            mBluetoothAdapter!!.cancelDiscovery()
        }
        // Unregister broadcast listeners
        unregisterReceiver(mFindBlueToothReceiver)
    }

    override fun setTitleText(): String {
        return "蓝牙"
    }


    private val mFindBlueToothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            // When discovery finds a device
            // 找到设备
            if (BluetoothDevice.ACTION_FOUND == action) {
                // Get the BluetoothDevice object from the Intent
                val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)!!
                // If it's already paired, skip it, because it's been listed already
                if (device.bondState != BluetoothDevice.BOND_BONDED && !bluelist.contains(device)) {
                    // Bonded devices are skipped because getDeviceList already listed them, and
                    // the contains check drops repeated broadcasts for the same device.
                    bluelist.add(device)
                    adapter.notifyDataSetChanged()
                }
                // When discovery is finished, change the Activity title
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                //setProgressBarIndeterminateVisibility 此方法用于设置进度条是否可见,当蓝牙搜索结束后将进度条隐藏
                setProgressBarIndeterminateVisibility(false)
                // Replaces the scanning title set in discoveryDevice.
                setTitle("选择蓝牙设备")
                Log.e("TAG", "onReceive: 选择蓝牙设备")
                if (bluelist.size == 0) {
                    bluelist.clear()
                    //没有找到蓝牙设备
                }
            }
        }
    }
}

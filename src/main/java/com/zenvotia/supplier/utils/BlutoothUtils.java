/*
 * Label-printing helper built on the DeviceConnFactoryManager array. A saved slot index and
 * address select a manager. initBluetooth checks that this manager is connected and otherwise
 * starts a background reconnect. sendLabel queues the command strings on the ThreadPool, and if
 * the slot is not connected at send time it logs and drops the batch, so printing only makes sense
 * after initBluetooth returns true.
 */
package com.zenvotia.supplier.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.printer.command.LabelCommand;
import com.zenvotia.supplier.bluetooth.DeviceConnFactoryManager;
import com.zenvotia.supplier.bluetooth.ThreadPool;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:标签打印：检查已保存的蓝牙打印机连接（bluetooth_id / address，由 MainActivity 保存），发送 TSC 指令
 */
public class BlutoothUtils {

    private static final String TAG = "BlutoothUtils";

    /*** 打印机已连接返回 true；否则提示，有保存的地址时重新连接，返回 false */
    public static boolean initBluetooth(Activity activity) {
        // The slot index and MAC address come from SharedPreferenceUtil. An unsaved index reads as
        // 0 and an unsaved address reads as an empty string.
        int id = SharedPreferenceUtil.getIntData("bluetooth_id");
        String address = SharedPreferenceUtil.getStringData("address");
        DeviceConnFactoryManager manager = getManager(id);
        if (manager != null && manager.getConnState()) {
            return true;
        }
        Toast.makeText(activity, "请先连接打印机", Toast.LENGTH_SHORT).show();
        // With no saved address, or an index outside the manager array, there is nothing to
        // reconnect to, so only the toast is shown.
        if (TextUtils.isEmpty(address) || id < 0 || id >= DeviceConnFactoryManager.getDeviceConnFactoryManagers().length) {
            return false;
        }
        // A connection already in progress is left alone rather than started a second time.
        if (manager != null && manager.isConnecting()) {
            return false;
        }
        //重新连接
        new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(address)
                .build();
        // The port is opened on a pool thread by looking the manager up again by slot index. The
        // method still returns false, so the caller has to try again after the connection
        // succeeds.
        final int connId = id;
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                DeviceConnFactoryManager m = getManager(connId);
                if (m != null) {
                    m.openPort();
                }
            }
        });
        return false;
    }

    /*** 依次发送标签指令（服务端下发的 print_command，GBK 编码） */
    public static void sendLabel(List<String> commands) {
        final int id = SharedPreferenceUtil.getIntData("bluetooth_id");
        // The list is copied before the task is queued, so later changes to the caller's list
        // don't affect the batch being sent.
        final List<String> list = new ArrayList<>(commands);
        ThreadPool.getInstantiation().addTask(new Runnable() {
            @Override
            public void run() {
                DeviceConnFactoryManager manager = getManager(id);
                if (manager == null || !manager.getConnState()) {
                    Log.e(TAG, "sendLabel: printer not connected");
                    return;
                }
                // Each non-null command becomes its own LabelCommand, encoded as GBK and sent in
                // list order.
                for (String command : list) {
                    if (command == null) {
                        continue;
                    }
                    LabelCommand labelCommand = new LabelCommand();
                    labelCommand.addStrToCommand(command, "GBK");
                    manager.sendDataImmediately(labelCommand.getCommand());
                }
            }
        });
    }

    private static DeviceConnFactoryManager getManager(int id) {
        DeviceConnFactoryManager[] managers = DeviceConnFactoryManager.getDeviceConnFactoryManagers();
        // A negative or out-of-range id yields null instead of throwing.
        return id >= 0 && id < managers.length ? managers[id] : null;
    }
}

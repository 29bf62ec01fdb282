/*
 * Three-entry menu popup for edit, print and send. All three entries share one handler, which
 * passes the tapped View to the listener and then closes the popup, so the listener tells the
 * entries apart by that View.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.view.View;

import com.zenvotia.supplier.databinding.PopSendMoreBinding;

/**
 * 发货详情“更多”菜单：批量修改价格 / 全部打印 / 全部发货，回调点中的 View
 */
public class PopSendMore extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(View v);
    }

    public void pop(Activity activity, setOnDialogClickListener listener) {
        PopSendMoreBinding binding = PopSendMoreBinding.inflate(activity.getLayoutInflater());
        View.OnClickListener choose = v -> {
            listener.onClick(v);
            dismiss();
        };
        binding.tvEditMorePop.setOnClickListener(choose);
        binding.tvPrintMorePop.setOnClickListener(choose);
        binding.tvSendMorePop.setOnClickListener(choose);
        show(activity, binding.getRoot(), true);
    }
}

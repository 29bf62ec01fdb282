/*
 * Shows a payment-method picker built from the binding. Both option views share one handler, which
 * passes the tapped View to the listener and then closes the popup, so the caller tells the
 * options apart by comparing that View. Cancel only closes the popup.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.view.View;

import com.zenvotia.supplier.databinding.PopPaytypeBinding;

/**
 * 选择支付方式：余额（tv_yue_pay_type）/ 微信（tv_wx_pay_type），回调点中的 View
 */
public class PopCheckPayType extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(View v);
    }

    public void pop(Activity activity, setOnDialogClickListener listener) {
        PopPaytypeBinding binding = PopPaytypeBinding.inflate(activity.getLayoutInflater());
        View.OnClickListener choose = v -> {
            listener.onClick(v);
            dismiss();
        };
        binding.tvYuePayType.setOnClickListener(choose);
        binding.tvWxPayType.setOnClickListener(choose);
        binding.tvCancelPayType.setOnClickListener(v -> dismiss());
        show(activity, binding.getRoot(), true);
    }
}

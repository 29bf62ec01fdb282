/*
 * Edit popup for a quantity and a unit price. The price is shown after passing through
 * Utils.moneyFormat. On confirm both fields are validated and returned as the typed text, with no
 * conversion, so the callback price is in the form the user sees. A failed check shows a toast and
 * leaves the popup open.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zenvotia.supplier.databinding.PopSendEditBinding;
import com.zenvotia.supplier.utils.Toasty;
import com.zenvotia.supplier.utils.Utils;

import java.math.BigDecimal;

/**
 * 修改发货数量和单价：传入的单价是分，输入框显示元，回调的单价是元（调用方再乘100）。
 * 数量为空（批量改价）时隐藏数量一行。数量（显示时）和单价须是数字，否则提示并保持打开。
 */
public class PopSendEdit extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(String num, String price);
    }

    public void pop(Activity activity, String num, String price, setOnDialogClickListener listener) {
        PopSendEditBinding binding = PopSendEditBinding.inflate(activity.getLayoutInflater());
        // An empty quantity hides the quantity row and its divider. The visibility check on
        // confirm then skips quantity validation.
        if (TextUtils.isEmpty(num)) {
            binding.llSendEdit.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        }
        binding.etNumSendEdit.setText(num);
        binding.etPriceSendEdit.setText(Utils.INSTANCE.moneyFormat(price));
        binding.tvCancelSendEdit.setOnClickListener(v -> dismiss());
        binding.tvConfirmSendEdit.setOnClickListener(v -> {
            String count = binding.etNumSendEdit.getText().toString();
            String money = binding.etPriceSendEdit.getText().toString();
            // The quantity must be one or more ASCII digits. For example, "12" passes, while "",
            // "1.5" and "-3" fail.
            if (binding.llSendEdit.getVisibility() == View.VISIBLE && !count.matches("\\d+")) {
                Toasty.normal(activity, "请输入数量").show();
                return;
            }
            // BigDecimal is used only as a check here. "12.50" passes, but "" or "12,5" throws and
            // keeps the popup open.
            try {
                new BigDecimal(money);
            } catch (NumberFormatException e) {
                Toasty.normal(activity, "请输入单价").show();
                return;
            }
            listener.onClick(count, money);
            dismiss();
        });
        show(activity, binding.getRoot(), true);
    }
}

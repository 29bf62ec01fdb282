package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.zenvotia.supplier.databinding.PopSendEditBinding;
import com.zenvotia.supplier.utils.Utils;

/**
 * 修改发货数量和单价：传入的单价是分，输入框显示元，回调的单价是元（调用方再乘100）。
 * 数量为空（批量改价）时隐藏数量一行。
 */
public class PopSendEdit extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(String num, String price);
    }

    public void pop(Activity activity, String num, String price, setOnDialogClickListener listener) {
        PopSendEditBinding binding = PopSendEditBinding.inflate(activity.getLayoutInflater());
        if (TextUtils.isEmpty(num)) {
            binding.llSendEdit.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
        }
        binding.etNumSendEdit.setText(num);
        binding.etPriceSendEdit.setText(Utils.INSTANCE.moneyFormat(price));
        binding.tvCancelSendEdit.setOnClickListener(v -> dismiss());
        binding.tvConfirmSendEdit.setOnClickListener(v -> {
            listener.onClick(binding.etNumSendEdit.getText().toString(), binding.etPriceSendEdit.getText().toString());
            dismiss();
        });
        show(activity, binding.getRoot(), true);
    }
}

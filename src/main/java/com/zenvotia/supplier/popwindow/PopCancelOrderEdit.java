package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.supplier.databinding.PopCancelorderEditBinding;

/**
 * 取消订单：填写取消原因
 */
public class PopCancelOrderEdit extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(String content);
    }

    public void pop(Activity activity, String content, setOnDialogClickListener listener) {
        PopCancelorderEditBinding binding = PopCancelorderEditBinding.inflate(activity.getLayoutInflater());
        fill(binding.etContentEdit, content);
        if (TextUtils.isEmpty(binding.etContentEdit.getHint())) {
            binding.etContentEdit.setHint("请输入取消订单的原因");
        }
        defText(binding.tvCancelOrderEdit, "取消");
        defText(binding.tvConfirmOrderEdit, "确定");
        binding.tvCancelOrderEdit.setOnClickListener(v -> dismiss());
        binding.tvConfirmOrderEdit.setOnClickListener(v -> {
            String text = input(binding.etContentEdit);
            if (TextUtils.isEmpty(text)) {
                toast("请输入取消订单的原因");
                return;
            }
            if (listener != null) {
                listener.onClick(text);
            }
            dismiss();
        });
        show(activity, binding.getRoot(), true);
        showKeyboard();
    }
}

/*
 * Single-button notice on the same layout as PopPromptSigin. Here the confirm tap is passed to the
 * listener with the tapped view, and the popup is dismissed afterwards.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.view.View;

import com.zenvotia.supplier.databinding.PopPromptTipBinding;

/**
 * 只有一个按钮的提示（如：已取消的订单不能打印了哦）
 */
public class PopPromptTip extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(View v);
    }

    public void pop(Activity activity, String message, setOnDialogClickListener listener) {
        PopPromptTipBinding binding = PopPromptTipBinding.inflate(activity.getLayoutInflater());
        binding.tvMsgPrompt.setText(message);
        binding.tvConfirmPrompt.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        show(activity, binding.getRoot(), true);
    }
}

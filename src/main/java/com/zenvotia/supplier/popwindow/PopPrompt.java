/*
 * Two-button confirmation popup whose message comes from the argument. Cancel closes it silently.
 * Confirm first passes the tapped view to the listener and then closes the popup.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.view.View;

import com.zenvotia.supplier.databinding.PopPromptBinding;

/**
 * 确认 / 取消 两个按钮的提示框（如：确定要退出登录吗？）
 */
public class PopPrompt extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(View v);
    }

    public void pop(Activity activity, String message, setOnDialogClickListener listener) {
        PopPromptBinding binding = PopPromptBinding.inflate(activity.getLayoutInflater());
        binding.tvMsgPrompt.setText(message);
        binding.tvCancelPrompt.setOnClickListener(v -> dismiss());
        binding.tvConfirmPrompt.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        show(activity, binding.getRoot(), true);
    }
}

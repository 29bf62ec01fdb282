/*
 * Confirmation popup on the same layout as PopPrompt. The only difference is that the confirm
 * button's label comes from the caller. Cancel closes silently, while confirm passes the tapped
 * view to the listener and then closes.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.view.View;

import com.zenvotia.supplier.databinding.PopPromptBinding;

/**
 * 确认按钮文字可自定义的提示框（如：您需要添加银行卡后才能提现 / 去添加）
 */
public class PopPrompt_common extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(View v);
    }

    public void pop(Activity activity, String message, String confirmText, setOnDialogClickListener listener) {
        PopPromptBinding binding = PopPromptBinding.inflate(activity.getLayoutInflater());
        binding.tvMsgPrompt.setText(message);
        binding.tvConfirmPrompt.setText(confirmText);
        binding.tvCancelPrompt.setOnClickListener(v -> dismiss());
        binding.tvConfirmPrompt.setOnClickListener(v -> {
            listener.onClick(v);
            dismiss();
        });
        show(activity, binding.getRoot(), true);
    }
}

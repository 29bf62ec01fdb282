/*
 * One-button message popup with no callback. It shows the given text, and the confirm button only
 * closes it. It uses the same layout binding as PopPromptTip.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;

import com.zenvotia.supplier.databinding.PopPromptTipBinding;

/**
 * 单条消息提示（表单校验、接口返回的成功消息），点“确定”关闭，无回调
 */
public class PopPromptSigin extends PopBase {

    public void pop(Activity activity, String message) {
        PopPromptTipBinding binding = PopPromptTipBinding.inflate(activity.getLayoutInflater());
        binding.tvMsgPrompt.setText(message);
        binding.tvConfirmPrompt.setOnClickListener(v -> dismiss());
        show(activity, binding.getRoot(), true);
    }
}

package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.text.TextUtils;

import com.zenvotia.supplier.databinding.PopRefuseReturnBinding;

/**
 * 拒绝退货：填写拒绝原因
 */
public class PopReturnReason extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(String content);
    }

    public void pop(Activity activity, setOnDialogClickListener listener) {
        PopRefuseReturnBinding binding = PopRefuseReturnBinding.inflate(activity.getLayoutInflater());
        if (TextUtils.isEmpty(binding.editContent.getHint())) {
            binding.editContent.setHint("请输入拒绝退货的原因");
        }
        defText(binding.tvCancel, "取消");
        defText(binding.tvConfirm, "确定");
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            String text = input(binding.editContent);
            if (TextUtils.isEmpty(text)) {
                toast("请输入拒绝退货的原因");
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

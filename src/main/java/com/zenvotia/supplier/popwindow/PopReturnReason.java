/*
 * Free-text reason popup whose field starts empty. Confirm passes whatever was typed, possibly an
 * empty string, to the listener and closes. Cancel closes without a callback.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;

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
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            listener.onClick(binding.editContent.getText().toString());
            dismiss();
        });
        show(activity, binding.getRoot(), true);
    }
}

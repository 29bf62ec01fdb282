/*
 * Quantity-entry popup whose field is prefilled with the given value. On confirm, the current text
 * is handed to the listener as a raw string and the popup closes. Nothing is parsed or checked
 * here, so an empty or non-numeric entry reaches the caller unchanged.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;

import com.zenvotia.supplier.databinding.PopReplenishmentEditBinding;

/**
 * 补货：输入要增加的库存数量
 */
public class PopReplenishEdit extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(String num);
    }

    public void pop(Activity activity, String num, setOnDialogClickListener listener) {
        PopReplenishmentEditBinding binding = PopReplenishmentEditBinding.inflate(activity.getLayoutInflater());
        binding.etNumReplenishEdit.setText(num);
        binding.tvCancelReplenishEdit.setOnClickListener(v -> dismiss());
        binding.tvConfirmReplenishEdit.setOnClickListener(v -> {
            listener.onClick(binding.etNumReplenishEdit.getText().toString());
            dismiss();
        });
        show(activity, binding.getRoot(), true);
    }
}

/*
 * Shows a cancelable dialog with a text box filled in with content. Confirm sends the edited text
 * to the listener and then closes the dialog; cancel only closes it.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;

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
        binding.etContentEdit.setText(content);
        binding.tvCancelOrderEdit.setOnClickListener(v -> dismiss());
        binding.tvConfirmOrderEdit.setOnClickListener(v -> {
            // The text is read at click time, so the listener gets the user's edits; the dialog
            // closes after the callback returns.
            listener.onClick(binding.etContentEdit.getText().toString());
            dismiss();
        });
        show(activity, binding.getRoot(), true);
    }
}

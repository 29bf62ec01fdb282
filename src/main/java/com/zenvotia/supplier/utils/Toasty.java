/*
 * Builds a short toast whose view is replaced by the inflated custom layout, with the icon hidden
 * and the message in the text view. The caller must still call show() on the returned Toast.
 */
package com.zenvotia.supplier.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zenvotia.supplier.databinding.ToastLayoutBinding;

/*** 自定义样式的toast */
public class Toasty {

    public static Toast normal(@NonNull Context context, @NonNull CharSequence message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        ToastLayoutBinding binding = ToastLayoutBinding.inflate(LayoutInflater.from(context));
        binding.toastIcon.setVisibility(View.GONE);
        binding.toastText.setText(message);
        toast.setView(binding.getRoot());
        return toast;
    }
}

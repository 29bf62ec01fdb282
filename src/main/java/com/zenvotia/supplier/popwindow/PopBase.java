package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 弹窗公共部分：内容放进一个居中、背景变暗的 Dialog。
 * 确认按钮先回调再 dismiss()，取消按钮只 dismiss()。
 */
public abstract class PopBase {

    protected Activity activity;
    protected Dialog dialog;

    /**
     * 居中显示 content（宽度为屏幕的 4/5）
     *
     * @param cancelable 返回键 / 点外部是否关闭
     */
    protected void show(Activity activity, View content, boolean cancelable) {
        this.activity = activity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            // 布局自带背景（圆角卡片）时去掉窗口背景，否则保留主题的对话框背景
            if (content.getBackground() != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            window.setGravity(Gravity.CENTER);
            window.setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.5f);
        }
        dialog.show();
    }

    /** 有输入框的弹窗：弹出时显示软键盘 */
    protected void showKeyboard() {
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** 布局没有给文字时补上默认文字 */
    protected static void defText(TextView tv, String text) {
        if (TextUtils.isEmpty(tv.getText())) {
            tv.setText(text);
        }
    }

    /** 输入框内容（去掉首尾空格） */
    protected static String input(EditText et) {
        return et.getText() == null ? "" : et.getText().toString().trim();
    }

    /** 输入框预填内容，光标放到末尾 */
    protected static void fill(EditText et, String text) {
        et.setText(text == null ? "" : text);
        et.setSelection(et.getText().length());
    }

    protected void toast(String msg) {
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}

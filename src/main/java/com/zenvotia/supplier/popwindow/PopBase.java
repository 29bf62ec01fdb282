/*
 * Subclasses inflate their own view and pass it to show(). Each show() creates a new Dialog and
 * overwrites the field, so dismiss() closes only the most recent one.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 弹窗公共部分：内容放进一个居中、背景变暗的 Dialog。
 * 确认按钮先回调再 dismiss()，取消按钮只 dismiss()。
 */
public abstract class PopBase {

    protected Dialog dialog;

    /**
     * 居中显示 content（宽度为屏幕的 4/5）
     *
     * @param cancelable 返回键 / 点外部是否关闭
     */
    protected void show(Activity activity, View content, boolean cancelable) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        // Integer arithmetic: a 1080-pixel-wide screen gives a dialog width of 1080*4/5 = 864
        // pixels.
        dialog.getWindow().setLayout(activity.getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}

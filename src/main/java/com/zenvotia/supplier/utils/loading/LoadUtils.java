/*
 * One app-wide, non-cancelable loading dialog held in a static field. show ignores finishing or
 * destroyed activities and repeated calls for the same activity, and otherwise replaces any
 * existing dialog. hide dismisses the dialog only while its owner activity is alive, and always
 * clears the field.
 */
package com.zenvotia.supplier.utils.loading;

import android.app.Activity;
import android.app.Dialog;

import com.zenvotia.supplier.databinding.LoadingLayoutBinding;

/*** 全局加载框 */
public class LoadUtils {

    private static Dialog dialog;

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == activity) {
            return;
        }
        // A dialog owned by another activity is cleared first, so at most one dialog is referenced
        // at a time.
        hide();
        dialog = new Dialog(activity);
        dialog.setOwnerActivity(activity);
        dialog.setContentView(LoadingLayoutBinding.inflate(activity.getLayoutInflater()).getRoot());
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void hide() {
        if (dialog != null) {
            Activity owner = dialog.getOwnerActivity();
            if (dialog.isShowing() && owner != null && !owner.isDestroyed()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}

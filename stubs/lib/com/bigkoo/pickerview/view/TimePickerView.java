/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no reachable registry serves.
 * A small replacement written from the app's callers: a dialog with the system DatePicker
 * (year/month/day: no caller asks for hours/minutes), title, cancel and submit buttons.
 */
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/*** 日期选择框：AlertDialog + DatePicker，确定键为对话框的 BUTTON_POSITIVE */
public class TimePickerView {

    private final TimePickerBuilder builder;
    private Calendar date;
    private AlertDialog dialog;
    private DatePicker datePicker;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        this.date = builder.date;
    }

    /*** 设置默认选中的日期 */
    public void setDate(Calendar date) {
        this.date = date;
        if (datePicker != null) {
            updatePicker();
        }
    }

    /**
     * This stub always opens an AlertDialog, while the library by default attaches the picker to
     * the bottom of the activity's decor view and uses a dialog only in dialog mode.
     */
    public void show() {
        if (dialog == null) {
            createDialog();
        }
        updatePicker();
        dialog.show();
        Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        if (submit != null) {
            submit.setTextColor(builder.submitColor);
        }
        if (cancel != null) {
            cancel.setTextColor(builder.cancelColor);
        }
    }

    private void createDialog() {
        datePicker = new DatePicker(builder.context, null, 0, android.R.style.Widget_DatePicker);
        datePicker.setTag("pickerview_date");
        datePicker.setSpinnersShown(true);
        datePicker.setCalendarViewShown(false);
        if (builder.startDate != null) {
            datePicker.setMinDate(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null) {
            datePicker.setMaxDate(builder.endDate.getTimeInMillis());
        }
        FrameLayout content = new FrameLayout(builder.context);
        content.addView(datePicker, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, builder.gravity));

        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.titleSize);
        title.setTextColor(builder.titleColor);
        title.setBackgroundColor(builder.titleBgColor);
        title.setGravity(Gravity.CENTER);
        int padding = (int) (12 * builder.context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);

        dialog = new AlertDialog.Builder(builder.context)
                .setCustomTitle(title)
                .setView(content)
                .setNegativeButton(builder.cancelText, null)
                .setPositiveButton(builder.submitText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        returnData();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
    }

    //按默认日期（或当前时间）设置选中项，超出范围时取边界
    private void updatePicker() {
        Calendar c = selected();
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTimeInMillis(date.getTimeInMillis());
        }
        if (builder.startDate != null && c.before(builder.startDate)) {
            c.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && c.after(builder.endDate)) {
            c.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        return c;
    }

    //确定：取 DatePicker 的年月日（时分秒沿用默认日期），回调后对话框自动关闭
    private void returnData() {
        Calendar c = selected();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (builder.listener != null) {
            // The view argument is always null here; the library passes the view given to
            // show(View), a method this stub does not have.
            builder.listener.onTimeSelect(c.getTime(), null);
        }
    }
}

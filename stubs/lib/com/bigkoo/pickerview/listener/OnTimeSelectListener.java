/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview), which no reachable registry serves.
 * A small replacement written from the app's callers; only what they use.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/*** 时间选择回调：确定时返回所选日期 */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}

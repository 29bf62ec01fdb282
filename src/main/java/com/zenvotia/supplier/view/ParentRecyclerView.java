/*
 * Provides a recycler view that never intercepts touches, so its child views receive each gesture
 * first.
 */
package com.zenvotia.supplier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class ParentRecyclerView extends RecyclerView {
    public ParentRecyclerView(Context context) {
        super(context);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returning false passes every event to the touched child, such as a nested scrolling list,
     * instead of this parent taking over once a drag starts.
     */
    @Override public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}

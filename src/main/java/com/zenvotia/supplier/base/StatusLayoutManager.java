package com.zenvotia.supplier.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvotia.supplier.databinding.LayoutNoDataBinding;
import com.zenvotia.supplier.databinding.LayoutNoErrorBinding;

/*** 页面状态布局：内容、空数据（layout_no_data）、错误（layout_no_error），点击空/错误布局重试 */
public class StatusLayoutManager {

    public interface OnStatusChildClickListener {
        void onEmptyChildClick(View view);
    }

    private final View contentLayout;
    private final View emptyLayout;
    private final View errorLayout;

    public StatusLayoutManager(View contentView, OnStatusChildClickListener listener) {
        contentLayout = contentView;
        LayoutInflater inflater = LayoutInflater.from(contentView.getContext());
        FrameLayout frame = new FrameLayout(contentView.getContext());
        ViewGroup parent = (ViewGroup) contentView.getParent();
        int index = parent.indexOfChild(contentView);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        parent.removeView(contentView);
        parent.addView(frame, index, params);
        frame.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyLayout = LayoutNoDataBinding.inflate(inflater, frame, true).getRoot();
        errorLayout = LayoutNoErrorBinding.inflate(inflater, frame, true).getRoot();
        emptyLayout.setOnClickListener(listener::onEmptyChildClick);
        errorLayout.setOnClickListener(listener::onEmptyChildClick);
        showSuccessLayout();
    }

    public View getEmptyLayout() {
        return emptyLayout;
    }

    public void showSuccessLayout() {
        show(contentLayout);
    }

    public void showEmptyLayout() {
        show(emptyLayout);
    }

    public void showErrorLayout() {
        show(errorLayout);
    }

    private void show(View view) {
        contentLayout.setVisibility(view == contentLayout ? View.VISIBLE : View.GONE);
        emptyLayout.setVisibility(view == emptyLayout ? View.VISIBLE : View.GONE);
        errorLayout.setVisibility(view == errorLayout ? View.VISIBLE : View.GONE);
    }
}

package com.zenvotia.supplier.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.MyApplication;
import com.zenvotia.supplier.databinding.ActivityBaseBinding;
import com.zenvotia.supplier.utils.loading.LoadUtils;

public abstract class BaseActivity<VB extends ViewBinding> extends FragmentActivity {

    public VB binding;
    public Activity mContext;
    public StatusLayoutManager statusLayoutManager;
    private ActivityBaseBinding baseBinding;
    private String moreText = "";

    protected abstract VB getViewBinding();

    /*** 标题，null则不显示标题栏 */
    protected abstract String setTitleText();

    @Override
    protected void attachBaseContext(Context newBase) {
        Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
        configuration.fontScale = MyApplication.getContext().getFontScale();
        super.attachBaseContext(newBase.createConfigurationContext(configuration));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        baseBinding = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(baseBinding.getRoot());
        binding = getViewBinding();
        baseBinding.baseLayout.addView(binding.getRoot(),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String title = setTitleText();
        if (title == null) {
            baseBinding.baseTitlebar.setVisibility(View.GONE);
            baseBinding.baseViewLine.setVisibility(View.GONE);
        } else {
            baseBinding.baseTvTitle.setText(title);
        }
        setMoreText(moreText);
        baseBinding.baseIvBack.setOnClickListener(v -> finish());
        baseBinding.baseTvMore.setOnClickListener(v -> moretextListener());
        baseBinding.baseIvMore.setOnClickListener(v -> moreImgListener());
    }

    public Activity getMContext() {
        return mContext;
    }

    /*** 标题栏右侧文字点击 */
    public void moretextListener() {
    }

    /*** 标题栏右侧图片点击 */
    public void moreImgListener() {
    }

    /*** 点击空数据/错误布局 */
    public void setOnEmptyChildClick(View view) {
    }

    public void setTitleStr(String title) {
        baseBinding.baseTvTitle.setText(title);
    }

    public String getMoreText() {
        return moreText;
    }

    /*** 标题栏右侧文字，空则隐藏 */
    public void setMoreText(String text) {
        moreText = text == null ? "" : text;
        baseBinding.baseTvMore.setText(moreText);
        baseBinding.baseTvMore.setVisibility(TextUtils.isEmpty(moreText) ? View.GONE : View.VISIBLE);
    }

    public void setMoreImg(@DrawableRes int resId) {
        baseBinding.baseIvMore.setImageResource(resId);
        baseBinding.baseIvMore.setVisibility(View.VISIBLE);
    }

    public void showTopLine(boolean show) {
        baseBinding.baseViewLine.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /*** 沉浸式状态栏，页面自己画头部 */
    public void SetTranslanteBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void SetStatusBarColor(@ColorRes int color) {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
    }

    /*** 导航栏的颜色 */
    public void setTitleBarColor(@ColorRes int color) {
        baseBinding.baseTitlebar.setBackgroundColor(ContextCompat.getColor(this, color));
    }

    /*** 导航栏的字体的颜色：深色背景上用白色 */
    public void setTitleDarkWhite(boolean white) {
        int color = white ? Color.WHITE : Color.BLACK;
        baseBinding.baseTvTitle.setTextColor(color);
        baseBinding.baseTvMore.setTextColor(color);
        baseBinding.baseIvBack.setColorFilter(color);
    }

    protected void setViewStatus(View contentView) {
        statusLayoutManager = new StatusLayoutManager(contentView, this::setOnEmptyChildClick);
    }

    public StatusLayoutManager getStatusLayoutManager() {
        return statusLayoutManager;
    }

    public void showLoadingDialog() {
        LoadUtils.show(this);
    }

    public void dismissLoadingDialog() {
        LoadUtils.hide();
    }
}

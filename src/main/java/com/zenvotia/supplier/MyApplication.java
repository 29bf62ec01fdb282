package com.zenvotia.supplier;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvotia.supplier.utils.SharedPreferenceUtil;

public class MyApplication extends Application {

    private static MyApplication context;
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        mContext = getApplicationContext();
        setAppFontSize(getFontScale());
        //下拉刷新、上拉加载的默认头部和底部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public static Context getmContext() {
        return mContext;
    }

    public static MyApplication getContext() {
        return context;
    }

    /*** 当前字体缩放比例，默认1.0 */
    public float getFontScale() {
        String scale = SharedPreferenceUtil.getStringData("fontScale");
        return scale == null || scale.isEmpty() ? 1.0f : Float.parseFloat(scale);
    }

    /*** 设置字体大小（经静态context，新建的实例也可用） */
    public void setAppFontSize(float fontScale) {
        SharedPreferenceUtil.SaveData("fontScale", String.valueOf(fontScale));
        Resources resources = mContext.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = fontScale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}

package com.zenvotia.supplier.base;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenvotia.supplier.utils.loading.LoadUtils;

public abstract class BaseFragment extends Fragment {

    public StatusLayoutManager statusLayoutManager;
    private boolean isLoaded = false;

    /*** 第一次可见时加载数据 */
    public abstract void getData();

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            isLoaded = true;
            getData();
        }
    }

    /*** 给内容布局加上空数据/错误状态 */
    protected void setViewStatus(View contentView) {
        statusLayoutManager = new StatusLayoutManager(contentView, this::setOnEmptyChildClick);
    }

    public StatusLayoutManager getStatusLayoutManager() {
        return statusLayoutManager;
    }

    /*** 点击空数据/错误布局 */
    public void setOnEmptyChildClick(View view) {
    }

    public void showLoadingDialog(Activity activity) {
        LoadUtils.show(activity);
    }

    public void dismissLoadingDialog() {
        LoadUtils.hide();
    }
}

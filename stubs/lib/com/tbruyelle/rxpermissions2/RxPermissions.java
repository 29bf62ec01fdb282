/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no reachable registry serves.
 * A small replacement written from the app's caller (AddToolActivity): new RxPermissions(activity).request(...).
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/*** 动态权限请求：全部已授予时直接发出 true，否则向系统申请并发出“是否全部授予” */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /*** 在主线程订阅；发出一个 Boolean 后结束 */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) {
                List<String> missing = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                        missing.add(permission);
                    }
                }
                if (missing.isEmpty()) {
                    emitter.onNext(true);
                    emitter.onComplete();
                    return;
                }
                getFragment().request(missing.toArray(new String[0]), new Callback() {
                    @Override
                    public void onResult(boolean granted) {
                        emitter.onNext(granted);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    private PermissionsFragment getFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment fragment = fm.findFragmentByTag(TAG);
        if (fragment instanceof PermissionsFragment) {
            return (PermissionsFragment) fragment;
        }
        PermissionsFragment permissionsFragment = new PermissionsFragment();
        fm.beginTransaction().add(permissionsFragment, TAG).commitNow();
        return permissionsFragment;
    }

    interface Callback {
        void onResult(boolean granted);
    }

    /*** 无界面的 Fragment，代替 Activity 接收申请结果 */
    public static class PermissionsFragment extends Fragment {

        private final android.util.SparseArray<Callback> callbacks = new android.util.SparseArray<>();
        private int nextCode = 42;

        public PermissionsFragment() {
        }

        void request(String[] permissions, Callback callback) {
            // Each request gets its own code, counting up from 42 to 255 and then wrapping back to
            // 42, and its own stored callback; the library's fragment uses the single fixed
            // request code 42.
            int code = nextCode;
            nextCode = nextCode >= 0xff ? 42 : nextCode + 1;
            callbacks.put(code, callback);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            Callback callback = callbacks.get(requestCode);
            if (callback == null) {
                return;
            }
            callbacks.remove(requestCode);
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            callback.onResult(granted);
        }
    }
}

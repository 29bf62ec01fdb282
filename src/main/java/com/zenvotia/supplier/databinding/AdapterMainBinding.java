/*
 * Exposes the four children of the adapter_main layout, one ImageView and three TextViews inside a
 * LinearLayout root, as public final fields. Both inflate paths end in bind, which finds every
 * child by id and builds the binding. If a child is missing, bind instead throws a
 * NullPointerException carrying the full resource name of the first id it could not find.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivMain;

    @NonNull
    public final TextView tvMain;

    @NonNull
    public final TextView tvMainReciveNum;

    @NonNull
    public final TextView tvTestBluetoothMain;

    private AdapterMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMain,
            @NonNull TextView tvMain, @NonNull TextView tvMainReciveNum,
            @NonNull TextView tvTestBluetoothMain) {
        this.rootView = rootView;
        this.ivMain = ivMain;
        this.tvMain = tvMain;
        this.tvMainReciveNum = tvMainReciveNum;
        this.tvTestBluetoothMain = tvTestBluetoothMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and no attaching; the root gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives the layout root rather than the parent. The
        // root is added to the parent by hand, so parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.adapter_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed check breaks to the throw with id set to the failing lookup. If only
        // tv_main_recive_num is absent, iv_main and tv_main are found first and the message ends
        // in id/tv_main_recive_num.
        missingId: {
            id = R.id.iv_main;
            ImageView ivMain = rootView.findViewById(id);
            if (ivMain == null) {
                break missingId;
            }

            id = R.id.tv_main;
            TextView tvMain = rootView.findViewById(id);
            if (tvMain == null) {
                break missingId;
            }

            id = R.id.tv_main_recive_num;
            TextView tvMainReciveNum = rootView.findViewById(id);
            if (tvMainReciveNum == null) {
                break missingId;
            }

            id = R.id.tv_test_bluetooth_main;
            TextView tvTestBluetoothMain = rootView.findViewById(id);
            if (tvTestBluetoothMain == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new AdapterMainBinding((LinearLayout) rootView, ivMain, tvMain, tvMainReciveNum,
                    tvTestBluetoothMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

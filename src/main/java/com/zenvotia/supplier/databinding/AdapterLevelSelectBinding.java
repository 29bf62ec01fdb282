/*
 * Holds the two children of the adapter_level_select layout, a TextView and an ImageView under a
 * RelativeLayout root. Inflating through either inflate method, or calling bind on an existing
 * root, yields an instance only when both children are found. Otherwise bind throws a
 * NullPointerException naming the missing id.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterLevelSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adapterLevelName;

    @NonNull
    public final ImageView adapterLevelStatus;

    private AdapterLevelSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView adapterLevelName, @NonNull ImageView adapterLevelStatus) {
        this.rootView = rootView;
        this.adapterLevelName = adapterLevelName;
        this.adapterLevelStatus = adapterLevelStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the view returned is the RelativeLayout root itself; a
        // true attachToParent with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.adapter_level_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLevelSelectBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // With adapter_level_name checked first, a root missing both views reports
        // id/adapter_level_name, and adapter_level_status is never looked up.
        missingId: {
            id = R.id.adapter_level_name;
            TextView adapterLevelName = rootView.findViewById(id);
            if (adapterLevelName == null) {
                break missingId;
            }

            id = R.id.adapter_level_status;
            ImageView adapterLevelStatus = rootView.findViewById(id);
            if (adapterLevelStatus == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails here with ClassCastException.
            return new AdapterLevelSelectBinding((RelativeLayout) rootView, adapterLevelName,
                    adapterLevelStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

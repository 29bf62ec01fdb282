/*
 * Wraps the adapter_pic_up layout, whose RelativeLayout root holds two ImageViews, in public final
 * fields. Either inflate method builds the layout and passes its root to bind. bind finds both
 * images by id and returns the binding, or throws a NullPointerException naming the missing id.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterPicUpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView itemIvInfoDelete;

    @NonNull
    public final ImageView itemIvInfopic;

    private AdapterPicUpBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView itemIvInfoDelete, @NonNull ImageView itemIvInfopic) {
        this.rootView = rootView;
        this.itemIvInfoDelete = itemIvInfoDelete;
        this.itemIvInfopic = itemIvInfopic;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterPicUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterPicUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind gets the RelativeLayout root; attachToParent
        // set to true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.adapter_pic_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterPicUpBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // item_iv_info_delete is checked first, so a root lacking both images reports
        // id/item_iv_info_delete and item_iv_infopic is never looked up.
        missingId: {
            id = R.id.item_iv_info_delete;
            ImageView itemIvInfoDelete = rootView.findViewById(id);
            if (itemIvInfoDelete == null) {
                break missingId;
            }

            id = R.id.item_iv_infopic;
            ImageView itemIvInfopic = rootView.findViewById(id);
            if (itemIvInfopic == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            return new AdapterPicUpBinding((RelativeLayout) rootView, itemIvInfoDelete,
                    itemIvInfopic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

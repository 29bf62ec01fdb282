/*
 * Binds the adapter_lable layout, a LinearLayout root with one ImageView and four TextViews, to
 * public final fields. Both inflate methods build the tree from the layout and hand its root to
 * bind. bind finds each child by id and either returns a filled binding or throws a
 * NullPointerException naming the first missing id. The private constructor is reached only
 * through bind.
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

public final class AdapterLableBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPicLable;

    @NonNull
    public final TextView tvGoodsNumLable;

    @NonNull
    public final TextView tvNameLable;

    @NonNull
    public final TextView tvOrderNumLable;

    @NonNull
    public final TextView tvStateLable;

    private AdapterLableBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicLable,
            @NonNull TextView tvGoodsNumLable, @NonNull TextView tvNameLable,
            @NonNull TextView tvOrderNumLable, @NonNull TextView tvStateLable) {
        this.rootView = rootView;
        this.ivPicLable = ivPicLable;
        this.tvGoodsNumLable = tvGoodsNumLable;
        this.tvNameLable = tvNameLable;
        this.tvOrderNumLable = tvOrderNumLable;
        this.tvStateLable = tvStateLable;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLableBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root with no parent layout params to size it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing attachToRoot false keeps the returned view the layout's own root, which bind
        // needs; parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.adapter_lable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLableBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any break skips the return and reaches the throw with id still holding the failed id.
        // Lookups stop at the first miss, so a root lacking tv_name_lable gives a message ending
        // in id/tv_name_lable, and the two later ids go unchecked.
        missingId: {
            id = R.id.iv_pic_lable;
            ImageView ivPicLable = rootView.findViewById(id);
            if (ivPicLable == null) {
                break missingId;
            }

            id = R.id.tv_goods_num_lable;
            TextView tvGoodsNumLable = rootView.findViewById(id);
            if (tvGoodsNumLable == null) {
                break missingId;
            }

            id = R.id.tv_name_lable;
            TextView tvNameLable = rootView.findViewById(id);
            if (tvNameLable == null) {
                break missingId;
            }

            id = R.id.tv_order_num_lable;
            TextView tvOrderNumLable = rootView.findViewById(id);
            if (tvOrderNumLable == null) {
                break missingId;
            }

            id = R.id.tv_state_lable;
            TextView tvStateLable = rootView.findViewById(id);
            if (tvStateLable == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a LinearLayout, even when all children
            // were found.
            return new AdapterLableBinding((LinearLayout) rootView, ivPicLable, tvGoodsNumLable,
                    tvNameLable, tvOrderNumLable, tvStateLable);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

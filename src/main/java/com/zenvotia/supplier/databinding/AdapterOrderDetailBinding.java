/*
 * Binds the adapter_order_detail layout, a LinearLayout root with one ImageView and nine
 * TextViews, to public final fields. Callers get an instance either by inflating the layout
 * through one of the inflate overloads or by passing an already inflated root to bind. Both ways
 * go through bind, which resolves every child by id and throws a NullPointerException naming the
 * first one absent, so no field is null on a returned binding.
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

public final class AdapterOrderDetailBinding implements ViewBinding {
    /**
     * The view bind received, stored as a LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPicRecycleItem;

    @NonNull
    public final TextView tvCreateInfoOrderDetails;

    @NonNull
    public final TextView tvCreateInfoPriceOrderDetails;

    @NonNull
    public final TextView tvEditOrderDetails;

    @NonNull
    public final TextView tvNameRecycleItem;

    @NonNull
    public final TextView tvNumRecycleItem;

    @NonNull
    public final TextView tvPriceRecycleItem;

    @NonNull
    public final TextView tvPrintRecycleItem;

    @NonNull
    public final TextView tvSendInfoOrderDetails;

    @NonNull
    public final TextView tvSendInfoPriceOrderDetails;

    /**
     * Private so that only bind, after every lookup has succeeded, can create a binding.
     */
    private AdapterOrderDetailBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivPicRecycleItem, @NonNull TextView tvCreateInfoOrderDetails,
            @NonNull TextView tvCreateInfoPriceOrderDetails,
            @NonNull TextView tvEditOrderDetails, @NonNull TextView tvNameRecycleItem,
            @NonNull TextView tvNumRecycleItem, @NonNull TextView tvPriceRecycleItem,
            @NonNull TextView tvPrintRecycleItem, @NonNull TextView tvSendInfoOrderDetails,
            @NonNull TextView tvSendInfoPriceOrderDetails) {
        this.rootView = rootView;
        this.ivPicRecycleItem = ivPicRecycleItem;
        this.tvCreateInfoOrderDetails = tvCreateInfoOrderDetails;
        this.tvCreateInfoPriceOrderDetails = tvCreateInfoPriceOrderDetails;
        this.tvEditOrderDetails = tvEditOrderDetails;
        this.tvNameRecycleItem = tvNameRecycleItem;
        this.tvNumRecycleItem = tvNumRecycleItem;
        this.tvPriceRecycleItem = tvPriceRecycleItem;
        this.tvPrintRecycleItem = tvPrintRecycleItem;
        this.tvSendInfoOrderDetails = tvSendInfoOrderDetails;
        this.tvSendInfoPriceOrderDetails = tvSendInfoPriceOrderDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the result is this layout's root and not the
        // parent. When attachToParent is true, the root is added by hand and parent must not be
        // null.
        View root = inflater.inflate(R.layout.adapter_order_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOrderDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each miss breaks from the block to the throw below, with id left at that lookup. Lookups
        // go in field order and stop at the first miss, so with tv_print_recycle_item missing, the
        // seven views before it are found and the message ends in id/tv_print_recycle_item.
        missingId: {
            id = R.id.iv_pic_recycle_item;
            // The result of findViewById is cast to ImageView on assignment, so another view class
            // under this id fails with ClassCastException before the null check.
            ImageView ivPicRecycleItem = rootView.findViewById(id);
            if (ivPicRecycleItem == null) {
                break missingId;
            }

            id = R.id.tv_create_info_order_details;
            TextView tvCreateInfoOrderDetails = rootView.findViewById(id);
            if (tvCreateInfoOrderDetails == null) {
                break missingId;
            }

            id = R.id.tv_create_info_price_order_details;
            TextView tvCreateInfoPriceOrderDetails = rootView.findViewById(id);
            if (tvCreateInfoPriceOrderDetails == null) {
                break missingId;
            }

            id = R.id.tv_edit_order_details;
            TextView tvEditOrderDetails = rootView.findViewById(id);
            if (tvEditOrderDetails == null) {
                break missingId;
            }

            id = R.id.tv_name_recycle_item;
            TextView tvNameRecycleItem = rootView.findViewById(id);
            if (tvNameRecycleItem == null) {
                break missingId;
            }

            id = R.id.tv_num_recycle_item;
            TextView tvNumRecycleItem = rootView.findViewById(id);
            if (tvNumRecycleItem == null) {
                break missingId;
            }

            id = R.id.tv_price_recycle_item;
            TextView tvPriceRecycleItem = rootView.findViewById(id);
            if (tvPriceRecycleItem == null) {
                break missingId;
            }

            id = R.id.tv_print_recycle_item;
            TextView tvPrintRecycleItem = rootView.findViewById(id);
            if (tvPrintRecycleItem == null) {
                break missingId;
            }

            id = R.id.tv_send_info_order_details;
            TextView tvSendInfoOrderDetails = rootView.findViewById(id);
            if (tvSendInfoOrderDetails == null) {
                break missingId;
            }

            id = R.id.tv_send_info_price_order_details;
            TextView tvSendInfoPriceOrderDetails = rootView.findViewById(id);
            if (tvSendInfoPriceOrderDetails == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless it is a LinearLayout.
            return new AdapterOrderDetailBinding((LinearLayout) rootView, ivPicRecycleItem,
                    tvCreateInfoOrderDetails, tvCreateInfoPriceOrderDetails, tvEditOrderDetails,
                    tvNameRecycleItem, tvNumRecycleItem, tvPriceRecycleItem, tvPrintRecycleItem,
                    tvSendInfoOrderDetails, tvSendInfoPriceOrderDetails);
        }
        // Turns the failed int id into its resource name, for example one ending in
        // id/tv_send_info_price_order_details when only that last view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

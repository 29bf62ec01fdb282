/*
 * Gives typed access to the views of the adapter_lable_details layout: a LinearLayout root holding
 * a Button, an ImageView, a nested LinearLayout and eight TextViews. Callers either inflate the
 * layout through one of the two inflate methods or hand an existing root to bind. Both paths end
 * in bind, which resolves all eleven children by id before calling the private constructor, so an
 * instance exists only when every field is non-null.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterLableDetailsBinding implements ViewBinding {
    /**
     * Holds the very view given to bind, cast to LinearLayout, and is what getRoot returns to be
     * attached or shown.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up first in bind, so it is the one reported when the layout lacks several views
     * including this one.
     */
    @NonNull
    public final Button btnPrintLableDetails;

    @NonNull
    public final ImageView ivVipLableDetails;

    @NonNull
    public final LinearLayout llToolLableDetail;

    @NonNull
    public final TextView tvCreateNumLableDetails;

    @NonNull
    public final TextView tvCreatePriceLableDetails;

    @NonNull
    public final TextView tvNameLableDetails;

    @NonNull
    public final TextView tvSendNumLableDetails;

    @NonNull
    public final TextView tvSendPriceLableDetails;

    @NonNull
    public final TextView tvStateLableDetails;

    @NonNull
    public final TextView tvToolLookLableDetails;

    @NonNull
    public final TextView tvToolNumLableDetails;

    private AdapterLableDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnPrintLableDetails, @NonNull ImageView ivVipLableDetails,
            @NonNull LinearLayout llToolLableDetail, @NonNull TextView tvCreateNumLableDetails,
            @NonNull TextView tvCreatePriceLableDetails, @NonNull TextView tvNameLableDetails,
            @NonNull TextView tvSendNumLableDetails, @NonNull TextView tvSendPriceLableDetails,
            @NonNull TextView tvStateLableDetails, @NonNull TextView tvToolLookLableDetails,
            @NonNull TextView tvToolNumLableDetails) {
        this.rootView = rootView;
        this.btnPrintLableDetails = btnPrintLableDetails;
        this.ivVipLableDetails = ivVipLableDetails;
        this.llToolLableDetail = llToolLableDetail;
        this.tvCreateNumLableDetails = tvCreateNumLableDetails;
        this.tvCreatePriceLableDetails = tvCreatePriceLableDetails;
        this.tvNameLableDetails = tvNameLableDetails;
        this.tvSendNumLableDetails = tvSendNumLableDetails;
        this.tvSendPriceLableDetails = tvSendPriceLableDetails;
        this.tvStateLableDetails = tvStateLableDetails;
        this.tvToolLookLableDetails = tvToolLookLableDetails;
        this.tvToolNumLableDetails = tvToolNumLableDetails;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLableDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent: the root is built without parent layout params
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLableDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false so the returned view is the layout
        // root itself. Attaching is then done by hand, which requires a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_lable_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLableDetailsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the constructor call and falls through to the throw
        // below, with id naming the view that was not found. Checks stop at the first miss, so if
        // both tv_name_lable_details and tv_tool_num_lable_details are absent, only the first is
        // reported.
        missingId: {
            id = R.id.btn_print_lable_details;
            // findViewById searches rootView and its descendants, and its result is cast to the
            // local's type on assignment. A view of another class under this id therefore throws
            // ClassCastException rather than reaching the null check.
            Button btnPrintLableDetails = rootView.findViewById(id);
            if (btnPrintLableDetails == null) {
                break missingId;
            }

            id = R.id.iv_vip_lable_details;
            ImageView ivVipLableDetails = rootView.findViewById(id);
            if (ivVipLableDetails == null) {
                break missingId;
            }

            id = R.id.ll_tool_lable_detail;
            LinearLayout llToolLableDetail = rootView.findViewById(id);
            if (llToolLableDetail == null) {
                break missingId;
            }

            id = R.id.tv_create_num_lable_details;
            TextView tvCreateNumLableDetails = rootView.findViewById(id);
            if (tvCreateNumLableDetails == null) {
                break missingId;
            }

            id = R.id.tv_create_price_lable_details;
            TextView tvCreatePriceLableDetails = rootView.findViewById(id);
            if (tvCreatePriceLableDetails == null) {
                break missingId;
            }

            id = R.id.tv_name_lable_details;
            TextView tvNameLableDetails = rootView.findViewById(id);
            if (tvNameLableDetails == null) {
                break missingId;
            }

            id = R.id.tv_send_num_lable_details;
            TextView tvSendNumLableDetails = rootView.findViewById(id);
            if (tvSendNumLableDetails == null) {
                break missingId;
            }

            id = R.id.tv_send_price_lable_details;
            TextView tvSendPriceLableDetails = rootView.findViewById(id);
            if (tvSendPriceLableDetails == null) {
                break missingId;
            }

            id = R.id.tv_state_lable_details;
            TextView tvStateLableDetails = rootView.findViewById(id);
            if (tvStateLableDetails == null) {
                break missingId;
            }

            id = R.id.tv_tool_look_lable_details;
            TextView tvToolLookLableDetails = rootView.findViewById(id);
            if (tvToolLookLableDetails == null) {
                break missingId;
            }

            id = R.id.tv_tool_num_lable_details;
            TextView tvToolNumLableDetails = rootView.findViewById(id);
            if (tvToolNumLableDetails == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast to LinearLayout still throws
            // ClassCastException for a root of another type.
            return new AdapterLableDetailsBinding((LinearLayout) rootView, btnPrintLableDetails,
                    ivVipLableDetails, llToolLableDetail, tvCreateNumLableDetails,
                    tvCreatePriceLableDetails, tvNameLableDetails, tvSendNumLableDetails,
                    tvSendPriceLableDetails, tvStateLableDetails, tvToolLookLableDetails,
                    tvToolNumLableDetails);
        }
        // getResourceName turns the int id into its full name, for example one ending in
        // id/btn_print_lable_details when the button is the first view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

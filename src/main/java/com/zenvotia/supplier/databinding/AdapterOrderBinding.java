/*
 * Maps the adapter_order layout, a LinearLayout root with one ImageView and nine TextViews, onto
 * public final fields for a caller to fill. The inflate overloads build the view tree and pass its
 * root to bind. bind alone calls the private constructor, after finding all ten children by id;
 * otherwise it throws a NullPointerException naming the first id missing from the tree.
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

public final class AdapterOrderBinding implements ViewBinding {
    /**
     * The root given to bind, kept as a LinearLayout and handed out through getRoot; every child
     * field was found by searching within it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivPicOrder;

    @NonNull
    public final TextView tvClassOrder;

    @NonNull
    public final TextView tvCreateTimeOrder;

    @NonNull
    public final TextView tvDepositPriceOrder;

    @NonNull
    public final TextView tvNameOrder;

    @NonNull
    public final TextView tvNumerOrder;

    @NonNull
    public final TextView tvPayTimeOrder;

    @NonNull
    public final TextView tvPriceOrder;

    @NonNull
    public final TextView tvPrintStateOrder;

    @NonNull
    public final TextView tvStateOrder;

    private AdapterOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicOrder,
            @NonNull TextView tvClassOrder, @NonNull TextView tvCreateTimeOrder,
            @NonNull TextView tvDepositPriceOrder, @NonNull TextView tvNameOrder,
            @NonNull TextView tvNumerOrder, @NonNull TextView tvPayTimeOrder,
            @NonNull TextView tvPriceOrder, @NonNull TextView tvPrintStateOrder,
            @NonNull TextView tvStateOrder) {
        this.rootView = rootView;
        this.ivPicOrder = ivPicOrder;
        this.tvClassOrder = tvClassOrder;
        this.tvCreateTimeOrder = tvCreateTimeOrder;
        this.tvDepositPriceOrder = tvDepositPriceOrder;
        this.tvNameOrder = tvNameOrder;
        this.tvNumerOrder = tvNumerOrder;
        this.tvPayTimeOrder = tvPayTimeOrder;
        this.tvPriceOrder = tvPriceOrder;
        this.tvPrintStateOrder = tvPrintStateOrder;
        this.tvStateOrder = tvStateOrder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs as
        // its argument. Attaching afterwards by hand calls addView on parent, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterOrderBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Ten lookups run in field order, and the first null breaks here to the throw below with
        // id unchanged, so the later views are not searched. For a root lacking both
        // tv_numer_order and tv_state_order, the message ends in id/tv_numer_order.
        missingId: {
            id = R.id.iv_pic_order;
            // The found view is cast to the local's type on assignment, so a view of a different
            // class under this id throws ClassCastException instead of reaching the null check.
            ImageView ivPicOrder = rootView.findViewById(id);
            if (ivPicOrder == null) {
                break missingId;
            }

            id = R.id.tv_class_order;
            TextView tvClassOrder = rootView.findViewById(id);
            if (tvClassOrder == null) {
                break missingId;
            }

            id = R.id.tv_create_time_order;
            TextView tvCreateTimeOrder = rootView.findViewById(id);
            if (tvCreateTimeOrder == null) {
                break missingId;
            }

            id = R.id.tv_deposit_price_order;
            TextView tvDepositPriceOrder = rootView.findViewById(id);
            if (tvDepositPriceOrder == null) {
                break missingId;
            }

            id = R.id.tv_name_order;
            TextView tvNameOrder = rootView.findViewById(id);
            if (tvNameOrder == null) {
                break missingId;
            }

            id = R.id.tv_numer_order;
            TextView tvNumerOrder = rootView.findViewById(id);
            if (tvNumerOrder == null) {
                break missingId;
            }

            id = R.id.tv_pay_time_order;
            TextView tvPayTimeOrder = rootView.findViewById(id);
            if (tvPayTimeOrder == null) {
                break missingId;
            }

            id = R.id.tv_price_order;
            TextView tvPriceOrder = rootView.findViewById(id);
            if (tvPriceOrder == null) {
                break missingId;
            }

            id = R.id.tv_print_state_order;
            TextView tvPrintStateOrder = rootView.findViewById(id);
            if (tvPrintStateOrder == null) {
                break missingId;
            }

            id = R.id.tv_state_order;
            TextView tvStateOrder = rootView.findViewById(id);
            if (tvStateOrder == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new AdapterOrderBinding((LinearLayout) rootView, ivPicOrder, tvClassOrder,
                    tvCreateTimeOrder, tvDepositPriceOrder, tvNameOrder, tvNumerOrder,
                    tvPayTimeOrder, tvPriceOrder, tvPrintStateOrder, tvStateOrder);
        }
        // getResourceName gives the full package:type/entry name of the id that failed, which is
        // appended to the fixed prefix of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

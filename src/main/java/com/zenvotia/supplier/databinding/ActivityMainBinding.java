/*
 * Wraps the main screen's layout, a RelativeLayout root holding 28 views, in an object whose
 * public final fields reach each view directly. Both inflate methods end in bind. bind searches
 * the tree once per id, in field order, and either fills all 28 fields through the private
 * constructor or throws a NullPointerException naming the first id that was not found. After that
 * the binding keeps no state beyond references to the same view objects in the tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * This is the view passed to bind, not the rl_status RelativeLayout further down the tree.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * This is looked up first in bind, so if it is absent its id is the one reported, whatever
     * other views are also missing.
     */
    @NonNull
    public final ConstraintLayout clCompleteMain;

    @NonNull
    public final ConstraintLayout clEvelateMain;

    @NonNull
    public final ConstraintLayout clReturnMain;

    @NonNull
    public final ConstraintLayout clSendingMain;

    @NonNull
    public final ConstraintLayout clWaitSendMain;

    @NonNull
    public final TextView homeExampleStatusContent;

    @NonNull
    public final ImageView homeExampleStatusIv;

    @NonNull
    public final TextView homeExampleStatusTv;

    @NonNull
    public final TextView homeExampleSubmit;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    /**
     * Typed as TextView, like the iv_ fields for complete, evelate, return, sending and wait-send.
     * findViewById's result is cast to that type, so a view of another class under this id throws
     * ClassCastException in bind instead of yielding null.
     */
    @NonNull
    public final TextView ivCompleteMain;

    @NonNull
    public final TextView ivEvelateMain;

    @NonNull
    public final ImageView ivHeadMain;

    @NonNull
    public final TextView ivReturnMain;

    @NonNull
    public final TextView ivSendingMain;

    @NonNull
    public final ImageView ivSetMain;

    @NonNull
    public final TextView ivWaitSendMain;

    @NonNull
    public final ImageView myWallet;

    @NonNull
    public final RelativeLayout rlStatus;

    /**
     * The binding only locates this RecyclerView and sets no adapter or layout manager. It shows
     * no items until the caller supplies both.
     */
    @NonNull
    public final RecyclerView rvMain;

    @NonNull
    public final TextView tvAllOrderMain;

    @NonNull
    public final TextView tvNameMain;

    @NonNull
    public final TextView tvOrderNumMain;

    @NonNull
    public final TextView tvPriceMain;

    /**
     * Private, and bind passes the views in field order. Reordering this parameter list would
     * still compile but would swap same-typed fields, such as the five ConstraintLayouts or the
     * many TextViews.
     */
    private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clCompleteMain,
            @NonNull ConstraintLayout clEvelateMain, @NonNull ConstraintLayout clReturnMain,
            @NonNull ConstraintLayout clSendingMain, @NonNull ConstraintLayout clWaitSendMain,
            @NonNull TextView homeExampleStatusContent, @NonNull ImageView homeExampleStatusIv,
            @NonNull TextView homeExampleStatusTv, @NonNull TextView homeExampleSubmit, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7,
            @NonNull ImageView imageView8, @NonNull TextView ivCompleteMain, @NonNull TextView ivEvelateMain,
            @NonNull ImageView ivHeadMain, @NonNull TextView ivReturnMain, @NonNull TextView ivSendingMain,
            @NonNull ImageView ivSetMain, @NonNull TextView ivWaitSendMain, @NonNull ImageView myWallet,
            @NonNull RelativeLayout rlStatus, @NonNull RecyclerView rvMain, @NonNull TextView tvAllOrderMain,
            @NonNull TextView tvNameMain, @NonNull TextView tvOrderNumMain, @NonNull TextView tvPriceMain) {
        this.rootView = rootView;
        this.clCompleteMain = clCompleteMain;
        this.clEvelateMain = clEvelateMain;
        this.clReturnMain = clReturnMain;
        this.clSendingMain = clSendingMain;
        this.clWaitSendMain = clWaitSendMain;
        this.homeExampleStatusContent = homeExampleStatusContent;
        this.homeExampleStatusIv = homeExampleStatusIv;
        this.homeExampleStatusTv = homeExampleStatusTv;
        this.homeExampleSubmit = homeExampleSubmit;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.ivCompleteMain = ivCompleteMain;
        this.ivEvelateMain = ivEvelateMain;
        this.ivHeadMain = ivHeadMain;
        this.ivReturnMain = ivReturnMain;
        this.ivSendingMain = ivSendingMain;
        this.ivSetMain = ivSetMain;
        this.ivWaitSendMain = ivWaitSendMain;
        this.myWallet = myWallet;
        this.rlStatus = rlStatus;
        this.rvMain = rvMain;
        this.tvAllOrderMain = tvAllOrderMain;
        this.tvNameMain = tvNameMain;
        this.tvOrderNumMain = tvOrderNumMain;
        this.tvPriceMain = tvPriceMain;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Narrows ViewBinding's View return type to RelativeLayout, so callers can use
        // layout-specific methods without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout params come only from its own XML and nothing is
        // attached. The caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so that inflate returns the layout root, which bind casts.
        // Attaching is done separately below, so attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each break skips the constructor call, and id still holds the last id tried. Example: if
        // my_wallet and tv_price_main are both missing, the 22nd lookup (my_wallet) breaks first,
        // so only my_wallet is reported.
        missingId: {
            id = R.id.cl_complete_main;
            ConstraintLayout clCompleteMain = rootView.findViewById(id);
            if (clCompleteMain == null) {
                break missingId;
            }

            id = R.id.cl_evelate_main;
            ConstraintLayout clEvelateMain = rootView.findViewById(id);
            if (clEvelateMain == null) {
                break missingId;
            }

            id = R.id.cl_return_main;
            ConstraintLayout clReturnMain = rootView.findViewById(id);
            if (clReturnMain == null) {
                break missingId;
            }

            id = R.id.cl_sending_main;
            ConstraintLayout clSendingMain = rootView.findViewById(id);
            if (clSendingMain == null) {
                break missingId;
            }

            id = R.id.cl_wait_send_main;
            ConstraintLayout clWaitSendMain = rootView.findViewById(id);
            if (clWaitSendMain == null) {
                break missingId;
            }

            id = R.id.home_example_status_content;
            TextView homeExampleStatusContent = rootView.findViewById(id);
            if (homeExampleStatusContent == null) {
                break missingId;
            }

            id = R.id.home_example_status_iv;
            ImageView homeExampleStatusIv = rootView.findViewById(id);
            if (homeExampleStatusIv == null) {
                break missingId;
            }

            id = R.id.home_example_status_tv;
            TextView homeExampleStatusTv = rootView.findViewById(id);
            if (homeExampleStatusTv == null) {
                break missingId;
            }

            id = R.id.home_example_submit;
            TextView homeExampleSubmit = rootView.findViewById(id);
            if (homeExampleSubmit == null) {
                break missingId;
            }

            // These ids keep their camel case, and the field names match them unchanged, unlike
            // the underscored ids above.
            id = R.id.imageView4;
            ImageView imageView4 = rootView.findViewById(id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = rootView.findViewById(id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = rootView.findViewById(id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = rootView.findViewById(id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = rootView.findViewById(id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.iv_complete_main;
            TextView ivCompleteMain = rootView.findViewById(id);
            if (ivCompleteMain == null) {
                break missingId;
            }

            id = R.id.iv_evelate_main;
            TextView ivEvelateMain = rootView.findViewById(id);
            if (ivEvelateMain == null) {
                break missingId;
            }

            id = R.id.iv_head_main;
            ImageView ivHeadMain = rootView.findViewById(id);
            if (ivHeadMain == null) {
                break missingId;
            }

            id = R.id.iv_return_main;
            TextView ivReturnMain = rootView.findViewById(id);
            if (ivReturnMain == null) {
                break missingId;
            }

            id = R.id.iv_sending_main;
            TextView ivSendingMain = rootView.findViewById(id);
            if (ivSendingMain == null) {
                break missingId;
            }

            id = R.id.iv_set_main;
            ImageView ivSetMain = rootView.findViewById(id);
            if (ivSetMain == null) {
                break missingId;
            }

            id = R.id.iv_wait_send_main;
            TextView ivWaitSendMain = rootView.findViewById(id);
            if (ivWaitSendMain == null) {
                break missingId;
            }

            id = R.id.my_wallet;
            ImageView myWallet = rootView.findViewById(id);
            if (myWallet == null) {
                break missingId;
            }

            // A RelativeLayout nested inside the root and found by its own id; it is a different
            // object from rootView even though both have the same type.
            id = R.id.rl_status;
            RelativeLayout rlStatus = rootView.findViewById(id);
            if (rlStatus == null) {
                break missingId;
            }

            id = R.id.rv_main;
            RecyclerView rvMain = rootView.findViewById(id);
            if (rvMain == null) {
                break missingId;
            }

            id = R.id.tv_all_order_main;
            TextView tvAllOrderMain = rootView.findViewById(id);
            if (tvAllOrderMain == null) {
                break missingId;
            }

            id = R.id.tv_name_main;
            TextView tvNameMain = rootView.findViewById(id);
            if (tvNameMain == null) {
                break missingId;
            }

            id = R.id.tv_order_num_main;
            TextView tvOrderNumMain = rootView.findViewById(id);
            if (tvOrderNumMain == null) {
                break missingId;
            }

            id = R.id.tv_price_main;
            TextView tvPriceMain = rootView.findViewById(id);
            if (tvPriceMain == null) {
                break missingId;
            }

            // All 28 lookups succeeded, so every argument is non-null. The cast still requires
            // bind's argument to be a RelativeLayout, and any other root type throws
            // ClassCastException here.
            return new ActivityMainBinding((RelativeLayout) rootView, clCompleteMain, clEvelateMain, clReturnMain,
                    clSendingMain, clWaitSendMain, homeExampleStatusContent, homeExampleStatusIv, homeExampleStatusTv,
                    homeExampleSubmit, imageView4, imageView5, imageView6, imageView7, imageView8, ivCompleteMain,
                    ivEvelateMain, ivHeadMain, ivReturnMain, ivSendingMain, ivSetMain, ivWaitSendMain, myWallet,
                    rlStatus, rvMain, tvAllOrderMain, tvNameMain, tvOrderNumMain, tvPriceMain);
        }
        // Turns the numeric id into its resource name so the message names the view.
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers of bind and inflate get either a complete binding or an
        // exception, never a partly filled one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

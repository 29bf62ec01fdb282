/*
 * Binds a layout to public final fields: its RelativeLayout root holds 26 views, which are twelve
 * TextViews, four EditTexts, eight ImageViews, a nested RelativeLayout and a RecyclerView. inflate
 * builds the tree and always hands off to bind. bind resolves each id in field order and either
 * constructs the binding with every field set or throws a NullPointerException naming the first
 * missing id. The binding reads none of the views' contents; it only stores references, so values
 * such as typed text are read through the fields when they are needed.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityMineInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each field name is its id with underscores removed and the next letter capitalised, so
     * IDPic_back becomes IDPicBack and keeps its leading capitals, and tv_Addr becomes tvAddr.
     */
    @NonNull
    public final TextView IDPicBack;

    @NonNull
    public final TextView IDPicJust;

    /**
     * These are the live input widgets, so getText returns whatever the user has typed at that
     * moment, not a value captured when bind ran.
     */
    @NonNull
    public final EditText editAddr;

    @NonNull
    public final EditText editRealName;

    @NonNull
    public final EditText editShopName;

    @NonNull
    public final EditText editShopPhone;

    @NonNull
    public final ImageView infoDeleteBack;

    @NonNull
    public final ImageView infopicBack;

    @NonNull
    public final ImageView infopicJust;

    @NonNull
    public final ImageView itemIvInfoDeleteJust;

    @NonNull
    public final ImageView ivCityMore;

    @NonNull
    public final ImageView ivMineBack;

    @NonNull
    public final ImageView ivMineTotu;

    @NonNull
    public final ImageView ivTownsMore;

    /**
     * A RelativeLayout inside the root and separate from rootView; bind finds it by id like any
     * other child.
     */
    @NonNull
    public final RelativeLayout rlHead;

    /**
     * Typed as RecyclerView although its id starts with rlv. bind only locates it and leaves the
     * adapter and layout manager unset.
     */
    @NonNull
    public final RecyclerView rlvShopPic;

    @NonNull
    public final TextView tvAddr;

    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvInfoTwon;

    @NonNull
    public final TextView tvMineCity;

    @NonNull
    public final TextView tvMineInfoSubmit;

    @NonNull
    public final TextView tvRealName;

    @NonNull
    public final TextView tvShopName;

    @NonNull
    public final TextView tvShopPhone;

    @NonNull
    public final TextView tvShopPic;

    @NonNull
    public final TextView tvTowns;

    /**
     * Receives 27 views, the root plus 26 children, in the order bind resolves them. Many
     * neighbours share a type, so two swapped arguments would compile and bind the wrong views.
     */
    private ActivityMineInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView IDPicBack,
            @NonNull TextView IDPicJust, @NonNull EditText editAddr, @NonNull EditText editRealName,
            @NonNull EditText editShopName, @NonNull EditText editShopPhone, @NonNull ImageView infoDeleteBack,
            @NonNull ImageView infopicBack, @NonNull ImageView infopicJust,
            @NonNull ImageView itemIvInfoDeleteJust, @NonNull ImageView ivCityMore, @NonNull ImageView ivMineBack,
            @NonNull ImageView ivMineTotu, @NonNull ImageView ivTownsMore, @NonNull RelativeLayout rlHead,
            @NonNull RecyclerView rlvShopPic, @NonNull TextView tvAddr, @NonNull TextView tvCity,
            @NonNull TextView tvInfoTwon, @NonNull TextView tvMineCity, @NonNull TextView tvMineInfoSubmit,
            @NonNull TextView tvRealName, @NonNull TextView tvShopName, @NonNull TextView tvShopPhone,
            @NonNull TextView tvShopPic, @NonNull TextView tvTowns) {
        this.rootView = rootView;
        this.IDPicBack = IDPicBack;
        this.IDPicJust = IDPicJust;
        this.editAddr = editAddr;
        this.editRealName = editRealName;
        this.editShopName = editShopName;
        this.editShopPhone = editShopPhone;
        this.infoDeleteBack = infoDeleteBack;
        this.infopicBack = infopicBack;
        this.infopicJust = infopicJust;
        this.itemIvInfoDeleteJust = itemIvInfoDeleteJust;
        this.ivCityMore = ivCityMore;
        this.ivMineBack = ivMineBack;
        this.ivMineTotu = ivMineTotu;
        this.ivTownsMore = ivTownsMore;
        this.rlHead = rlHead;
        this.rlvShopPic = rlvShopPic;
        this.tvAddr = tvAddr;
        this.tvCity = tvCity;
        this.tvInfoTwon = tvInfoTwon;
        this.tvMineCity = tvMineCity;
        this.tvMineInfoSubmit = tvMineInfoSubmit;
        this.tvRealName = tvRealName;
        this.tvShopName = tvShopName;
        this.tvShopPhone = tvShopPhone;
        this.tvShopPic = tvShopPic;
        this.tvTowns = tvTowns;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, which leaves the root detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The third argument stays false so that inflate returns the inflated root for bind rather
        // than the parent. When attachToParent is true the root is added afterwards, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each failed lookup breaks out of this block with id left at the resource just tried.
        // Example: on a layout lacking only tv_towns, all 25 earlier lookups succeed and the
        // message names tv_towns, the 26th and last id.
        missingId: {
            id = R.id.IDPic_back;
            TextView IDPicBack = rootView.findViewById(id);
            if (IDPicBack == null) {
                break missingId;
            }

            id = R.id.IDPic_just;
            TextView IDPicJust = rootView.findViewById(id);
            if (IDPicJust == null) {
                break missingId;
            }

            id = R.id.edit_addr;
            EditText editAddr = rootView.findViewById(id);
            if (editAddr == null) {
                break missingId;
            }

            id = R.id.edit_realName;
            EditText editRealName = rootView.findViewById(id);
            if (editRealName == null) {
                break missingId;
            }

            id = R.id.edit_shopName;
            EditText editShopName = rootView.findViewById(id);
            if (editShopName == null) {
                break missingId;
            }

            id = R.id.edit_shopPhone;
            EditText editShopPhone = rootView.findViewById(id);
            if (editShopPhone == null) {
                break missingId;
            }

            id = R.id.info_delete_back;
            ImageView infoDeleteBack = rootView.findViewById(id);
            if (infoDeleteBack == null) {
                break missingId;
            }

            id = R.id.infopic_back;
            ImageView infopicBack = rootView.findViewById(id);
            if (infopicBack == null) {
                break missingId;
            }

            id = R.id.infopic_just;
            ImageView infopicJust = rootView.findViewById(id);
            if (infopicJust == null) {
                break missingId;
            }

            id = R.id.item_iv_info_delete_just;
            ImageView itemIvInfoDeleteJust = rootView.findViewById(id);
            if (itemIvInfoDeleteJust == null) {
                break missingId;
            }

            id = R.id.iv_city_more;
            ImageView ivCityMore = rootView.findViewById(id);
            if (ivCityMore == null) {
                break missingId;
            }

            id = R.id.iv_mine_back;
            ImageView ivMineBack = rootView.findViewById(id);
            if (ivMineBack == null) {
                break missingId;
            }

            id = R.id.iv_mine_totu;
            ImageView ivMineTotu = rootView.findViewById(id);
            if (ivMineTotu == null) {
                break missingId;
            }

            id = R.id.iv_towns_more;
            ImageView ivTownsMore = rootView.findViewById(id);
            if (ivTownsMore == null) {
                break missingId;
            }

            id = R.id.rl_head;
            RelativeLayout rlHead = rootView.findViewById(id);
            if (rlHead == null) {
                break missingId;
            }

            id = R.id.rlv_shopPic;
            RecyclerView rlvShopPic = rootView.findViewById(id);
            if (rlvShopPic == null) {
                break missingId;
            }

            id = R.id.tv_Addr;
            TextView tvAddr = rootView.findViewById(id);
            if (tvAddr == null) {
                break missingId;
            }

            id = R.id.tv_City;
            TextView tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }

            id = R.id.tv_info_twon;
            TextView tvInfoTwon = rootView.findViewById(id);
            if (tvInfoTwon == null) {
                break missingId;
            }

            id = R.id.tv_mine_city;
            TextView tvMineCity = rootView.findViewById(id);
            if (tvMineCity == null) {
                break missingId;
            }

            // Looked up as a TextView only; the binding attaches no click listener, so any
            // handling is set by the caller through tvMineInfoSubmit.
            id = R.id.tv_mineInfo_submit;
            TextView tvMineInfoSubmit = rootView.findViewById(id);
            if (tvMineInfoSubmit == null) {
                break missingId;
            }

            id = R.id.tv_realName;
            TextView tvRealName = rootView.findViewById(id);
            if (tvRealName == null) {
                break missingId;
            }

            id = R.id.tv_shopName;
            TextView tvShopName = rootView.findViewById(id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tv_shopPhone;
            TextView tvShopPhone = rootView.findViewById(id);
            if (tvShopPhone == null) {
                break missingId;
            }

            id = R.id.tv_shopPic;
            TextView tvShopPic = rootView.findViewById(id);
            if (tvShopPic == null) {
                break missingId;
            }

            id = R.id.tv_towns;
            TextView tvTowns = rootView.findViewById(id);
            if (tvTowns == null) {
                break missingId;
            }

            // Reached only when all 26 lookups found a view. The cast needs bind's argument to be
            // a RelativeLayout; any other root type throws ClassCastException here, even after
            // every lookup has succeeded.
            return new ActivityMineInfoBinding((RelativeLayout) rootView, IDPicBack, IDPicJust, editAddr,
                    editRealName, editShopName, editShopPhone, infoDeleteBack, infopicBack, infopicJust,
                    itemIvInfoDeleteJust, ivCityMore, ivMineBack, ivMineTotu, ivTownsMore, rlHead, rlvShopPic,
                    tvAddr, tvCity, tvInfoTwon, tvMineCity, tvMineInfoSubmit, tvRealName, tvShopName, tvShopPhone,
                    tvShopPic, tvTowns);
        }
        // Only the break statements lead here. The name reported is that of the first absent view
        // in lookup order, even if later ids are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // The message joins a fixed prefix with the resource name, so a log shows which id the
        // layout lacks by name rather than by number.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

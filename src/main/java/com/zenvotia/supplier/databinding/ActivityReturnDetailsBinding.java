/*
 * Wraps the activity_return_details layout. It inflates the layout and finds sixteen views by id
 * under a LinearLayout root: three Buttons, a LinearLayout, two RecyclerViews and ten TextViews.
 * The views are exposed as public final fields. Each path to an instance runs through bind, which
 * either returns every view found or throws for the first one missing.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityReturnDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the sixteen public fields is final and non-null once constructed, since bind builds
   * the holder only after every lookup has succeeded.
   */
  @NonNull
  public final Button btnLeftReturnDetails;

  @NonNull
  public final Button btnReturnDetailsRefuse;

  @NonNull
  public final Button btnRightReturnDetails;

  @NonNull
  public final LinearLayout llFullOrderDetail;

  /**
   * rvImgReturnDetails and rvReturnDetails are separate lists. Binding only locates them and sets
   * no adapter or layout manager on either.
   */
  @NonNull
  public final RecyclerView rvImgReturnDetails;

  @NonNull
  public final RecyclerView rvReturnDetails;

  @NonNull
  public final TextView tvAddressAdsReturnDetails;

  @NonNull
  public final TextView tvFullPriceOrderDetails;

  @NonNull
  public final TextView tvGoodsPriceOrderDetails;

  @NonNull
  public final TextView tvMobileAdsReturnDetails;

  @NonNull
  public final TextView tvMobileReturnDetails;

  @NonNull
  public final TextView tvNameAdsReturnDetails;

  @NonNull
  public final TextView tvPriceOrderDetails;

  @NonNull
  public final TextView tvResonReturnDetailRefuse;

  @NonNull
  public final TextView tvResonReturnDetails;

  @NonNull
  public final TextView tvTxtReturnDetailRefuse;

  /**
   * The arguments are positional and include ten TextViews in a row, so their order in the call
   * inside bind must match this list. A swap compiles but fills the wrong fields.
   */
  private ActivityReturnDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLeftReturnDetails, @NonNull Button btnReturnDetailsRefuse,
      @NonNull Button btnRightReturnDetails, @NonNull LinearLayout llFullOrderDetail,
      @NonNull RecyclerView rvImgReturnDetails, @NonNull RecyclerView rvReturnDetails,
      @NonNull TextView tvAddressAdsReturnDetails, @NonNull TextView tvFullPriceOrderDetails,
      @NonNull TextView tvGoodsPriceOrderDetails, @NonNull TextView tvMobileAdsReturnDetails,
      @NonNull TextView tvMobileReturnDetails, @NonNull TextView tvNameAdsReturnDetails,
      @NonNull TextView tvPriceOrderDetails, @NonNull TextView tvResonReturnDetailRefuse,
      @NonNull TextView tvResonReturnDetails, @NonNull TextView tvTxtReturnDetailRefuse) {
    this.rootView = rootView;
    this.btnLeftReturnDetails = btnLeftReturnDetails;
    this.btnReturnDetailsRefuse = btnReturnDetailsRefuse;
    this.btnRightReturnDetails = btnRightReturnDetails;
    this.llFullOrderDetail = llFullOrderDetail;
    this.rvImgReturnDetails = rvImgReturnDetails;
    this.rvReturnDetails = rvReturnDetails;
    this.tvAddressAdsReturnDetails = tvAddressAdsReturnDetails;
    this.tvFullPriceOrderDetails = tvFullPriceOrderDetails;
    this.tvGoodsPriceOrderDetails = tvGoodsPriceOrderDetails;
    this.tvMobileAdsReturnDetails = tvMobileAdsReturnDetails;
    this.tvMobileReturnDetails = tvMobileReturnDetails;
    this.tvNameAdsReturnDetails = tvNameAdsReturnDetails;
    this.tvPriceOrderDetails = tvPriceOrderDetails;
    this.tvResonReturnDetailRefuse = tvResonReturnDetailRefuse;
    this.tvResonReturnDetails = tvResonReturnDetails;
    this.tvTxtReturnDetailRefuse = tvTxtReturnDetailRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not applied through a container and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It inflates unattached so that inflate returns this layout's root rather than the parent;
    // bind casts that root to LinearLayout. The parent, when given, still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_return_details, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; with no parent, attachToParent must be false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id on the view that was not found. Lookups
      // run in this fixed order, and only the first absent view is reported.
      id = R.id.btn_left_return_details;
      Button btnLeftReturnDetails = rootView.findViewById(id);
      if (btnLeftReturnDetails == null) {
        break missingId;
      }

      id = R.id.btn_return_details_refuse;
      Button btnReturnDetailsRefuse = rootView.findViewById(id);
      if (btnReturnDetailsRefuse == null) {
        break missingId;
      }

      id = R.id.btn_right_return_details;
      Button btnRightReturnDetails = rootView.findViewById(id);
      if (btnRightReturnDetails == null) {
        break missingId;
      }

      // ll_full_order_detail is required like the rest; no view here is optional.
      id = R.id.ll_full_order_detail;
      LinearLayout llFullOrderDetail = rootView.findViewById(id);
      if (llFullOrderDetail == null) {
        break missingId;
      }

      id = R.id.rv_img_return_details;
      RecyclerView rvImgReturnDetails = rootView.findViewById(id);
      if (rvImgReturnDetails == null) {
        break missingId;
      }

      id = R.id.rv_return_details;
      RecyclerView rvReturnDetails = rootView.findViewById(id);
      if (rvReturnDetails == null) {
        break missingId;
      }

      id = R.id.tv_address_ads_return_details;
      TextView tvAddressAdsReturnDetails = rootView.findViewById(id);
      if (tvAddressAdsReturnDetails == null) {
        break missingId;
      }

      id = R.id.tv_full_price_order_details;
      TextView tvFullPriceOrderDetails = rootView.findViewById(id);
      if (tvFullPriceOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_order_details;
      TextView tvGoodsPriceOrderDetails = rootView.findViewById(id);
      if (tvGoodsPriceOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_mobile_ads_return_details;
      TextView tvMobileAdsReturnDetails = rootView.findViewById(id);
      if (tvMobileAdsReturnDetails == null) {
        break missingId;
      }

      id = R.id.tv_mobile_return_details;
      TextView tvMobileReturnDetails = rootView.findViewById(id);
      if (tvMobileReturnDetails == null) {
        break missingId;
      }

      id = R.id.tv_name_ads_return_details;
      TextView tvNameAdsReturnDetails = rootView.findViewById(id);
      if (tvNameAdsReturnDetails == null) {
        break missingId;
      }

      id = R.id.tv_price_order_details;
      TextView tvPriceOrderDetails = rootView.findViewById(id);
      if (tvPriceOrderDetails == null) {
        break missingId;
      }

      // The entry is spelled tv_reson_return_detail_Refuse with a capital R, and that spelling is
      // what an error message would report.
      id = R.id.tv_reson_return_detail_Refuse;
      TextView tvResonReturnDetailRefuse = rootView.findViewById(id);
      if (tvResonReturnDetailRefuse == null) {
        break missingId;
      }

      id = R.id.tv_reson_return_details;
      TextView tvResonReturnDetails = rootView.findViewById(id);
      if (tvResonReturnDetails == null) {
        break missingId;
      }

      // If only tv_txt_return_detail_Refuse is absent, all fifteen earlier lookups pass, id ends
      // at this entry, and the exception names it.
      id = R.id.tv_txt_return_detail_Refuse;
      TextView tvTxtReturnDetailRefuse = rootView.findViewById(id);
      if (tvTxtReturnDetailRefuse == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityReturnDetailsBinding((LinearLayout) rootView, btnLeftReturnDetails,
          btnReturnDetailsRefuse, btnRightReturnDetails, llFullOrderDetail, rvImgReturnDetails,
          rvReturnDetails, tvAddressAdsReturnDetails, tvFullPriceOrderDetails,
          tvGoodsPriceOrderDetails, tvMobileAdsReturnDetails, tvMobileReturnDetails,
          tvNameAdsReturnDetails, tvPriceOrderDetails, tvResonReturnDetailRefuse,
          tvResonReturnDetails, tvTxtReturnDetailRefuse);
    }
    // getResourceName turns the failing id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

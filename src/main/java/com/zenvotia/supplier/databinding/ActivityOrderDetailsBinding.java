/*
 * Binds the activity_order_details layout to 22 typed child views plus its LinearLayout root: two
 * Buttons, one ImageView, three layout containers, two RecyclerViews and fourteen TextViews.
 * inflate() builds the tree and hands it to bind(). bind() walks the ids one by one in
 * alphabetical field order and returns the holder when every one resolves; otherwise it throws
 * with the name of the first unresolved id. The constructor is private and called only from bind()
 * after all checks, so every field of an instance is non-null.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Same object bind() received, cast to LinearLayout; getRoot() returns this instance each time
   * without creating a view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Button and TextView fields differ only in the cast made in bind(). The layout must declare
   * btn_confrim_order_details as a Button or a subclass.
   */
  @NonNull
  public final Button btnConfrimOrderDetails;

  @NonNull
  public final Button btnPrintOrderDetails;

  @NonNull
  public final TextView confirOrderReduction;

  /**
   * The only ImageView here; its id must name an ImageView or a subclass.
   */
  @NonNull
  public final ImageView ivOrderDetailAddtool;

  /**
   * A container, not a text view: the id must name a LinearLayout or a subclass, and changing this
   * view's visibility affects all of its children.
   */
  @NonNull
  public final LinearLayout llCancelTimeOrderDetails;

  @NonNull
  public final LinearLayout orderDiscountFullreduction;

  /**
   * The only RelativeLayout. If the class of rl_order_detail_tool changes in the layout, this
   * field type has to change with it.
   */
  @NonNull
  public final RelativeLayout rlOrderDetailTool;

  /**
   * Two RecyclerViews are bound, rlv_order_detail_tool and rv_order_details. Each needs its own
   * adapter and layout manager before it shows items.
   */
  @NonNull
  public final RecyclerView rlvOrderDetailTool;

  @NonNull
  public final RecyclerView rvOrderDetails;

  @NonNull
  public final TextView tvAddressAdsOrderDetails;

  @NonNull
  public final TextView tvCancelTimeOrderDetails;

  @NonNull
  public final TextView tvCreatePriceOrderDetails;

  @NonNull
  public final TextView tvCreateTimeOrderDetails;

  @NonNull
  public final TextView tvGroupnumberOrderDetails;

  @NonNull
  public final TextView tvMobileAdsOrderDetails;

  @NonNull
  public final TextView tvMobileOrderDetails;

  @NonNull
  public final TextView tvNameAdsOrderDetails;

  @NonNull
  public final TextView tvNumberOrderDetails;

  @NonNull
  public final TextView tvPayTimeOrderDetails;

  @NonNull
  public final TextView tvRemakeOrderDetails;

  @NonNull
  public final TextView tvSendPriceOrderDetails;

  @NonNull
  public final TextView tvStateOrderDetails;

  /**
   * Arguments come in the same alphabetical order as the lookups in bind(). Most are TextViews, so
   * swapping two of them still compiles but wires the wrong views; keep the call at the end of
   * bind() in step with this list.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfrimOrderDetails, @NonNull Button btnPrintOrderDetails, @NonNull TextView confirOrderReduction, @NonNull ImageView ivOrderDetailAddtool, @NonNull LinearLayout llCancelTimeOrderDetails, @NonNull LinearLayout orderDiscountFullreduction, @NonNull RelativeLayout rlOrderDetailTool, @NonNull RecyclerView rlvOrderDetailTool, @NonNull RecyclerView rvOrderDetails, @NonNull TextView tvAddressAdsOrderDetails, @NonNull TextView tvCancelTimeOrderDetails, @NonNull TextView tvCreatePriceOrderDetails, @NonNull TextView tvCreateTimeOrderDetails, @NonNull TextView tvGroupnumberOrderDetails, @NonNull TextView tvMobileAdsOrderDetails, @NonNull TextView tvMobileOrderDetails, @NonNull TextView tvNameAdsOrderDetails, @NonNull TextView tvNumberOrderDetails, @NonNull TextView tvPayTimeOrderDetails, @NonNull TextView tvRemakeOrderDetails, @NonNull TextView tvSendPriceOrderDetails, @NonNull TextView tvStateOrderDetails) {
    this.rootView = rootView;
    this.btnConfrimOrderDetails = btnConfrimOrderDetails;
    this.btnPrintOrderDetails = btnPrintOrderDetails;
    this.confirOrderReduction = confirOrderReduction;
    this.ivOrderDetailAddtool = ivOrderDetailAddtool;
    this.llCancelTimeOrderDetails = llCancelTimeOrderDetails;
    this.orderDiscountFullreduction = orderDiscountFullreduction;
    this.rlOrderDetailTool = rlOrderDetailTool;
    this.rlvOrderDetailTool = rlvOrderDetailTool;
    this.rvOrderDetails = rvOrderDetails;
    this.tvAddressAdsOrderDetails = tvAddressAdsOrderDetails;
    this.tvCancelTimeOrderDetails = tvCancelTimeOrderDetails;
    this.tvCreatePriceOrderDetails = tvCreatePriceOrderDetails;
    this.tvCreateTimeOrderDetails = tvCreateTimeOrderDetails;
    this.tvGroupnumberOrderDetails = tvGroupnumberOrderDetails;
    this.tvMobileAdsOrderDetails = tvMobileAdsOrderDetails;
    this.tvMobileOrderDetails = tvMobileOrderDetails;
    this.tvNameAdsOrderDetails = tvNameAdsOrderDetails;
    this.tvNumberOrderDetails = tvNumberOrderDetails;
    this.tvPayTimeOrderDetails = tvPayTimeOrderDetails;
    this.tvRemakeOrderDetails = tvRemakeOrderDetails;
    this.tvSendPriceOrderDetails = tvSendPriceOrderDetails;
    this.tvStateOrderDetails = tvStateOrderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is used, so layout params from the XML root are not applied and nothing is attached.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate() is always called with attach set to false, so it returns the new root rather than
   * parent for bind(). The root is added by hand only when attachToParent is true, and then parent
   * must be non-null.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a break leaves the block, id names the lookup that
    // failed.
    int id;
    // Any null result breaks out of this labeled block, skips construction and falls through to
    // the throw below; no lookup is retried.
    missingId: {
      id = R.id.btn_confrim_order_details;
      Button btnConfrimOrderDetails = rootView.findViewById(id);
      if (btnConfrimOrderDetails == null) {
        break missingId;
      }

      id = R.id.btn_print_order_details;
      Button btnPrintOrderDetails = rootView.findViewById(id);
      if (btnPrintOrderDetails == null) {
        break missingId;
      }

      id = R.id.confir_order_reduction;
      TextView confirOrderReduction = rootView.findViewById(id);
      if (confirOrderReduction == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_addtool;
      ImageView ivOrderDetailAddtool = rootView.findViewById(id);
      if (ivOrderDetailAddtool == null) {
        break missingId;
      }

      id = R.id.ll_cancel_time_order_details;
      LinearLayout llCancelTimeOrderDetails = rootView.findViewById(id);
      if (llCancelTimeOrderDetails == null) {
        break missingId;
      }

      // order_discount_fullreduction is typed LinearLayout while most of its neighbours are
      // TextViews; the cast on this assignment enforces that.
      id = R.id.order_discount_fullreduction;
      LinearLayout orderDiscountFullreduction = rootView.findViewById(id);
      if (orderDiscountFullreduction == null) {
        break missingId;
      }

      id = R.id.rl_order_detail_tool;
      RelativeLayout rlOrderDetailTool = rootView.findViewById(id);
      if (rlOrderDetailTool == null) {
        break missingId;
      }

      id = R.id.rlv_order_detail_tool;
      RecyclerView rlvOrderDetailTool = rootView.findViewById(id);
      if (rlvOrderDetailTool == null) {
        break missingId;
      }

      id = R.id.rv_order_details;
      RecyclerView rvOrderDetails = rootView.findViewById(id);
      if (rvOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_address_ads_order_details;
      TextView tvAddressAdsOrderDetails = rootView.findViewById(id);
      if (tvAddressAdsOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_cancel_time_order_details;
      TextView tvCancelTimeOrderDetails = rootView.findViewById(id);
      if (tvCancelTimeOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_create_price_order_details;
      TextView tvCreatePriceOrderDetails = rootView.findViewById(id);
      if (tvCreatePriceOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_create_time_order_details;
      TextView tvCreateTimeOrderDetails = rootView.findViewById(id);
      if (tvCreateTimeOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_groupnumber_order_details;
      TextView tvGroupnumberOrderDetails = rootView.findViewById(id);
      if (tvGroupnumberOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_mobile_ads_order_details;
      TextView tvMobileAdsOrderDetails = rootView.findViewById(id);
      if (tvMobileAdsOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_mobile_order_details;
      TextView tvMobileOrderDetails = rootView.findViewById(id);
      if (tvMobileOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_name_ads_order_details;
      TextView tvNameAdsOrderDetails = rootView.findViewById(id);
      if (tvNameAdsOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_number_order_details;
      TextView tvNumberOrderDetails = rootView.findViewById(id);
      if (tvNumberOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_pay_time_order_details;
      TextView tvPayTimeOrderDetails = rootView.findViewById(id);
      if (tvPayTimeOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_remake_order_details;
      TextView tvRemakeOrderDetails = rootView.findViewById(id);
      if (tvRemakeOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_send_price_order_details;
      TextView tvSendPriceOrderDetails = rootView.findViewById(id);
      if (tvSendPriceOrderDetails == null) {
        break missingId;
      }

      // Last lookup: if only tv_state_order_details is missing, every earlier check passes and the
      // message names this id.
      id = R.id.tv_state_order_details;
      TextView tvStateOrderDetails = rootView.findViewById(id);
      if (tvStateOrderDetails == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned non-null, which is what backs the @NonNull
      // annotations on the fields.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, btnConfrimOrderDetails, btnPrintOrderDetails, confirOrderReduction, ivOrderDetailAddtool, llCancelTimeOrderDetails, orderDiscountFullreduction, rlOrderDetailTool, rlvOrderDetailTool, rvOrderDetails, tvAddressAdsOrderDetails, tvCancelTimeOrderDetails, tvCreatePriceOrderDetails, tvCreateTimeOrderDetails, tvGroupnumberOrderDetails, tvMobileAdsOrderDetails, tvMobileOrderDetails, tvNameAdsOrderDetails, tvNumberOrderDetails, tvPayTimeOrderDetails, tvRemakeOrderDetails, tvSendPriceOrderDetails, tvStateOrderDetails);
    }
    // For example, if both tv_pay_time_order_details and tv_state_order_details are absent, the
    // break fires at tv_pay_time first, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one LinearLayout-rooted layout to fourteen typed fields: two ImageViews, three
 * LinearLayouts, a RecyclerView and eight TextViews. Callers get an instance only through the two
 * inflate methods or bind. The inflate methods build the view tree and always finish in bind,
 * which resolves each field by id in a fixed order. The constructor runs only once every lookup
 * has returned non-null, so callers can use any field without a null check. A missing view stops
 * binding with a NullPointerException that names its resource id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityShopManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackShopManager;

  @NonNull
  public final ImageView ivHelpShopManager;

  @NonNull
  public final LinearLayout llOnsaleShopManager;

  @NonNull
  public final LinearLayout llReviewShopManager;

  @NonNull
  public final LinearLayout llSaleShopManager;

  @NonNull
  public final RecyclerView rvShopManager;

  @NonNull
  public final TextView tvAllPriceShopManager;

  @NonNull
  public final TextView tvAuditNumShopManager;

  @NonNull
  public final TextView tvPromotionNumShopManager;

  @NonNull
  public final TextView tvSalesNumShopManager;

  @NonNull
  public final TextView tvTimeShopManager;

  @NonNull
  public final TextView tvToolNumShopManager;

  @NonNull
  public final TextView tvToolPriceShopManager;

  @NonNull
  public final TextView tvWaitPriceShopManager;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityShopManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackShopManager, @NonNull ImageView ivHelpShopManager,
      @NonNull LinearLayout llOnsaleShopManager, @NonNull LinearLayout llReviewShopManager,
      @NonNull LinearLayout llSaleShopManager, @NonNull RecyclerView rvShopManager,
      @NonNull TextView tvAllPriceShopManager, @NonNull TextView tvAuditNumShopManager,
      @NonNull TextView tvPromotionNumShopManager, @NonNull TextView tvSalesNumShopManager,
      @NonNull TextView tvTimeShopManager, @NonNull TextView tvToolNumShopManager,
      @NonNull TextView tvToolPriceShopManager, @NonNull TextView tvWaitPriceShopManager) {
    this.rootView = rootView;
    this.ivBackShopManager = ivBackShopManager;
    this.ivHelpShopManager = ivHelpShopManager;
    this.llOnsaleShopManager = llOnsaleShopManager;
    this.llReviewShopManager = llReviewShopManager;
    this.llSaleShopManager = llSaleShopManager;
    this.rvShopManager = rvShopManager;
    this.tvAllPriceShopManager = tvAllPriceShopManager;
    this.tvAuditNumShopManager = tvAuditNumShopManager;
    this.tvPromotionNumShopManager = tvPromotionNumShopManager;
    this.tvSalesNumShopManager = tvSalesNumShopManager;
    this.tvTimeShopManager = tvTimeShopManager;
    this.tvToolNumShopManager = tvToolNumShopManager;
    this.tvToolPriceShopManager = tvToolPriceShopManager;
    this.tvWaitPriceShopManager = tvWaitPriceShopManager;
  }

  /**
   * Returns the view given to bind, cast to LinearLayout at that point.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment, so the caller is
    // responsible for adding the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root, not the parent.
    // The parent, if given, still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_shop_manager, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the lookups search the new root's subtree whether or not
    // it now has a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityShopManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both rv_shop_manager
    // and tv_time_shop_manager are missing, binding stops at the sixth lookup and only
    // rv_shop_manager is reported.
    missingId: {
      id = R.id.iv_back_shop_manager;
      ImageView ivBackShopManager = (ImageView) rootView.findViewById(id);
      if (ivBackShopManager == null) {
        break missingId;
      }

      id = R.id.iv_help_shop_manager;
      ImageView ivHelpShopManager = (ImageView) rootView.findViewById(id);
      if (ivHelpShopManager == null) {
        break missingId;
      }

      id = R.id.ll_onsale_shop_manager;
      LinearLayout llOnsaleShopManager = (LinearLayout) rootView.findViewById(id);
      if (llOnsaleShopManager == null) {
        break missingId;
      }

      id = R.id.ll_review_shop_manager;
      LinearLayout llReviewShopManager = (LinearLayout) rootView.findViewById(id);
      if (llReviewShopManager == null) {
        break missingId;
      }

      id = R.id.ll_Sale_shop_manager;
      LinearLayout llSaleShopManager = (LinearLayout) rootView.findViewById(id);
      if (llSaleShopManager == null) {
        break missingId;
      }

      id = R.id.rv_shop_manager;
      RecyclerView rvShopManager = (RecyclerView) rootView.findViewById(id);
      if (rvShopManager == null) {
        break missingId;
      }

      id = R.id.tv_all_price_shop_manager;
      TextView tvAllPriceShopManager = (TextView) rootView.findViewById(id);
      if (tvAllPriceShopManager == null) {
        break missingId;
      }

      id = R.id.tv_audit_num_shop_manager;
      TextView tvAuditNumShopManager = (TextView) rootView.findViewById(id);
      if (tvAuditNumShopManager == null) {
        break missingId;
      }

      id = R.id.tv_promotion_num_shop_manager;
      TextView tvPromotionNumShopManager = (TextView) rootView.findViewById(id);
      if (tvPromotionNumShopManager == null) {
        break missingId;
      }

      id = R.id.tv_sales_num_shop_manager;
      TextView tvSalesNumShopManager = (TextView) rootView.findViewById(id);
      if (tvSalesNumShopManager == null) {
        break missingId;
      }

      id = R.id.tv_time_shop_manager;
      TextView tvTimeShopManager = (TextView) rootView.findViewById(id);
      if (tvTimeShopManager == null) {
        break missingId;
      }

      id = R.id.tv_tool_num_shop_manager;
      TextView tvToolNumShopManager = (TextView) rootView.findViewById(id);
      if (tvToolNumShopManager == null) {
        break missingId;
      }

      id = R.id.tv_tool_price_shop_manager;
      TextView tvToolPriceShopManager = (TextView) rootView.findViewById(id);
      if (tvToolPriceShopManager == null) {
        break missingId;
      }

      id = R.id.tv_wait_price_shop_manager;
      TextView tvWaitPriceShopManager = (TextView) rootView.findViewById(id);
      if (tvWaitPriceShopManager == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout; any other root type throws ClassCastException here
      // after all fourteen lookups have succeeded.
      return new ActivityShopManagerBinding((LinearLayout) rootView, ivBackShopManager,
          ivHelpShopManager, llOnsaleShopManager, llReviewShopManager, llSaleShopManager,
          rvShopManager, tvAllPriceShopManager, tvAuditNumShopManager, tvPromotionNumShopManager,
          tvSalesNumShopManager, tvTimeShopManager, tvToolNumShopManager, tvToolPriceShopManager,
          tvWaitPriceShopManager);
    }
    // id holds the id of the lookup that broke out of the block, and getResourceName turns it into
    // a readable package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

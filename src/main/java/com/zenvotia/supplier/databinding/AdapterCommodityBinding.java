/*
 * Binds one adapter_commodity layout, a LinearLayout root holding fourteen required children: text
 * views, image views, two nested LinearLayouts and a RelativeLayout. Each inflate overload funnels
 * into the three-argument one, which inflates the layout detached, optionally adds it to the
 * parent and then calls bind. bind looks the fourteen children up by id in a fixed order, leaving
 * at the first one absent and reporting only that id. The private constructor just stores the
 * found views, so every public field of a returned binding is non-null and fixed for the life of
 * the binding.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterCommodityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adapterCommodityCenter;

  @NonNull
  public final ImageView adapterCommodityImg;

  @NonNull
  public final TextView adapterCommodityLeft;

  /**
   * Typed as a LinearLayout, so the view carrying adapter_commodity_ll_bottom must be a
   * LinearLayout or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout adapterCommodityLlBottom;

  @NonNull
  public final LinearLayout adapterCommodityLlPromotion;

  @NonNull
  public final TextView adapterCommodityName;

  @NonNull
  public final TextView adapterCommodityPricePromotion;

  @NonNull
  public final TextView adapterCommodityPriceWholesale;

  /**
   * A separate view from adapterCommodityPriceWholesale with its own id; both are required, so
   * removing either from the layout makes bind throw.
   */
  @NonNull
  public final TextView adapterCommodityPriceWholesale1;

  @NonNull
  public final TextView adapterCommodityRight;

  @NonNull
  public final TextView adapterCommoditySales;

  @NonNull
  public final ImageView adapterCommodityStatus;

  @NonNull
  public final TextView adapterCommodityStock;

  @NonNull
  public final RelativeLayout adapterRlStock;

  /**
   * Private so that objects come only from bind, after all fourteen views are found; the parameter
   * order matches bind's lookup order and the call at its end.
   */
  private AdapterCommodityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adapterCommodityCenter, @NonNull ImageView adapterCommodityImg,
      @NonNull TextView adapterCommodityLeft, @NonNull LinearLayout adapterCommodityLlBottom,
      @NonNull LinearLayout adapterCommodityLlPromotion, @NonNull TextView adapterCommodityName,
      @NonNull TextView adapterCommodityPricePromotion,
      @NonNull TextView adapterCommodityPriceWholesale,
      @NonNull TextView adapterCommodityPriceWholesale1, @NonNull TextView adapterCommodityRight,
      @NonNull TextView adapterCommoditySales, @NonNull ImageView adapterCommodityStatus,
      @NonNull TextView adapterCommodityStock, @NonNull RelativeLayout adapterRlStock) {
    this.rootView = rootView;
    this.adapterCommodityCenter = adapterCommodityCenter;
    this.adapterCommodityImg = adapterCommodityImg;
    this.adapterCommodityLeft = adapterCommodityLeft;
    this.adapterCommodityLlBottom = adapterCommodityLlBottom;
    this.adapterCommodityLlPromotion = adapterCommodityLlPromotion;
    this.adapterCommodityName = adapterCommodityName;
    this.adapterCommodityPricePromotion = adapterCommodityPricePromotion;
    this.adapterCommodityPriceWholesale = adapterCommodityPriceWholesale;
    this.adapterCommodityPriceWholesale1 = adapterCommodityPriceWholesale1;
    this.adapterCommodityRight = adapterCommodityRight;
    this.adapterCommoditySales = adapterCommoditySales;
    this.adapterCommodityStatus = adapterCommodityStatus;
    this.adapterCommodityStock = adapterCommodityStock;
    this.adapterRlStock = adapterRlStock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a standalone root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the result is the layout root, not the parent; a non-null
    // parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.adapter_commodity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommodityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adapter_commodity_center;
      // findViewById searches the whole subtree depth-first and returns the first match, so a
      // reused id binds only the first view carrying it.
      TextView adapterCommodityCenter = rootView.findViewById(id);
      if (adapterCommodityCenter == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_img;
      ImageView adapterCommodityImg = rootView.findViewById(id);
      if (adapterCommodityImg == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_left;
      TextView adapterCommodityLeft = rootView.findViewById(id);
      if (adapterCommodityLeft == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_ll_bottom;
      LinearLayout adapterCommodityLlBottom = rootView.findViewById(id);
      if (adapterCommodityLlBottom == null) {
        break missingId;
      }

      // The id is spelled with a capital P; a layout rename has to keep
      // R.id.adapter_commodity_ll_Promotion matching exactly, or bind throws here.
      id = R.id.adapter_commodity_ll_Promotion;
      LinearLayout adapterCommodityLlPromotion = rootView.findViewById(id);
      if (adapterCommodityLlPromotion == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_name;
      TextView adapterCommodityName = rootView.findViewById(id);
      if (adapterCommodityName == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_price_promotion;
      TextView adapterCommodityPricePromotion = rootView.findViewById(id);
      if (adapterCommodityPricePromotion == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_price_wholesale;
      TextView adapterCommodityPriceWholesale = rootView.findViewById(id);
      if (adapterCommodityPriceWholesale == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_price_wholesale1;
      TextView adapterCommodityPriceWholesale1 = rootView.findViewById(id);
      if (adapterCommodityPriceWholesale1 == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_right;
      TextView adapterCommodityRight = rootView.findViewById(id);
      if (adapterCommodityRight == null) {
        break missingId;
      }

      // Lookup order decides what is reported: if adapter_commodity_sales and adapter_rl_stock are
      // both missing, the break happens at sales, so only adapter_commodity_sales appears in the
      // message.
      id = R.id.adapter_commodity_sales;
      TextView adapterCommoditySales = rootView.findViewById(id);
      if (adapterCommoditySales == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_status;
      ImageView adapterCommodityStatus = rootView.findViewById(id);
      if (adapterCommodityStatus == null) {
        break missingId;
      }

      id = R.id.adapter_commodity_stock;
      TextView adapterCommodityStock = rootView.findViewById(id);
      if (adapterCommodityStock == null) {
        break missingId;
      }

      id = R.id.adapter_rl_stock;
      // A match that is not a RelativeLayout throws ClassCastException at this assignment rather
      // than the missing-view exception.
      RelativeLayout adapterRlStock = rootView.findViewById(id);
      if (adapterRlStock == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root cast requires a LinearLayout and
      // throws ClassCastException otherwise.
      return new AdapterCommodityBinding((LinearLayout) rootView, adapterCommodityCenter,
          adapterCommodityImg, adapterCommodityLeft, adapterCommodityLlBottom,
          adapterCommodityLlPromotion, adapterCommodityName, adapterCommodityPricePromotion,
          adapterCommodityPriceWholesale, adapterCommodityPriceWholesale1, adapterCommodityRight,
          adapterCommoditySales, adapterCommodityStatus, adapterCommodityStock, adapterRlStock);
    }
    // id still holds the last value assigned before the break, so its resource name identifies the
    // one view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

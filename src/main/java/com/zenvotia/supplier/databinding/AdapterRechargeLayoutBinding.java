/*
 * Gives typed access to the views of the adapter_recharge_layout resource: a LinearLayout root,
 * two images, a text view and a RelativeLayout. Both inflate overloads end in bind, and bind can
 * also wrap a view inflated elsewhere. bind finds all four children before calling the
 * constructor, so no instance exists with a missing view.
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

public final class AdapterRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adapterRechargeImg;

  @NonNull
  public final TextView itemRechargeBank;

  @NonNull
  public final ImageView itemRechargeDiscount;

  @NonNull
  public final RelativeLayout itemRechargeRl;

  private AdapterRechargeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adapterRechargeImg, @NonNull TextView itemRechargeBank,
      @NonNull ImageView itemRechargeDiscount, @NonNull RelativeLayout itemRechargeRl) {
    this.rootView = rootView;
    this.adapterRechargeImg = adapterRechargeImg;
    this.itemRechargeBank = itemRechargeBank;
    this.itemRechargeDiscount = itemRechargeDiscount;
    this.itemRechargeRl = itemRechargeRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the inflater take layout parameters from
    // parent; attaching afterwards keeps root as the inflated view rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.adapter_recharge_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRechargeLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.adapter_recharge_img;
      ImageView adapterRechargeImg = rootView.findViewById(id);
      if (adapterRechargeImg == null) {
        break missingId;
      }

      id = R.id.item_recharge_bank;
      TextView itemRechargeBank = rootView.findViewById(id);
      if (itemRechargeBank == null) {
        break missingId;
      }

      id = R.id.item_recharge_discount;
      ImageView itemRechargeDiscount = rootView.findViewById(id);
      if (itemRechargeDiscount == null) {
        break missingId;
      }

      id = R.id.item_recharge_rl;
      RelativeLayout itemRechargeRl = rootView.findViewById(id);
      if (itemRechargeRl == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout.
      return new AdapterRechargeLayoutBinding((LinearLayout) rootView, adapterRechargeImg,
          itemRechargeBank, itemRechargeDiscount, itemRechargeRl);
    }
    // Reached only by a break, so id names the first view not found; if item_recharge_bank is
    // absent, the message names that entry and the later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

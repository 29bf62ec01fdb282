/*
 * Gives typed access to the views of the adapter_return_item resource: a LinearLayout root with
 * one image and eight text views. Five of its IDs, from iv_pic_recycle_item to
 * tv_print_recycle_item, are the same resource names looked up by AdapterRecycleItemBinding, and
 * the field names match too. Both inflate overloads end in bind, which finds all nine children
 * before building the instance and throws instead of returning a partly filled binding.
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

public final class AdapterReturnItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPlaceAnOrder;

  @NonNull
  public final TextView itemReturnGoods;

  @NonNull
  public final TextView itemReturnMoney;

  @NonNull
  public final TextView itemShip;

  @NonNull
  public final ImageView ivPicRecycleItem;

  @NonNull
  public final TextView tvNameRecycleItem;

  @NonNull
  public final TextView tvNumRecycleItem;

  @NonNull
  public final TextView tvPriceRecycleItem;

  @NonNull
  public final TextView tvPrintRecycleItem;

  /**
   * Private; bind is the only caller, and it passes only views it has already checked for null.
   */
  private AdapterReturnItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPlaceAnOrder, @NonNull TextView itemReturnGoods,
      @NonNull TextView itemReturnMoney, @NonNull TextView itemShip,
      @NonNull ImageView ivPicRecycleItem, @NonNull TextView tvNameRecycleItem,
      @NonNull TextView tvNumRecycleItem, @NonNull TextView tvPriceRecycleItem,
      @NonNull TextView tvPrintRecycleItem) {
    this.rootView = rootView;
    this.itemPlaceAnOrder = itemPlaceAnOrder;
    this.itemReturnGoods = itemReturnGoods;
    this.itemReturnMoney = itemReturnMoney;
    this.itemShip = itemShip;
    this.ivPicRecycleItem = ivPicRecycleItem;
    this.tvNameRecycleItem = tvNameRecycleItem;
    this.tvNumRecycleItem = tvNumRecycleItem;
    this.tvPriceRecycleItem = tvPriceRecycleItem;
    this.tvPrintRecycleItem = tvPrintRecycleItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), leaving the root detached and without
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout parameters; attaching is left to the next step
    // so that root is the inflated view, not parent.
    View root = inflater.inflate(R.layout.adapter_return_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReturnItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // R.id constants carry the resource names as written, so item_Place_an_order and item_Ship
      // keep their capital letters.
      id = R.id.item_Place_an_order;
      TextView itemPlaceAnOrder = rootView.findViewById(id);
      if (itemPlaceAnOrder == null) {
        break missingId;
      }

      id = R.id.item_return_goods;
      TextView itemReturnGoods = rootView.findViewById(id);
      if (itemReturnGoods == null) {
        break missingId;
      }

      id = R.id.item_return_money;
      TextView itemReturnMoney = rootView.findViewById(id);
      if (itemReturnMoney == null) {
        break missingId;
      }

      id = R.id.item_Ship;
      TextView itemShip = rootView.findViewById(id);
      if (itemShip == null) {
        break missingId;
      }

      id = R.id.iv_pic_recycle_item;
      ImageView ivPicRecycleItem = rootView.findViewById(id);
      if (ivPicRecycleItem == null) {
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

      // The root is cast to LinearLayout without a check, so another root type throws
      // ClassCastException.
      return new AdapterReturnItemBinding((LinearLayout) rootView, itemPlaceAnOrder, itemReturnGoods,
          itemReturnMoney, itemShip, ivPicRecycleItem, tvNameRecycleItem, tvNumRecycleItem,
          tvPriceRecycleItem, tvPrintRecycleItem);
    }
    // id holds the lookup that failed: if item_Ship is absent, the three text views before it were
    // found, the five views after it were never searched, and the message names item_Ship.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or adopts the adapter_shop_manager layout and holds its two required TextViews in final
 * fields behind a LinearLayout root. Both inflate overloads end in bind, which looks up the two
 * ids in order and fails with the name of the first one it cannot find.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterShopManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContentShopManager;

  @NonNull
  public final TextView tvTitleShopManager;

  private AdapterShopManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContentShopManager, @NonNull TextView tvTitleShopManager) {
    this.rootView = rootView;
    this.tvContentShopManager = tvContentShopManager;
    this.tvTitleShopManager = tvTitleShopManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterShopManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterShopManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the parent only supplies layout parameters. A true
    // flag then adds the view by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_shop_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterShopManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookup order decides the error: if both ids are absent, only R.id.tv_content_shop_manager is
    // reported, because the block exits at the first miss.
    missingId: {
      id = R.id.tv_content_shop_manager;
      TextView tvContentShopManager = rootView.findViewById(id);
      if (tvContentShopManager == null) {
        break missingId;
      }

      id = R.id.tv_title_shop_manager;
      TextView tvTitleShopManager = rootView.findViewById(id);
      if (tvTitleShopManager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new AdapterShopManagerBinding((LinearLayout) rootView, tvContentShopManager,
          tvTitleShopManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

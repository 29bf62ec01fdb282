/*
 * Binds the item_addr_layout view, a LinearLayout root with one TextView, item_addr_province.
 * inflate creates the view tree and bind checks that the TextView exists under the root. bind
 * returns a binding that holds both views, or throws a NullPointerException naming the missing id.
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

public final class ItemAddrLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddrProvince;

  private ItemAddrLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAddrProvince) {
    this.rootView = rootView;
    this.itemAddrProvince = itemAddrProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the layout params the
    // parent would give, while leaving the view detached.
    View root = inflater.inflate(R.layout.item_addr_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddrLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_addr_province;
      TextView itemAddrProvince = rootView.findViewById(id);
      if (itemAddrProvince == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAddrLayoutBinding((LinearLayout) rootView, itemAddrProvince);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

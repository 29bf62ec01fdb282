/*
 * Binds the item_area_select layout, a LinearLayout root with a single TextView, item_area_name.
 * inflate builds the tree and passes the root to bind, which looks up that TextView. bind either
 * returns a binding holding both views or throws a NullPointerException naming the id.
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

public final class ItemAreaSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAreaName;

  private ItemAreaSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAreaName) {
    this.rootView = rootView;
    this.itemAreaName = itemAreaName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; the root is added to parent only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_area_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_area_name;
      // findViewById checks rootView and its descendants, so the TextView may sit at any depth
      // under the root.
      TextView itemAreaName = rootView.findViewById(id);
      if (itemAreaName == null) {
        break missingId;
      }

      return new ItemAreaSelectBinding((LinearLayout) rootView, itemAreaName);
    }
    // With only one lookup, reaching here always means item_area_name was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

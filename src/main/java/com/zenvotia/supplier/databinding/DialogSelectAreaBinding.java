/*
 * Binds the dialog_select_area layout to a RelativeLayout root plus a required LinearLayout and
 * RecyclerView. inflate delegates to bind, which finds both ids under the root and throws, naming
 * the first one missing.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class DialogSelectAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rechargeLl;

  @NonNull
  public final RecyclerView rlvArea;

  private DialogSelectAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rechargeLl, @NonNull RecyclerView rlvArea) {
    this.rootView = rootView;
    this.rechargeLl = rechargeLl;
    this.rlvArea = rlvArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; a true attachToParent then adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAreaBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Two checks. A miss on R.id.recharge_ll breaks before R.id.rlv_area is tried, so the second
    // id is reported only when the first is present.
    missingId: {
      id = R.id.recharge_ll;
      LinearLayout rechargeLl = rootView.findViewById(id);
      if (rechargeLl == null) {
        break missingId;
      }

      id = R.id.rlv_area;
      RecyclerView rlvArea = rootView.findViewById(id);
      if (rlvArea == null) {
        break missingId;
      }

      // The root is cast only after both children exist.
      return new DialogSelectAreaBinding((RelativeLayout) rootView, rechargeLl, rlvArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

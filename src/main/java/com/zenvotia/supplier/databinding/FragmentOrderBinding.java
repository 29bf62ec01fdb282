/*
 * Binds the fragment_order layout: a RelativeLayout root holding a SmartRefreshLayout and a
 * RecyclerView. inflate builds the view tree and passes it to bind, which finds both children by
 * id, refresh_order first. If either is absent, bind throws a NullPointerException naming the
 * first one missing. The resulting binding gives callers the two views as final fields and the
 * root through getRoot.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshOrder;

  @NonNull
  public final RecyclerView rvOrder;

  private FragmentOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshOrder, @NonNull RecyclerView rvOrder) {
    this.rootView = rootView;
    this.refreshOrder = refreshOrder;
    this.rvOrder = rvOrder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when both views are absent the error names refresh_order.
      id = R.id.refresh_order;
      SmartRefreshLayout refreshOrder = rootView.findViewById(id);
      if (refreshOrder == null) {
        break missingId;
      }

      id = R.id.rv_order;
      RecyclerView rvOrder = rootView.findViewById(id);
      if (rvOrder == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentOrderBinding((RelativeLayout) rootView, refreshOrder, rvOrder);
    }
    // For example, if refresh_order is found but rv_order is not, id still holds R.id.rv_order.
    // The message then ends with the name getResourceName builds for it, in the form
    // package:id/rv_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_orderdetail_tool layout: a LinearLayout root holding two TextViews,
 * tv_tool_name_order_details and tv_tool_num_order_details. inflate builds the tree and passes its
 * root to bind, which finds both children by id, the name view first. The binding is built only
 * when both exist; otherwise bind throws a NullPointerException naming the first id missing.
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

public final class ItemOrderdetailToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvToolNameOrderDetails;

  @NonNull
  public final TextView tvToolNumOrderDetails;

  private ItemOrderdetailToolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvToolNameOrderDetails, @NonNull TextView tvToolNumOrderDetails) {
    this.rootView = rootView;
    this.tvToolNameOrderDetails = tvToolNameOrderDetails;
    this.tvToolNumOrderDetails = tvToolNumOrderDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderdetailToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderdetailToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root, not parent, which is the
    // view bind requires.
    View root = inflater.inflate(R.layout.item_orderdetail_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderdetailToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_tool_name_order_details;
      TextView tvToolNameOrderDetails = rootView.findViewById(id);
      if (tvToolNameOrderDetails == null) {
        break missingId;
      }

      id = R.id.tv_tool_num_order_details;
      TextView tvToolNumOrderDetails = rootView.findViewById(id);
      if (tvToolNumOrderDetails == null) {
        break missingId;
      }

      // Both lookups succeeded here; the cast requires the layout's root to be a LinearLayout.
      return new ItemOrderdetailToolBinding((LinearLayout) rootView, tvToolNameOrderDetails,
          tvToolNumOrderDetails);
    }
    // When both views are absent, the earlier check breaks first, so the message names
    // tv_tool_name_order_details.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

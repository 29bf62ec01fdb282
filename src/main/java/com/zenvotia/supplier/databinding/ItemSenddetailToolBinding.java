/*
 * Binds the item_senddetail_tool layout, a RelativeLayout root with one TextView,
 * item_senddetail_name. inflate makes the view tree and hands the root to bind, which looks up the
 * TextView. bind returns a binding holding both views, or throws a NullPointerException naming the
 * id if it is absent.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ItemSenddetailToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemSenddetailName;

  private ItemSenddetailToolBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemSenddetailName) {
    this.rootView = rootView;
    this.itemSenddetailName = itemSenddetailName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSenddetailToolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout root's own layout_ attributes, so
    // whoever adds the view later decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSenddetailToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_senddetail_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSenddetailToolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_senddetail_name;
      TextView itemSenddetailName = rootView.findViewById(id);
      if (itemSenddetailName == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ItemSenddetailToolBinding((RelativeLayout) rootView, itemSenddetailName);
    }
    // Only reached when the single lookup failed, so the message always names
    // item_senddetail_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

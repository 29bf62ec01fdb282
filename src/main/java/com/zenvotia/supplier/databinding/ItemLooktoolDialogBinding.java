/*
 * Binds the item_looktool_dialog layout: a RelativeLayout root with two TextViews,
 * item_addtool_count and item_addtool_name. inflate creates the tree and bind looks up both by id,
 * count first. bind returns a binding with them as final fields, or throws a NullPointerException
 * that names the first id not found.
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

public final class ItemLooktoolDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemAddtoolCount;

  @NonNull
  public final TextView itemAddtoolName;

  private ItemLooktoolDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemAddtoolCount, @NonNull TextView itemAddtoolName) {
    this.rootView = rootView;
    this.itemAddtoolCount = itemAddtoolCount;
    this.itemAddtoolName = itemAddtoolName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLooktoolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLooktoolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_looktool_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLooktoolDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_addtool_count;
      TextView itemAddtoolCount = rootView.findViewById(id);
      if (itemAddtoolCount == null) {
        break missingId;
      }

      // The item_addtool_dialog binding looks up this same id constant. Because the search is
      // confined to this root, the two layouts do not interfere.
      id = R.id.item_addtool_name;
      TextView itemAddtoolName = rootView.findViewById(id);
      if (itemAddtoolName == null) {
        break missingId;
      }

      return new ItemLooktoolDialogBinding((RelativeLayout) rootView, itemAddtoolCount,
          itemAddtoolName);
    }
    // If item_addtool_count is found but item_addtool_name is not, id holds R.id.item_addtool_name
    // and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

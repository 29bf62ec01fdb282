/*
 * Binds the item_addtool_dialog layout: a RelativeLayout root containing two ImageViews,
 * item_addtool_increase and item_addtool_reduce, and two TextViews, item_addtool_name and
 * item_addtool_num. inflate creates the tree and hands the root to bind, which finds all four
 * children by id in a set order. A binding is returned only when every lookup succeeds; otherwise
 * a NullPointerException names the first id not found.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ItemAddtoolDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemAddtoolIncrease;

  @NonNull
  public final TextView itemAddtoolName;

  @NonNull
  public final TextView itemAddtoolNum;

  @NonNull
  public final ImageView itemAddtoolReduce;

  /**
   * Private so that instances come only from bind, where each argument has already been checked
   * for null.
   */
  private ItemAddtoolDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemAddtoolIncrease, @NonNull TextView itemAddtoolName,
      @NonNull TextView itemAddtoolNum, @NonNull ImageView itemAddtoolReduce) {
    this.rootView = rootView;
    this.itemAddtoolIncrease = itemAddtoolIncrease;
    this.itemAddtoolName = itemAddtoolName;
    this.itemAddtoolNum = itemAddtoolNum;
    this.itemAddtoolReduce = itemAddtoolReduce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddtoolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddtoolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addtool_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddtoolDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Setting id before each lookup keeps it equal to the view being searched, so a break leaves
      // the right id for the error message.
      id = R.id.item_addtool_increase;
      ImageView itemAddtoolIncrease = rootView.findViewById(id);
      if (itemAddtoolIncrease == null) {
        break missingId;
      }

      id = R.id.item_addtool_name;
      TextView itemAddtoolName = rootView.findViewById(id);
      if (itemAddtoolName == null) {
        break missingId;
      }

      id = R.id.item_addtool_num;
      TextView itemAddtoolNum = rootView.findViewById(id);
      if (itemAddtoolNum == null) {
        break missingId;
      }

      id = R.id.item_addtool_reduce;
      ImageView itemAddtoolReduce = rootView.findViewById(id);
      if (itemAddtoolReduce == null) {
        break missingId;
      }

      return new ItemAddtoolDialogBinding((RelativeLayout) rootView, itemAddtoolIncrease,
          itemAddtoolName, itemAddtoolNum, itemAddtoolReduce);
    }
    // Example: item_addtool_increase and item_addtool_name are found but item_addtool_num is not.
    // id is then R.id.item_addtool_num, and the thrown message ends with its
    // package:id/item_addtool_num name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

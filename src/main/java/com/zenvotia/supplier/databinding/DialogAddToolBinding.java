/*
 * Binds the dialog_add_tool layout: a RelativeLayout root holding a RecyclerView, a LinearLayout
 * and two TextViews, each of them required. inflate builds the tree and delegates to bind. bind
 * looks up the four ids under the root in declared order and either builds the binding or throws,
 * naming the first absent id.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class DialogAddToolBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogRecyclerTool;

  /**
   * Found under R.id.recharge_ll, an id that other dialog bindings here also look up. findViewById
   * searches only this binding's own root, so those lookups do not interfere.
   */
  @NonNull
  public final LinearLayout rechargeLl;

  @NonNull
  public final TextView tvCancelAddtool;

  @NonNull
  public final TextView tvConfirmAddtool;

  private DialogAddToolBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogRecyclerTool, @NonNull LinearLayout rechargeLl,
      @NonNull TextView tvCancelAddtool, @NonNull TextView tvConfirmAddtool) {
    this.rootView = rootView;
    this.dialogRecyclerTool = dialogRecyclerTool;
    this.rechargeLl = rechargeLl;
    this.tvCancelAddtool = tvCancelAddtool;
    this.tvConfirmAddtool = tvConfirmAddtool;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddToolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it is acted on below, so the root exists
    // before it is added to parent.
    View root = inflater.inflate(R.layout.dialog_add_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddToolBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // With R.id.dialog_recycler_tool present but R.id.recharge_ll absent, the second check breaks
    // out and the thrown message carries the recharge_ll resource name.
    missingId: {
      id = R.id.dialog_recycler_tool;
      RecyclerView dialogRecyclerTool = rootView.findViewById(id);
      if (dialogRecyclerTool == null) {
        break missingId;
      }

      id = R.id.recharge_ll;
      LinearLayout rechargeLl = rootView.findViewById(id);
      if (rechargeLl == null) {
        break missingId;
      }

      id = R.id.tv_cancel_addtool;
      TextView tvCancelAddtool = rootView.findViewById(id);
      if (tvCancelAddtool == null) {
        break missingId;
      }

      id = R.id.tv_confirm_addtool;
      TextView tvConfirmAddtool = rootView.findViewById(id);
      if (tvConfirmAddtool == null) {
        break missingId;
      }

      // Every argument here has passed its null check, which matches the NonNull contract of the
      // constructor.
      return new DialogAddToolBinding((RelativeLayout) rootView, dialogRecyclerTool, rechargeLl,
          tvCancelAddtool, tvConfirmAddtool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_recharge_layout layout to five required children under a RelativeLayout root: a
 * RecyclerView, an ImageView, a LinearLayout, a nested RelativeLayout and a TextView. Both inflate
 * overloads lead into bind, which resolves the ids in declared order and passes the results to the
 * private constructor. The fields are final and only set there, so all of a binding's fields refer
 * to views found in the one tree it was built from.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class DialogRechargeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView dialogRechargeRecycler;

  @NonNull
  public final ImageView rechargeAdd;

  @NonNull
  public final LinearLayout rechargeLl;

  /**
   * Found by R.id.recharge_rl through findViewById, which also matches rootView itself if the root
   * carries that id, so this field is not guaranteed to differ from the root.
   */
  @NonNull
  public final RelativeLayout rechargeRl;

  @NonNull
  public final TextView rechargeSubmit;

  private DialogRechargeLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView dialogRechargeRecycler, @NonNull ImageView rechargeAdd,
      @NonNull LinearLayout rechargeLl, @NonNull RelativeLayout rechargeRl,
      @NonNull TextView rechargeSubmit) {
    this.rootView = rootView;
    this.dialogRechargeRecycler = dialogRechargeRecycler;
    this.rechargeAdd = rechargeAdd;
    this.rechargeLl = rechargeLl;
    this.rechargeRl = rechargeRl;
    this.rechargeSubmit = rechargeSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when parent is given; the parent then only shapes layout
    // parameters, and attaching is handled by addView below.
    View root = inflater.inflate(R.layout.dialog_recharge_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // If several ids are absent, only the first in this order is reported. For example, missing
    // both R.id.recharge_add and R.id.recharge_submit produces a message naming recharge_add.
    missingId: {
      id = R.id.dialog_recharge_recycler;
      RecyclerView dialogRechargeRecycler = rootView.findViewById(id);
      if (dialogRechargeRecycler == null) {
        break missingId;
      }

      id = R.id.recharge_add;
      ImageView rechargeAdd = rootView.findViewById(id);
      if (rechargeAdd == null) {
        break missingId;
      }

      id = R.id.recharge_ll;
      LinearLayout rechargeLl = rootView.findViewById(id);
      if (rechargeLl == null) {
        break missingId;
      }

      id = R.id.recharge_rl;
      RelativeLayout rechargeRl = rootView.findViewById(id);
      if (rechargeRl == null) {
        break missingId;
      }

      id = R.id.recharge_submit;
      TextView rechargeSubmit = rootView.findViewById(id);
      if (rechargeSubmit == null) {
        break missingId;
      }

      // The root cast comes last, so a layout with the right ids but a root that is not a
      // RelativeLayout fails with ClassCastException, not the missing-view message.
      return new DialogRechargeLayoutBinding((RelativeLayout) rootView, dialogRechargeRecycler,
          rechargeAdd, rechargeLl, rechargeRl, rechargeSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the two child views of the activity_recharge layout, an EditText and a TextView, under its
 * LinearLayout root. inflate() creates the tree and attaches it only if asked, then bind() looks
 * up recharge_money and then recharge_submit. bind() returns the holder only when both are found;
 * otherwise it throws with the missing id's name.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The cast to EditText happens in bind(). A different widget class under recharge_money throws
   * ClassCastException rather than being reported as missing.
   */
  @NonNull
  public final EditText rechargeMoney;

  @NonNull
  public final TextView rechargeSubmit;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView, @NonNull EditText rechargeMoney, @NonNull TextView rechargeSubmit) {
    this.rootView = rootView;
    this.rechargeMoney = rechargeMoney;
    this.rechargeSubmit = rechargeSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recharge_money;
      EditText rechargeMoney = rootView.findViewById(id);
      if (rechargeMoney == null) {
        break missingId;
      }

      id = R.id.recharge_submit;
      TextView rechargeSubmit = rootView.findViewById(id);
      if (rechargeSubmit == null) {
        break missingId;
      }

      return new ActivityRechargeBinding((LinearLayout) rootView, rechargeMoney, rechargeSubmit);
    }
    // If recharge_money is absent, the lookup for recharge_submit never runs, so the message
    // reports recharge_money alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

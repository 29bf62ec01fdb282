/*
 * Wraps the activity_reflect layout. It inflates the layout and finds seven views by id under a
 * RelativeLayout root, then holds them in public final fields. Control always ends in bind. That
 * method either returns a holder whose fields are all non-null or throws for the first id it could
 * not find.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityReflectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView rechargeSubmit;

  @NonNull
  public final TextView reflectAll;

  @NonNull
  public final TextView reflectBankcard;

  @NonNull
  public final TextView reflectBlance;

  @NonNull
  public final ImageView reflectMore;

  @NonNull
  public final EditText reflectNumber;

  /**
   * The constructor is private, so bind is the only path in, and it passes only views it has
   * already checked for null.
   */
  private ActivityReflectBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout llTop,
      @NonNull TextView rechargeSubmit, @NonNull TextView reflectAll,
      @NonNull TextView reflectBankcard, @NonNull TextView reflectBlance,
      @NonNull ImageView reflectMore, @NonNull EditText reflectNumber) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.rechargeSubmit = rechargeSubmit;
    this.reflectAll = reflectAll;
    this.reflectBankcard = reflectBankcard;
    this.reflectBlance = reflectBlance;
    this.reflectMore = reflectMore;
    this.reflectNumber = reflectNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReflectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root's own layout params from the layout file are not
    // applied through a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReflectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // It inflates without attaching so that inflate returns the layout root itself; attaching the
    // result to the parent would break the RelativeLayout cast in bind. The parent is still passed
    // so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_reflect, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReflectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The lookups run in a fixed order and the first null ends the block with id still set to
      // that lookup. If reflect_bankcard is absent, the three earlier finds succeed and the
      // exception names reflect_bankcard.
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.recharge_submit;
      TextView rechargeSubmit = rootView.findViewById(id);
      if (rechargeSubmit == null) {
        break missingId;
      }

      id = R.id.reflect_all;
      TextView reflectAll = rootView.findViewById(id);
      if (reflectAll == null) {
        break missingId;
      }

      id = R.id.reflect_bankcard;
      TextView reflectBankcard = rootView.findViewById(id);
      if (reflectBankcard == null) {
        break missingId;
      }

      id = R.id.reflect_blance;
      TextView reflectBlance = rootView.findViewById(id);
      if (reflectBlance == null) {
        break missingId;
      }

      id = R.id.reflect_more;
      ImageView reflectMore = rootView.findViewById(id);
      if (reflectMore == null) {
        break missingId;
      }

      id = R.id.reflect_number;
      // findViewById's result is cast to the declared type, so a view of another class under this
      // id throws ClassCastException rather than the missing-view error.
      EditText reflectNumber = rootView.findViewById(id);
      if (reflectNumber == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityReflectBinding((RelativeLayout) rootView, llTop, rechargeSubmit,
          reflectAll, reflectBankcard, reflectBlance, reflectMore, reflectNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

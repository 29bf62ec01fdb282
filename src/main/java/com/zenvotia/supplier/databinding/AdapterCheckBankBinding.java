/*
 * Binds one adapter_check_bank layout to an image view and a text view held in public final
 * fields. inflate always produces a detached root, attaches it only on request and then calls
 * bind. bind resolves both children by id before building the object, so a binding never holds a
 * null field.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterCheckBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckBank;

  @NonNull
  public final TextView tvCheckBank;

  private AdapterCheckBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckBank,
      @NonNull TextView tvCheckBank) {
    this.rootView = rootView;
    this.ivCheckBank = ivCheckBank;
    this.tvCheckBank = tvCheckBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCheckBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCheckBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; attaching happens separately,
    // so bind gets the same root either way.
    View root = inflater.inflate(R.layout.adapter_check_bank, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCheckBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_check_bank;
      // The image is looked up first, so when both views are missing only iv_check_bank is named
      // in the exception.
      ImageView ivCheckBank = rootView.findViewById(id);
      if (ivCheckBank == null) {
        break missingId;
      }

      id = R.id.tv_check_bank;
      TextView tvCheckBank = rootView.findViewById(id);
      if (tvCheckBank == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new AdapterCheckBankBinding((LinearLayout) rootView, ivCheckBank, tvCheckBank);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException with the resource name appended, not a checked
    // exception, so callers are not forced to handle it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

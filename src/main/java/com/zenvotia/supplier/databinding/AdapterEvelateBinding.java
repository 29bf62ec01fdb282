/*
 * Binds one adapter_evelate layout, exposing an image view and two text views under a
 * ConstraintLayout root. The inflate overloads inflate the layout detached, attach it when asked
 * and pass the root to bind. bind looks the three children up in order and constructs the binding
 * only when all are present, so none of the public fields can be null.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterEvelateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPicEvelate;

  @NonNull
  public final TextView tvNameEvelate;

  @NonNull
  public final TextView tvNumEvelate;

  /**
   * Private, so only bind creates instances, and only after every view is found.
   */
  private AdapterEvelateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPicEvelate,
      @NonNull TextView tvNameEvelate, @NonNull TextView tvNumEvelate) {
    this.rootView = rootView;
    this.ivPicEvelate = ivPicEvelate;
    this.tvNameEvelate = tvNameEvelate;
    this.tvNumEvelate = tvNumEvelate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEvelateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays standalone without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEvelateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.adapter_evelate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEvelateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_pic_evelate;
      // The image is checked first: a layout lacking both iv_pic_evelate and tv_num_evelate is
      // reported as missing iv_pic_evelate only.
      ImageView ivPicEvelate = rootView.findViewById(id);
      if (ivPicEvelate == null) {
        break missingId;
      }

      id = R.id.tv_name_evelate;
      TextView tvNameEvelate = rootView.findViewById(id);
      if (tvNameEvelate == null) {
        break missingId;
      }

      id = R.id.tv_num_evelate;
      TextView tvNumEvelate = rootView.findViewById(id);
      if (tvNumEvelate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException here.
      return new AdapterEvelateBinding((ConstraintLayout) rootView, ivPicEvelate, tvNameEvelate,
          tvNumEvelate);
    }
    // getResourceName on the saved id gives the package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

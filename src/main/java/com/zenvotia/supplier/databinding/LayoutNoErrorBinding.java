/*
 * Wraps the layout_no_error layout, whose LinearLayout root must contain one ImageView with id
 * tv_error. inflate builds the tree and hands it to bind, which looks that view up and either
 * returns the holder or throws.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class LayoutNoErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvError;

  private LayoutNoErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvError) {
    this.rootView = rootView;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, while the parent still lends its layout
    // params; with attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.layout_no_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_error;
      ImageView tvError = (ImageView) rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      return new LayoutNoErrorBinding((LinearLayout) rootView, tvError);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // reads as the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

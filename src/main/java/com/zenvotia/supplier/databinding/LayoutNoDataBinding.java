/*
 * Holds typed references to the image and title views of the layout_no_data layout, under a
 * LinearLayout root. Either inflate overload creates the view tree and passes it to bind, which
 * looks up each child by id and builds the holder only when both are found. Callers can also call
 * bind directly on a tree they already have.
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

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tvEmpty;

  @NonNull
  public final TextView tvEmptyTitle;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView tvEmpty,
      @NonNull TextView tvEmptyTitle) {
    this.rootView = rootView;
    this.tvEmpty = tvEmpty;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id on the first view not
    // found and the message below names that one.
    missingId: {
      id = R.id.tv_empty;
      ImageView tvEmpty = (ImageView) rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty_title;
      TextView tvEmptyTitle = (TextView) rootView.findViewById(id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      return new LayoutNoDataBinding((LinearLayout) rootView, tvEmpty, tvEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one adapter_commodity_left layout to its two text views. inflate creates the view tree
 * detached, optionally adds it to a parent and passes the root to bind. bind requires both
 * children to be present and throws before construction when one is missing, so the fields are
 * never null.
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

public final class AdapterCommodityLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvLineLeft;

  @NonNull
  public final TextView tvNameLeft;

  private AdapterCommodityLeftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvLineLeft, @NonNull TextView tvNameLeft) {
    this.rootView = rootView;
    this.tvLineLeft = tvLineLeft;
    this.tvNameLeft = tvNameLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommodityLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are built for the root from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommodityLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attaching is left to the step
    // below.
    View root = inflater.inflate(R.layout.adapter_commodity_left, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommodityLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_line_left;
      // tv_line_left is checked before tv_name_left, so if both are absent the message names
      // tv_line_left.
      TextView tvLineLeft = rootView.findViewById(id);
      if (tvLineLeft == null) {
        break missingId;
      }

      id = R.id.tv_name_left;
      TextView tvNameLeft = rootView.findViewById(id);
      if (tvNameLeft == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails this cast with ClassCastException.
      return new AdapterCommodityLeftBinding((RelativeLayout) rootView, tvLineLeft, tvNameLeft);
    }
    // The resource name turns the saved id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

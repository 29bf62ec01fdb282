/*
 * Binds one adapter_commodity_right layout, whose only required child is a single text view.
 * inflate creates the root detached, attaches it when asked and calls bind. bind checks that one
 * id and throws at once when it is missing.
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

public final class AdapterCommodityRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvNameRight;

  private AdapterCommodityRightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvNameRight) {
    this.rootView = rootView;
    this.tvNameRight = tvNameRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCommodityRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCommodityRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attachToRoot stays false so the
    // returned view is the layout root.
    View root = inflater.inflate(R.layout.adapter_commodity_right, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCommodityRightBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed: the missing case throws here
    // directly, naming tv_name_right through getResourceName.
    int id = R.id.tv_name_right;
    TextView tvNameRight = rootView.findViewById(id);
    if (tvNameRight == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new AdapterCommodityRightBinding((RelativeLayout) rootView, tvNameRight);
  }
}

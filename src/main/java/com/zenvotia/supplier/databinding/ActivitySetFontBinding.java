/*
 * Wraps the activity_set_font layout. It inflates the layout and then finds two Buttons by id
 * under a LinearLayout root, keeping them in final fields. bind is the only way to build an
 * instance, and it throws when either button is absent.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivitySetFontBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBig;

  @NonNull
  public final Button btnSmall;

  private ActivitySetFontBinding(@NonNull LinearLayout rootView, @NonNull Button btnBig,
      @NonNull Button btnSmall) {
    this.rootView = rootView;
    this.btnBig = btnBig;
    this.btnSmall = btnSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetFontBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns this layout's root rather than the parent. A
    // non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_set_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetFontBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the failing id. If only btn_small is
      // absent, the message names btn_small.
      id = R.id.btn_big;
      Button btnBig = rootView.findViewById(id);
      if (btnBig == null) {
        break missingId;
      }

      id = R.id.btn_small;
      Button btnSmall = rootView.findViewById(id);
      if (btnSmall == null) {
        break missingId;
      }

      return new ActivitySetFontBinding((LinearLayout) rootView, btnBig, btnSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

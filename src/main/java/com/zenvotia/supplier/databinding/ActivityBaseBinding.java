/*
 * Binds the activity_base layout, exposing seven views by ID: two ImageViews, two TextViews, a
 * RelativeLayout, a FrameLayout and a plain View, all under a LinearLayout root. inflate builds
 * the tree and hands the root to bind. bind resolves the seven children in a fixed order and
 * returns them as final fields. The first absent ID aborts binding with a NullPointerException
 * that names it.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baseIvBack;

  @NonNull
  public final ImageView baseIvMore;

  /**
   * This is a FrameLayout found by ID. As a ViewGroup, it can hold views added to it at run time.
   */
  @NonNull
  public final FrameLayout baseLayout;

  @NonNull
  public final RelativeLayout baseTitlebar;

  @NonNull
  public final TextView baseTvMore;

  @NonNull
  public final TextView baseTvTitle;

  /**
   * This field is typed only as View, so bind accepts a view of any class under this ID.
   */
  @NonNull
  public final View baseViewLine;

  private ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull ImageView baseIvBack,
      @NonNull ImageView baseIvMore, @NonNull FrameLayout baseLayout,
      @NonNull RelativeLayout baseTitlebar, @NonNull TextView baseTvMore,
      @NonNull TextView baseTvTitle, @NonNull View baseViewLine) {
    this.rootView = rootView;
    this.baseIvBack = baseIvBack;
    this.baseIvMore = baseIvMore;
    this.baseLayout = baseLayout;
    this.baseTitlebar = baseTitlebar;
    this.baseTvMore = baseTvMore;
    this.baseTvTitle = baseTvTitle;
    this.baseViewLine = baseViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout's root, and it is attached
    // afterwards only on request.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There are seven lookups in a row, each setting id first, so the lookup that comes back
      // null is the one named. For example, a missing base_tv_more stops the search before
      // base_tv_title and base_view_line are tried.
      id = R.id.base_iv_back;
      ImageView baseIvBack = rootView.findViewById(id);
      if (baseIvBack == null) {
        break missingId;
      }

      id = R.id.base_iv_more;
      ImageView baseIvMore = rootView.findViewById(id);
      if (baseIvMore == null) {
        break missingId;
      }

      id = R.id.base_layout;
      FrameLayout baseLayout = rootView.findViewById(id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.base_titlebar;
      RelativeLayout baseTitlebar = rootView.findViewById(id);
      if (baseTitlebar == null) {
        break missingId;
      }

      id = R.id.base_tv_more;
      TextView baseTvMore = rootView.findViewById(id);
      if (baseTvMore == null) {
        break missingId;
      }

      id = R.id.base_tv_title;
      TextView baseTvTitle = rootView.findViewById(id);
      if (baseTvTitle == null) {
        break missingId;
      }

      id = R.id.base_view_line;
      // Because the target type is plain View, this lookup cannot fail on type, only on absence.
      View baseViewLine = rootView.findViewById(id);
      if (baseViewLine == null) {
        break missingId;
      }

      // The cast to LinearLayout requires that root type; every other view was already found
      // non-null.
      return new ActivityBaseBinding((LinearLayout) rootView, baseIvBack, baseIvMore, baseLayout,
          baseTitlebar, baseTvMore, baseTvTitle, baseViewLine);
    }
    // This is reached only by break, with id holding the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_category_select layout, exposing two RecyclerViews, named left and right, and
 * a SmartRefreshLayout under a LinearLayout root. inflate builds the tree and delegates to bind,
 * the only place a binding is constructed. bind resolves the three children by ID in field order
 * and builds an immutable holder, or throws naming the first absent ID.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCategorySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categorySelectLeft;

  @NonNull
  public final SmartRefreshLayout categorySelectRefersh;

  @NonNull
  public final RecyclerView categorySelectRight;

  private ActivityCategorySelectBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categorySelectLeft,
      @NonNull SmartRefreshLayout categorySelectRefersh,
      @NonNull RecyclerView categorySelectRight) {
    this.rootView = rootView;
    this.categorySelectLeft = categorySelectLeft;
    this.categorySelectRefersh = categorySelectRefersh;
    this.categorySelectRight = categorySelectRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, and the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_category_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorySelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each search so that, after a break, it names the lookup that
      // failed. For example, a missing right list is reported only after left and the refresh
      // layout were both found.
      id = R.id.category_select_left;
      RecyclerView categorySelectLeft = rootView.findViewById(id);
      if (categorySelectLeft == null) {
        break missingId;
      }

      id = R.id.category_select_refersh;
      // The generic findViewById casts to SmartRefreshLayout here, so a different view class under
      // this ID throws a ClassCastException instead.
      SmartRefreshLayout categorySelectRefersh = rootView.findViewById(id);
      if (categorySelectRefersh == null) {
        break missingId;
      }

      id = R.id.category_select_right;
      RecyclerView categorySelectRight = rootView.findViewById(id);
      if (categorySelectRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityCategorySelectBinding((LinearLayout) rootView, categorySelectLeft,
          categorySelectRefersh, categorySelectRight);
    }
    // This converts the failing ID into its resource name and raises it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

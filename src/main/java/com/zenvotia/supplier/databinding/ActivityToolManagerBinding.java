/*
 * Binds a RelativeLayout-rooted layout to a SmartRefreshLayout and a RecyclerView. The inflate
 * methods create the views and finish in bind, which looks up both by id. bind returns a binding
 * only when both are found; otherwise it throws NullPointerException naming the missing id.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityToolManagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshToolManager;

  @NonNull
  public final RecyclerView rvToolManager;

  private ActivityToolManagerBinding(@NonNull RelativeLayout rootView,
      @NonNull SmartRefreshLayout refreshToolManager, @NonNull RecyclerView rvToolManager) {
    this.rootView = rootView;
    this.refreshToolManager = refreshToolManager;
    this.rvToolManager = rvToolManager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityToolManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityToolManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout's own root for bind; the parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_tool_manager, parent, false);
    // Requires a non-null parent when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityToolManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The refresh layout is checked before the RecyclerView, so its id is the one reported if both
    // are absent.
    missingId: {
      id = R.id.refresh_tool_manager;
      SmartRefreshLayout refreshToolManager = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshToolManager == null) {
        break missingId;
      }

      id = R.id.rv_tool_manager;
      RecyclerView rvToolManager = (RecyclerView) rootView.findViewById(id);
      if (rvToolManager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityToolManagerBinding((RelativeLayout) rootView, refreshToolManager,
          rvToolManager);
    }
    // The message carries the resource name, not the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

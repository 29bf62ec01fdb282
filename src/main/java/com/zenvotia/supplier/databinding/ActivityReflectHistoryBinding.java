/*
 * Wraps the activity_reflect_history layout. It inflates the layout and then finds a RecyclerView
 * and a SmartRefreshLayout by id under a ConstraintLayout root. The two views are kept with the
 * root in final fields. bind alone builds instances and throws if either view is absent.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityReflectHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView reflectHistoryRecycler;

  @NonNull
  public final SmartRefreshLayout reflectHistorySmart;

  private ActivityReflectHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView reflectHistoryRecycler,
      @NonNull SmartRefreshLayout reflectHistorySmart) {
    this.rootView = rootView;
    this.reflectHistoryRecycler = reflectHistoryRecycler;
    this.reflectHistorySmart = reflectHistorySmart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReflectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root takes no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReflectHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that inflate returns this layout's ConstraintLayout root; with true it
    // would return the parent, and the cast in bind would see the wrong view.
    View root = inflater.inflate(R.layout.activity_reflect_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReflectHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it at the id that failed. If
      // reflect_history_smart alone is missing, the recycler lookup passes and the message names
      // reflect_history_smart.
      id = R.id.reflect_history_recycler;
      RecyclerView reflectHistoryRecycler = rootView.findViewById(id);
      if (reflectHistoryRecycler == null) {
        break missingId;
      }

      id = R.id.reflect_history_smart;
      SmartRefreshLayout reflectHistorySmart = rootView.findViewById(id);
      if (reflectHistorySmart == null) {
        break missingId;
      }

      // Binding only finds the two views. It sets no adapter, layout manager or refresh listener,
      // so callers set these after bind returns.
      return new ActivityReflectHistoryBinding((ConstraintLayout) rootView, reflectHistoryRecycler,
          reflectHistorySmart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_bank_manager layout, exposing a nested LinearLayout, a SmartRefreshLayout and
 * a RecyclerView under a LinearLayout root. Inflation and binding share one path: both inflate
 * overloads end in bind. bind looks up the three children by ID and either wraps them with the
 * root or throws, naming the first absent ID.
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

public final class ActivityBankManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a LinearLayout inside the root, distinct from rootView and found by its own ID.
   */
  @NonNull
  public final LinearLayout lvAddBankManager;

  @NonNull
  public final SmartRefreshLayout refreshBankManager;

  @NonNull
  public final RecyclerView rvBankManager;

  private ActivityBankManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvAddBankManager, @NonNull SmartRefreshLayout refreshBankManager,
      @NonNull RecyclerView rvBankManager) {
    this.rootView = rootView;
    this.lvAddBankManager = lvAddBankManager;
    this.refreshBankManager = refreshBankManager;
    this.rvBankManager = rvBankManager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachment is a separate step.
    View root = inflater.inflate(R.layout.activity_bank_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankManagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_add_bank_manager;
      LinearLayout lvAddBankManager = rootView.findViewById(id);
      if (lvAddBankManager == null) {
        break missingId;
      }

      // findViewById is generic, so the result is cast to SmartRefreshLayout at this assignment. A
      // view of another class with this ID fails with a ClassCastException, not with the
      // missing-view error.
      id = R.id.refresh_bank_manager;
      SmartRefreshLayout refreshBankManager = rootView.findViewById(id);
      if (refreshBankManager == null) {
        break missingId;
      }

      id = R.id.rv_bank_manager;
      RecyclerView rvBankManager = rootView.findViewById(id);
      if (rvBankManager == null) {
        break missingId;
      }

      // The constructor is reached only when all three lookups succeeded, so every field of the
      // binding is non-null.
      return new ActivityBankManagerBinding((LinearLayout) rootView, lvAddBankManager,
          refreshBankManager, rvBankManager);
    }
    // getResourceName expands the first missing ID into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

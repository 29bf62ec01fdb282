/*
 * Binds the activity_check_bank layout, whose root is itself a SmartRefreshLayout around a
 * RecyclerView. inflate builds the tree and calls bind. bind takes the refresh layout straight
 * from the root and looks up only the list by ID.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityCheckBankBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * This is always the same object as rootView, so getRoot and this field reach one view.
   */
  @NonNull
  public final SmartRefreshLayout refreshBankCheck;

  @NonNull
  public final RecyclerView rvBankCheck;

  private ActivityCheckBankBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshBankCheck, @NonNull RecyclerView rvBankCheck) {
    this.rootView = rootView;
    this.refreshBankCheck = refreshBankCheck;
    this.rvBankCheck = rvBankCheck;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_check_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckBankBinding bind(@NonNull View rootView) {
    // The root view itself is the refresh layout.
    SmartRefreshLayout refreshBankCheck = (SmartRefreshLayout) rootView;

    // The refresh layout needs no lookup, so it can never be reported missing, though a root of
    // another class fails the cast above. Only the list below can trigger the exception.
    int id;
    missingId: {
      id = R.id.rv_bank_check;
      RecyclerView rvBankCheck = rootView.findViewById(id);
      if (rvBankCheck == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as the refresh field, both with the
      // same cast.
      return new ActivityCheckBankBinding((SmartRefreshLayout) rootView, refreshBankCheck,
          rvBankCheck);
    }
    // id still holds rv_bank_check's ID here, the only one that can be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

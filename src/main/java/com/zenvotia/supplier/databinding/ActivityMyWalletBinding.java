/*
 * Holds typed references to the views of the activity_my_wallet layout: a SmartRefreshLayout, a
 * RecyclerView and three TextViews. inflate() creates the tree, adds it to a parent only on
 * request, and calls bind(). bind() checks each required id in turn and builds the holder, or
 * throws naming the first id it could not find. getRoot() returns the top-level LinearLayout.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvotia.supplier.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById is generic, so the assignment in bind() casts to SmartRefreshLayout. A view of
   * another class under refresh_wallet throws ClassCastException there rather than returning null.
   */
  @NonNull
  public final SmartRefreshLayout refreshWallet;

  @NonNull
  public final RecyclerView rlvWallet;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final TextView walletRecharge;

  @NonNull
  public final TextView walletReflect;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout refreshWallet, @NonNull RecyclerView rlvWallet, @NonNull TextView walletBalance, @NonNull TextView walletRecharge, @NonNull TextView walletReflect) {
    this.rootView = rootView;
    this.refreshWallet = refreshWallet;
    this.rlvWallet = rlvWallet;
    this.walletBalance = walletBalance;
    this.walletRecharge = walletRecharge;
    this.walletReflect = walletReflect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.refresh_wallet;
      SmartRefreshLayout refreshWallet = rootView.findViewById(id);
      if (refreshWallet == null) {
        break missingId;
      }

      id = R.id.rlv_wallet;
      RecyclerView rlvWallet = rootView.findViewById(id);
      if (rlvWallet == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = rootView.findViewById(id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_recharge;
      TextView walletRecharge = rootView.findViewById(id);
      if (walletRecharge == null) {
        break missingId;
      }

      id = R.id.wallet_reflect;
      TextView walletReflect = rootView.findViewById(id);
      if (walletReflect == null) {
        break missingId;
      }

      return new ActivityMyWalletBinding((LinearLayout) rootView, refreshWallet, rlvWallet, walletBalance, walletRecharge, walletReflect);
    }
    // Reached only through a break, with id set to the lookup that failed. For example, if
    // rlv_wallet is absent the message names rlv_wallet, even when later ids are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

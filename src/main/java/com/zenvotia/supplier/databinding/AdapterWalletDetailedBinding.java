/*
 * Binds the adapter_wallet_detailed layout to three required TextViews under a RelativeLayout
 * root. inflate creates the tree, optionally attaches it to a parent, then calls bind, which looks
 * up the three ids and throws on the first one missing. The fields are final, so a binding stays
 * tied to the tree it was built from.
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

public final class AdapterWalletDetailedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemTitleMoney;

  @NonNull
  public final TextView itemWalletMoney;

  @NonNull
  public final TextView itemWalletTime;

  private AdapterWalletDetailedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemTitleMoney, @NonNull TextView itemWalletMoney,
      @NonNull TextView itemWalletTime) {
    this.rootView = rootView;
    this.itemTitleMoney = itemTitleMoney;
    this.itemWalletMoney = itemWalletMoney;
    this.itemWalletTime = itemWalletTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the inflater applies no container layout parameters to the root, and
   * nothing is attached.
   */
  @NonNull
  public static AdapterWalletDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWalletDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_wallet_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWalletDetailedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A miss on R.id.item_wallet_money, for example, leaves id holding that value, and the code
    // after the block converts it to a resource name for the exception.
    missingId: {
      id = R.id.item_title_money;
      TextView itemTitleMoney = rootView.findViewById(id);
      if (itemTitleMoney == null) {
        break missingId;
      }

      id = R.id.item_wallet_money;
      TextView itemWalletMoney = rootView.findViewById(id);
      if (itemWalletMoney == null) {
        break missingId;
      }

      id = R.id.item_wallet_time;
      TextView itemWalletTime = rootView.findViewById(id);
      if (itemWalletTime == null) {
        break missingId;
      }

      return new AdapterWalletDetailedBinding((RelativeLayout) rootView, itemTitleMoney,
          itemWalletMoney, itemWalletTime);
    }
    // Only reached by a break, since the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_return_money layout, a RelativeLayout root with one required LinearLayout and
 * three required TextViews. inflate creates the tree from the layout, attaches it on request, and
 * delegates to bind. bind looks up each id and throws with the resource name of the first one that
 * is absent.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class DialogReturnMoneyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout rechargeLl;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvWechat;

  private DialogReturnMoneyBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout rechargeLl, @NonNull TextView tvBalance, @NonNull TextView tvCancel,
      @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.rechargeLl = rechargeLl;
    this.tvBalance = tvBalance;
    this.tvCancel = tvCancel;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the result is detached and the inflater applies no container layout
   * parameters to the root.
   */
  @NonNull
  public static DialogReturnMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReturnMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_return_money, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReturnMoneyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The order here is R.id.recharge_ll, R.id.tv_balance, R.id.tv_cancel, R.id.tv_wechat. If only
    // R.id.tv_cancel is missing, the third check exits and that id is reported.
    missingId: {
      id = R.id.recharge_ll;
      LinearLayout rechargeLl = rootView.findViewById(id);
      if (rechargeLl == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      return new DialogReturnMoneyBinding((RelativeLayout) rootView, rechargeLl, tvBalance,
          tvCancel, tvWechat);
    }
    // Runs only after a break. The resource name lets the message name the id rather than show its
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

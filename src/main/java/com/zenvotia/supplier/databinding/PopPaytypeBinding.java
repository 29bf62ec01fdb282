/*
 * Holds the three TextViews of the pop_paytype layout, named for cancel, wx and yue, beneath a
 * LinearLayout root. inflate creates the tree and calls bind, which looks up tv_cancel_pay_type,
 * tv_wx_pay_type and tv_yue_pay_type in that order and builds the holder only when all three
 * exist.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class PopPaytypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancelPayType;

  @NonNull
  public final TextView tvWxPayType;

  @NonNull
  public final TextView tvYuePayType;

  private PopPaytypeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancelPayType,
      @NonNull TextView tvWxPayType, @NonNull TextView tvYuePayType) {
    this.rootView = rootView;
    this.tvCancelPayType = tvCancelPayType;
    this.tvWxPayType = tvWxPayType;
    this.tvYuePayType = tvYuePayType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach; the root then has no layout params from a
   * container.
   */
  @NonNull
  public static PopPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPaytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_paytype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPaytypeBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return, so control reaches the exception only when a
    // lookup came back null.
    missingId: {
      id = R.id.tv_cancel_pay_type;
      TextView tvCancelPayType = (TextView) rootView.findViewById(id);
      if (tvCancelPayType == null) {
        break missingId;
      }

      id = R.id.tv_wx_pay_type;
      TextView tvWxPayType = (TextView) rootView.findViewById(id);
      if (tvWxPayType == null) {
        break missingId;
      }

      id = R.id.tv_yue_pay_type;
      TextView tvYuePayType = (TextView) rootView.findViewById(id);
      if (tvYuePayType == null) {
        break missingId;
      }

      return new PopPaytypeBinding((LinearLayout) rootView, tvCancelPayType, tvWxPayType,
          tvYuePayType);
    }
    // Example: if tv_wx_pay_type is absent, id was last set to R.id.tv_wx_pay_type, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

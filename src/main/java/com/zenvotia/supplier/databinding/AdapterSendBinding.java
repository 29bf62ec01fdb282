/*
 * Gives typed access to the views of the adapter_send resource: a LinearLayout root with one image
 * and five text views. The one-argument inflate forwards to the three-argument one, which inflates
 * the layout and passes it to bind; bind checks all six children in order and builds the instance
 * only when none is missing.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicSend;

  @NonNull
  public final TextView tvGoodsNumSend;

  @NonNull
  public final TextView tvNameSend;

  @NonNull
  public final TextView tvOrderNumSend;

  @NonNull
  public final TextView tvStatePrinted;

  @NonNull
  public final TextView tvStateSend;

  private AdapterSendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicSend,
      @NonNull TextView tvGoodsNumSend, @NonNull TextView tvNameSend,
      @NonNull TextView tvOrderNumSend, @NonNull TextView tvStatePrinted,
      @NonNull TextView tvStateSend) {
    this.rootView = rootView;
    this.ivPicSend = ivPicSend;
    this.tvGoodsNumSend = tvGoodsNumSend;
    this.tvNameSend = tvNameSend;
    this.tvOrderNumSend = tvOrderNumSend;
    this.tvStatePrinted = tvStatePrinted;
    this.tvStateSend = tvStateSend;
  }

  /**
   * Returns the same LinearLayout passed to bind, typed more narrowly than the View in
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToParent false for the inflater means the result is always the inflated root,
    // with parent used only for its layout parameters.
    View root = inflater.inflate(R.layout.adapter_send, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null one throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSendBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_pic_send;
      ImageView ivPicSend = rootView.findViewById(id);
      if (ivPicSend == null) {
        break missingId;
      }

      id = R.id.tv_goods_num_send;
      TextView tvGoodsNumSend = rootView.findViewById(id);
      if (tvGoodsNumSend == null) {
        break missingId;
      }

      id = R.id.tv_name_send;
      TextView tvNameSend = rootView.findViewById(id);
      if (tvNameSend == null) {
        break missingId;
      }

      id = R.id.tv_order_num_send;
      TextView tvOrderNumSend = rootView.findViewById(id);
      if (tvOrderNumSend == null) {
        break missingId;
      }

      id = R.id.tv_state_printed;
      TextView tvStatePrinted = rootView.findViewById(id);
      if (tvStatePrinted == null) {
        break missingId;
      }

      id = R.id.tv_state_send;
      TextView tvStateSend = rootView.findViewById(id);
      if (tvStateSend == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the root is not a LinearLayout.
      return new AdapterSendBinding((LinearLayout) rootView, ivPicSend, tvGoodsNumSend, tvNameSend,
          tvOrderNumSend, tvStatePrinted, tvStateSend);
    }
    // Reached only when a lookup breaks out; if tv_state_printed is missing, the message names it
    // and tv_state_send is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

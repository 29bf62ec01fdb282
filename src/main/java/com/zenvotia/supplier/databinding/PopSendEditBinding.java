/*
 * Binds the six child views of the pop_send_edit layout, rooted at a RelativeLayout, to final
 * fields so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * looks each view up by id once and builds the holder through the private constructor, so a
 * binding can only come from these static methods. Any id not found under the root stops binding
 * with a NullPointerException that names that resource.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class PopSendEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNumSendEdit;

  @NonNull
  public final EditText etPriceSendEdit;

  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llSendEdit;

  @NonNull
  public final TextView tvCancelSendEdit;

  @NonNull
  public final TextView tvConfirmSendEdit;

  private PopSendEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText etNumSendEdit,
      @NonNull EditText etPriceSendEdit, @NonNull View lineView,
      @NonNull LinearLayout llSendEdit, @NonNull TextView tvCancelSendEdit,
      @NonNull TextView tvConfirmSendEdit) {
    this.rootView = rootView;
    this.etNumSendEdit = etNumSendEdit;
    this.etPriceSendEdit = etPriceSendEdit;
    this.lineView = lineView;
    this.llSendEdit = llSendEdit;
    this.tvCancelSendEdit = tvCancelSendEdit;
    this.tvConfirmSendEdit = tvConfirmSendEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSendEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent still supplies layout
    // params, and adds the view by hand afterward. This way bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.pop_send_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendEditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so when a check breaks out of this labeled block, id
    // still holds the one that was not found. Lookups run in this order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.et_num_send_edit;
      EditText etNumSendEdit = rootView.findViewById(id);
      if (etNumSendEdit == null) {
        break missingId;
      }

      id = R.id.et_price_send_edit;
      EditText etPriceSendEdit = rootView.findViewById(id);
      if (etPriceSendEdit == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_send_edit;
      LinearLayout llSendEdit = rootView.findViewById(id);
      if (llSendEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel_send_edit;
      TextView tvCancelSendEdit = rootView.findViewById(id);
      if (tvCancelSendEdit == null) {
        break missingId;
      }

      id = R.id.tv_confirm_send_edit;
      TextView tvConfirmSendEdit = rootView.findViewById(id);
      if (tvConfirmSendEdit == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new PopSendEditBinding((RelativeLayout) rootView, etNumSendEdit, etPriceSendEdit,
          lineView, llSendEdit, tvCancelSendEdit, tvConfirmSendEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

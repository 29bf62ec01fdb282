/*
 * Binds the pop_cancelorder_edit layout: an EditText for content and two TextViews named for
 * cancel and confirm, under a RelativeLayout root. inflate builds the view tree and hands it to
 * bind, which checks the three ids in turn and returns a holder only when all are present. Callers
 * that already hold the inflated tree can call bind on it directly.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class PopCancelorderEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContentEdit;

  @NonNull
  public final TextView tvCancelOrderEdit;

  @NonNull
  public final TextView tvConfirmOrderEdit;

  private PopCancelorderEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContentEdit, @NonNull TextView tvCancelOrderEdit,
      @NonNull TextView tvConfirmOrderEdit) {
    this.rootView = rootView;
    this.etContentEdit = etContentEdit;
    this.tvCancelOrderEdit = tvCancelOrderEdit;
    this.tvConfirmOrderEdit = tvConfirmOrderEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCancelorderEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCancelorderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled here by addView rather than by the inflater, so the parent only
    // supplies layout params during inflation; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.pop_cancelorder_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCancelorderEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content_edit;
      // findViewById searches rootView and its descendants, so the EditText may sit at any depth
      // in the tree.
      EditText etContentEdit = (EditText) rootView.findViewById(id);
      if (etContentEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order_edit;
      TextView tvCancelOrderEdit = (TextView) rootView.findViewById(id);
      if (tvCancelOrderEdit == null) {
        break missingId;
      }

      id = R.id.tv_confirm_order_edit;
      TextView tvConfirmOrderEdit = (TextView) rootView.findViewById(id);
      if (tvConfirmOrderEdit == null) {
        break missingId;
      }

      return new PopCancelorderEditBinding((RelativeLayout) rootView, etContentEdit,
          tvCancelOrderEdit, tvConfirmOrderEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pop_replenishment_edit layout: an EditText with a num id and cancel and confirm
 * TextViews under a RelativeLayout root. inflate builds the view tree and passes it to bind, which
 * looks the three ids up in order and constructs the holder only when all exist. The private
 * constructor is reached only from bind, so every field of a returned instance refers to a view
 * that was found.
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

public final class PopReplenishmentEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etNumReplenishEdit;

  @NonNull
  public final TextView tvCancelReplenishEdit;

  @NonNull
  public final TextView tvConfirmReplenishEdit;

  private PopReplenishmentEditBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etNumReplenishEdit, @NonNull TextView tvCancelReplenishEdit,
      @NonNull TextView tvConfirmReplenishEdit) {
    this.rootView = rootView;
    this.etNumReplenishEdit = etNumReplenishEdit;
    this.tvCancelReplenishEdit = tvCancelReplenishEdit;
    this.tvConfirmReplenishEdit = tvConfirmReplenishEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopReplenishmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopReplenishmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root during inflation, while attachment is done by
    // addView below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_replenishment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopReplenishmentEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, and the first one that returns null ends the block with
      // id still set to it.
      id = R.id.et_num_replenish_edit;
      EditText etNumReplenishEdit = (EditText) rootView.findViewById(id);
      if (etNumReplenishEdit == null) {
        break missingId;
      }

      id = R.id.tv_cancel_replenish_edit;
      TextView tvCancelReplenishEdit = (TextView) rootView.findViewById(id);
      if (tvCancelReplenishEdit == null) {
        break missingId;
      }

      id = R.id.tv_confirm_replenish_edit;
      TextView tvConfirmReplenishEdit = (TextView) rootView.findViewById(id);
      if (tvConfirmReplenishEdit == null) {
        break missingId;
      }

      return new PopReplenishmentEditBinding((RelativeLayout) rootView, etNumReplenishEdit,
          tvCancelReplenishEdit, tvConfirmReplenishEdit);
    }
    // Example: if only tv_confirm_replenish_edit is absent, id is R.id.tv_confirm_replenish_edit
    // here and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

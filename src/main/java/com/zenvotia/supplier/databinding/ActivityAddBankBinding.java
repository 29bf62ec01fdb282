/*
 * Binds the activity_add_bank layout to typed fields. The inflate methods build the view tree from
 * that layout and hand its root to bind, which looks up four child views by ID and keeps them with
 * the root in one immutable object. Callers either inflate a fresh tree or bind a tree that
 * already exists. Both paths end in bind, so a layout lacking any of the four IDs fails the same
 * way.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityAddBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNameAddBank;

  @NonNull
  public final EditText etNumberAddBank;

  @NonNull
  public final TextView tvBankAddBank;

  @NonNull
  public final TextView tvSubmitAddBank;

  private ActivityAddBankBinding(@NonNull LinearLayout rootView, @NonNull EditText etNameAddBank,
      @NonNull EditText etNumberAddBank, @NonNull TextView tvBankAddBank,
      @NonNull TextView tvSubmitAddBank) {
    this.rootView = rootView;
    this.etNameAddBank = etNameAddBank;
    this.etNumberAddBank = etNumberAddBank;
    this.tvBankAddBank = tvBankAddBank;
    this.tvSubmitAddBank = tvSubmitAddBank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false, so the inflater can build layout params for
    // the root from it without adding the root. Adding happens separately below, and only when
    // asked, so the value returned here is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_add_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and the block is left early,
      // id still holds the ID of the first missing view. For example, if et_number_add_bank is
      // absent, the message names that ID and tv_bank_add_bank is never searched.
      id = R.id.et_name_add_bank;
      EditText etNameAddBank = rootView.findViewById(id);
      if (etNameAddBank == null) {
        break missingId;
      }

      id = R.id.et_number_add_bank;
      EditText etNumberAddBank = rootView.findViewById(id);
      if (etNumberAddBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_add_bank;
      TextView tvBankAddBank = rootView.findViewById(id);
      if (tvBankAddBank == null) {
        break missingId;
      }

      id = R.id.tv_submit_add_bank;
      TextView tvSubmitAddBank = rootView.findViewById(id);
      if (tvSubmitAddBank == null) {
        break missingId;
      }

      // The cast requires the root of the bound tree to be a LinearLayout. Any other root type
      // fails here with a ClassCastException, not with the missing-view error.
      return new ActivityAddBankBinding((LinearLayout) rootView, etNameAddBank, etNumberAddBank,
          tvBankAddBank, tvSubmitAddBank);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

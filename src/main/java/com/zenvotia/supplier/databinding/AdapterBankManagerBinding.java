/*
 * Holds direct references to the card, two images and two text views of one inflated
 * adapter_bank_manager layout, so callers avoid repeated id lookups. Both inflate overloads end in
 * the three-argument one, which inflates the layout and hands its root to bind. bind resolves
 * every child by id, and the private constructor only stores what bind found. A binding is
 * therefore either complete or never created: any missing view makes bind throw rather than leave
 * a field null.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterBankManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivDelBankManager;

  @NonNull
  public final ImageView ivHeadBankManager;

  @NonNull
  public final TextView tvNameBankManager;

  @NonNull
  public final TextView tvNumberBankManager;

  /**
   * Private, so instances exist only after bind has found all five children; the parameter order
   * matches bind's lookup order.
   */
  private AdapterBankManagerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardview,
      @NonNull ImageView ivDelBankManager, @NonNull ImageView ivHeadBankManager,
      @NonNull TextView tvNameBankManager, @NonNull TextView tvNumberBankManager) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.ivDelBankManager = ivDelBankManager;
    this.ivHeadBankManager = ivHeadBankManager;
    this.tvNameBankManager = tvNameBankManager;
    this.tvNumberBankManager = tvNumberBankManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterBankManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root whose layout params are not derived from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterBankManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return the parent
    // instead of the layout root that bind needs; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.adapter_bank_manager, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterBankManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cardview;
      // findViewById searches the root and its descendants, so each child may sit at any depth of
      // the layout.
      CardView cardview = rootView.findViewById(id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.iv_del_bank_manager;
      ImageView ivDelBankManager = rootView.findViewById(id);
      if (ivDelBankManager == null) {
        break missingId;
      }

      id = R.id.iv_head_bank_manager;
      ImageView ivHeadBankManager = rootView.findViewById(id);
      if (ivHeadBankManager == null) {
        break missingId;
      }

      id = R.id.tv_name_bank_manager;
      TextView tvNameBankManager = rootView.findViewById(id);
      if (tvNameBankManager == null) {
        break missingId;
      }

      id = R.id.tv_number_bank_manager;
      TextView tvNumberBankManager = rootView.findViewById(id);
      if (tvNumberBankManager == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails with
      // ClassCastException, even after all five lookups succeed.
      return new AdapterBankManagerBinding((ConstraintLayout) rootView, cardview, ivDelBankManager,
          ivHeadBankManager, tvNameBankManager, tvNumberBankManager);
    }
    // Example: if cardview and iv_del_bank_manager are found but iv_head_bank_manager is not, id
    // still holds R.id.iv_head_bank_manager, and its full package:type/entry name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the adapter_tool_manager layout, whose root is a ConstraintLayout, to a holder with two
 * ImageViews and two TextViews. The public inflate overloads create the view tree and hand it to
 * bind. bind can also be used on a tree built elsewhere, as long as it contains these four ids.
 * Each field is final and set once in the private constructor, so a binding keeps pointing at the
 * views found when it was built.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterToolManagerBinding implements ViewBinding {
  /**
   * Typed as the androidx ConstraintLayout, not a framework layout, so getRoot returns that class
   * to callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelToolManager;

  @NonNull
  public final ImageView ivPicToolManager;

  @NonNull
  public final TextView tvPriceToolManager;

  @NonNull
  public final TextView tvTitleToolManager;

  private AdapterToolManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelToolManager, @NonNull ImageView ivPicToolManager,
      @NonNull TextView tvPriceToolManager, @NonNull TextView tvTitleToolManager) {
    this.rootView = rootView;
    this.ivDelToolManager = ivDelToolManager;
    this.ivPicToolManager = ivPicToolManager;
    this.tvPriceToolManager = tvPriceToolManager;
    this.tvTitleToolManager = tvTitleToolManager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterToolManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterToolManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_tool_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, from R.id.iv_del_tool_manager to R.id.tv_title_tool_manager. If
   * only R.id.tv_price_tool_manager is absent, the block exits on the third check and the message
   * names that id.
   */
  @NonNull
  public static AdapterToolManagerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iv_del_tool_manager;
      ImageView ivDelToolManager = rootView.findViewById(id);
      if (ivDelToolManager == null) {
        break missingId;
      }

      id = R.id.iv_pic_tool_manager;
      ImageView ivPicToolManager = rootView.findViewById(id);
      if (ivPicToolManager == null) {
        break missingId;
      }

      id = R.id.tv_price_tool_manager;
      TextView tvPriceToolManager = rootView.findViewById(id);
      if (tvPriceToolManager == null) {
        break missingId;
      }

      id = R.id.tv_title_tool_manager;
      TextView tvTitleToolManager = rootView.findViewById(id);
      if (tvTitleToolManager == null) {
        break missingId;
      }

      // Reached only when all four views exist; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new AdapterToolManagerBinding((ConstraintLayout) rootView, ivDelToolManager,
          ivPicToolManager, tvPriceToolManager, tvTitleToolManager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

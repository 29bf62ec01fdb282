/*
 * Binds the activity_lable_details layout, whose root is a LinearLayout, to an ImageView, a
 * SmartRefreshLayout, a RecyclerView and three TextViews. The inflate methods inflate the layout
 * and hand its root to bind, which can also be called on its own for a view that is already
 * inflated. bind checks each id in a fixed order and returns an instance only when all six are
 * present; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The private constructor leaves bind as the only factory, so no instance can hold a missing view.
 */
public final class ActivityLableDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicLableDetails;

  /**
   * This view comes from the scwang refresh library and is found by id like the others. Its type
   * must match the layout element, or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshLableDetails;

  @NonNull
  public final RecyclerView rvLableDetails;

  @NonNull
  public final TextView tvInfoLableDetails;

  @NonNull
  public final TextView tvListTitleLableDetails;

  @NonNull
  public final TextView tvNameLableDetails;

  /**
   * Stores the views as passed, because bind has already ensured that none is null.
   */
  private ActivityLableDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPicLableDetails, @NonNull SmartRefreshLayout refreshLableDetails,
      @NonNull RecyclerView rvLableDetails, @NonNull TextView tvInfoLableDetails,
      @NonNull TextView tvListTitleLableDetails, @NonNull TextView tvNameLableDetails) {
    this.rootView = rootView;
    this.ivPicLableDetails = ivPicLableDetails;
    this.refreshLableDetails = refreshLableDetails;
    this.rvLableDetails = rvLableDetails;
    this.tvInfoLableDetails = tvInfoLableDetails;
    this.tvListTitleLableDetails = tvListTitleLableDetails;
    this.tvNameLableDetails = tvNameLableDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLableDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but never attaches, so the returned view is the
   * layout root. When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityLableDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lable_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null. For example, if iv_pic_lable_details is found but
   * refresh_lable_details is not, id holds refresh_lable_details at the break, and the remaining
   * four views are never searched for.
   */
  @NonNull
  public static ActivityLableDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_pic_lable_details;
      ImageView ivPicLableDetails = rootView.findViewById(id);
      if (ivPicLableDetails == null) {
        break missingId;
      }

      id = R.id.refresh_lable_details;
      SmartRefreshLayout refreshLableDetails = rootView.findViewById(id);
      if (refreshLableDetails == null) {
        break missingId;
      }

      id = R.id.rv_lable_details;
      RecyclerView rvLableDetails = rootView.findViewById(id);
      if (rvLableDetails == null) {
        break missingId;
      }

      id = R.id.tv_info_lable_details;
      TextView tvInfoLableDetails = rootView.findViewById(id);
      if (tvInfoLableDetails == null) {
        break missingId;
      }

      id = R.id.tv_list_title_lable_details;
      TextView tvListTitleLableDetails = rootView.findViewById(id);
      if (tvListTitleLableDetails == null) {
        break missingId;
      }

      id = R.id.tv_name_lable_details;
      TextView tvNameLableDetails = rootView.findViewById(id);
      if (tvNameLableDetails == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout. The cast runs only after every lookup has
      // succeeded.
      return new ActivityLableDetailsBinding((LinearLayout) rootView, ivPicLableDetails,
          refreshLableDetails, rvLableDetails, tvInfoLableDetails, tvListTitleLableDetails,
          tvNameLableDetails);
    }
    // Converts the failing id into its resource name so that the exception identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the activity_evelate_details layout, whose root is a NestedScrollView, to
 * typed fields so that callers reach each child without doing their own lookups. Callers either
 * use an inflate method, which inflates the layout and hands its root to bind, or call bind
 * directly on a view that is already inflated. bind resolves fourteen child views by id in a fixed
 * order and builds an instance only when every one of them is found. Otherwise it throws, naming
 * the first id that is missing. Once built, the instance holds fixed references and keeps no other
 * state.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

/**
 * Instances come only from bind, because the constructor is private. So every public field below
 * is a view that was actually found under the root.
 */
public final class ActivityEvelateDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed only through getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once in the constructor, and bind passes only non-null
   * lookups, which is what keeps these NonNull annotations true.
   */
  @NonNull
  public final ImageView ivPicEvelateDetails;

  @NonNull
  public final ImageView ivPurchaserPicEvelateDetails;

  @NonNull
  public final LinearLayout llDescribeEvelateDetails;

  @NonNull
  public final LinearLayout llLogisticsEvelateDetails;

  @NonNull
  public final LinearLayout llServiceEvelateDetails;

  /**
   * Nothing here sets an adapter or layout manager on this RecyclerView, so it shows no items
   * until the caller supplies them.
   */
  @NonNull
  public final RecyclerView rvEvelateDetails;

  @NonNull
  public final TextView tvDescribeEvelateDetails;

  @NonNull
  public final TextView tvInfoEvelateDetails;

  @NonNull
  public final TextView tvLogEvelateDetails;

  @NonNull
  public final TextView tvNameEvelateDetails;

  @NonNull
  public final TextView tvPurchaserNameEvelateDetails;

  @NonNull
  public final TextView tvPurchaserTimeEvelateDetails;

  @NonNull
  public final TextView tvRemakeEvelateDetails;

  @NonNull
  public final TextView tvServiceEvelateDetails;

  /**
   * Stores the views without checking them, because bind, its only caller, has already rejected
   * any null before calling it.
   */
  private ActivityEvelateDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivPicEvelateDetails, @NonNull ImageView ivPurchaserPicEvelateDetails,
      @NonNull LinearLayout llDescribeEvelateDetails, @NonNull LinearLayout llLogisticsEvelateDetails,
      @NonNull LinearLayout llServiceEvelateDetails, @NonNull RecyclerView rvEvelateDetails,
      @NonNull TextView tvDescribeEvelateDetails, @NonNull TextView tvInfoEvelateDetails,
      @NonNull TextView tvLogEvelateDetails, @NonNull TextView tvNameEvelateDetails,
      @NonNull TextView tvPurchaserNameEvelateDetails,
      @NonNull TextView tvPurchaserTimeEvelateDetails, @NonNull TextView tvRemakeEvelateDetails,
      @NonNull TextView tvServiceEvelateDetails) {
    this.rootView = rootView;
    this.ivPicEvelateDetails = ivPicEvelateDetails;
    this.ivPurchaserPicEvelateDetails = ivPurchaserPicEvelateDetails;
    this.llDescribeEvelateDetails = llDescribeEvelateDetails;
    this.llLogisticsEvelateDetails = llLogisticsEvelateDetails;
    this.llServiceEvelateDetails = llServiceEvelateDetails;
    this.rvEvelateDetails = rvEvelateDetails;
    this.tvDescribeEvelateDetails = tvDescribeEvelateDetails;
    this.tvInfoEvelateDetails = tvInfoEvelateDetails;
    this.tvLogEvelateDetails = tvLogEvelateDetails;
    this.tvNameEvelateDetails = tvNameEvelateDetails;
    this.tvPurchaserNameEvelateDetails = tvPurchaserNameEvelateDetails;
    this.tvPurchaserTimeEvelateDetails = tvPurchaserTimeEvelateDetails;
    this.tvRemakeEvelateDetails = tvRemakeEvelateDetails;
    this.tvServiceEvelateDetails = tvServiceEvelateDetails;
  }

  /**
   * Returns the root typed as NestedScrollView rather than View, which the ViewBinding interface
   * allows through a covariant return type.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityEvelateDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's layout params are generated from it, but always
   * with attachToRoot false. With true, the inflater would return the parent instead of the layout
   * root, and bind would search the wrong view. When attachToParent is true, parent must be
   * non-null, or addView throws.
   */
  @NonNull
  public static ActivityEvelateDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evelate_details, parent, false);
    if (attachToParent) {
      // Appends the root after the parent's existing children, keeping the layout params generated
      // during inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById matches rootView itself or any descendant, and the first null stops the
   * search, so any later views are never looked up. The root must be a NestedScrollView. That cast
   * is checked only after all fourteen lookups succeed.
   */
  @NonNull
  public static ActivityEvelateDetailsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so the code after it runs only after a break. For example, if
    // both ImageViews are found but ll_describe_evelate_details is absent, id holds that resource
    // when the third check breaks.
    missingId: {
      id = R.id.iv_pic_evelate_details;
      ImageView ivPicEvelateDetails = rootView.findViewById(id);
      if (ivPicEvelateDetails == null) {
        break missingId;
      }

      id = R.id.iv_purchaser_pic_evelate_details;
      ImageView ivPurchaserPicEvelateDetails = rootView.findViewById(id);
      if (ivPurchaserPicEvelateDetails == null) {
        break missingId;
      }

      id = R.id.ll_describe_evelate_details;
      LinearLayout llDescribeEvelateDetails = rootView.findViewById(id);
      if (llDescribeEvelateDetails == null) {
        break missingId;
      }

      id = R.id.ll_logistics_evelate_details;
      LinearLayout llLogisticsEvelateDetails = rootView.findViewById(id);
      if (llLogisticsEvelateDetails == null) {
        break missingId;
      }

      id = R.id.ll_service_evelate_details;
      LinearLayout llServiceEvelateDetails = rootView.findViewById(id);
      if (llServiceEvelateDetails == null) {
        break missingId;
      }

      id = R.id.rv_evelate_details;
      RecyclerView rvEvelateDetails = rootView.findViewById(id);
      if (rvEvelateDetails == null) {
        break missingId;
      }

      id = R.id.tv_describe_evelate_details;
      TextView tvDescribeEvelateDetails = rootView.findViewById(id);
      if (tvDescribeEvelateDetails == null) {
        break missingId;
      }

      id = R.id.tv_info_evelate_details;
      TextView tvInfoEvelateDetails = rootView.findViewById(id);
      if (tvInfoEvelateDetails == null) {
        break missingId;
      }

      id = R.id.tv_log_evelate_details;
      TextView tvLogEvelateDetails = rootView.findViewById(id);
      if (tvLogEvelateDetails == null) {
        break missingId;
      }

      id = R.id.tv_name_evelate_details;
      TextView tvNameEvelateDetails = rootView.findViewById(id);
      if (tvNameEvelateDetails == null) {
        break missingId;
      }

      id = R.id.tv_purchaser_name_evelate_details;
      TextView tvPurchaserNameEvelateDetails = rootView.findViewById(id);
      if (tvPurchaserNameEvelateDetails == null) {
        break missingId;
      }

      id = R.id.tv_purchaser_time_evelate_details;
      TextView tvPurchaserTimeEvelateDetails = rootView.findViewById(id);
      if (tvPurchaserTimeEvelateDetails == null) {
        break missingId;
      }

      id = R.id.tv_remake_evelate_details;
      TextView tvRemakeEvelateDetails = rootView.findViewById(id);
      if (tvRemakeEvelateDetails == null) {
        break missingId;
      }

      id = R.id.tv_service_evelate_details;
      TextView tvServiceEvelateDetails = rootView.findViewById(id);
      if (tvServiceEvelateDetails == null) {
        break missingId;
      }

      // A root of another type fails here with ClassCastException, even though every child was
      // found.
      return new ActivityEvelateDetailsBinding((NestedScrollView) rootView, ivPicEvelateDetails,
          ivPurchaserPicEvelateDetails, llDescribeEvelateDetails, llLogisticsEvelateDetails,
          llServiceEvelateDetails, rvEvelateDetails, tvDescribeEvelateDetails,
          tvInfoEvelateDetails, tvLogEvelateDetails, tvNameEvelateDetails,
          tvPurchaserNameEvelateDetails, tvPurchaserTimeEvelateDetails, tvRemakeEvelateDetails,
          tvServiceEvelateDetails);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets an exception and never a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

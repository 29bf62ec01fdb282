/*
 * Binds the activity_evelate_list layout, whose root is a LinearLayout, to six typed view fields,
 * one of them a SmartRefreshLayout from the scwang refresh library. The inflate methods inflate
 * the layout and pass its root to bind, and callers with an inflated view can call bind directly.
 * bind looks up each id in a fixed order and either returns a fully populated instance or throws
 * with the name of the first id it could not find.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * The private constructor means bind is the only way to obtain an instance, so every field refers
 * to a view found under the root.
 */
public final class ActivityEvelateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchEvelateList;

  @NonNull
  public final ImageView ivPicEvelateList;

  /**
   * Looked up by id exactly like the platform widgets. Its declared type must match the layout
   * element, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshEvelateList;

  @NonNull
  public final RecyclerView rvEvelateList;

  @NonNull
  public final TextView tvNameEvelateList;

  @NonNull
  public final TextView tvSearchEvelateList;

  /**
   * Performs no null checks of its own and relies on bind having checked every view.
   */
  private ActivityEvelateListBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearchEvelateList, @NonNull ImageView ivPicEvelateList,
      @NonNull SmartRefreshLayout refreshEvelateList, @NonNull RecyclerView rvEvelateList,
      @NonNull TextView tvNameEvelateList, @NonNull TextView tvSearchEvelateList) {
    this.rootView = rootView;
    this.etSearchEvelateList = etSearchEvelateList;
    this.ivPicEvelateList = ivPicEvelateList;
    this.refreshEvelateList = refreshEvelateList;
    this.rvEvelateList = rvEvelateList;
    this.tvNameEvelateList = tvNameEvelateList;
    this.tvSearchEvelateList = tvSearchEvelateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvelateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so that the returned view is the layout root and not
   * the parent. Attachment then goes through addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityEvelateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evelate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. For example, if et_search_evelate_list
   * and iv_pic_evelate_list exist but refresh_evelate_list does not, the block exits with id set
   * to refresh_evelate_list, and the RecyclerView is never searched for.
   */
  @NonNull
  public static ActivityEvelateListBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.et_search_evelate_list;
      EditText etSearchEvelateList = rootView.findViewById(id);
      if (etSearchEvelateList == null) {
        break missingId;
      }

      id = R.id.iv_pic_evelate_list;
      ImageView ivPicEvelateList = rootView.findViewById(id);
      if (ivPicEvelateList == null) {
        break missingId;
      }

      id = R.id.refresh_evelate_list;
      SmartRefreshLayout refreshEvelateList = rootView.findViewById(id);
      if (refreshEvelateList == null) {
        break missingId;
      }

      id = R.id.rv_evelate_list;
      RecyclerView rvEvelateList = rootView.findViewById(id);
      if (rvEvelateList == null) {
        break missingId;
      }

      id = R.id.tv_name_evelate_list;
      TextView tvNameEvelateList = rootView.findViewById(id);
      if (tvNameEvelateList == null) {
        break missingId;
      }

      id = R.id.tv_search_evelate_list;
      TextView tvSearchEvelateList = rootView.findViewById(id);
      if (tvSearchEvelateList == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and it is reached only after all six
      // lookups succeed.
      return new ActivityEvelateListBinding((LinearLayout) rootView, etSearchEvelateList,
          ivPicEvelateList, refreshEvelateList, rvEvelateList, tvNameEvelateList,
          tvSearchEvelateList);
    }
    // The message carries the full resource name of the missing id. An id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

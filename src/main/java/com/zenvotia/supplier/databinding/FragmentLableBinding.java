/*
 * Binds the fragment_lable layout: a LinearLayout root holding an EditText, a LinearLayout, a
 * SmartRefreshLayout, a RelativeLayout, a RecyclerView and three TextViews. inflate creates the
 * views and passes the root to bind. bind looks up all eight children by id in a fixed order and
 * builds the binding only when every one is found. Callers then reach the views through public
 * final fields that never change after construction.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentLableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchLable;

  @NonNull
  public final LinearLayout lvSearchLable;

  @NonNull
  public final SmartRefreshLayout refreshLable;

  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final RecyclerView rvLable;

  @NonNull
  public final TextView tvAddrFilter;

  @NonNull
  public final TextView tvSearchLable;

  @NonNull
  public final TextView tvTimeFilter;

  /**
   * Private so that only bind creates instances, after every lookup has returned a view, which is
   * why each field can be marked NonNull.
   */
  private FragmentLableBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchLable,
      @NonNull LinearLayout lvSearchLable, @NonNull SmartRefreshLayout refreshLable,
      @NonNull RelativeLayout rlFilter, @NonNull RecyclerView rvLable,
      @NonNull TextView tvAddrFilter, @NonNull TextView tvSearchLable,
      @NonNull TextView tvTimeFilter) {
    this.rootView = rootView;
    this.etSearchLable = etSearchLable;
    this.lvSearchLable = lvSearchLable;
    this.refreshLable = refreshLable;
    this.rlFilter = rlFilter;
    this.rvLable = rvLable;
    this.tvAddrFilter = tvAddrFilter;
    this.tvSearchLable = tvSearchLable;
    this.tvTimeFilter = tvTimeFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout root's own layout_ attributes, and the view
    // is left detached. Use the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it still names the view that was not found.
      id = R.id.et_search_lable;
      // findViewById searches rootView and all its descendants. A view with this id but another
      // type throws ClassCastException here instead of taking the missing-view path.
      EditText etSearchLable = rootView.findViewById(id);
      if (etSearchLable == null) {
        break missingId;
      }

      id = R.id.lv_search_lable;
      LinearLayout lvSearchLable = rootView.findViewById(id);
      if (lvSearchLable == null) {
        break missingId;
      }

      id = R.id.refresh_lable;
      SmartRefreshLayout refreshLable = rootView.findViewById(id);
      if (refreshLable == null) {
        break missingId;
      }

      id = R.id.rl_filter;
      RelativeLayout rlFilter = rootView.findViewById(id);
      if (rlFilter == null) {
        break missingId;
      }

      id = R.id.rv_lable;
      RecyclerView rvLable = rootView.findViewById(id);
      if (rvLable == null) {
        break missingId;
      }

      id = R.id.tv_addr_filter;
      TextView tvAddrFilter = rootView.findViewById(id);
      if (tvAddrFilter == null) {
        break missingId;
      }

      id = R.id.tv_search_lable;
      TextView tvSearchLable = rootView.findViewById(id);
      if (tvSearchLable == null) {
        break missingId;
      }

      id = R.id.tv_time_filter;
      TextView tvTimeFilter = rootView.findViewById(id);
      if (tvTimeFilter == null) {
        break missingId;
      }

      return new FragmentLableBinding((LinearLayout) rootView, etSearchLable, lvSearchLable,
          refreshLable, rlFilter, rvLable, tvAddrFilter, tvSearchLable, tvTimeFilter);
    }
    // For example, if rv_lable is absent, the first four lookups succeed and id holds
    // R.id.rv_lable. getResourceName turns it into a name of the form package:id/rv_lable, which
    // ends the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

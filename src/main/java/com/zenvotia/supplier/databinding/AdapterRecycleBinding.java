/*
 * Gives typed access to the views of the adapter_recycle resource: a LinearLayout root holding a
 * button, a RecyclerView and three text views. inflate with only an inflater delegates to the
 * three-argument form with no parent, which inflates and then calls bind; bind alone wraps a view
 * inflated elsewhere. All five children are looked up before the constructor is called, so every
 * public field of an instance is non-null.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmitRecycle;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvInfoRecycle;

  @NonNull
  public final TextView tvRemakeRecycle;

  @NonNull
  public final TextView tvTitleRecycle;

  private AdapterRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmitRecycle, @NonNull RecyclerView rvRecycle,
      @NonNull TextView tvInfoRecycle, @NonNull TextView tvRemakeRecycle,
      @NonNull TextView tvTitleRecycle) {
    this.rootView = rootView;
    this.btnSubmitRecycle = btnSubmitRecycle;
    this.rvRecycle = rvRecycle;
    this.tvInfoRecycle = tvInfoRecycle;
    this.tvRemakeRecycle = tvRemakeRecycle;
    this.tvTitleRecycle = tvTitleRecycle;
  }

  /**
   * Narrows the View returned by ViewBinding to the concrete LinearLayout type; it is the same
   * object bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; adding the view by hand below keeps root
    // bound to the inflated layout.
    View root = inflater.inflate(R.layout.adapter_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRecycleBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_submit_recycle;
      Button btnSubmitRecycle = rootView.findViewById(id);
      if (btnSubmitRecycle == null) {
        break missingId;
      }

      id = R.id.rv_recycle;
      RecyclerView rvRecycle = rootView.findViewById(id);
      if (rvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_info_recycle;
      TextView tvInfoRecycle = rootView.findViewById(id);
      if (tvInfoRecycle == null) {
        break missingId;
      }

      id = R.id.tv_remake_recycle;
      TextView tvRemakeRecycle = rootView.findViewById(id);
      if (tvRemakeRecycle == null) {
        break missingId;
      }

      id = R.id.tv_title_recycle;
      TextView tvTitleRecycle = rootView.findViewById(id);
      if (tvTitleRecycle == null) {
        break missingId;
      }

      // Casts the root without a check, so a root of another type fails with ClassCastException.
      return new AdapterRecycleBinding((LinearLayout) rootView, btnSubmitRecycle, rvRecycle,
          tvInfoRecycle, tvRemakeRecycle, tvTitleRecycle);
    }
    // id is the last value assigned before the break: if rv_recycle is missing, btn_submit_recycle
    // has already been found and the message names rv_recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

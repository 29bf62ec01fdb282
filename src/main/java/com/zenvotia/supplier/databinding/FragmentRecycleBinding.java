/*
 * Binds the fragment_recycle layout: a LinearLayout root with a LinearLayout, a
 * SmartRefreshLayout, a RecyclerView and a TextView inside. inflate creates the tree and passes it
 * to bind. bind looks up the four children in the order lv_time_recycle, refresh_recycle,
 * rv_recycle, tv_time_recycle and builds the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first id not found.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lvTimeRecycle;

  @NonNull
  public final SmartRefreshLayout refreshRecycle;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvTimeRecycle;

  /**
   * Only bind calls this, after every lookup has returned a view, which is why each field may be
   * marked NonNull.
   */
  private FragmentRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvTimeRecycle, @NonNull SmartRefreshLayout refreshRecycle,
      @NonNull RecyclerView rvRecycle, @NonNull TextView tvTimeRecycle) {
    this.rootView = rootView;
    this.lvTimeRecycle = lvTimeRecycle;
    this.refreshRecycle = refreshRecycle;
    this.rvRecycle = rvRecycle;
    this.tvTimeRecycle = tvTimeRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecycleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.lv_time_recycle;
      // findViewById searches rootView itself and all its descendants. A view with this id but
      // another type fails with ClassCastException rather than taking the missing-view path.
      LinearLayout lvTimeRecycle = rootView.findViewById(id);
      if (lvTimeRecycle == null) {
        break missingId;
      }

      id = R.id.refresh_recycle;
      SmartRefreshLayout refreshRecycle = rootView.findViewById(id);
      if (refreshRecycle == null) {
        break missingId;
      }

      id = R.id.rv_recycle;
      RecyclerView rvRecycle = rootView.findViewById(id);
      if (rvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_time_recycle;
      TextView tvTimeRecycle = rootView.findViewById(id);
      if (tvTimeRecycle == null) {
        break missingId;
      }

      return new FragmentRecycleBinding((LinearLayout) rootView, lvTimeRecycle, refreshRecycle,
          rvRecycle, tvTimeRecycle);
    }
    // Worked case: lv_time_recycle and refresh_recycle are found but rv_recycle is absent. The
    // block is left at the third check, id equals R.id.rv_recycle, and the message ends with its
    // package:id/rv_recycle name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

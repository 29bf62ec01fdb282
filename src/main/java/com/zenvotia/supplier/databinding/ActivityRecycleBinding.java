/*
 * Wraps the activity_recycle layout. Either inflate call builds the view tree and passes its root
 * to bind. bind finds the SlidingTabLayout and ViewPager by id and keeps them, with the root, in
 * final fields. An instance exists only when both views were found.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvotia.supplier.R;

public final class ActivityRecycleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlidingTabLayout tabRecycle;

  @NonNull
  public final ViewPager vpRecycle;

  private ActivityRecycleBinding(@NonNull LinearLayout rootView,
      @NonNull SlidingTabLayout tabRecycle, @NonNull ViewPager vpRecycle) {
    this.rootView = rootView;
    this.tabRecycle = tabRecycle;
    this.vpRecycle = vpRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attaching, so inflate returns the layout's own root, not the
    // parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_recycle, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecycleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. If
      // vp_recycle is absent, the message names vp_recycle.
      id = R.id.tab_recycle;
      SlidingTabLayout tabRecycle = rootView.findViewById(id);
      if (tabRecycle == null) {
        break missingId;
      }

      id = R.id.vp_recycle;
      ViewPager vpRecycle = rootView.findViewById(id);
      if (vpRecycle == null) {
        break missingId;
      }

      return new ActivityRecycleBinding((LinearLayout) rootView, tabRecycle, vpRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

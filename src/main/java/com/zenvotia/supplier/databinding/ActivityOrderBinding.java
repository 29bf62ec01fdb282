/*
 * Binds the activity_order layout to four typed fields: an EditText, a SlidingTabLayout, a
 * TextView and a ViewPager. Both inflate() overloads end in bind(), which resolves the ids in
 * alphabetical field order. It either returns a holder wrapping the LinearLayout root or throws
 * for the first id it cannot find.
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.zenvotia.supplier.R;

public final class ActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchOrder;

  /**
   * The tab_order element in the layout must be a SlidingTabLayout or a subclass, or the cast in
   * bind() fails.
   */
  @NonNull
  public final SlidingTabLayout tabOrder;

  @NonNull
  public final TextView tvSearchOrder;

  @NonNull
  public final ViewPager vpOrder;

  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchOrder, @NonNull SlidingTabLayout tabOrder, @NonNull TextView tvSearchOrder, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.etSearchOrder = etSearchOrder;
    this.tabOrder = tabOrder;
    this.tvSearchOrder = tvSearchOrder;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned binding's root is detached and the caller adds it.
   * With true it is added here, which needs a non-null parent.
   */
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search_order;
      EditText etSearchOrder = rootView.findViewById(id);
      if (etSearchOrder == null) {
        break missingId;
      }

      id = R.id.tab_order;
      SlidingTabLayout tabOrder = rootView.findViewById(id);
      if (tabOrder == null) {
        break missingId;
      }

      id = R.id.tv_search_order;
      TextView tvSearchOrder = rootView.findViewById(id);
      if (tvSearchOrder == null) {
        break missingId;
      }

      id = R.id.vp_order;
      ViewPager vpOrder = rootView.findViewById(id);
      if (vpOrder == null) {
        break missingId;
      }

      // The root is cast here, after every child is found, so a wrong root type shows up as
      // ClassCastException only once all id lookups have passed.
      return new ActivityOrderBinding((LinearLayout) rootView, etSearchOrder, tabOrder, tvSearchOrder, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the three TextViews of the pop_send_more layout under its RelativeLayout root, and is
 * created only through the static inflate and bind methods. Inflation funnels into bind, which
 * resolves each view id in turn and either returns the filled binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class PopSendMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEditMorePop;

  @NonNull
  public final TextView tvPrintMorePop;

  @NonNull
  public final TextView tvSendMorePop;

  private PopSendMoreBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvEditMorePop,
      @NonNull TextView tvPrintMorePop, @NonNull TextView tvSendMorePop) {
    this.rootView = rootView;
    this.tvEditMorePop = tvEditMorePop;
    this.tvPrintMorePop = tvPrintMorePop;
    this.tvSendMorePop = tvSendMorePop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSendMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added afterward, because inflate with attach set to
    // true would return the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.pop_send_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendMoreBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, tv_print_more_pop is absent, the break leaves id set to that id, and the
    // message below gives its full resource name.
    missingId: {
      id = R.id.tv_edit_more_pop;
      TextView tvEditMorePop = rootView.findViewById(id);
      if (tvEditMorePop == null) {
        break missingId;
      }

      id = R.id.tv_print_more_pop;
      TextView tvPrintMorePop = rootView.findViewById(id);
      if (tvPrintMorePop == null) {
        break missingId;
      }

      id = R.id.tv_send_more_pop;
      TextView tvSendMorePop = rootView.findViewById(id);
      if (tvSendMorePop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new PopSendMoreBinding((RelativeLayout) rootView, tvEditMorePop, tvPrintMorePop,
          tvSendMorePop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

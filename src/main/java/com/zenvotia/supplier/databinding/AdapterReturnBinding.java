/*
 * Gives typed access to the nine child views of the adapter_return resource, a LinearLayout root
 * holding an image, a nested LinearLayout and seven text views. Callers get an instance from
 * either inflate overload or from bind on an already inflated view; every path ends in bind. bind
 * checks the nine IDs one after another and calls the private constructor only after the last one
 * is found, so the public fields are never null on a returned instance.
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
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterReturnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPicReturn;

  @NonNull
  public final LinearLayout llUpdateTimeReturn;

  @NonNull
  public final TextView tvClassReturn;

  @NonNull
  public final TextView tvCreateTimeReturn;

  @NonNull
  public final TextView tvNameReturn;

  @NonNull
  public final TextView tvNumerReturn;

  @NonNull
  public final TextView tvStateReturn;

  @NonNull
  public final TextView tvUpdateTimeReturn;

  @NonNull
  public final TextView tvUpdateTimeTxt;

  /**
   * Private, so the only way to build an instance is through bind, which ensures every argument
   * was found.
   */
  private AdapterReturnBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPicReturn,
      @NonNull LinearLayout llUpdateTimeReturn, @NonNull TextView tvClassReturn,
      @NonNull TextView tvCreateTimeReturn, @NonNull TextView tvNameReturn,
      @NonNull TextView tvNumerReturn, @NonNull TextView tvStateReturn,
      @NonNull TextView tvUpdateTimeReturn, @NonNull TextView tvUpdateTimeTxt) {
    this.rootView = rootView;
    this.ivPicReturn = ivPicReturn;
    this.llUpdateTimeReturn = llUpdateTimeReturn;
    this.tvClassReturn = tvClassReturn;
    this.tvCreateTimeReturn = tvCreateTimeReturn;
    this.tvNameReturn = tvNameReturn;
    this.tvNumerReturn = tvNumerReturn;
    this.tvStateReturn = tvStateReturn;
    this.tvUpdateTimeReturn = tvUpdateTimeReturn;
    this.tvUpdateTimeTxt = tvUpdateTimeTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives root layout parameters from parent while
    // keeping the return value the inflated view.
    View root = inflater.inflate(R.layout.adapter_return, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReturnBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A missing view leaves the block by break, so the return below is skipped and id keeps the
    // value just assigned.
    missingId: {
      id = R.id.iv_pic_return;
      ImageView ivPicReturn = rootView.findViewById(id);
      if (ivPicReturn == null) {
        break missingId;
      }

      id = R.id.ll_update_time_return;
      LinearLayout llUpdateTimeReturn = rootView.findViewById(id);
      if (llUpdateTimeReturn == null) {
        break missingId;
      }

      id = R.id.tv_class_return;
      TextView tvClassReturn = rootView.findViewById(id);
      if (tvClassReturn == null) {
        break missingId;
      }

      id = R.id.tv_create_time_return;
      TextView tvCreateTimeReturn = rootView.findViewById(id);
      if (tvCreateTimeReturn == null) {
        break missingId;
      }

      id = R.id.tv_name_return;
      TextView tvNameReturn = rootView.findViewById(id);
      if (tvNameReturn == null) {
        break missingId;
      }

      id = R.id.tv_numer_return;
      TextView tvNumerReturn = rootView.findViewById(id);
      if (tvNumerReturn == null) {
        break missingId;
      }

      id = R.id.tv_state_return;
      TextView tvStateReturn = rootView.findViewById(id);
      if (tvStateReturn == null) {
        break missingId;
      }

      id = R.id.tv_update_time_return;
      TextView tvUpdateTimeReturn = rootView.findViewById(id);
      if (tvUpdateTimeReturn == null) {
        break missingId;
      }

      id = R.id.tv_update_time_txt;
      TextView tvUpdateTimeTxt = rootView.findViewById(id);
      if (tvUpdateTimeTxt == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this cast runs only after all
      // nine lookups succeed.
      return new AdapterReturnBinding((LinearLayout) rootView, ivPicReturn, llUpdateTimeReturn,
          tvClassReturn, tvCreateTimeReturn, tvNameReturn, tvNumerReturn, tvStateReturn,
          tvUpdateTimeReturn, tvUpdateTimeTxt);
    }
    // The failing id survives the break: if tv_state_return alone is missing, the six lookups
    // before it have passed, the two after it never run, and the message names tv_state_return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

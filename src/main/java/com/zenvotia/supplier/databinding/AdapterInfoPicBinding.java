/*
 * Binds one adapter_info_pic layout, holding two image views under a RelativeLayout root. inflate
 * produces the root detached, attaches it only when requested and passes it to bind. bind checks
 * both ids and throws for the first one absent, so a returned binding always carries both images.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterInfoPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemIvInfoDelete;

  @NonNull
  public final ImageView itemIvInfopic;

  private AdapterInfoPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemIvInfoDelete, @NonNull ImageView itemIvInfopic) {
    this.rootView = rootView;
    this.itemIvInfoDelete = itemIvInfoDelete;
    this.itemIvInfopic = itemIvInfopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterInfoPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: no parent, no attaching, no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterInfoPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so the return value is the layout root; attaching is done below when
    // requested.
    View root = inflater.inflate(R.layout.adapter_info_pic, parent, false);
    if (attachToParent) {
      // Callers asking to attach must supply a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterInfoPicBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_iv_info_delete;
      // item_iv_info_delete is looked up before item_iv_infopic, so it is the one named when both
      // are absent.
      ImageView itemIvInfoDelete = rootView.findViewById(id);
      if (itemIvInfoDelete == null) {
        break missingId;
      }

      id = R.id.item_iv_infopic;
      ImageView itemIvInfopic = rootView.findViewById(id);
      if (itemIvInfopic == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; other types fail this cast with ClassCastException.
      return new AdapterInfoPicBinding((RelativeLayout) rootView, itemIvInfoDelete, itemIvInfopic);
    }
    // The resource name converts the stored int id into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

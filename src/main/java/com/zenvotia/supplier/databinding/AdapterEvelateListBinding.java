/*
 * Binds one adapter_evelate_list layout to a LinearLayout root with one image view and four text
 * views. The inflate overloads feed a detached root, attached only on request, into bind. bind
 * resolves the five children by id in a fixed order and throws on the first one missing, so a
 * binding exists only when every view was found. The fields are final, so each binding stays tied
 * to the single view tree it was built from.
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

public final class AdapterEvelateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipEvelateList;

  @NonNull
  public final TextView tvCreateTimeEvelateList;

  @NonNull
  public final TextView tvEvelateTimeEvelateList;

  @NonNull
  public final TextView tvRemakeEvelateList;

  @NonNull
  public final TextView tvTitleEvelateList;

  /**
   * Private; bind is the only caller, passing the views in the same order it looked them up.
   */
  private AdapterEvelateListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivVipEvelateList, @NonNull TextView tvCreateTimeEvelateList,
      @NonNull TextView tvEvelateTimeEvelateList, @NonNull TextView tvRemakeEvelateList,
      @NonNull TextView tvTitleEvelateList) {
    this.rootView = rootView;
    this.ivVipEvelateList = ivVipEvelateList;
    this.tvCreateTimeEvelateList = tvCreateTimeEvelateList;
    this.tvEvelateTimeEvelateList = tvEvelateTimeEvelateList;
    this.tvRemakeEvelateList = tvRemakeEvelateList;
    this.tvTitleEvelateList = tvTitleEvelateList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEvelateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEvelateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root that bind casts; a non-null parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.adapter_evelate_list, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; a null one throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEvelateListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_vip_evelate_list;
      ImageView ivVipEvelateList = rootView.findViewById(id);
      if (ivVipEvelateList == null) {
        break missingId;
      }

      id = R.id.tv_create_time_evelate_list;
      // findViewById returns the first matching view found in the root's subtree, so each id must
      // be unique in the layout for the right view to be bound.
      TextView tvCreateTimeEvelateList = rootView.findViewById(id);
      if (tvCreateTimeEvelateList == null) {
        break missingId;
      }

      id = R.id.tv_evelate_time_evelate_list;
      TextView tvEvelateTimeEvelateList = rootView.findViewById(id);
      if (tvEvelateTimeEvelateList == null) {
        break missingId;
      }

      id = R.id.tv_remake_evelate_list;
      TextView tvRemakeEvelateList = rootView.findViewById(id);
      if (tvRemakeEvelateList == null) {
        break missingId;
      }

      // tv_title_evelate_list is looked up last, so it is reported as missing only when the four
      // earlier views were all found.
      id = R.id.tv_title_evelate_list;
      TextView tvTitleEvelateList = rootView.findViewById(id);
      if (tvTitleEvelateList == null) {
        break missingId;
      }

      // Needs the layout root to be a LinearLayout; another type throws ClassCastException here.
      return new AdapterEvelateListBinding((LinearLayout) rootView, ivVipEvelateList,
          tvCreateTimeEvelateList, tvEvelateTimeEvelateList, tvRemakeEvelateList,
          tvTitleEvelateList);
    }
    // id still holds the value set just before the break, so the message names exactly the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

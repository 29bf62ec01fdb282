/*
 * Gives typed access to the views of the adapter_reflect_history resource, whose root is a
 * RelativeLayout. Its seven children are two LinearLayouts, four text views and one image. Both
 * inflate overloads lead to bind, which resolves the children in a fixed order and constructs the
 * instance only when all seven are present; otherwise it throws before any object is built.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class AdapterReflectHistoryBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot hands callers that type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView reflectHistoryMoney;

  @NonNull
  public final TextView reflectHistoryName;

  @NonNull
  public final TextView reflectHistoryReason;

  @NonNull
  public final LinearLayout reflectHistoryReasonLl;

  @NonNull
  public final ImageView reflectHistoryStatus;

  @NonNull
  public final TextView reflectHistoryTime;

  private AdapterReflectHistoryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView reflectHistoryMoney,
      @NonNull TextView reflectHistoryName, @NonNull TextView reflectHistoryReason,
      @NonNull LinearLayout reflectHistoryReasonLl, @NonNull ImageView reflectHistoryStatus,
      @NonNull TextView reflectHistoryTime) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.reflectHistoryMoney = reflectHistoryMoney;
    this.reflectHistoryName = reflectHistoryName;
    this.reflectHistoryReason = reflectHistoryReason;
    this.reflectHistoryReasonLl = reflectHistoryReasonLl;
    this.reflectHistoryStatus = reflectHistoryStatus;
    this.reflectHistoryTime = reflectHistoryTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterReflectHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container layout parameters are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReflectHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters, while false stops the inflater from attaching, so
    // root is the layout's own top view.
    View root = inflater.inflate(R.layout.adapter_reflect_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReflectHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets any failed lookup skip straight to the error code after it, bypassing
    // the return.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.reflect_history_money;
      TextView reflectHistoryMoney = rootView.findViewById(id);
      if (reflectHistoryMoney == null) {
        break missingId;
      }

      id = R.id.reflect_history_name;
      TextView reflectHistoryName = rootView.findViewById(id);
      if (reflectHistoryName == null) {
        break missingId;
      }

      id = R.id.reflect_history_reason;
      TextView reflectHistoryReason = rootView.findViewById(id);
      if (reflectHistoryReason == null) {
        break missingId;
      }

      id = R.id.reflect_history_reason_ll;
      LinearLayout reflectHistoryReasonLl = rootView.findViewById(id);
      if (reflectHistoryReasonLl == null) {
        break missingId;
      }

      id = R.id.reflect_history_status;
      ImageView reflectHistoryStatus = rootView.findViewById(id);
      if (reflectHistoryStatus == null) {
        break missingId;
      }

      id = R.id.reflect_history_time;
      TextView reflectHistoryTime = rootView.findViewById(id);
      if (reflectHistoryTime == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast, after all
      // seven lookups succeeded.
      return new AdapterReflectHistoryBinding((RelativeLayout) rootView, llTop,
          reflectHistoryMoney, reflectHistoryName, reflectHistoryReason, reflectHistoryReasonLl,
          reflectHistoryStatus, reflectHistoryTime);
    }
    // Only reached via break, with id set to the failing lookup; if reflect_history_reason_ll is
    // absent, the four views before it were found and the message names reflect_history_reason_ll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the activity_mobile_notify layout: two EditTexts and two
 * TextViews. inflate() builds the view tree unattached, adds it to a parent only if asked, and
 * passes it to bind(). bind() looks up each child by id in a fixed order and stores the results,
 * and getRoot() returns the top-level LinearLayout. A missing id stops binding with an exception
 * that names it, so the layout and these fields must change together.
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

import com.zenvotia.supplier.R;

public final class ActivityMobileNotifyBinding implements ViewBinding {
  /**
   * bind() casts the view it receives to LinearLayout, so the layout's top element must be a
   * LinearLayout or binding throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mobileNotifyNumber;

  @NonNull
  public final TextView mobileNotifySubmit;

  @NonNull
  public final EditText mobileNotifyVerifiEdit;

  @NonNull
  public final TextView mobileNotifyVerifiTv;

  private ActivityMobileNotifyBinding(@NonNull LinearLayout rootView, @NonNull EditText mobileNotifyNumber, @NonNull TextView mobileNotifySubmit, @NonNull EditText mobileNotifyVerifiEdit, @NonNull TextView mobileNotifyVerifiTv) {
    this.rootView = rootView;
    this.mobileNotifyNumber = mobileNotifyNumber;
    this.mobileNotifySubmit = mobileNotifySubmit;
    this.mobileNotifyVerifiEdit = mobileNotifyVerifiEdit;
    this.mobileNotifyVerifiTv = mobileNotifyVerifiTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still gives the root the parent's layout
    // params. It also returns the inflated root rather than parent, which is what bind() needs.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mobile_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobileNotifyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.mobile_notify_number;
      EditText mobileNotifyNumber = rootView.findViewById(id);
      if (mobileNotifyNumber == null) {
        break missingId;
      }

      id = R.id.mobile_notify_submit;
      TextView mobileNotifySubmit = rootView.findViewById(id);
      if (mobileNotifySubmit == null) {
        break missingId;
      }

      id = R.id.mobile_notify_verifi_edit;
      EditText mobileNotifyVerifiEdit = rootView.findViewById(id);
      if (mobileNotifyVerifiEdit == null) {
        break missingId;
      }

      id = R.id.mobile_notify_verifi_tv;
      TextView mobileNotifyVerifiTv = rootView.findViewById(id);
      if (mobileNotifyVerifiTv == null) {
        break missingId;
      }

      return new ActivityMobileNotifyBinding((LinearLayout) rootView, mobileNotifyNumber, mobileNotifySubmit, mobileNotifyVerifiEdit, mobileNotifyVerifiTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

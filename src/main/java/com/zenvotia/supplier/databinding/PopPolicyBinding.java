/*
 * Binds the pop_policy layout, whose RelativeLayout root holds five TextViews with ids for agree,
 * content, refuse and two titles. inflate creates the view tree and passes it to bind, which finds
 * the ids in a fixed order and returns a holder only when all five are found. Otherwise bind
 * throws a NullPointerException naming the first missing one. The holder's fields are final, so
 * they keep pointing to the views found at bind time.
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

public final class PopPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView policyAgree;

  @NonNull
  public final TextView policyContent;

  @NonNull
  public final TextView policyRefuse;

  @NonNull
  public final TextView policyTitle;

  @NonNull
  public final TextView protocolTitle;

  private PopPolicyBinding(@NonNull RelativeLayout rootView, @NonNull TextView policyAgree,
      @NonNull TextView policyContent, @NonNull TextView policyRefuse, @NonNull TextView policyTitle,
      @NonNull TextView protocolTitle) {
    this.rootView = rootView;
    this.policyAgree = policyAgree;
    this.policyContent = policyContent;
    this.policyRefuse = policyRefuse;
    this.policyTitle = policyTitle;
    this.protocolTitle = protocolTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the inflater layout params for the root, yet attaching is done separately
    // below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.policy_agree;
      // The cast to TextView throws ClassCastException if a view with this id exists but is not a
      // TextView, before the null check runs.
      TextView policyAgree = (TextView) rootView.findViewById(id);
      if (policyAgree == null) {
        break missingId;
      }

      id = R.id.policy_content;
      TextView policyContent = (TextView) rootView.findViewById(id);
      if (policyContent == null) {
        break missingId;
      }

      id = R.id.policy_refuse;
      TextView policyRefuse = (TextView) rootView.findViewById(id);
      if (policyRefuse == null) {
        break missingId;
      }

      id = R.id.policy_title;
      TextView policyTitle = (TextView) rootView.findViewById(id);
      if (policyTitle == null) {
        break missingId;
      }

      id = R.id.protocol_title;
      TextView protocolTitle = (TextView) rootView.findViewById(id);
      if (protocolTitle == null) {
        break missingId;
      }

      // Casting rootView to RelativeLayout requires the tree's root to be of that type.
      return new PopPolicyBinding((RelativeLayout) rootView, policyAgree, policyContent,
          policyRefuse, policyTitle, protocolTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_pwd_notify layout: three EditTexts and one TextView under a LinearLayout
 * root. inflate() creates the tree and delegates to bind(). bind() resolves notifypwd_newpwd,
 * notifypwd_newpwd_agin, notifypwd_old and notifypwd_submit in that order, then returns the filled
 * holder or throws for the first one missing.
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

public final class ActivityPwdNotifyBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot() returns this same instance on every call and never
   * makes a new view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields and lookups follow alphabetical order, which need not match the order of the views on
   * screen.
   */
  @NonNull
  public final EditText notifypwdNewpwd;

  @NonNull
  public final EditText notifypwdNewpwdAgin;

  @NonNull
  public final EditText notifypwdOld;

  @NonNull
  public final TextView notifypwdSubmit;

  private ActivityPwdNotifyBinding(@NonNull LinearLayout rootView, @NonNull EditText notifypwdNewpwd, @NonNull EditText notifypwdNewpwdAgin, @NonNull EditText notifypwdOld, @NonNull TextView notifypwdSubmit) {
    this.rootView = rootView;
    this.notifypwdNewpwd = notifypwdNewpwd;
    this.notifypwdNewpwdAgin = notifypwdNewpwdAgin;
    this.notifypwdOld = notifypwdOld;
    this.notifypwdSubmit = notifypwdSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPwdNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the root gets layout params from it. inflate
    // returns the new root, not parent, and that root is what bind() receives.
    View root = inflater.inflate(R.layout.activity_pwd_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdNotifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notifypwd_newpwd;
      EditText notifypwdNewpwd = rootView.findViewById(id);
      if (notifypwdNewpwd == null) {
        break missingId;
      }

      id = R.id.notifypwd_newpwd_agin;
      EditText notifypwdNewpwdAgin = rootView.findViewById(id);
      if (notifypwdNewpwdAgin == null) {
        break missingId;
      }

      id = R.id.notifypwd_old;
      EditText notifypwdOld = rootView.findViewById(id);
      if (notifypwdOld == null) {
        break missingId;
      }

      id = R.id.notifypwd_submit;
      TextView notifypwdSubmit = rootView.findViewById(id);
      if (notifypwdSubmit == null) {
        break missingId;
      }

      return new ActivityPwdNotifyBinding((LinearLayout) rootView, notifypwdNewpwd, notifypwdNewpwdAgin, notifypwdOld, notifypwdSubmit);
    }
    // id still holds the failed lookup's value here; getResourceName turns it into the full
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

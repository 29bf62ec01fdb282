/*
 * Wraps the activity_regist layout. Both inflate overloads hand the inflated root to bind, which
 * finds thirteen views by id under a ConstraintLayout root. It returns them in one holder with
 * final, non-null fields. The lookups run in a fixed order, and the first id that does not resolve
 * ends binding with a NullPointerException that names that id.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityRegistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the thirteen public fields is final and set once in the constructor. Each is non-null,
   * because bind stops before construction at the first absent view.
   */
  @NonNull
  public final Button btnRegistSubmit;

  @NonNull
  public final CheckBox checkRegistPrivacy;

  @NonNull
  public final EditText editRegistInvitationCode;

  @NonNull
  public final EditText editRegistNewpwd;

  @NonNull
  public final EditText editRegistNewpwdAgin;

  @NonNull
  public final EditText editRegistPhone;

  @NonNull
  public final EditText editRegistVerifi;

  @NonNull
  public final ImageView ivRegistBack;

  @NonNull
  public final LinearLayout llRegistCenter;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvRegistNewPwd;

  @NonNull
  public final TextView tvRegistPhone;

  @NonNull
  public final TextView tvRegistVerifi;

  /**
   * The arguments are positional, and several share a type: five EditTexts and four TextViews.
   * Swapping two in the call inside bind would compile yet wire the wrong views.
   */
  private ActivityRegistBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegistSubmit,
      @NonNull CheckBox checkRegistPrivacy, @NonNull EditText editRegistInvitationCode,
      @NonNull EditText editRegistNewpwd, @NonNull EditText editRegistNewpwdAgin,
      @NonNull EditText editRegistPhone, @NonNull EditText editRegistVerifi,
      @NonNull ImageView ivRegistBack, @NonNull LinearLayout llRegistCenter,
      @NonNull TextView tvPrivacy, @NonNull TextView tvRegistNewPwd, @NonNull TextView tvRegistPhone,
      @NonNull TextView tvRegistVerifi) {
    this.rootView = rootView;
    this.btnRegistSubmit = btnRegistSubmit;
    this.checkRegistPrivacy = checkRegistPrivacy;
    this.editRegistInvitationCode = editRegistInvitationCode;
    this.editRegistNewpwd = editRegistNewpwd;
    this.editRegistNewpwdAgin = editRegistNewpwdAgin;
    this.editRegistPhone = editRegistPhone;
    this.editRegistVerifi = editRegistVerifi;
    this.ivRegistBack = ivRegistBack;
    this.llRegistCenter = llRegistCenter;
    this.tvPrivacy = tvPrivacy;
    this.tvRegistNewPwd = tvRegistNewPwd;
    this.tvRegistPhone = tvRegistPhone;
    this.tvRegistVerifi = tvRegistVerifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and it
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that inflate returns its own root, which bind casts to
    // ConstraintLayout. The parent only supplies layout params, and adding happens afterwards.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    if (attachToParent) {
      // Reaching addView with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup and read only after a break, so it always names the failing
      // view. If edit_regist_phone is absent, the five earlier lookups succeed, and the message
      // names edit_regist_phone.
      id = R.id.btn_regist_submit;
      Button btnRegistSubmit = rootView.findViewById(id);
      if (btnRegistSubmit == null) {
        break missingId;
      }

      id = R.id.check_regist_privacy;
      CheckBox checkRegistPrivacy = rootView.findViewById(id);
      if (checkRegistPrivacy == null) {
        break missingId;
      }

      // The entry is spelled edit_regist_InvitationCode with a capital I, and that spelling is
      // what an error message would show.
      id = R.id.edit_regist_InvitationCode;
      EditText editRegistInvitationCode = rootView.findViewById(id);
      if (editRegistInvitationCode == null) {
        break missingId;
      }

      id = R.id.edit_regist_newpwd;
      EditText editRegistNewpwd = rootView.findViewById(id);
      if (editRegistNewpwd == null) {
        break missingId;
      }

      id = R.id.edit_regist_newpwd_agin;
      EditText editRegistNewpwdAgin = rootView.findViewById(id);
      if (editRegistNewpwdAgin == null) {
        break missingId;
      }

      id = R.id.edit_regist_phone;
      EditText editRegistPhone = rootView.findViewById(id);
      if (editRegistPhone == null) {
        break missingId;
      }

      id = R.id.edit_regist_verifi;
      EditText editRegistVerifi = rootView.findViewById(id);
      if (editRegistVerifi == null) {
        break missingId;
      }

      id = R.id.iv_regist_back;
      ImageView ivRegistBack = rootView.findViewById(id);
      if (ivRegistBack == null) {
        break missingId;
      }

      id = R.id.ll_regist_center;
      LinearLayout llRegistCenter = rootView.findViewById(id);
      if (llRegistCenter == null) {
        break missingId;
      }

      // The entry tv_Privacy is mixed case as well; the field tvPrivacy is what callers use.
      id = R.id.tv_Privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_regist_newPwd;
      TextView tvRegistNewPwd = rootView.findViewById(id);
      if (tvRegistNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_regist_phone;
      TextView tvRegistPhone = rootView.findViewById(id);
      if (tvRegistPhone == null) {
        break missingId;
      }

      id = R.id.tv_regist_verifi;
      // A view found under this id but of a class other than TextView throws ClassCastException on
      // assignment rather than taking the missing-view path.
      TextView tvRegistVerifi = rootView.findViewById(id);
      if (tvRegistVerifi == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityRegistBinding((ConstraintLayout) rootView, btnRegistSubmit,
          checkRegistPrivacy, editRegistInvitationCode, editRegistNewpwd, editRegistNewpwdAgin,
          editRegistPhone, editRegistVerifi, ivRegistBack, llRegistCenter, tvPrivacy,
          tvRegistNewPwd, tvRegistPhone, tvRegistVerifi);
    }
    // getResourceName turns the failing id into its full resource name, in package:type/entry
    // form, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_find_pwd layout, whose root is a ConstraintLayout, to ten typed views: a
 * Button, four EditTexts, an ImageView and four TextViews. The inflate methods inflate the layout
 * and route its root through bind, which can also be called on a view that is already inflated.
 * bind looks up the ids in a fixed order and returns a complete binding, or throws naming the
 * first id that is missing. The instance only holds these references and does no work on them.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

/**
 * Built only by bind through the private constructor, so every public field holds a view that was
 * found.
 */
public final class ActivityFindPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field's type must match its element in the layout, because findViewById's result is
   * assigned to that type and a mismatch throws ClassCastException during bind.
   */
  @NonNull
  public final Button btnFindpwdSubmit;

  @NonNull
  public final EditText editNewpwd;

  @NonNull
  public final EditText editNewpwdAgin;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editVerifi;

  @NonNull
  public final ImageView ivFindpwdBack;

  @NonNull
  public final TextView tvNewPwd;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifi;

  /**
   * Copies the ten resolved views and the root without checks, since bind has already rejected any
   * null.
   */
  private ActivityFindPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnFindpwdSubmit, @NonNull EditText editNewpwd,
      @NonNull EditText editNewpwdAgin, @NonNull EditText editPhone, @NonNull EditText editVerifi,
      @NonNull ImageView ivFindpwdBack, @NonNull TextView tvNewPwd, @NonNull TextView tvPhone,
      @NonNull TextView tvTitle, @NonNull TextView tvVerifi) {
    this.rootView = rootView;
    this.btnFindpwdSubmit = btnFindpwdSubmit;
    this.editNewpwd = editNewpwd;
    this.editNewpwdAgin = editNewpwdAgin;
    this.editPhone = editPhone;
    this.editVerifi = editVerifi;
    this.ivFindpwdBack = ivFindpwdBack;
    this.tvNewPwd = tvNewPwd;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvVerifi = tvVerifi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent only to generate the root's layout params and keeps attachToRoot false, so the
   * returned view is the layout root that bind expects. A true attachToParent with a null parent
   * makes addView throw.
   */
  @NonNull
  public static ActivityFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search stops at the first null, so the reported id depends on this order. For example, if
   * btn_findpwd_submit and edit_newpwd exist but edit_newpwd_agin does not, the exception names
   * edit_newpwd_agin, and edit_phone is never checked.
   */
  @NonNull
  public static ActivityFindPwdBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_findpwd_submit;
      Button btnFindpwdSubmit = rootView.findViewById(id);
      if (btnFindpwdSubmit == null) {
        break missingId;
      }

      id = R.id.edit_newpwd;
      EditText editNewpwd = rootView.findViewById(id);
      if (editNewpwd == null) {
        break missingId;
      }

      id = R.id.edit_newpwd_agin;
      EditText editNewpwdAgin = rootView.findViewById(id);
      if (editNewpwdAgin == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_verifi;
      EditText editVerifi = rootView.findViewById(id);
      if (editVerifi == null) {
        break missingId;
      }

      id = R.id.iv_findpwd_back;
      ImageView ivFindpwdBack = rootView.findViewById(id);
      if (ivFindpwdBack == null) {
        break missingId;
      }

      // The resource id is written as tv_newPwd, in mixed case, while the field is tvNewPwd.
      // Renaming the id in the layout means changing this reference too.
      id = R.id.tv_newPwd;
      TextView tvNewPwd = rootView.findViewById(id);
      if (tvNewPwd == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_verifi;
      TextView tvVerifi = rootView.findViewById(id);
      if (tvVerifi == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast is checked only after all ten lookups have
      // succeeded.
      return new ActivityFindPwdBinding((ConstraintLayout) rootView, btnFindpwdSubmit, editNewpwd,
          editNewpwdAgin, editPhone, editVerifi, ivFindpwdBack, tvNewPwd, tvPhone, tvTitle,
          tvVerifi);
    }
    // getResourceName gives the id's full resource name for the message, and it throws if the id
    // does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

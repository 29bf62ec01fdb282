/*
 * Gives typed access to three TextViews inside a LinearLayout root. inflate creates the view tree,
 * optionally adds it to a parent, and then calls bind. bind finds the three TextViews by id in
 * order and returns a binding only when all are present. Otherwise it throws NullPointerException
 * naming the first id not found.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

public final class ActivityUploadPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView uploadPicTvCamera;

  @NonNull
  public final TextView uploadPicTvCancel;

  @NonNull
  public final TextView uploadPicTvPicture;

  /**
   * Private; bind supplies the views after checking each for null.
   */
  private ActivityUploadPicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView uploadPicTvCamera, @NonNull TextView uploadPicTvCancel,
      @NonNull TextView uploadPicTvPicture) {
    this.rootView = rootView;
    this.uploadPicTvCamera = uploadPicTvCamera;
    this.uploadPicTvCancel = uploadPicTvCancel;
    this.uploadPicTvPicture = uploadPicTvPicture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped and the caller attaches the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the return value the layout root, which bind needs; attaching
    // happens just below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadPicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run camera, then cancel, then picture; if cancel and picture are both missing,
    // only uploadPic_tv_cancel is reported.
    missingId: {
      id = R.id.uploadPic_tv_camera;
      TextView uploadPicTvCamera = (TextView) rootView.findViewById(id);
      if (uploadPicTvCamera == null) {
        break missingId;
      }

      id = R.id.uploadPic_tv_cancel;
      TextView uploadPicTvCancel = (TextView) rootView.findViewById(id);
      if (uploadPicTvCancel == null) {
        break missingId;
      }

      id = R.id.uploadPic_tv_picture;
      TextView uploadPicTvPicture = (TextView) rootView.findViewById(id);
      if (uploadPicTvPicture == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityUploadPicBinding((LinearLayout) rootView, uploadPicTvCamera,
          uploadPicTvCancel, uploadPicTvPicture);
    }
    // Resolves the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout to a CountDownView and an ImageView. The inflate methods
 * build the views and pass the root to bind. bind looks up both children by id and either returns
 * a binding with both set or throws NullPointerException naming the missing id.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;
import com.zenvotia.supplier.view.CountDownView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CountDownView countDownSplash;

  @NonNull
  public final ImageView ivImgSplash;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull CountDownView countDownSplash, @NonNull ImageView ivImgSplash) {
    this.rootView = rootView;
    this.countDownSplash = countDownSplash;
    this.ivImgSplash = ivImgSplash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back; attaching, if asked for, is done
    // on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The CountDownView is looked up first, so if both views are missing the message names
    // count_down_splash.
    missingId: {
      id = R.id.count_down_splash;
      CountDownView countDownSplash = (CountDownView) rootView.findViewById(id);
      if (countDownSplash == null) {
        break missingId;
      }

      id = R.id.iv_img_splash;
      ImageView ivImgSplash = (ImageView) rootView.findViewById(id);
      if (ivImgSplash == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, countDownSplash, ivImgSplash);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

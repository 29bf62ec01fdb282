/*
 * Binds the activity_level_select layout, whose root is a RelativeLayout, to a RecyclerView and a
 * TextView. Callers get an instance from inflate, which passes the inflated root to bind, or from
 * bind directly, which throws naming the first id it cannot find.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

/**
 * Only bind can create an instance, through the private constructor, so both view fields are
 * always non-null.
 */
public final class ActivityLevelSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView levelSelectRecycler;

  @NonNull
  public final TextView levelSelectSubmit;

  private ActivityLevelSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView levelSelectRecycler, @NonNull TextView levelSelectSubmit) {
    this.rootView = rootView;
    this.levelSelectRecycler = levelSelectRecycler;
    this.levelSelectSubmit = levelSelectSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind sees the layout root, then attaches through
   * addView, which needs a non-null parent if attachToParent is true.
   */
  @NonNull
  public static ActivityLevelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_level_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If level_select_recycler is missing, the first check breaks with id still set to it, so
   * level_select_submit is never looked up and the message names the recycler.
   */
  @NonNull
  public static ActivityLevelSelectBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.level_select_recycler;
      RecyclerView levelSelectRecycler = rootView.findViewById(id);
      if (levelSelectRecycler == null) {
        break missingId;
      }

      id = R.id.level_select_submit;
      TextView levelSelectSubmit = rootView.findViewById(id);
      if (levelSelectSubmit == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, after both lookups
      // have succeeded.
      return new ActivityLevelSelectBinding((RelativeLayout) rootView, levelSelectRecycler,
          levelSelectSubmit);
    }
    // getResourceName gives the missing id's full name for the message, and it throws itself if
    // the id is not among these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

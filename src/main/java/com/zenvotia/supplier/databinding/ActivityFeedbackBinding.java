/*
 * Binds the activity_feedback layout, whose root is a RelativeLayout, to five typed child views.
 * Inflation goes through inflate, which passes the inflated root to bind, while bind alone handles
 * a view inflated elsewhere. bind resolves each id in order and builds the binding only if none is
 * missing; otherwise it throws with the name of the first absent id.
 */
package com.zenvotia.supplier.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenvotia.supplier.R;

/**
 * bind is the only caller of the private constructor, so no instance exists with a missing view.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final TextView feedbackNum;

  @NonNull
  public final RecyclerView feedbackRlv;

  @NonNull
  public final TextView feedbackSubmit;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Assigns the views as given, relying on bind to have already rejected any null.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText feedbackContent, @NonNull TextView feedbackNum,
      @NonNull RecyclerView feedbackRlv, @NonNull TextView feedbackSubmit,
      @NonNull LinearLayout llTop) {
    this.rootView = rootView;
    this.feedbackContent = feedbackContent;
    this.feedbackNum = feedbackNum;
    this.feedbackRlv = feedbackRlv;
    this.feedbackSubmit = feedbackSubmit;
    this.llTop = llTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly, so bind always receives the layout root. When
   * attachToParent is true, addView then attaches it, and parent must be non-null for that call.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If feedback_content and feedback_num are found but feedback_rlv is absent, the third check
   * breaks with id set to feedback_rlv, and feedback_submit and ll_top are never looked up.
   */
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.feedback_content;
      EditText feedbackContent = rootView.findViewById(id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.feedback_num;
      TextView feedbackNum = rootView.findViewById(id);
      if (feedbackNum == null) {
        break missingId;
      }

      id = R.id.feedback_rlv;
      RecyclerView feedbackRlv = rootView.findViewById(id);
      if (feedbackRlv == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      TextView feedbackSubmit = rootView.findViewById(id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, after
      // every child lookup has succeeded.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, feedbackContent, feedbackNum,
          feedbackRlv, feedbackSubmit, llTop);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

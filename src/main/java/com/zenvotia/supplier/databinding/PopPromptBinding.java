/*
 * Holds the cancel, confirm and message TextViews of the pop_prompt layout under a RelativeLayout
 * root. inflate builds the tree and calls bind, which finds the three ids in order and constructs
 * the holder once all exist, or throws naming the first absent id.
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

public final class PopPromptBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancelPrompt;

  @NonNull
  public final TextView tvConfirmPrompt;

  @NonNull
  public final TextView tvMsgPrompt;

  private PopPromptBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCancelPrompt,
      @NonNull TextView tvConfirmPrompt, @NonNull TextView tvMsgPrompt) {
    this.rootView = rootView;
    this.tvCancelPrompt = tvCancelPrompt;
    this.tvConfirmPrompt = tvConfirmPrompt;
    this.tvMsgPrompt = tvMsgPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root detached and without layout params from any
   * container.
   */
  @NonNull
  public static PopPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPromptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so it names the view being looked up whenever a break
      // happens.
      id = R.id.tv_cancel_prompt;
      TextView tvCancelPrompt = (TextView) rootView.findViewById(id);
      if (tvCancelPrompt == null) {
        break missingId;
      }

      id = R.id.tv_confirm_prompt;
      TextView tvConfirmPrompt = (TextView) rootView.findViewById(id);
      if (tvConfirmPrompt == null) {
        break missingId;
      }

      id = R.id.tv_msg_prompt;
      TextView tvMsgPrompt = (TextView) rootView.findViewById(id);
      if (tvMsgPrompt == null) {
        break missingId;
      }

      return new PopPromptBinding((RelativeLayout) rootView, tvCancelPrompt, tvConfirmPrompt,
          tvMsgPrompt);
    }
    // getResourceName resolves the id against rootView's resources to the package:type/name text
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

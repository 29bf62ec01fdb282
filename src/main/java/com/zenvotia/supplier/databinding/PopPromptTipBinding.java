/*
 * Binds the pop_prompt_tip layout, a RelativeLayout root with a confirm TextView and a message
 * TextView. inflate creates the tree and passes it to bind, which finds tv_confirm_prompt, then
 * tv_msg_prompt, and builds the holder only when both are present.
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

public final class PopPromptTipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvConfirmPrompt;

  @NonNull
  public final TextView tvMsgPrompt;

  private PopPromptTipBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvConfirmPrompt,
      @NonNull TextView tvMsgPrompt) {
    this.rootView = rootView;
    this.tvConfirmPrompt = tvConfirmPrompt;
    this.tvMsgPrompt = tvMsgPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPromptTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPromptTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is attached only through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_prompt_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPromptTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      return new PopPromptTipBinding((RelativeLayout) rootView, tvConfirmPrompt, tvMsgPrompt);
    }
    // Example: a tree with tv_confirm_prompt but no tv_msg_prompt leaves id at R.id.tv_msg_prompt,
    // whose resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

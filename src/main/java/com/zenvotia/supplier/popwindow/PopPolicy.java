/*
 * Shows the policy text with the two bracketed titles turned into tappable links, and a tap
 * reports the view and the title word to the listener. Agree only closes the popup. Refuse closes
 * it and then finishes the host activity.
 */
package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenvotia.supplier.databinding.PopPolicyBinding;

/**
 * 隐私政策弹窗：正文中的《用户协议》《隐私政策》可点击（回调 action = "用户协议" / "隐私政策"），
 * 同意关闭弹窗，不同意关闭当前页面；不可取消。
 */
public class PopPolicy extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(View v, String action);
    }

    public void pop(Activity activity, String policyText, setOnDialogClickListener listener) {
        PopPolicyBinding binding = PopPolicyBinding.inflate(activity.getLayoutInflater());
        SpannableString span = new SpannableString(policyText);
        for (String action : new String[]{"用户协议", "隐私政策"}) {
            // Only the first bracketed occurrence is linked. The span covers the title plus both
            // brackets: for 用户协议, length 4 plus 2 gives six characters, starting at the opening
            // bracket.
            int start = policyText.indexOf("《" + action + "》");
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget, action);
                }
            }, start, start + action.length() + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.policyContent.setText(span);
        // LinkMovementMethod routes taps on the text to the ClickableSpan callbacks. Without it
        // the spans are styled but never fire.
        binding.policyContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.policyAgree.setOnClickListener(v -> dismiss());
        binding.policyRefuse.setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
        show(activity, binding.getRoot(), false);
    }
}

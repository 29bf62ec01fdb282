package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.zenvotia.supplier.databinding.PopPolicyBinding;

/**
 * 首次使用的隐私政策弹窗：正文中的《用户协议》《隐私政策》可点击（回调 action = "用户协议" / "隐私政策"），
 * 同意关闭弹窗，不同意关闭当前页面；不可取消。
 */
public class PopPolicy extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(View v, String action);
    }

    private static final String USER = "用户协议";
    private static final String PRIVACY = "隐私政策";

    public void pop(Activity activity, String policyText, setOnDialogClickListener listener) {
        PopPolicyBinding binding = PopPolicyBinding.inflate(activity.getLayoutInflater());
        defText(binding.policyTitle, "用户协议与隐私政策");
        defText(binding.protocolTitle, "请您务必审慎阅读、充分理解以下条款");
        defText(binding.policyAgree, "同意");
        defText(binding.policyRefuse, "不同意");

        // 正文里没有书名号链接时补在末尾，保证两个入口都在
        String text = policyText == null ? "" : policyText;
        boolean hasUser = text.contains("《" + USER + "》");
        boolean hasPrivacy = text.contains("《" + PRIVACY + "》");
        if (!hasUser || !hasPrivacy) {
            StringBuilder sb = new StringBuilder(text);
            if (sb.length() > 0) {
                sb.append("\n");
            }
            sb.append("详见");
            if (!hasUser) {
                sb.append("《").append(USER).append("》");
            }
            if (!hasUser && !hasPrivacy) {
                sb.append("和");
            }
            if (!hasPrivacy) {
                sb.append("《").append(PRIVACY).append("》");
            }
            text = sb.toString();
        }
        SpannableString span = new SpannableString(text);
        link(span, USER, listener);
        link(span, PRIVACY, listener);
        binding.policyContent.setText(span);
        binding.policyContent.setMovementMethod(LinkMovementMethod.getInstance());
        binding.policyContent.setHighlightColor(Color.TRANSPARENT);

        binding.policyAgree.setOnClickListener(v -> dismiss());
        binding.policyRefuse.setOnClickListener(v -> {
            dismiss();
            activity.finish();
        });
        show(activity, binding.getRoot(), false);
    }

    /** 给每一处《action》加点击 */
    private static void link(SpannableString span, String action, setOnDialogClickListener listener) {
        String mark = "《" + action + "》";
        String text = span.toString();
        int start = text.indexOf(mark);
        while (start >= 0) {
            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (listener != null) {
                        listener.onClick(widget, action);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(Color.parseColor("#1E88E5"));
                    ds.setUnderlineText(false);
                }
            }, start, start + mark.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(mark, start + mark.length());
        }
    }
}

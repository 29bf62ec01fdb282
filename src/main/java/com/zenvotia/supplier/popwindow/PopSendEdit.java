package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.zenvotia.supplier.databinding.PopSendEditBinding;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 修改发货数量和单价。
 * 传入的 price 单位是分，输入框显示元；回调的 price 是元（调用方再乘 100）。
 * num 为空（批量改价）时隐藏数量一行，回调的 num 为 ""。
 */
public class PopSendEdit extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(String num, String price);
    }

    public void pop(Activity activity, String num, String price, setOnDialogClickListener listener) {
        PopSendEditBinding binding = PopSendEditBinding.inflate(activity.getLayoutInflater());
        boolean editNum = !TextUtils.isEmpty(num);
        if (editNum) {
            binding.etNumSendEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            fill(binding.etNumSendEdit, num);
            if (TextUtils.isEmpty(binding.etNumSendEdit.getHint())) {
                binding.etNumSendEdit.setHint("请输入数量");
            }
        } else {
            binding.llSendEdit.setVisibility(View.GONE);
            binding.lineView.setVisibility(View.GONE);
            binding.etNumSendEdit.setVisibility(View.GONE);
        }
        binding.etPriceSendEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.etPriceSendEdit.setSelectAllOnFocus(true);
        fill(binding.etPriceSendEdit, fenToYuan(price));
        if (TextUtils.isEmpty(binding.etPriceSendEdit.getHint())) {
            binding.etPriceSendEdit.setHint("请输入单价（元）");
        }
        defText(binding.tvCancelSendEdit, "取消");
        defText(binding.tvConfirmSendEdit, "确定");
        binding.tvCancelSendEdit.setOnClickListener(v -> dismiss());
        binding.tvConfirmSendEdit.setOnClickListener(v -> {
            String n = editNum ? input(binding.etNumSendEdit) : "";
            if (editNum && !n.matches("\\d+")) {
                toast("请输入数量");
                return;
            }
            String p = input(binding.etPriceSendEdit);
            if (!isPrice(p)) {
                toast("请输入正确的价格");
                return;
            }
            if (listener != null) {
                listener.onClick(n, p);
            }
            dismiss();
        });
        show(activity, binding.getRoot(), true);
        showKeyboard();
    }

    /** 分 → 元，保留两位小数 */
    private static String fenToYuan(String fen) {
        try {
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "0.00";
        }
    }

    private static boolean isPrice(String s) {
        try {
            return new BigDecimal(s).signum() >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}

package com.zenvotia.supplier.popwindow;

import android.app.Activity;
import android.text.InputType;
import android.text.TextUtils;

import com.zenvotia.supplier.databinding.PopReplenishmentEditBinding;

/**
 * 补货：输入要增加的库存数量（正整数）
 */
public class PopReplenishEdit extends PopBase {

    public interface setOnDialogClickListener {
        void onClick(String num);
    }

    public void pop(Activity activity, String num, setOnDialogClickListener listener) {
        PopReplenishmentEditBinding binding = PopReplenishmentEditBinding.inflate(activity.getLayoutInflater());
        binding.etNumReplenishEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        binding.etNumReplenishEdit.setSelectAllOnFocus(true);
        fill(binding.etNumReplenishEdit, num);
        if (TextUtils.isEmpty(binding.etNumReplenishEdit.getHint())) {
            binding.etNumReplenishEdit.setHint("请输入补货数量");
        }
        defText(binding.tvCancelReplenishEdit, "取消");
        defText(binding.tvConfirmReplenishEdit, "确定");
        binding.tvCancelReplenishEdit.setOnClickListener(v -> dismiss());
        binding.tvConfirmReplenishEdit.setOnClickListener(v -> {
            String text = input(binding.etNumReplenishEdit);
            long count;
            try {
                count = Long.parseLong(text);
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count <= 0) {
                toast("请输入补货数量");
                return;
            }
            if (listener != null) {
                listener.onClick(String.valueOf(count));
            }
            dismiss();
        });
        show(activity, binding.getRoot(), true);
        showKeyboard();
    }
}

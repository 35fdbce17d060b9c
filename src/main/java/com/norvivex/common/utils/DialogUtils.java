/*
 * Shows a single-column options picker over a list of strings and forwards the chosen index to an
 * IOnOptionsSelect through a private adapter.
 */
package com.norvivex.common.utils;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.norvivex.common.R;
import com.norvivex.common.interfaces.IOnOptionsSelect;

import java.util.List;

public class DialogUtils {
    /**
     * Adapts the library's three-level selection callback to the one-level IOnOptionsSelect,
     * dropping option2 and options3.
     */
    private static class OptionsSelectListener implements OnOptionsSelectListener {
        private IOnOptionsSelect optionsSelect;

        OptionsSelectListener(final IOnOptionsSelect optionsSelect) {
            this.optionsSelect = optionsSelect;
        }

        @Override
        public void onOptionsSelect(int options1, int option2, int options3, View v) {
            // With a single list, options1 is the index into data; choosing the third entry gives
            // 2.
            optionsSelect.onOptionsSelect(options1, v);
        }
    }

    /**
     * 单选项 选择框
     * @param context
     * @param data
     * @param optionsSelect
     */
    public static void singleDialog(final Context context, List<String> data, IOnOptionsSelect optionsSelect) {
        // context is used by getString here without a null check, unlike the date pickers.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(context, new OptionsSelectListener(optionsSelect))
                .setSubmitText(context.getString(R.string.bt_sure)) // 确定
                .setCancelText(context.getString(R.string.bt_cancel))// 取消
                .setSubCalSize(14)// 确定和取消和标题的文字大小
                .setSubmitColor(0xFF4D4D4D)// 确定按钮的颜色
                .setCancelColor(0xFF4D4D4D)// 取消按钮的颜色
                .setContentTextSize(16)// 内容文字大小
                .setCyclic(false, false, false) // 是否循环滚动
                .setSelectOptions(1)  // 初始化时选中的选项
                .setOutSideCancelable(true)// 点击外部dismiss
                .isDialog(false)
                .isRestoreItem(true) // 切换后是否回复原来的位置
                .build();
        // Data is attached after build; setSelectOptions above makes index 1 the initial
        // selection.
        pvOptions.setPicker(data);//添加数据源
        pvOptions.show();
    }
}

// Stands in for Android-PickerView 4.1.x's OptionsPickerView: one column of options; confirm hands the picked index on.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> optionsItems) {
        items = optionsItems != null ? optionsItems : new ArrayList<T>();
    }

    @Override
    protected View createContent() {
        NumberPicker picker = new NumberPicker(options.context);
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        // Each label here is String.valueOf of its item, whereas the library's wheel shows
        // getPickerViewText() for items that implement IPickerViewData.
        for (int i = 0; i < items.size(); i++) labels[i] = String.valueOf(items.get(i));
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(Math.max(0, Math.min(options.option1, labels.length - 1)));
        picker.setWrapSelectorWheel(options.cyclic);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    @Override
    protected void onConfirm(View content) {
        if (items.isEmpty()) return;
        options.optionsSelectListener.onOptionsSelect(((NumberPicker) content).getValue(), 0, 0, content);
    }
}

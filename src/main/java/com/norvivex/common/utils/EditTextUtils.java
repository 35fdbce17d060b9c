package com.norvivex.common.utils;

import android.widget.EditText;

public class EditTextUtils {
    /**
     * Puts the cursor after the text.
     */
    public static void setSelections(EditText editText) {
        editText.setSelection(editText.getText().length());
    }
}

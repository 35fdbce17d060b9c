/*
 * Adds an input filter that strips spaces from an EditText and keeps the filters the field already
 * has.
 */
package com.im.immine.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class EditTextUtils {
    /**
     * The field takes no spaces: typed or pasted blanks are dropped.
     */
    public static void setEditTextInputSpace(EditText editText) {
        InputFilter noSpace = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = source.subSequence(start, end).toString();
                // Returning null keeps the typed text as it is, so only text holding a space is
                // replaced; pasting "a b" inserts "ab".
                return text.contains(" ") ? text.replace(" ", "") : null;
            }
        };
        // The new filter is appended to a copy of the existing filters rather than replacing them,
        // so a length limit set earlier still applies.
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = noSpace;
        editText.setFilters(filters);
    }
}

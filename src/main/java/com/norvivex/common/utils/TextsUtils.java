package com.norvivex.common.utils;

import android.widget.EditText;

public class TextsUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * s, or dflt when s is empty.
     */
    public static String orDefault(String s, String dflt) {
        return isEmpty(s) ? dflt : s;
    }

    /**
     * The text typed, without surrounding blanks.
     */
    public static String getTexts(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Flips a sort order between 1 and 2.
     */
    public static int sortChange(int sort) {
        return sort == 1 ? 2 : 1;
    }
}

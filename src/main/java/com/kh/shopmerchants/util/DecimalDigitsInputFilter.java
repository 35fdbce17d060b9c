/*
 * Rejects any edit to an amount field that would leave more than one decimal point, or more than
 * digits characters after the point.
 */
package com.kh.shopmerchants.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：小数点后最多 digits 位，只允许一个小数点
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Builds the text as it would read after the edit. With digits 2, typing "4" after "1.23"
        // gives "1.234", which has three decimals and is refused.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits)) {
            // Returning the replaced span leaves the field unchanged, while null accepts the edit
            // as typed.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}

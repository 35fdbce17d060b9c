/*
 * Builds styled text in steps on one SpannableStringBuilder. Appended sections accumulate, each
 * size span is placed on the text present at that moment, and showIn sets the result on the view.
 */
package com.norvivex.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

/**
 * SpanUtil.create().addSection(text).setRelSize(part, 0.8f).showIn(textView) draws the first
 * occurrence of part at that share of the text size.
 */
public class SpanUtil {
    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public static SpanUtil create() {
        return new SpanUtil();
    }

    public SpanUtil addSection(String section) {
        builder.append(section);
        return this;
    }

    public SpanUtil setRelSize(String part, float proportion) {
        // Searches all text added so far, so only the first match is sized. A part not found is
        // ignored, so a part that comes in a later section gets no span; call addSection before
        // setRelSize.
        int start = builder.toString().indexOf(part);
        if (start >= 0) {
            // Exclusive bounds keep text appended later from taking this size.
            builder.setSpan(new RelativeSizeSpan(proportion), start, start + part.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public void showIn(TextView textView) {
        textView.setText(builder);
    }
}

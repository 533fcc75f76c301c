/*
 * Applies a chosen Typeface to a span of text for both drawing and measuring, so the measured
 * width matches what is drawn. When the paint's current style asks for bold or italic that the new
 * typeface lacks, those styles are faked with synthetic bold and a skew before the typeface is
 * swapped.
 */
package com.garbenor.Tamilfilmylyrics.CustomClass;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * Style a {@link Spannable} with a custom {@link Typeface}.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    /**
     * Create a span to style text using the specified {@link Typeface}.
     */
    public CustomTypefaceSpan(String family, Typeface type) {
        super(family);
        typeface = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    private static void applyTypeface(Paint paint, Typeface tf) {
        int oldStyle;
        Typeface old = paint.getTypeface();
        if (old == null) {
            oldStyle = 0;
        } else {
            oldStyle = old.getStyle();
        }

        // These are the style bits the old typeface had but the new one lacks. Example: an old
        // BOLD_ITALIC style with a plain new typeface leaves both bits set, so both bold and
        // italic are faked.
        int fake = oldStyle & ~tf.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(tf);
    }

}

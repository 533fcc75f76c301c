/*
 * Checks that applying CustomTypefaceSpan with a plain typeface to a paint that was bold italic
 * keeps the new typeface but imitates the lost style with fake bold and a text skew of -0.25.
 * NATIVE graphics mode makes Robolectric use real typeface and paint code for these values.
 */
package com.garbenor.Tamilfilmylyrics.CustomClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomTypefaceSpanTest {

    @Test
    public void normalTypefaceOverBoldItalicFakesBoldAndSkew() {
        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD_ITALIC));
        Typeface normal = Typeface.defaultFromStyle(Typeface.NORMAL);

        new CustomTypefaceSpan("sans-serif", normal).updateDrawState(paint);

        assertSame(normal, paint.getTypeface());
        assertTrue(paint.isFakeBoldText());
        // A zero tolerance is enough, since -0.25 is exact in float.
        assertEquals(-0.25f, paint.getTextSkewX(), 0f);
    }
}

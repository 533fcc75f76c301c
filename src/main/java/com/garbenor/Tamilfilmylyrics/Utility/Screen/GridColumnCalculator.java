package com.garbenor.Tamilfilmylyrics.Utility.Screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * How many grid columns of a fixed tile width fit across the screen.
 */
public class GridColumnCalculator {
    private static final float TILE_WIDTH_DP = 96;

    private DisplayMetrics metrics;

    public void setDisplayMetrics(DisplayMetrics metrics) {
        this.metrics = metrics;
    }

    /** The columns that fit the screen's width; at least one. */
    public int getColumnCount(Context context) {
        float tile = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, TILE_WIDTH_DP, metrics);
        return Math.max(1, (int) (metrics.widthPixels / tile));
    }
}

/*
 * Makes a ListView report the height of all its rows instead of a scrolled window. When expanded,
 * it measures with the largest AT_MOST height and stores the result in its layout params.
 */
package com.garbenor.Tamilfilmylyrics.CustomClass;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that, once expanded, measures all its rows, so it can sit inside a scrolling view.
 */
public class ExpandableHeightListView extends ListView {
    private boolean expanded;

    public ExpandableHeightListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        // requestLayout applies the new mode on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (expanded) {
            // MeasureSpec keeps its mode in the top two bits, so MAX_VALUE >> 2 is the largest
            // size it can hold.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

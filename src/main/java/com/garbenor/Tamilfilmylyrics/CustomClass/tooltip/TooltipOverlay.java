/*
 * Builds a PopupWindow around an inflated layout, in builder style. with() creates the overlay,
 * the chained setters record settings, and show() applies them and opens the popup below the
 * anchor. setLayout must run before setClickListener and show, because both use the inflated
 * content, and anchor must be set before show. Each show creates a new PopupWindow, and dismiss
 * closes the latest one. When a text colour is set, show pushes it to every TextView in the
 * content tree.
 */
package com.garbenor.Tamilfilmylyrics.CustomClass.tooltip;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A popup that shows a layout beside an anchor view, on a rounded background. Settings are kept
 * between shows, so one overlay can walk through several steps.
 */
public class TooltipOverlay {
    private final Activity activity;
    private View anchor;
    private View content;
    private int gravity;
    private int backgroundColor = 0xee4d4d4d;
    /**
     * An Integer rather than an int, so null can mean no colour was chosen and the layout's own
     * text colours stay.
     */
    private Integer textColor;
    private float radius;
    /**
     * The same padding on all four sides, in pixels. The float from setPadding is truncated, so
     * 12.9 becomes 12.
     */
    private int padding;
    /**
     * The vertical shift passed to showAsDropDown. A positive value moves the popup further down.
     */
    private int offset;
    private boolean cancelable = true;
    private View.OnTouchListener outsideTouchListener;
    private PopupWindow popup;

    private TooltipOverlay(Activity activity) {
        this.activity = activity;
    }

    public static TooltipOverlay with(Activity activity) {
        return new TooltipOverlay(activity);
    }

    public TooltipOverlay anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public TooltipOverlay setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public TooltipOverlay setTextColor(int color) {
        textColor = color;
        return this;
    }

    public TooltipOverlay setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public TooltipOverlay setPadding(float padding) {
        this.padding = (int) padding;
        return this;
    }

    /** Inflates the layout to show; gravity places it horizontally against the anchor. */
    public TooltipOverlay setLayout(int layout, int gravity) {
        // Inflated without a parent, so the root's own layout params are not applied, and the
        // popup's WRAP_CONTENT sizes it instead.
        content = LayoutInflater.from(activity).inflate(layout, null);
        this.gravity = gravity;
        return this;
    }

    /** Whether Back may close it. */
    public TooltipOverlay setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** The vertical distance from the anchor. */
    public TooltipOverlay setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    /** Told of a touch outside the popup. */
    public TooltipOverlay setOutSideTouchHideListener(View.OnTouchListener listener) {
        outsideTouchListener = listener;
        return this;
    }

    public void setClickListener(int id, View.OnClickListener listener) {
        // Needs setLayout first. An id that is not in the layout gives a null view here.
        content.findViewById(id).setOnClickListener(listener);
    }

    public void show() {
        // A new drawable is made on each show, so a changed colour or radius takes effect the next
        // time.
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius);
        content.setBackground(background);
        content.setPadding(padding, padding, padding, padding);
        if (textColor != null) {
            colorText(content);
        }
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus is what lets Back close the popup. With cancelable false, Back goes to the
        // activity instead.
        popup.setFocusable(cancelable);
        // Outside touches are delivered to the interceptor below as ACTION_OUTSIDE.
        popup.setOutsideTouchable(true);
        popup.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Consumes a touch only when it is outside and the listener itself consumes it.
                // Every other touch reaches the popup as usual.
                return event.getAction() == MotionEvent.ACTION_OUTSIDE && outsideTouchListener != null
                        && outsideTouchListener.onTouch(view, event);
            }
        });
        // gravity sets the horizontal alignment against the anchor; the x offset is always 0.
        popup.showAsDropDown(anchor, 0, offset, gravity);
    }

    private void colorText(View view) {
        // Recurses depth-first. Buttons are TextViews, so they are coloured too. Views that are
        // neither TextView nor ViewGroup, such as images, are left alone.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(textColor);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                colorText(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public void dismiss() {
        // Does nothing if show has never run.
        if (popup != null) {
            popup.dismiss();
        }
    }
}

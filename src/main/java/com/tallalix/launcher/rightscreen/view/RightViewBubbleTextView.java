/*
 * Holds a pair of integer offsets that are set together through init and read back through the
 * getters; this class itself never applies them to layout or drawing.
 */
package com.tallalix.launcher.rightscreen.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.launcher3.BubbleTextView;

public class RightViewBubbleTextView extends BubbleTextView {
    public int custom_left = 0;
    public int custom_top = 0;

    public int getCustom_left() {
        return custom_left;
    }

    public int getCustom_top() {
        return custom_top;
    }

    public RightViewBubbleTextView(Context context) {
        super(context);
    }

    public RightViewBubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RightViewBubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overwrites both offsets at once; before any call they stay 0.
     */
    public void init(int left, int top) {
        custom_left = left;
        custom_top = top;
    }

}

/*
 * Sets equal left and right padding on rootView to one eighth of how far ten paddingAndMargin plus
 * length times moreWidth exceeds the view's measured width.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.view.View;

public class CalculatePaddingUtil {
    public static void calculatePadding(float paddingAndMargin, float moreWidth, View rootView, int length) {
        // Does nothing before measurement. Example: 10 and 20 with length 5 on a 150 px view gives
        // (100+100−150)/8 = 6 px each side.
        if (rootView.getMeasuredWidth() != 0) {
            float width = paddingAndMargin * 10 + length * moreWidth - rootView.getMeasuredWidth();
            int paddingLeft = (int) (width / 8.0F);
            rootView.setPadding(paddingLeft, 0, paddingLeft, 0);
        }
    }
}

/*
 * FlexboxLayout whose measured height is capped at lineNum rows of the history_item_height
 * dimension, so extra rows are cut off; it starts at one row.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;

import com.tallalix.swipedownsearch.R;
import com.google.android.flexbox.FlexboxLayout;

public class HistoryFlexboxLayout extends FlexboxLayout {
    public HistoryFlexboxLayout(Context context) {
        super(context);
    }

    public int lineNum = 1;

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: an item height of 40px and lineNum of 2 give a cap of 80; a natural height of
        // 130 becomes 80, and 60 stays 60.
        int maxHeight = (int) (getContext().getResources().getDimension(R.dimen.history_item_height) * lineNum);
        int height = getMeasuredHeight();
        int realHeight = Math.min(height, maxHeight);
        setMeasuredDimension(getMeasuredWidth(), realHeight);
    }

    /**
     * Does not request a new layout, so the new cap applies on the next measure pass.
     */
    public void setLineNum(int lineNum) {
        this.lineNum = lineNum;
    }

    public HistoryFlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryFlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

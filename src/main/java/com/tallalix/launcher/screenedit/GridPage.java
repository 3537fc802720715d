/*
 * Changes measuring only. Fixed and match_parent heights are passed to GridView unchanged, and
 * only a wrap_content height gets the special spec below.
 */
package com.tallalix.launcher.screenedit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * GridView that measures all of its rows when its height is wrap_content.
 */
public class GridPage extends GridView {
    public GridPage(Context context) {
        this(context, null);
    }


    public GridPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridPage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // An AT_MOST spec with a very large limit lets GridView lay out every row. The value
            // is shifted right by two because a measure spec keeps its mode in the top two bits.
            int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, heightSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}

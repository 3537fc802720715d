/*
 * An ImageView that carries a public integer index, mIndex; each shorter constructor passes down
 * to the four-argument one, and mIndex defaults to 0 when no index is given.
 */
package com.tallalix.weather.self.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TabImageView extends ImageView {

    public int mIndex;


    public TabImageView(Context context, AttributeSet attrs, int defStyleAttr, int index) {
        super(context, attrs, defStyleAttr);
        mIndex = index;
    }

    public TabImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public TabImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabImageView(Context context) {
        this(context, null);
    }
}

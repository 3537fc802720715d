package com.tallalix.swipedownsearch.hintanim;

import android.content.Context;
import android.util.AttributeSet;

import com.tallalix.swipedownsearch.R;

/**
 * The search box field: the weather search box's field (its own hint drawn in onDraw, swapped every
 * 5 seconds for the next hot word with a shrink-and-fade animation), in the search's hint colour.
 */
public class HintAnimEditText extends com.tallalix.weather.searchbox.HintAnimEditText {

    public HintAnimEditText(Context context) {
        super(context);
        setPaintColor(getResources().getColor(R.color.hint_text_color));
    }

    public HintAnimEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintColor(getResources().getColor(R.color.hint_text_color));
    }

    public HintAnimEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPaintColor(getResources().getColor(R.color.hint_text_color));
    }

    /**
     * Colour of the drawn hint; its alpha becomes the alpha the fade returns to.
     */
    public void setPaintColor(int color) {
        hintPaint.setColor(color);
        defaultAlpha = hintPaint.getAlpha();
        invalidate();
    }
}

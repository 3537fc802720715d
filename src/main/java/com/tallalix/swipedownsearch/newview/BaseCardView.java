/*
 * CardView with a fixed house style: no elevation, plus a radius and background colour taken from
 * resources and applied by every constructor.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import com.tallalix.swipedownsearch.R;

public class BaseCardView extends CardView {

    public BaseCardView(Context context) {
        super(context);
        applyDefaultStyle();
    }

    /**
     * Runs after super, so these values replace any elevation, radius or background set through
     * XML attributes.
     */
    public void applyDefaultStyle() {
        setCardElevation(0f);
        setRadius(getResources().getDimension(R.dimen.basecardview_radius));
        setCardBackgroundColor(getResources().getColor(R.color.basecardview_bg));
    }

    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaultStyle();
    }

    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaultStyle();
    }
}

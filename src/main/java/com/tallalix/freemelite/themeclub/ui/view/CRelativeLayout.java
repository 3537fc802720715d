/*
 * Adds no behavior to RelativeLayout. The three constructors only forward to it, and the
 * two-argument one is the one that XML inflation calls.
 */
package com.tallalix.freemelite.themeclub.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The frame around a wallpaper's crop view in wallpaper_list_fragment. */
public class CRelativeLayout extends RelativeLayout {
    public CRelativeLayout(Context context) {
        super(context);
    }

    public CRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stand-in for the launcher framework's task icon view (quickstep, system-only recents): a view that
// draws the drawable it is given.
package com.android.quickstep.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class IconView extends ImageView {
    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawable(Drawable d) {
        setImageDrawable(d);
    }
}

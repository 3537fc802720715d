// Stand-in for the launcher framework's com.android.launcher3.widget.WidgetImageView: the image of a widget preview. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WidgetImageView extends View {
    public WidgetImageView(Context context) {
        super(context);
    }

    public WidgetImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

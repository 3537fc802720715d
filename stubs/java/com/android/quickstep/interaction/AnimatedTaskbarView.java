// Stand-in for the launcher framework's com.android.quickstep.interaction.AnimatedTaskbarView: the animated taskbar of the gesture tutorial. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.interaction;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class AnimatedTaskbarView extends ConstraintLayout {
    public AnimatedTaskbarView(Context context) {
        super(context);
    }

    public AnimatedTaskbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the launcher framework's com.android.quickstep.interaction.AnimatedTaskView: the animated task of the gesture tutorial. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.interaction;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class AnimatedTaskView extends ConstraintLayout {
    public AnimatedTaskView(Context context) {
        super(context);
    }

    public AnimatedTaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

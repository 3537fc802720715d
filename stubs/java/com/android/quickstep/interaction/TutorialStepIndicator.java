// Stand-in for the launcher framework's com.android.quickstep.interaction.TutorialStepIndicator: the step dots of the gesture tutorial. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.quickstep.interaction;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TutorialStepIndicator extends LinearLayout {
    public TutorialStepIndicator(Context context) {
        super(context);
    }

    public TutorialStepIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

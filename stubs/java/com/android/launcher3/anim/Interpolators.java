// Stand-in for the launcher framework's com.android.launcher3.anim.Interpolators.
package com.android.launcher3.anim;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class Interpolators {
    public static final Interpolator DECELERATED_EASE = new PathInterpolator(0, 0, .2f, 1f);
}

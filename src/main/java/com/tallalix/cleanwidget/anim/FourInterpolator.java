/*
 * Quartic ease-in: returns the input to the fourth power, so 0.5 maps to 0.0625.
 */
package com.tallalix.cleanwidget.anim;

import android.view.animation.Interpolator;

public class FourInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float input) {
        return input * input * input * input;
    }
}

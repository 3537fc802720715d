/*
 * Cubic ease-in: returns the input cubed, so 0.5 maps to 0.125.
 */
package com.tallalix.cleanwidget.anim;

import android.view.animation.Interpolator;

public class ThreeInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return input * input * input;
    }

}

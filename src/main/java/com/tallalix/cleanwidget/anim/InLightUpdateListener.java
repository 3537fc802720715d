/*
 * Scales only the circle view's inLight uniformly, setting both X and Y to each frame's animated
 * value; a value of 1 is natural size and 0 collapses it.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;

public class InLightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public CleanCircleView circleView;
    public InLightUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = (float) valueAnimator.getAnimatedValue();
        circleView.inLight.setScaleX(scale);
        circleView.inLight.setScaleY(scale);
    }
}

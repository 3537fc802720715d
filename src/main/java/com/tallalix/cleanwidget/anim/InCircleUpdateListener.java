/*
 * Scales only the circle view's inClicle uniformly from each frame's animated value, leaving the
 * other layers to their own animators.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;

public class InCircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public CleanCircleView circleView;
    public InCircleUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float-valued animator.
        float scale = (float) valueAnimator.getAnimatedValue();
        circleView.inClicle.setScaleX(scale);
        circleView.inClicle.setScaleY(scale);
    }
}

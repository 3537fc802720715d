/*
 * Drives three layers of the circle view in lockstep: each frame's animated value becomes the X
 * and Y scale of the background, inClicle and outCircle, so all three grow and shrink together and
 * keep their proportions.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;

public class CircleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public CleanCircleView circleView;
    public CircleUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = (float) valueAnimator.getAnimatedValue();
        circleView.background.setScaleX(scale);
        circleView.background.setScaleY(scale);
        circleView.inClicle.setScaleX(scale);
        circleView.inClicle.setScaleY(scale);
        circleView.outCircle.setScaleX(scale);
        circleView.outCircle.setScaleY(scale);
    }
}

/*
 * Sets outLight's X and Y scale to each frame's animated value; it changes neither alpha nor
 * visibility, so the view has to be visible already to be seen.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;

public class OutLightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public CleanCircleView circleView;
    public OutLightUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = (float) valueAnimator.getAnimatedValue();
        circleView.outLight.setScaleX(scale);
        circleView.outLight.setScaleY(scale);
    }
}

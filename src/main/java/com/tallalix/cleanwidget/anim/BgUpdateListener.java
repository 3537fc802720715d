/*
 * Scales the circle view's background uniformly, copying each frame's animated value to both axes.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;

public class BgUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public CleanCircleView circleView;
    public BgUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs a float-valued animator; an Integer value would throw ClassCastException.
        float scale = (float) valueAnimator.getAnimatedValue();
        circleView.background.setScaleX(scale);
        circleView.background.setScaleY(scale);
    }
}

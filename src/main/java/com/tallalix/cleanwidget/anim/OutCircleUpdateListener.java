/*
 * Scales only the circle view's outCircle, applying each frame's animated value to both axes so it
 * keeps its proportions; the animator decides range and timing.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;

import com.tallalix.cleanwidget.CleanCircleView;

public class OutCircleUpdateListener  implements ValueAnimator.AnimatorUpdateListener {
    public CleanCircleView circleView;
    public OutCircleUpdateListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = (float) valueAnimator.getAnimatedValue();
        circleView.outCircle.setScaleX(scale);
        circleView.outCircle.setScaleY(scale);
    }
}

/*
 * Scales one view uniformly from each frame's animated value; it holds the target view directly,
 * so it works for any view, not just parts of the circle view.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.ValueAnimator;
import android.view.View;

public class CleanIconUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public View iconView;

    public CleanIconUpdateListener(View iconView) {
        this.iconView = iconView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float scale = (float) valueAnimator.getAnimatedValue();
        iconView.setScaleX(scale);
        iconView.setScaleY(scale);
    }
}

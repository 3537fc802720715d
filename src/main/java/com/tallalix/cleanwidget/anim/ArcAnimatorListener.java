/*
 * Resets the circle view's arc layout when an animation ends, so the next run starts from a known
 * state.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tallalix.cleanwidget.CleanCircleView;

public class ArcAnimatorListener extends AnimatorListenerAdapter {
    public CleanCircleView circleView;
    public ArcAnimatorListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Each child ends invisible, with zero scale on both axes and zero alpha.
        for (int i = 0; i < circleView.arcLayout.getChildCount(); i++) {
            View child = circleView.arcLayout.getChildAt(i);
            child.setScaleX(0);
            child.setScaleY(0);
            child.setAlpha(0.0f);
        }
        // The container itself returns to full scale, and only its children stay hidden.
        circleView.arcLayout.setScaleX(1);
        circleView.arcLayout.setScaleY(1);
    }
}

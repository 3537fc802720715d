/*
 * Wraps an animation: on start it hides the launcher and shows cleanStart, and on end it hides
 * cleanStart and shows the launcher again.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.tallalix.cleanwidget.CleanCircleView;

public class CleanStarAnimatorListener extends AnimatorListenerAdapter {
    public CleanCircleView circleView;
    public CleanStarAnimatorListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        circleView.animateHideLauncher();
        circleView.cleanStart.setVisibility(View.VISIBLE);
        // Rotation and scale are reset on each start so values left by a previous run don't carry
        // over.
        circleView.cleanStart.setRotation(0);
        circleView.cleanStart.setScaleX(1f);
        circleView.cleanStart.setScaleY(1f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        circleView.cleanStart.setVisibility(View.GONE);
        circleView.animateShowLauncher();
    }
}

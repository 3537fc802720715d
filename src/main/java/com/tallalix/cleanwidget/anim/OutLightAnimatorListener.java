/*
 * When an outLight animation ends, hides outLight and restores its full scale.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tallalix.cleanwidget.CleanCircleView;

public class OutLightAnimatorListener extends AnimatorListenerAdapter {
    public CleanCircleView circleView;
    public OutLightAnimatorListener(CleanCircleView circleView) {
        this.circleView = circleView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Zero alpha hides it while scale goes back to 1, so the next run starts from natural size
        // with the view invisible.
        circleView.outLight.setAlpha(0f);
        circleView.outLight.setScaleX(1f);
        circleView.outLight.setScaleY(1f);
    }
}

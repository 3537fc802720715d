/*
 * Chains animations: when its animator finishes, it calls the widget view's
 * postIconZoomInAnimator, so the icon zoom-in starts only after this animation ends.
 */
package com.tallalix.cleanwidget.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.tallalix.cleanwidget.CleanWidgetView;

public class CleanAnimatorListener extends AnimatorListenerAdapter {
    public CleanWidgetView widgetView;
    public CleanAnimatorListener(CleanWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        widgetView.postIconZoomInAnimator();
    }
}

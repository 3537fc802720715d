package com.tallalix.launcher.screenedit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.android.launcher3.Launcher;

import java.util.HashMap;

/**
 * Switches the edit panel between its main menu and the scroll-effect gallery: the view of the
 * old state fades out and the view of the new one fades in.
 */
public class OverviewPanelStateTransAnimation {

    public static final int DURATION = 200;

    public final Launcher launcher;
    public final OverviewPanel overviewPanel;

    public OverviewPanelStateTransAnimation(Launcher launcher, OverviewPanel overviewPanel) {
        this.launcher = launcher;
        this.overviewPanel = overviewPanel;
    }

    public static AnimatorSet createAnimatorSet() {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(DURATION);
        return set;
    }

    /** The view that shows a state; states without a view of their own show neither. */
    public View getViewForState(OverviewPanel.State state) {
        if (state == OverviewPanel.State.MAIN_MENU) {
            return overviewPanel.getMainMenu();
        } else if (state == OverviewPanel.State.EFFECTS) {
            return overviewPanel.getEffectsView();
        }
        return null;
    }

    /**
     * Without animation the views take the target state at once and null is returned; with it,
     * the fades are returned (not started) and the faded views are put into layerViews.
     */
    public AnimatorSet getAnimationToState(OverviewPanel.State fromState, OverviewPanel.State toState,
            boolean animate, HashMap<View, Integer> layerViews) {
        final View fromView = getViewForState(fromState);
        final View toView = getViewForState(toState);
        if (fromView == toView) {
            return null;
        }
        if (!animate) {
            if (fromView != null) {
                fromView.setVisibility(View.GONE);
            }
            if (toView != null) {
                toView.setAlpha(1f);
                toView.setVisibility(View.VISIBLE);
            }
            return null;
        }
        AnimatorSet set = createAnimatorSet();
        if (fromView != null) {
            Animator fadeOut = ObjectAnimator.ofFloat(fromView, View.ALPHA, 0f);
            fadeOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    fromView.setVisibility(View.GONE);
                    fromView.setAlpha(1f);
                }
            });
            set.play(fadeOut);
            layerViews.put(fromView, OverviewPanel.BUILD_AND_SET_LAYER);
        }
        if (toView != null) {
            toView.setAlpha(0f);
            toView.setVisibility(View.VISIBLE);
            set.play(ObjectAnimator.ofFloat(toView, View.ALPHA, 1f));
            layerViews.put(toView, OverviewPanel.BUILD_AND_SET_LAYER);
        }
        return set;
    }
}

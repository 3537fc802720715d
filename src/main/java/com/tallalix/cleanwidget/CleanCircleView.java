/*
 * Builds, in code, layered circle views, a star ImageView and four arc views, all centered and
 * sized from a 24dp base radius, and starts hidden. startCleanAnimation shows the view and plays
 * eight animators together for 600 ms. The listener classes from the anim package receive this
 * view and work through its public fields. animateHideLauncher and animateShowLauncher fade
 * launcherView, and the show call also hides this view again.
 */
package com.tallalix.cleanwidget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tallalix.cleanwidget.anim.ArcAnimatorListener;
import com.tallalix.cleanwidget.anim.BgUpdateListener;
import com.tallalix.cleanwidget.anim.CircleUpdateListener;
import com.tallalix.cleanwidget.anim.CleanStarAnimatorListener;
import com.tallalix.cleanwidget.anim.FourInterpolator;
import com.tallalix.cleanwidget.anim.InCircleUpdateListener;
import com.tallalix.cleanwidget.anim.InLightUpdateListener;
import com.tallalix.cleanwidget.anim.OutCircleUpdateListener;
import com.tallalix.cleanwidget.anim.OutLightAnimatorListener;
import com.tallalix.cleanwidget.anim.OutLightUpdateListener;
import com.tallalix.cleanwidget.anim.ThreeInterpolator;
import com.tallalix.cleanwidget.arc.Arc;
import com.tallalix.cleanwidget.arc.ArcDrawable;

/**
 * The clean animation drawn over the widget's icon: circles and lights grow and fade, a star
 * spins, and the arcs around it burst. The icon (the "launcher" view) is hidden while it runs.
 */
public class CleanCircleView extends FrameLayout {
    private static final int CIRCLE_COLOR = 0xFF1E6FE8;
    private static final int LIGHT_COLOR = 0x661E6FE8;

    public View background;
    public View inClicle;
    public View outCircle;
    public View inLight;
    public View outLight;
    public ImageView cleanStart;
    public ViewGroup arcLayout;
    /**
     * Assigned by the caller; while it is null both launcher fades are skipped.
     */
    public View launcherView;
    private AnimatorSet running;

    public CleanCircleView(Context context) {
        this(context, null);
    }

    public CleanCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24dp in pixels: at density 3, r = 72, so background is 144 px across, outCircle 128
        // (72*9/10 = 64), inLight 100 and inClicle 72.
        int r = (int) (24 * getResources().getDisplayMetrics().density);
        // Children are added back to front, so the white inner circle draws above the lights and
        // rings.
        background = addShape(Arc.CENTER, r, 0x221E6FE8);
        outLight = addShape(Arc.CENTER, r, LIGHT_COLOR);
        outCircle = addShape(Arc.CENTER, r * 9 / 10, CIRCLE_COLOR);
        inLight = addShape(Arc.CENTER, r * 7 / 10, LIGHT_COLOR);
        inClicle = addShape(Arc.CENTER, r / 2, Color.WHITE);
        cleanStart = new ImageView(context);
        // The star is a top-right arc of radius r/2 in a centered r-by-r box.
        cleanStart.setImageDrawable(new ArcDrawable(Arc.TOP_RIGHT, r / 2, CIRCLE_COLOR));
        cleanStart.setVisibility(GONE);
        addView(cleanStart, new LayoutParams(r, r, Gravity.CENTER));
        arcLayout = new FrameLayout(context);
        // One arc view per side, each an r/2 square, transparent until startCleanAnimation makes
        // it opaque.
        for (Arc arc : new Arc[]{Arc.LEFT, Arc.TOP, Arc.RIGHT, Arc.BOTTOM}) {
            View v = new View(context);
            v.setBackground(new ArcDrawable(arc, r / 4, CIRCLE_COLOR));
            v.setAlpha(0f);
            arcLayout.addView(v, new LayoutParams(r / 2, r / 2, Gravity.CENTER));
        }
        // The arcs share a 2r container, so scaling that one container moves all four outward
        // together.
        addView(arcLayout, new LayoutParams(r * 2, r * 2, Gravity.CENTER));
        // The whole view stays hidden until startCleanAnimation.
        setVisibility(GONE);
    }

    private View addShape(Arc arc, int radius, int color) {
        View v = new View(getContext());
        v.setBackground(new ArcDrawable(arc, radius, color));
        // Each shape view is a centered square twice the given radius.
        addView(v, new LayoutParams(radius * 2, radius * 2, Gravity.CENTER));
        return v;
    }

    /** Plays the clean animation once; a run that is still going is restarted. */
    public void startCleanAnimation() {
        // Cancelling the earlier set stops its animators before new ones take over the same views.
        if (running != null) {
            running.cancel();
        }
        setVisibility(VISIBLE);
        ValueAnimator circle = ValueAnimator.ofFloat(0.6f, 1f);
        circle.addUpdateListener(new CircleUpdateListener(this));
        // 1 → 1.2 → 1 rises and returns within one run; the in and out animators do the same
        // through 0.8 and 1.1.
        ValueAnimator bg = ValueAnimator.ofFloat(1f, 1.2f, 1f);
        bg.addUpdateListener(new BgUpdateListener(this));
        ValueAnimator in = ValueAnimator.ofFloat(1f, 0.8f, 1f);
        in.addUpdateListener(new InCircleUpdateListener(this));
        ValueAnimator out = ValueAnimator.ofFloat(1f, 1.1f, 1f);
        out.addUpdateListener(new OutCircleUpdateListener(this));
        ValueAnimator inLightAnim = ValueAnimator.ofFloat(0f, 1f);
        inLightAnim.addUpdateListener(new InLightUpdateListener(this));
        ValueAnimator outLightAnim = ValueAnimator.ofFloat(1f, 1.5f);
        outLightAnim.setInterpolator(new ThreeInterpolator());
        outLightAnim.addUpdateListener(new OutLightUpdateListener(this));
        outLightAnim.addListener(new OutLightAnimatorListener(this));
        // Two full turns within the set's 600 ms.
        ObjectAnimator star = ObjectAnimator.ofFloat(cleanStart, View.ROTATION, 0f, 720f);
        star.addListener(new CleanStarAnimatorListener(this));
        AnimatorSet arcs = new AnimatorSet();
        ObjectAnimator arcScaleX = ObjectAnimator.ofFloat(arcLayout, View.SCALE_X, 1f, 1.6f);
        ObjectAnimator arcScaleY = ObjectAnimator.ofFloat(arcLayout, View.SCALE_Y, 1f, 1.6f);
        arcs.playTogether(arcScaleX, arcScaleY);
        arcs.setInterpolator(new FourInterpolator());
        arcs.addListener(new ArcAnimatorListener(this));
        // Each run starts from opaque, unscaled arcs, whatever an earlier run left.
        for (int i = 0; i < arcLayout.getChildCount(); i++) {
            View child = arcLayout.getChildAt(i);
            child.setAlpha(1f);
            child.setScaleX(1f);
            child.setScaleY(1f);
        }
        running = new AnimatorSet();
        running.playTogether(circle, bg, in, out, inLightAnim, outLightAnim, star, arcs);
        // An AnimatorSet's duration replaces its children's, so all eight animators, including the
        // nested arc set, last 600 ms.
        running.setDuration(600);
        running.start();
    }

    public void animateHideLauncher() {
        if (launcherView != null) {
            // Only alpha changes, so the launcher view keeps its place in the layout while faded
            // out.
            launcherView.animate().alpha(0f).setDuration(150).start();
        }
    }

    public void animateShowLauncher() {
        if (launcherView != null) {
            launcherView.animate().alpha(1f).setDuration(150).start();
        }
        // This view is hidden at once, not faded, while the launcher fades back in.
        setVisibility(GONE);
    }
}

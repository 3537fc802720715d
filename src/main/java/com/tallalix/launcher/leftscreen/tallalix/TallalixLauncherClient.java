/*
 * Builds and drives the in-app left-screen overlay inside the activity's decor view.
 * onAttachedToWindow adds an OverlayContainer with a blurred-wallpaper background. updateMove maps
 * progress from 0 to 1 onto the container's alpha and the page's translation, and inflates the
 * custom page the first time progress reaches 1. endMove and hideOverlay animate that progress
 * through moveAnimator. onDestroy sets released, which turns most entry points into no-ops. The
 * client also times how long the page stays touchable and logs that time to analytics.
 */
package com.tallalix.launcher.leftscreen.tallalix;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewKt;

import androidx.annotation.Nullable;

import com.DDU.launcher.R;
import com.android.launcher3.Utilities;
import com.tallalix.blurwallpaper.BlurWallpaperView;
import com.tallalix.launcher.config.TallalixFeatureFlags;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.PrintWriter;

import kotlin.Unit;

public class TallalixLauncherClient {

    public final FrameLayout rootView;
    public final LayoutInflater inflater;
    public final com.google.android.libraries.gsa.launcherclient.LauncherClientCallbacks callbacks;
    public final WindowManager windowManager;
    public final Activity activity;
    public @Nullable
    ValueAnimator moveAnimator;
    public OverlayContainer overlayContainer;
    public boolean released = false;
    public boolean rtl = false;
    public float touchSlopRatio;
    public int screenHeight;
    public int screenWidth;
    public boolean touchable = false;
    public long useStartTime = -1L;

    public TallalixLauncherClient(Activity activity,
            com.google.android.libraries.gsa.launcherclient.LauncherClientCallbacks callbacks) {
        this.activity = activity;
        this.rootView = (FrameLayout) this.activity.getWindow().getDecorView();
        this.inflater = LayoutInflater.from(activity);
        this.callbacks = callbacks;
        this.windowManager = this.activity.getWindowManager();
        this.rtl = Utilities.isRtl(this.activity.getResources());
        // If the decor view is already attached, the container is built right away instead of
        // waiting for an attach call from the manager.
        if (activity.getWindow() != null) {
            if (activity.getWindow().peekDecorView() != null && activity.getWindow().peekDecorView().isAttachedToWindow()) {
                onAttachedToWindow();
            }
        }
    }

    @Nullable
    public final View getOverlayChild() {
        if (overlayContainer == null) {
            return null;
        }
        // Index 1 is the custom page, because index 0 holds the blur view added in
        // onAttachedToWindow. The result is null until the page has been inflated.
        return overlayContainer.getChildAt(1);
    }

    public final boolean isContainerTouchable() {
        OverlayContainer overlayContainer = this.overlayContainer;
        if (overlayContainer == null)
            return false;
        else
            return overlayContainer.touchable;
    }

    private void onEndMoveAnimation(ValueAnimator valueAnimator) {
        updateMove((Float) valueAnimator.getAnimatedValue());
    }

    private void onHideAnimation(ValueAnimator valueAnimator) {
        updateMove((Float) valueAnimator.getAnimatedValue());
    }

    public final void setTouchable(boolean newTouchable) {
        if (overlayContainer == null) {
            return;
        }
        // The usage timer starts or stops only when the value changes, but the container's flag is
        // written on every call.
        if (touchable != newTouchable) {
            touchable = newTouchable;
            if (newTouchable) {
                startUseTimer();
            } else {
                stopUseTimer();
            }
        }
        overlayContainer.touchable = newTouchable;
    }

    public final void startUseTimer() {
        // The -1 sentinel means no timer is running, so repeated starts keep the first start time.
        if (useStartTime != -1L) {
            return;
        }
        useStartTime = System.currentTimeMillis();
    }

    public final void stopUseTimer() {
        if (useStartTime == -1L) {
            return;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - useStartTime;
        // Sessions of 500 ms or less are not logged; a page kept open for 1200 ms logs useTime
        // "1200".
        if (elapsed > 500L) {
            Bundle bundle = new Bundle();
            bundle.putString("useTime", String.valueOf(elapsed));
            FirebaseAnalytics.getInstance(activity).logEvent("leftuse", bundle);
        }
        useStartTime = -1L;
    }

    public void dump(String prefix, PrintWriter w) {
    }

    public void endMove() {
        if (released || overlayContainer == null) {
            return;
        }
        float curAlpha = overlayContainer.getAlpha();
        float alphaAnimTo;
        // An open page must stay at or above 0.95 or it closes, while a closed page opens once it
        // passes touchSlopRatio. For example, with a 54 px slop on a 1080 px screen the ratio is
        // 0.05, so releasing at alpha 0.3 opens the page.
        if (curAlpha < (isContainerTouchable() ? 0.95F : touchSlopRatio)) {
            alphaAnimTo = 0;
        } else {
            alphaAnimTo = 1;
        }
        // Touchability is set at release, before the animation, so an opening page takes touches
        // at once.
        setTouchable(Float.compare(alphaAnimTo, 1.0F) == 0);
        // Cancelling runs the old animator's end listener, which nulls the field. It has to happen
        // before the new animator is assigned, or that listener would clear the new one.
        if (moveAnimator != null) {
            moveAnimator.cancel();
        }
        // The duration is 250 ms scaled by the remaining distance, with a floor of 150 ms: from
        // 0.3 to 1 it is 175 ms, and from 0.9 to 1 it is 25 ms, raised to 150.
        long animDuration = Math.max((long) (250 * Math.abs(curAlpha - alphaAnimTo)), 150);
        moveAnimator = ValueAnimator.ofFloat(curAlpha, alphaAnimTo)
                .setDuration(animDuration);
        moveAnimator.addUpdateListener(this::onEndMoveAnimation);
        moveAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                moveAnimator = null;
            }
        });
        moveAnimator.start();
    }

    public void hideOverlay(int duration) {
        if (released || overlayContainer == null) {
            return;
        }
        // A page that is already fully hidden is left alone, so no animator is started.
        if (Float.compare(overlayContainer.getAlpha(), 0.0F) == 0) {
            return;
        }
        if (duration == 0) {
            updateMove(0.0f);
        } else {
            if (moveAnimator != null) {
                moveAnimator.cancel();
            }
            moveAnimator = ValueAnimator.ofFloat(overlayContainer.getAlpha(), 0.0F)
                    .setDuration(duration);
            moveAnimator.addUpdateListener(this::onHideAnimation);
            moveAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    moveAnimator = null;
                }
            });
            moveAnimator.start();
        }
    }

    public final void onAttachedToWindow() {
        // Real metrics include the system bars, so the offsets below use the full display width.
        if (released || !TallalixFeatureFlags.ENABLE_MINUS_ONE_TALLALIX.get()) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        // The paging touch slop as a fraction of the screen width is the alpha a closed page must
        // pass in endMove to open.
        touchSlopRatio = (float) ViewConfiguration.get(activity).getScaledPagingTouchSlop() / screenWidth;

        overlayContainer = (OverlayContainer) inflater.inflate(R.layout.overlay_container, null);
        overlayContainer.client = this;
        rootView.addView(overlayContainer);
        // The container starts hidden at progress 0, and the blur view added next becomes child 0.
        updateMove(0.0f);

        BlurWallpaperView blurWallpaperView = new BlurWallpaperView(activity);

        overlayContainer.addView(blurWallpaperView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (LeftCustomContentUtil.getCustomLayout(activity) != LeftCustomContentUtil.NO_LAYOUT) {
            // An attach is reported only when a custom layout exists, which lets the manager
            // install the overlay.
            callbacks.onServiceStateChanged(true, false);
        }
    }

    public void onDestroy() {
        released = true;
        onDetachedFromWindow();
    }

    public final void onDetachedFromWindow() {
        if (moveAnimator != null) {
            moveAnimator.cancel();
            moveAnimator = null;
        }
        // A detach is reported only if a container was actually removed.
        if (overlayContainer != null) {
            rootView.removeView(overlayContainer);
            callbacks.onServiceStateChanged(false, false);
        }
        overlayContainer = null;
    }

    public void onPause() {
        stopUseTimer();
    }

    public void onResume() {
        // This pairs with onPause, so each stretch in the foreground while the page is open is
        // logged as its own session.
        if (touchable && useStartTime == -1L) {
            startUseTimer();
        }
    }

    public void onStart() {
    }

    public void onStop() {
    }

    public void reattachOverlay() {
        if (released || overlayContainer == null) {
            return;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
        // An unchanged display size means there is nothing to do; otherwise the new size is stored
        // and a closed page is pushed off-screen by the new width.
        if (screenWidth == displayMetrics.widthPixels && screenHeight == displayMetrics.heightPixels) {
            return;
        }
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        overlayContainer.dispatchConfigurationChanged(activity.getResources().getConfiguration());
        if (Float.compare(overlayContainer.getAlpha(), 0.0F) == 0) {
            View overlayChild = getOverlayChild();
            if (overlayChild != null) {
                overlayChild.setTranslationX(rtl ? screenWidth : -screenWidth);
            }
        }
    }

    public void showOverlay() {
        if (released || overlayContainer == null) {
            return;
        }
        updateMove(1.0f);
    }

    public void startMove() {
        if (released || overlayContainer == null) {
            return;
        }
        // When the page is closed, a drag starts from alpha 0 with the page moved one full width
        // off-screen toward its closed side.
        if (!isContainerTouchable()) {
            overlayContainer.setAlpha(0.0F);
            View overlayChild = getOverlayChild();
            if (overlayChild != null) {
                overlayChild.setTranslationX(rtl ? screenWidth : -screenWidth);
            }
        }
    }

    public void updateMove(float progress) {
        if (released || overlayContainer == null) {
            return;
        }
        View overlayChild = getOverlayChild();
        if (overlayChild != null) {
            // In LTR on a 1080 px screen, progress 0.75 gives 1080 × -0.25 = -270, so the page
            // sits 270 px to the left; progress 1 gives 0. In RTL the sign flips.
            overlayChild.setTranslationX((rtl ? -screenWidth : screenWidth) * (progress - 1.0F));
        }
        overlayContainer.setAlpha(progress);
        callbacks.onOverlayScrollChanged(progress);
        if (Float.compare(progress, 1.0F) == 0) {
            setTouchable(true);
            if (getOverlayChild() == null) {
                int customLayout = LeftCustomContentUtil.getCustomLayout(activity);
                if (customLayout != LeftCustomContentUtil.NO_LAYOUT
                        && TallalixFeatureFlags.ENABLE_MINUS_ONE_TALLALIX.get()) {
                    // The page is inflated at alpha 0 and made visible only once it is attached,
                    // through resetAlpha.
                    View view = inflater.inflate(customLayout, null);
                    view.setAlpha(0.0F);
                    ViewKt.doOnAttach(view, TallalixLauncherClient::resetAlpha);
                    overlayContainer.addView(view, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                }
            }
        }
        if (Float.compare(progress, 0.0F) == 0) {
            // At progress 0 the page stops taking touches, which also stops the usage timer.
            setTouchable(false);
        }

        overlayContainer.setAlpha(progress);
    }

    public static Unit resetAlpha(View view) {
        view.setAlpha(1.0F);
        return null;
    }
}

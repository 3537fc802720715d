/*
 * Defines what a custom content panel next to the launcher is told about scroll progress, showing,
 * hiding, back presses and gesture permission.
 */
package com.tallalix.freemelite.common.launcher;

import android.os.Bundle;

public interface LeftCustomContentCallbacks {
    /**
     * Interface fields are implicitly public static final, so every implementer shares this single
     * Bundle.
     */
    Bundle bundle = new Bundle();

    void onScrollProgressChanged(float progress);

    void onShow(boolean fromResume);

    void onHide();

    boolean onBackPressed();

    boolean isScrollingAllowed(float x, float y,
                               float displacementX,
                               float displacementY, float velocityX, float velocityY);

    default void setBundleForStartLottery( String tag,boolean isAdRequest) {
        bundle.putBoolean(tag, isAdRequest);
    }
}

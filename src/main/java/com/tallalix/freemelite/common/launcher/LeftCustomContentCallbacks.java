package com.tallalix.freemelite.common.launcher;

import android.os.Bundle;

public interface LeftCustomContentCallbacks {
    Bundle bundle = new Bundle();

    void onScrollProgressChanged(float f);

    void onShow(boolean z);

    void onHide();

    boolean onBackPressed();

    boolean isScrollingAllowed(float x, float y,
                               float displacementX,
                               float displacementY, float velocityX, float velocityY);

    default void setBundleForStartLottery( String tag,boolean isAdRequest) {
        bundle.putBoolean(tag, isAdRequest);
    }
}

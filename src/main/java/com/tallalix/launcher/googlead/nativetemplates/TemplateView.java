/*
 * Lays out a native ad as three stacked text views built in code: headline, body and call to
 * action. setNativeAd fills the views and keeps the ad, so that destroyNativeAd can release it
 * later. Calling destroyNativeAd before any ad was set does nothing.
 */
package com.tallalix.launcher.googlead.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The native ad template: shows the ad's headline, body and call to action.
 */
public class TemplateView extends LinearLayout {

    /**
     * These views are created once in the constructor and reused for every ad, so they keep the
     * last ad's text until the next setNativeAd.
     */
    private final TextView mHeadline;
    private final TextView mBody;
    private final TextView mCallToAction;
    private NativeAd mNativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mHeadline = new TextView(context);
        mBody = new TextView(context);
        mCallToAction = new TextView(context);
        addView(mHeadline);
        addView(mBody);
        addView(mCallToAction);
    }

    public void setNativeAd(NativeAd nativeAd) {
        mNativeAd = nativeAd;
        mHeadline.setText(nativeAd.getHeadline());
        mBody.setText(nativeAd.getBody());
        mCallToAction.setText(nativeAd.getCallToAction());
    }

    public void destroyNativeAd() {
        if (mNativeAd != null) {
            mNativeAd.destroy();
        }
    }
}

/*
 * Loading overlay that hides the launcher's drag layer while shown and makes it visible again on
 * dismiss. The shown flag makes repeated show or dismiss calls do nothing.
 */
package com.tallalix.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.android.launcher3.Launcher;
import com.tallalix.launcher.TallalixLauncher;

public class LoadingView extends RelativeLayout {

    public final TallalixLauncher launcher;
    public boolean shown;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The context must resolve to a TallalixLauncher, or the cast throws during construction.
        launcher = (TallalixLauncher) Launcher.getLauncher(context);
    }

    /**
     * Reverses show: the drag layer becomes visible again and this view is removed from layout.
     */
    public void dismiss() {
        if (shown) {
            shown = false;
            launcher.getDragLayer().setVisibility(VISIBLE);
            setVisibility(GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    public void show() {
        if (!shown) {
            shown = true;
            // INVISIBLE hides the drag layer's content but keeps its layout space while this view
            // covers it.
            launcher.getDragLayer().setVisibility(INVISIBLE);
            setVisibility(VISIBLE);
        }
    }
}

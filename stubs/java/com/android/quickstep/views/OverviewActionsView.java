// Stand-in for the launcher framework's overview action bar (quickstep, system-only recents). It is
// shown only while no hidden flag is set; RecentsView sets and clears the flags.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.quickstep.TaskOverlayFactory;

public class OverviewActionsView<T extends TaskOverlayFactory.OverlayUICallbacks> extends FrameLayout {
    /** Set while the recents list has no task. */
    public static final int HIDDEN_NO_TASKS = 1 << 1;

    private int mHiddenFlags;
    private int mDisabledFlags;

    public OverviewActionsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void updateHiddenFlags(int visibilityFlags, boolean enable) {
        if (enable) {
            mHiddenFlags |= visibilityFlags;
        } else {
            mHiddenFlags &= ~visibilityFlags;
        }
        setVisibility(mHiddenFlags == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    public void updateDisabledFlags(int disabledFlags, boolean enable) {
        if (enable) {
            mDisabledFlags |= disabledFlags;
        } else {
            mDisabledFlags &= ~disabledFlags;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(mDisabledFlags == 0);
        }
    }

    /** The base bar has no clear-all button; a bar that has one wires it here. */
    public void setClearAllClickListener(OnClickListener clearAllClickListener) {
    }
}

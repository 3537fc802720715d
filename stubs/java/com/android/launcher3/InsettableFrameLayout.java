// Stand-in for the launcher framework's com.android.launcher3.InsettableFrameLayout: a FrameLayout
// handing the window insets to its Insettable children.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public class InsettableFrameLayout extends FrameLayout {
    protected final Rect mInsets = new Rect();

    public InsettableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInsets(Rect insets) {
        mInsets.set(insets);
        for (int i = 0; i < getChildCount(); i++) {
            dispatchInsets(getChildAt(i));
        }
    }

    public void dispatchInsets(View child) {
        // Children that are not Insettable are left as they are here, while the launcher
        // framework's layout moves their margins by the insets unless their layout params say to
        // ignore insets.
        if (child instanceof Insettable) {
            ((Insettable) child).setInsets(mInsets);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        setInsets(new Rect(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()));
        return insets;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        dispatchInsets(child);
    }

    /** Hands the insets to the Insettable children of any view group. */
    public static void dispatchInsets(android.view.ViewGroup parent, Rect insets) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof Insettable) {
                ((Insettable) child).setInsets(insets);
            }
        }
    }
}

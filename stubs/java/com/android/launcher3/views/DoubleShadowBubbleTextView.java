// Stand-in for the launcher framework's com.android.launcher3.views.DoubleShadowBubbleTextView: a
// BubbleTextView whose label keeps a shadow (folder names on the workspace).
package com.android.launcher3.views;

import android.content.Context;
import android.util.AttributeSet;

import com.android.launcher3.BubbleTextView;

public class DoubleShadowBubbleTextView extends BubbleTextView {
    public DoubleShadowBubbleTextView(Context context) {
        this(context, null);
    }

    public DoubleShadowBubbleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleShadowBubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

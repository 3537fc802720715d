// Stand-in for the launcher framework's com.android.launcher3.shortcuts.DeepShortcutView: one row
// of a long-press menu, an icon and a label.
package com.android.launcher3.shortcuts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;

/**
 * Only looks up its text and icon children; the launcher's view also binds a shortcut's details to
 * them (applyShortcutInfo), which this stub lacks.
 */
public class DeepShortcutView extends FrameLayout {
    private BubbleTextView mBubbleText;
    private View mIconView;

    public DeepShortcutView(Context context) {
        this(context, null, 0);
    }

    public DeepShortcutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DeepShortcutView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mBubbleText = findViewById(R.id.bubble_text);
        mIconView = findViewById(R.id.icon);
    }

    public BubbleTextView getBubbleText() {
        return mBubbleText;
    }

    public View getIconView() {
        return mIconView;
    }
}

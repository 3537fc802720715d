// Stand-in for the launcher framework's recents task menu (quickstep, system-only recents): the
// menu's entries sit in menu_option_layout; closing hides it.
package com.android.quickstep.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.launcher3.AbstractFloatingView;

public class TaskMenuView extends AbstractFloatingView {
    public static final int TYPE_TASK_MENU = 0x80000;

    public TaskMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOpen(boolean open) {
        mIsOpen = open;
        setVisibility(open ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void handleClose(boolean animate) {
        setOpen(false);
    }

    @Override
    protected boolean isOfType(int type) {
        return (type & TYPE_TASK_MENU) != 0;
    }
}

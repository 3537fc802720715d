// Stand-in for the launcher framework's com.android.launcher3.popup.PopupContainerWithArrow: the
// long-press popup of an icon (its shortcuts and notifications), as the popup_container layout inflates it.
package com.android.launcher3.popup;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.launcher3.R;

import com.android.launcher3.LauncherState;
import com.android.launcher3.statemanager.StatefulActivity;

public class PopupContainerWithArrow<T extends StatefulActivity<LauncherState>> extends ArrowPopup<T> {
    public PopupContainerWithArrow(Context context) {
        super(context);
    }

    public PopupContainerWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The right screen's long-press popup: shown in the given drag layer, over the pressed icon.
     */
    public static PopupContainerWithArrow showForIconForRight(View icon, ViewGroup dragLayer) {
        PopupContainerWithArrow popup = (PopupContainerWithArrow) LayoutInflater.from(icon.getContext())
                .inflate(R.layout.popup_container, dragLayer, false);
        dragLayer.addView(popup);
        popup.mIsOpen = true;
        popup.setX(icon.getX());
        popup.setY(icon.getY());
        return popup;
    }

    @Override
    protected void getTargetObjectLocation(Rect outPos) {
        getHitRect(outPos);
    }

    @Override
    protected void handleClose(boolean animate) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected boolean isOfType(int type) {
        // The framework's action-popup type flag
        return (type & (1 << 1)) != 0;
    }
}

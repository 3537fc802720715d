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

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.DropTarget;
import com.android.launcher3.Launcher;
import com.android.launcher3.dragndrop.DragOptions;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.shortcuts.DeepShortcutView;

import java.util.Objects;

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

    /** The icon popup open on the screen, if any. */
    public static PopupContainerWithArrow getOpen(com.android.launcher3.views.ActivityContext activity) {
        return getOpenView(activity, 1 << 1);
    }

    /**
     * Fills the popup with the item's system shortcuts (one row each: icon, label, its click) and
     * shows it over the icon in the drag layer.
     */
    public void populateAndShow(View originalIcon, int shortcutCount, java.util.List<?> notificationKeys,
            java.util.List<SystemShortcut> systemShortcuts) {
        ViewGroup container = findViewById(R.id.deep_shortcuts_container);
        for (SystemShortcut shortcut : systemShortcuts) {
            android.widget.TextView row = new android.widget.TextView(getContext());
            row.setText(shortcut.mLabelResId);
            row.setOnClickListener(shortcut);
            container.addView(row);
        }
        com.android.launcher3.Launcher launcher = com.android.launcher3.Launcher.getLauncher(getContext());
        if (getParent() == null) {
            launcher.getDragLayer().addView(this);
        }
        int[] pos = new int[2];
        originalIcon.getLocationInWindow(pos);
        setX(pos[0]);
        setY(pos[1]);
        mIsOpen = true;
        setVisibility(VISIBLE);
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

    /** The icon the popup was opened for (showForIcon). */
    protected BubbleTextView mOriginalIcon;

    /**
     * The long-press popup of a home screen icon: the launcher's system shortcuts for its item
     * (Launcher.getSupportedShortcuts). Null when a popup is open already.
     */
    public static PopupContainerWithArrow showForIcon(BubbleTextView icon) {
        Launcher launcher = Launcher.getLauncher(icon.getContext());
        if (getOpenView(launcher, 1 << 1) != null) {
            icon.clearFocus();
            return null;
        }
        ItemInfo item = (ItemInfo) icon.getTag();
        PopupContainerWithArrow popup = (PopupContainerWithArrow) launcher.getLayoutInflater()
                .inflate(R.layout.popup_container, launcher.getDragLayer(), false);
        popup.mOriginalIcon = icon;
        popup.findViewById(R.id.deep_shortcuts_container).setVisibility(View.GONE);
        ViewGroup container = (ViewGroup) popup.inflateAndAdd(R.layout.system_shortcut_container, popup);
        launcher.getSupportedShortcuts()
                .map(factory -> factory.getShortcut(launcher, item, icon))
                .filter(Objects::nonNull)
                .forEach(shortcut -> popup.initializeSystemShortcut(container, shortcut));
        popup.reorderAndShow(1);
        return popup;
    }

    private void initializeSystemShortcut(ViewGroup container, SystemShortcut shortcut) {
        DeepShortcutView view = inflateAndAdd(R.layout.system_shortcut, container);
        shortcut.setIconAndLabelFor(view.getIconView(), view.getBubbleText());
        view.setTag(shortcut);
        view.setOnClickListener(shortcut);
    }

    /** The drag that began with the long press starts past a small distance and closes the popup. */
    public DragOptions.PreDragCondition createPreDragCondition() {
        int threshold = getResources().getDimensionPixelSize(R.dimen.deep_shortcuts_start_drag_threshold);
        return new DragOptions.PreDragCondition() {
            @Override
            public boolean shouldStartDrag(double distanceDragged) {
                return distanceDragged > threshold;
            }

            @Override
            public void onPreDragStart(DropTarget.DragObject dragObject) { }

            @Override
            public void onPreDragEnd(DropTarget.DragObject dragObject, boolean dragStarted) {
                if (dragStarted) {
                    close(true);
                }
            }
        };
    }
}

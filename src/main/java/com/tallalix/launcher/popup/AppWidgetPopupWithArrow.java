/*
 * Shows an arrow popup beside a placed widget host view with a single remove shortcut, and ties
 * that popup to the launcher's drag controller. showForIcon inflates the popup, registers it as a
 * drag listener and records the widget's parent and layout params before adding the shortcut and
 * showing it. If a long press ends without a real drag, the pre-drag condition uses those saved
 * fields to put the widget back. Once a drag begins, the listener callbacks close the popup, and
 * the registration is undone when the popup leaves the window.
 */
package com.tallalix.launcher.popup;

import android.animation.LayoutTransition;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.DDU.launcher.R;
import com.android.launcher3.DropTarget;
import com.android.launcher3.Launcher;
import com.android.launcher3.LauncherState;
import com.android.launcher3.dragndrop.DragController;
import com.android.launcher3.dragndrop.DragOptions;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.popup.ArrowPopup;
import com.android.launcher3.shortcuts.DeepShortcutView;
import com.android.launcher3.statemanager.StatefulActivity;
import com.android.launcher3.views.BaseDragLayer;
import com.android.launcher3.widget.LauncherAppWidgetHostView;
import com.android.launcher3.widget.dragndrop.AppWidgetHostViewDragListener;

/**
 * A popup for Widgets with Arrow.
 */
public class AppWidgetPopupWithArrow<T extends StatefulActivity<LauncherState>> extends
        ArrowPopup<T> implements DragController.DragListener {

    /**
     * Minimum drag distance in pixels, read from a dimension resource, that must be exceeded
     * before a pre-drag turns into a real drag.
     */
    public final int dragStartThreshold;
    /**
     * Parent the widget had when the popup opened; the widget is re-added here when no drag
     * starts.
     */
    public ViewGroup iconParent;

    public LauncherAppWidgetHostView widgetView;
    /**
     * Captured before any drag, so the widget is re-added with its original placement.
     */
    public ViewGroup.LayoutParams iconLayoutParams;

    // Whether the last drag distance was beyond the start threshold
    public boolean dragThresholdPassed = false;

    /**
     * Base condition that starts a drag at once, does nothing on start or end and never reports a
     * drag; createPreDragCondition overrides all four methods.
     */
    public static class PopupPreDragCondition implements DragOptions.PreDragCondition {

        public AppWidgetHostViewDragListener appWidgetHostViewDragListener;

        @Override
        public boolean shouldStartDrag(double distanceDragged) {
            return true;
        }

        @Override
        public void onPreDragStart(DropTarget.DragObject dragObject) {
        }

        @Override
        public void onPreDragEnd(DropTarget.DragObject dragObject, boolean dragStarted) {
        }

        public boolean isDragged() {
            return false;
        }
    }

    public AppWidgetPopupWithArrow(Context context) {
        this(context, null);
    }

    public AppWidgetPopupWithArrow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppWidgetPopupWithArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragStartThreshold = getResources().getDimensionPixelSize(
                R.dimen.deep_shortcuts_start_drag_threshold);
    }

    public PopupPreDragCondition createPreDragCondition() {
        return new PopupPreDragCondition() {

            @Override
            public boolean shouldStartDrag(double distanceDragged) {
                // Stores whether this distance passed the threshold so isDragged can report it;
                // with a threshold of 20, a distance of 20 gives false and 21 gives true.
                dragThresholdPassed = distanceDragged > dragStartThreshold;
                return distanceDragged > dragStartThreshold;
            }

            @Override
            public void onPreDragStart(DropTarget.DragObject dragObject) {
                super.onPreDragStart(dragObject);
                appWidgetHostViewDragListener.onDragStart(dragObject, null);
            }

            @Override
            public void onPreDragEnd(DropTarget.DragObject dragObject, boolean dragStarted) {
                super.onPreDragEnd(dragObject, dragStarted);
                // The widget is first detached from its current parent, since a view that still
                // has a parent cannot be added again, then restored under iconParent with the
                // saved params.
                if (!dragStarted) {
                    if (widgetView.getParent() instanceof ViewGroup){
                        ((ViewGroup) widgetView.getParent()).removeView(widgetView);
                    }
                    iconParent.addView(widgetView,iconLayoutParams);
                }
            }

            @Override
            public boolean isDragged() {
                return dragThresholdPassed;
            }
        };
    }

    @Override
    public void getTargetObjectLocation(Rect outPos) {
        getPopupContainer().getDescendantRectRelativeToSelf(widgetView, outPos);
        outPos.top += widgetView.getPaddingTop();
        outPos.left += widgetView.getPaddingLeft();
        outPos.right -= widgetView.getPaddingRight();
        outPos.bottom = outPos.top + widgetView.getHeight();
    }

    /**
     * Inflates one shortcut view, fills icon and label or icon and description by view type, and
     * tags it with the shortcut and the widget so the click handler reaches both.
     */
    public void initializeSystemShortcut(int resId, ViewGroup container,
            com.android.launcher3.popup.SystemShortcut info) {
        View view = inflateAndAdd(resId, container, 0);
        if (view instanceof DeepShortcutView) {
            DeepShortcutView sysShortcut = (DeepShortcutView) view;
            info.setIconAndLabelFor(sysShortcut.getIconView(), sysShortcut.getBubbleText());
        } else if (view instanceof ImageView) {
            info.setIconAndContentDescriptionFor((ImageView) view);
            view.setTooltipText(view.getContentDescription());
        }
        view.setTag(info);
        view.setTag(R.id.tag_key_custom_widget_original_view, widgetView);
        view.setOnClickListener(info);
    }

    @Override
    public boolean isOfType(int type) {
        // Floating view type flag of the widget popup
        return (type & 0x200000) != 0;
    }

    @Override
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            BaseDragLayer dl = getPopupContainer();
            if (!dl.isEventOverView(this, ev)) {
                close(true);
                return widgetView == null || !dl.isEventOverView(widgetView, ev);
            }
        }
        return false;
    }

    @Override
    public void onDragStart(DropTarget.DragObject dragObject, DragOptions options) {
        mDeferContainerRemoval = true;
        animateClose();
    }

    @Override
    public void onDragEnd() {
        if (!mIsOpen) {
            if (mOpenCloseAnimator != null) {
                // Close animation is still running, let it remove the container.
                mDeferContainerRemoval = false;
            } else if (mDeferContainerRemoval) {
                closeComplete();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Undoes the addDragListener call made in showForIcon.
        Launcher.getLauncher(getContext()).getDragController().removeDragListener(this);
    }

    /**
     * Returns null without opening anything when a popup of this type is already open.
     */
    public static AppWidgetPopupWithArrow showForIcon(LauncherAppWidgetHostView icon) {
        Launcher launcher = Launcher.getLauncher(icon.getContext());

        // Check if the popup has been opened already
        if (getOpenView(launcher, 0x200000) != null) {
            // If so, just clear the focus from the icon we just tapped and return.
            icon.clearFocus();
            return null;
        }

        final ItemInfo itemInfo = (ItemInfo) icon.getTag();
        final AppWidgetPopupWithArrow popup = (AppWidgetPopupWithArrow) launcher.getLayoutInflater()
                .inflate(R.layout.widget_popup, launcher.getDragLayer(), false);
        DragController<?> controller = launcher.getDragController();
        controller.addDragListener(popup);
        // Saved before any drag moves the widget, so the pre-drag condition can restore it.
        popup.iconParent = (ViewGroup) icon.getParent();
        popup.widgetView = icon;
        popup.iconLayoutParams = icon.getLayoutParams();

        popup.findViewById(R.id.deep_shortcuts_container).setVisibility(View.GONE);
        ViewGroup systemShortcutContainer = (ViewGroup) popup.inflateAndAdd(
                R.layout.system_shortcut_container, popup);
        com.android.launcher3.popup.SystemShortcut shortcut = SystemShortcut.REMOVE.getShortcut(launcher,
                itemInfo, icon);
        popup.initializeSystemShortcut(R.layout.system_shortcut, systemShortcutContainer,
                shortcut);
        popup.reorderAndShow(1);

        popup.setLayoutTransition(new LayoutTransition());
        popup.requestFocus();
        return popup;
    }
}

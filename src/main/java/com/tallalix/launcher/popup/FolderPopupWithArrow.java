/*
 * Shows an arrow popup beside a folder icon with a single disband-folder shortcut and links it to
 * the launcher's drag controller. showForIcon registers the popup as a drag listener and records
 * the icon's parent and layout params before showing the shortcut. If a long press ends without a
 * drag, the pre-drag condition re-attaches the icon there and makes it visible again; once a drag
 * starts, the listener callbacks close the popup.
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
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.popup.ArrowPopup;
import com.android.launcher3.shortcuts.DeepShortcutView;
import com.android.launcher3.statemanager.StatefulActivity;
import com.android.launcher3.views.BaseDragLayer;

public class FolderPopupWithArrow<T extends StatefulActivity<LauncherState>> extends ArrowPopup<T>
        implements DragController.DragListener {
    /**
     * Pixel distance a pre-drag must exceed before a real drag starts.
     */
    public final int dragStartThreshold;

    public FolderIcon folderIcon;
    public ViewGroup iconParent;
    /**
     * Captured in showForIcon so a folder icon that was never dragged can be put back exactly
     * where it was.
     */
    public ViewGroup.LayoutParams iconLayoutParams;

    public FolderPopupWithArrow(Context context) {
        this(context, null);
    }

    public FolderPopupWithArrow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderPopupWithArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dragStartThreshold = getResources().getDimensionPixelSize(
                R.dimen.deep_shortcuts_start_drag_threshold);
    }

    /**
     * The returned condition keeps no state of its own and does nothing when the pre-drag starts.
     */
    public DragOptions.PreDragCondition createPreDragCondition() {
        return new DragOptions.PreDragCondition() {
            @Override
            public boolean shouldStartDrag(double distanceDragged) {
                return distanceDragged > dragStartThreshold;
            }

            @Override
            public void onPreDragStart(DropTarget.DragObject dragObject) { }

            @Override
            public void onPreDragEnd(DropTarget.DragObject dragObject, boolean dragStarted) {
                // With no real drag, the icon is detached from its current parent, made visible
                // and re-added to iconParent with its saved params.
                if (!dragStarted) {
                    if (folderIcon.getParent() instanceof ViewGroup) {
                        ((ViewGroup) folderIcon.getParent()).removeView(folderIcon);
                    }
                    folderIcon.setVisibility(VISIBLE);
                    iconParent.addView(folderIcon, iconLayoutParams);
                }
            }
        };
    }

    @Override
    public void getTargetObjectLocation(Rect outPos) {
        getPopupContainer().getDescendantRectRelativeToSelf(folderIcon, outPos);
        outPos.top += folderIcon.getPaddingTop();
        outPos.left += folderIcon.getPaddingLeft();
        outPos.right -= folderIcon.getPaddingRight();
        outPos.bottom = outPos.top + folderIcon.getHeight();
    }

    /**
     * Wires the shortcut view to its shortcut object for clicks and tags it with the folder icon
     * for the handler.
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
        view.setTag(R.id.tag_key_custom_widget_original_view, folderIcon);
        view.setOnClickListener(info);
    }

    @Override
    public boolean isOfType(int type) {
        // Floating view type flag of the folder popup
        return (type & 0x400000) != 0;
    }

    @Override
    public boolean onControllerInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            BaseDragLayer dl = getPopupContainer();
            if (!dl.isEventOverView(this, ev)) {
                close(true);
                return folderIcon == null || !dl.isEventOverView(folderIcon, ev);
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
        // Balances the addDragListener call in showForIcon.
        Launcher.getLauncher(getContext()).getDragController().removeDragListener(this);
    }

    /**
     * Returns null and clears the icon's focus if a folder popup is already open; otherwise
     * builds, registers and shows a new one.
     */
    public static FolderPopupWithArrow showForIcon(FolderIcon icon) {
        Launcher launcher = Launcher.getLauncher(icon.getContext());

        // Check if the popup has been opened already
        if (getOpenView(launcher, 0x400000) != null) {
            // If so, just clear the focus from the icon we just tapped and return.
            icon.clearFocus();
            return null;
        }

        final ItemInfo itemInfo = (ItemInfo) icon.getTag();
        final FolderPopupWithArrow popup = (FolderPopupWithArrow) launcher.getLayoutInflater()
                .inflate(R.layout.folder_popup, launcher.getDragLayer(), false);
        DragController<?> controller = launcher.getDragController();
        controller.addDragListener(popup);
        popup.iconParent = (ViewGroup) icon.getParent();
        popup.folderIcon = icon;
        popup.iconLayoutParams = icon.getLayoutParams();

        // Hides deep shortcuts so only the disband shortcut appears.
        popup.findViewById(R.id.deep_shortcuts_container).setVisibility(View.GONE);
        ViewGroup systemShortcutContainer = (ViewGroup) popup.inflateAndAdd(
                R.layout.system_shortcut_container, popup);

        com.android.launcher3.popup.SystemShortcut shortcut =
                SystemShortcut.DISBAND_FOLDER.getShortcut(launcher, itemInfo, icon);
        popup.initializeSystemShortcut(R.layout.system_shortcut,
                systemShortcutContainer, shortcut);

        popup.reorderAndShow(1);
        popup.setLayoutTransition(new LayoutTransition());
        popup.requestFocus();
        return popup;
    }
}

/*
 * Binds the popup layout whose root is a PopupContainerWithArrow holding a deep shortcuts row and
 * a notification container. bind looks up those two children by ID, then casts the root. inflate
 * creates the layout and hands its root to bind. popupContainer and getRoot both return the root,
 * so either may be used.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.notification.NotificationContainer;
import com.android.launcher3.popup.PopupContainerWithArrow;

public final class PopupContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout deepShortcutsContainer;

    @NonNull
    public final NotificationContainer notificationContainer;

    /**
     * Same object as rootView; the layout root is exposed as a public field as well as through
     * getRoot.
     */
    @NonNull
    public final PopupContainerWithArrow popupContainer;

    @NonNull
    private final PopupContainerWithArrow rootView;

    private PopupContainerBinding(@NonNull PopupContainerWithArrow rootView, @NonNull LinearLayout deepShortcutsContainer, @NonNull NotificationContainer notificationContainer, @NonNull PopupContainerWithArrow popupContainer) {
        this.rootView = rootView;
        this.deepShortcutsContainer = deepShortcutsContainer;
        this.notificationContainer = notificationContainer;
        this.popupContainer = popupContainer;
    }

    @NonNull
    public static PopupContainerBinding bind(@NonNull View view) {
        int id = R.id.deep_shortcuts_container;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.deep_shortcuts_container);
        if (linearLayout != null) {
            id = R.id.notification_container;
            NotificationContainer notificationContainer = (NotificationContainer) ViewBindings.findChildViewById(view, R.id.notification_container);
            if (notificationContainer != null) {
                PopupContainerWithArrow popupContainerWithArrow = (PopupContainerWithArrow) view;
                return new PopupContainerBinding(popupContainerWithArrow, linearLayout, notificationContainer, popupContainerWithArrow);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PopupContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public PopupContainerWithArrow getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopupContainerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is inflated unattached so bind sees it rather than the parent. If
        // attachToParent is true, viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.popup_container, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

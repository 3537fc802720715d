/*
 * Binds system_shortcut_content, a layout inflated straight into a parent supplied by the caller,
 * so the binding's root is that parent rather than a new view. inflate requires a parent, inflates
 * into it and binds the parent. bind then finds bubble_text and icon under it, or throws naming
 * the first one that is missing.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;

public final class SystemShortcutContentBinding implements ViewBinding {

    /**
     * Typed as plain View because the root is whatever container the content was added to.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final BubbleTextView bubbleText;

    @NonNull
    public final View icon;

    private SystemShortcutContentBinding(@NonNull View rootView,
            @NonNull BubbleTextView bubbleText, @NonNull View icon) {
        this.rootView = rootView;
        this.bubbleText = bubbleText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemShortcutContentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The parent is required because the content is always added into it; this check fails
        // early with the parameter name.
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the content to parent, and its return value is not
        // used; bind then searches the parent for the children.
        inflater.inflate(R.layout.system_shortcut_content, parent);
        return bind(parent);
    }

    @NonNull
    public static SystemShortcutContentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bubble_text;
            BubbleTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
            if (bubbleText == null) {
                break missingId;
            }

            id = R.id.icon;
            View icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // No cast is made: rootView is stored as given, which is the parent when called from
            // inflate.
            return new SystemShortcutContentBinding(rootView, bubbleText, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown when bubble_text or icon is absent under the given root, with the first missing
        // id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

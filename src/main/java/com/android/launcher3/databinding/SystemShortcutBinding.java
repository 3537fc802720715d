/*
 * Binds the system_shortcut layout, whose root is a DeepShortcutView holding a BubbleTextView and
 * an icon view. Both inflate overloads create the root detached and pass it to bind. bind looks up
 * bubble_text, then icon, and either returns a binding with both set or throws naming the first id
 * it could not find.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;
import com.android.launcher3.shortcuts.DeepShortcutView;

public final class SystemShortcutBinding implements ViewBinding {

    /**
     * bind casts the root to DeepShortcutView, so binding a root of another class fails with
     * ClassCastException.
     */
    @NonNull
    private final DeepShortcutView rootView;

    @NonNull
    public final BubbleTextView bubbleText;

    @NonNull
    public final View icon;

    private SystemShortcutBinding(@NonNull DeepShortcutView rootView,
            @NonNull BubbleTextView bubbleText, @NonNull View icon) {
        this.rootView = rootView;
        this.bubbleText = bubbleText;
        this.icon = icon;
    }

    @Override
    @NonNull
    public DeepShortcutView getRoot() {
        return rootView;
    }

    @NonNull
    public static SystemShortcutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SystemShortcutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching and then calling addView keeps the bound root as the
        // inflated view; attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.system_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SystemShortcutBinding bind(@NonNull View rootView) {
        int id;
        // Order decides the error: if both children are missing, id still holds R.id.bubble_text
        // when the block is left, so only that name is reported.
        missingId: {
            id = R.id.bubble_text;
            BubbleTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
            if (bubbleText == null) {
                break missingId;
            }

            id = R.id.icon;
            // Typed as plain View, so a view of any class with this id is accepted.
            View icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            return new SystemShortcutBinding((DeepShortcutView) rootView, bubbleText, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

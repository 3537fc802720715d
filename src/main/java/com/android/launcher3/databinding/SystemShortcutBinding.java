package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.BubbleTextView;
import com.android.launcher3.R;
import com.android.launcher3.shortcuts.DeepShortcutView;

/**
 * The root of system_shortcut is a DeepShortcutView holding a BubbleTextView and an icon view.
 */
public final class SystemShortcutBinding implements ViewBinding {

    @d0_2
    private final DeepShortcutView rootView;

    @d0_2
    public final BubbleTextView bubbleText;

    @d0_2
    public final View icon;

    private SystemShortcutBinding(@d0_2 DeepShortcutView rootView,
            @d0_2 BubbleTextView bubbleText, @d0_2 View icon) {
        this.rootView = rootView;
        this.bubbleText = bubbleText;
        this.icon = icon;
    }

    @Override
    @d0_2
    public DeepShortcutView getRoot() {
        return rootView;
    }

    @d0_2
    public static SystemShortcutBinding inflate(@d0_2 LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching and adds the root afterwards. A null parent with
     * attachToParent set throws in addView.
     */
    @d0_2
    public static SystemShortcutBinding inflate(@d0_2 LayoutInflater inflater,
            @f0_2 ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.system_shortcut, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Stops at the first missing child. bubble_text is checked before icon.
     */
    @d0_2
    public static SystemShortcutBinding bind(@d0_2 View rootView) {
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

            // Throws ClassCastException unless the layout root is a DeepShortcutView.
            return new SystemShortcutBinding((DeepShortcutView) rootView, bubbleText, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

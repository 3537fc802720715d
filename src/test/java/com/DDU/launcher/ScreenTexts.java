/*
 * Checks screens the way a reader sees them. collect walks a view tree and gathers the shown text
 * views that have text and the image views that have a drawable or a background. assertApart fails
 * if any two of these overlap on screen. tap first lets the main looper lay the screen out, then
 * requires something readable or finger-sized before clicking.
 */
package com.DDU.launcher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A shown screen as a user reads it: no text or picture on it lies on another. */
public final class ScreenTexts {
    private ScreenTexts() {}

    public static void assertApart(View root) {
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        // Compares every pair once, and the first overlapping pair fails with both views named.
        for (int i = 0; i < shown.size(); i++) {
            for (int j = i + 1; j < shown.size(); j++) {
                // Rect.intersects needs real overlap, so views that only share an edge, such as
                // one ending at x=100 and the next starting there, pass.
                assertFalse(name(shown.get(i)) + " lies on " + name(shown.get(j)),
                        Rect.intersects(bounds(shown.get(i)), bounds(shown.get(j))));
            }
        }
    }

    /** Taps the view as a user can: it shows a text, or a picture a finger's size. */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // the screen is laid out before a finger reaches it
        List<View> shown = new ArrayList<>();
        collect(view, shown);
        assertFalse(name(view) + " shows nothing", shown.isEmpty());
        float dp = view.getResources().getDisplayMetrics().density;
        // Any shown text inside the view is enough to tap. Otherwise the view itself must be at
        // least 24dp on each side, which is 72 pixels at density 3.
        assertTrue(name(view) + " is too small to tap", shown.stream().anyMatch(v -> v instanceof TextView)
                || view.getWidth() >= 24 * dp && view.getHeight() >= 24 * dp);
        view.performClick();
    }

    private static void collect(View view, List<View> out) {
        // A hidden or zero-sized view is skipped together with its whole subtree.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view instanceof TextView text && text.getText().length() > 0
                || view instanceof ImageView image && (image.getDrawable() != null || image.getBackground() != null)) {
            out.add(view);
        }
        // Recursion continues below a view that was already added, so a group with a background
        // image can be compared with its own children.
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    private static Rect bounds(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Screen coordinates let views under different parents be compared in one space.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static String name(View view) {
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        return view.getClass().getSimpleName() + " " + id
                + (view instanceof TextView text ? " \"" + text.getText() + "\"" : "");
    }
}

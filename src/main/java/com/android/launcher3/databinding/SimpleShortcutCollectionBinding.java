/*
 * Gives typed access to the simple_shortcut_collection layout, which consists of a single
 * ShortcutCollectionGridView with no child lookups. inflate inflates the layout and passes the
 * root to bind, which casts it and stores it both as the root and as shortcutCollection.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.simple.ShortcutCollectionGridView;

public final class SimpleShortcutCollectionBinding implements ViewBinding {
  @NonNull
  private final ShortcutCollectionGridView rootView;

  @NonNull
  public final ShortcutCollectionGridView shortcutCollection;

  private SimpleShortcutCollectionBinding(@NonNull ShortcutCollectionGridView rootView,
      @NonNull ShortcutCollectionGridView shortcutCollection) {
    this.rootView = rootView;
    this.shortcutCollection = shortcutCollection;
  }

  @Override
  @NonNull
  public ShortcutCollectionGridView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleShortcutCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleShortcutCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, and added to parent only when attachToParent is true, in which case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.simple_shortcut_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleShortcutCollectionBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, the only checks are this null check and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the grid view, so shortcutCollection and getRoot() return the same
    // object.
    ShortcutCollectionGridView shortcutCollection = (ShortcutCollectionGridView) rootView;
    return new SimpleShortcutCollectionBinding((ShortcutCollectionGridView) rootView, shortcutCollection);
  }
}

/*
 * Wraps the search_container_workspace layout, whose root is a QsbContainerView exposed both by
 * getRoot and by searchContainerWorkspace. inflate builds the tree, optionally adds it to a
 * parent, and passes it to bind for a null check and cast.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.qsb.QsbContainerView;

public final class SearchContainerWorkspaceBinding implements ViewBinding {
  @NonNull
  private final QsbContainerView rootView;

  @NonNull
  public final QsbContainerView searchContainerWorkspace;

  private SearchContainerWorkspaceBinding(@NonNull QsbContainerView rootView,
      @NonNull QsbContainerView searchContainerWorkspace) {
    this.rootView = rootView;
    this.searchContainerWorkspace = searchContainerWorkspace;
  }

  @Override
  @NonNull
  public QsbContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchContainerWorkspaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchContainerWorkspaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout root itself rather than
    // the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.search_container_workspace, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchContainerWorkspaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a QsbContainerView throws ClassCastException; both fields then reference
    // the same object.
    QsbContainerView searchContainerWorkspace = (QsbContainerView) rootView;

    return new SearchContainerWorkspaceBinding((QsbContainerView) rootView, searchContainerWorkspace);
  }
}

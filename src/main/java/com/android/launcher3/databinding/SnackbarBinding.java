/*
 * Gives typed access to the action and label text views of the snackbar layout. Unlike the other
 * bindings, inflate attaches the layout straight to the given parent and binds against that
 * parent. The parent then serves as the binding's root, and bind fails with a NullPointerException
 * naming the first missing ID.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;

import com.android.launcher3.R;

public final class SnackbarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView label;

  private SnackbarBinding(@NonNull View rootView, @NonNull TextView action,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.action = action;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent, because the layout is attached to it directly and there is no
   * overload without a parent.
   */
  @NonNull
  public static SnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.snackbar, parent);
    // Binds the parent, not a newly inflated view, so getRoot() returns the caller's ViewGroup and
    // action and label are looked up among its descendants.
    return bind(parent);
  }

  @NonNull
  public static SnackbarBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the first missing ID for the message
    // below.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SnackbarBinding(rootView, action, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the folder_gm_application_layout layout, a BubbleTextViewContainer root with a FrameLayout
 * child and a DoubleShadowBubbleTextView child. inflate creates the tree and delegates to bind,
 * which finds both children by ID, in that order, before building the binding. The first child not
 * found is named in a NullPointerException.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.views.DoubleShadowBubbleTextView;
import com.tallalix.launcher.folder.BubbleTextViewContainer;

public final class FolderGmApplicationLayoutBinding implements ViewBinding {
  @NonNull
  private final BubbleTextViewContainer rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final DoubleShadowBubbleTextView bubbleText;

  private FolderGmApplicationLayoutBinding(@NonNull BubbleTextViewContainer rootView,
      @NonNull FrameLayout adContainer, @NonNull DoubleShadowBubbleTextView bubbleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bubbleText = bubbleText;
  }

  @Override
  @NonNull
  public BubbleTextViewContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FolderGmApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderGmApplicationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout root. If attachToParent is true and parent is
    // null, the later addView fails.
    View root = inflater.inflate(R.layout.folder_gm_application_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderGmApplicationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the lookup in progress, so a break leaves it on the first absent child
    // for the error message.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.bubble_text;
      DoubleShadowBubbleTextView bubbleText = ViewBindings.findChildViewById(rootView, id);
      if (bubbleText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of the wrong class shows up
      // here as ClassCastException.
      return new FolderGmApplicationLayoutBinding((BubbleTextViewContainer) rootView, adContainer,
          bubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

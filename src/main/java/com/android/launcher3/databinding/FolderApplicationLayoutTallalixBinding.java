/*
 * Binds the folder_application_layout_tallalix layout, whose root is a BubbleTextViewContainer
 * holding a FrameLayout and a DoubleShadowBubbleTextView that are found by ID. Both inflate
 * overloads lead into bind, which looks up the children, checks that each exists and only then
 * builds the binding. A missing child ends in a NullPointerException naming its resource.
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

public final class FolderApplicationLayoutTallalixBinding implements ViewBinding {
  @NonNull
  private final BubbleTextViewContainer rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final DoubleShadowBubbleTextView bubbleText;

  private FolderApplicationLayoutTallalixBinding(@NonNull BubbleTextViewContainer rootView,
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
  public static FolderApplicationLayoutTallalixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FolderApplicationLayoutTallalixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here so inflate returns the new root, which bind needs.
    // When attachment is requested, the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.folder_application_layout_tallalix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FolderApplicationLayoutTallalixBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID being looked up when the labeled block is left, so the error below names the
    // first missing view. If both are absent, ad_container is reported because it is checked
    // first.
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

      return new FolderApplicationLayoutTallalixBinding((BubbleTextViewContainer) rootView,
          adContainer, bubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

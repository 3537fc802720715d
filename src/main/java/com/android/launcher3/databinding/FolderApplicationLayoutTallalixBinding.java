package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.android.launcher3.R;
import com.android.launcher3.views.DoubleShadowBubbleTextView;
import com.tallalix.launcher.folder.BubbleTextViewContainer;

public final class FolderApplicationLayoutTallalixBinding implements ViewBinding {
  @d0_2
  private final BubbleTextViewContainer rootView;

  @d0_2
  public final FrameLayout adContainer;

  @d0_2
  public final DoubleShadowBubbleTextView bubbleText;

  private FolderApplicationLayoutTallalixBinding(@d0_2 BubbleTextViewContainer rootView,
      @d0_2 FrameLayout adContainer, @d0_2 DoubleShadowBubbleTextView bubbleText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.bubbleText = bubbleText;
  }

  @Override
  @d0_2
  public BubbleTextViewContainer getRoot() {
    return rootView;
  }

  @d0_2
  public static FolderApplicationLayoutTallalixBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static FolderApplicationLayoutTallalixBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // attach is passed as false. The root is added below only when attachToParent is set, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.folder_application_layout_tallalix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static FolderApplicationLayoutTallalixBinding bind(@d0_2 View rootView) {
    int id;
    // id keeps the last id tried, so the exception names the first required view that is missing:
    // ad_container is checked before bubble_text.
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

      // The cast throws ClassCastException if the root is not a BubbleTextViewContainer. It runs
      // only after both children are found.
      return new FolderApplicationLayoutTallalixBinding((BubbleTextViewContainer) rootView,
          adContainer, bubbleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

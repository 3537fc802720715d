package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import b.d0_2;
import b.f0_2;

import com.tallalix.swipedownsearch.R;

public final class PreferenceItemListBinding implements ViewBinding {
  @d0_2
  public final RelativeLayout rootView;

  @d0_2
  public final LinearLayout right;

  @d0_2
  public final ImageView rightImage;

  @d0_2
  public final TextView summary;

  @d0_2
  public final TextView title;

  @d0_2
  public final RelativeLayout widgetFrame;

  public PreferenceItemListBinding(@d0_2 RelativeLayout rootView, @d0_2 LinearLayout right,
      @d0_2 ImageView rightImage, @d0_2 TextView summary, @d0_2 TextView title,
      @d0_2 RelativeLayout widgetFrame) {
    this.rootView = rootView;
    this.right = right;
    this.rightImage = rightImage;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @d0_2
  public RelativeLayout getRoot() {
    return rootView;
  }

  @d0_2
  public static PreferenceItemListBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static PreferenceItemListBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always gets the layout root. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.preference_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static PreferenceItemListBinding bind(@d0_2 View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // right is checked before right_image, summary and title. Only the first missing view
      // reaches the error.
      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // Framework ids are used here. The layout must use android:id/summary and android:id/title,
      // and a missing one is named that way in the error.
      id = android.R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = android.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // widgetFrame is the root cast again, never a separate child, so it is always identical to
      // rootView.
      RelativeLayout widgetFrame = (RelativeLayout) rootView;

      return new PreferenceItemListBinding((RelativeLayout) rootView, right, rightImage, summary,
          title, widgetFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

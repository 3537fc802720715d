/*
 * Wraps the preference_custom_item_list layout, whose root is a MyDialogPreferenceItemView, in
 * typed references. bind finds four children in a fixed order: the right container, the right
 * image, then the platform summary and title views. Only then does it build the binding. The first
 * absent child stops the lookup and is named in a NullPointerException. widgetFrame involves no
 * lookup and holds the same object as rootView.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.activity.MyDialogPreferenceItemView;

public final class PreferenceCustomItemListBinding implements ViewBinding {
  @NonNull
  public final MyDialogPreferenceItemView rootView;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final MyDialogPreferenceItemView widgetFrame;

  public PreferenceCustomItemListBinding(@NonNull MyDialogPreferenceItemView rootView,
      @NonNull LinearLayout right, @NonNull ImageView rightImage, @NonNull TextView summary,
      @NonNull TextView title, @NonNull MyDialogPreferenceItemView widgetFrame) {
    this.rootView = rootView;
    this.right = right;
    this.rightImage = rightImage;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public MyDialogPreferenceItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceCustomItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceCustomItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent only when attachToParent is true, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.preference_custom_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceCustomItemListBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // right is looked up on its own, independent of rightImage; both are searched from rootView,
      // not one inside the other.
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

      // summary and title use the platform's android.R ids, so they must be declared with those
      // ids in the layout to be found.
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

      // widgetFrame is rootView cast again, so the layout root must be a
      // MyDialogPreferenceItemView, or both this cast and the one below throw ClassCastException.
      MyDialogPreferenceItemView widgetFrame = (MyDialogPreferenceItemView) rootView;

      return new PreferenceCustomItemListBinding((MyDialogPreferenceItemView) rootView, right,
          rightImage, summary, title, widgetFrame);
    }
    // id holds the id of the lookup that failed. For example, if right and rightImage exist but
    // summary does not, the message names android.R.id.summary.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

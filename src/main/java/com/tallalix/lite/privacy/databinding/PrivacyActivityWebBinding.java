/*
 * Wraps the web-page screen layout, whose root is a ConstraintLayout holding a nested header, a
 * WebView, and an error icon and text. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or call bind on a view they already have. bind looks up
 * each child by id and builds the holder, and any lookup that returns null ends in a
 * NullPointerException naming that id. The header child is itself bound by
 * PrivacyMineHeaderBinding.bind, so that layout's required views are checked here too.
 */
package com.tallalix.lite.privacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.lite.privacy.R;

public final class PrivacyActivityWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind passes the one root view for both.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holder for the included header views, built by PrivacyMineHeaderBinding.bind from the child
   * with id header.
   */
  @NonNull
  public final PrivacyMineHeaderBinding header;

  @NonNull
  public final WebView web;

  @NonNull
  public final ImageView webLoadErrorIcon;

  @NonNull
  public final TextView webLoadErrorText;

  public PrivacyActivityWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull PrivacyMineHeaderBinding header,
      @NonNull WebView web, @NonNull ImageView webLoadErrorIcon,
      @NonNull TextView webLoadErrorText) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.web = web;
    this.webLoadErrorIcon = webLoadErrorIcon;
    this.webLoadErrorText = webLoadErrorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand, so bind always receives the
    // layout's own root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.privacy_activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacyActivityWebBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested bind runs before web is looked up, so a missing back or header_title inside the
      // header throws from there with that inner id.
      PrivacyMineHeaderBinding binding_header = PrivacyMineHeaderBinding.bind(header);

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.web_load_error_icon;
      ImageView webLoadErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (webLoadErrorIcon == null) {
        break missingId;
      }

      id = R.id.web_load_error_text;
      TextView webLoadErrorText = ViewBindings.findChildViewById(rootView, id);
      if (webLoadErrorText == null) {
        break missingId;
      }

      return new PrivacyActivityWebBinding((ConstraintLayout) rootView, container, binding_header,
          web, webLoadErrorIcon, webLoadErrorText);
    }
    // Reached only through a break, with id still set to the failed lookup; with no web child, the
    // message ends in the resource name of R.id.web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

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

import b.d0_2;
import b.f0_2;

import com.tallalix.lite.privacy.R;

/**
 * Holds the views of privacy_activity_web. Every field is set once in the constructor and never
 * reassigned.
 */
public final class PrivacyActivityWebBinding implements ViewBinding {
  @d0_2
  public final ConstraintLayout rootView;

  @d0_2
  public final ConstraintLayout container;

  @d0_2
  public final PrivacyMineHeaderBinding header;

  @d0_2
  public final WebView web;

  @d0_2
  public final ImageView webLoadErrorIcon;

  @d0_2
  public final TextView webLoadErrorText;

  public PrivacyActivityWebBinding(@d0_2 ConstraintLayout rootView,
      @d0_2 ConstraintLayout container, @d0_2 PrivacyMineHeaderBinding header,
      @d0_2 WebView web, @d0_2 ImageView webLoadErrorIcon,
      @d0_2 TextView webLoadErrorText) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.web = web;
    this.webLoadErrorIcon = webLoadErrorIcon;
    this.webLoadErrorText = webLoadErrorText;
  }

  @Override
  @d0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @d0_2
  public static PrivacyActivityWebBinding inflate(@d0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @d0_2
  public static PrivacyActivityWebBinding inflate(@d0_2 LayoutInflater inflater,
      @f0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, while attaching is
    // left to the attachToParent choice below.
    View root = inflater.inflate(R.layout.privacy_activity_web, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @d0_2
  public static PrivacyActivityWebBinding bind(@d0_2 View rootView) {
    // id holds the view that was looked up last, so a missing one can be reported
    int id;
    missingId: {
      // The root itself is the container, so no lookup is made. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Binding the nested header fails first on its own missing children, before web or the error
      // views are checked.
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
    // Only the first missing view in lookup order is named. For example, with header and web both
    // absent, the message names header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

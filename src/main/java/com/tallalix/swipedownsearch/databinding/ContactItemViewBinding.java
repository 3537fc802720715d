/*
 * Binds the contact_item_view layout, whose root is a ConstraintLayout, to five typed child views.
 * inflate creates the tree and delegates to bind, which looks up icon, phone, sms, text and user
 * in that order and throws on the first one missing. The constructor only stores what bind found.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class ContactItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView phone;

  @NonNull
  public final ImageView sms;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView user;

  /**
   * Assigns the root and the five views as given, with no checks of its own.
   */
  public ContactItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView phone, @NonNull ImageView sms, @NonNull TextView text,
      @NonNull TextView user) {
    this.rootView = rootView;
    this.icon = icon;
    this.phone = phone;
    this.sms = sms;
    this.text = text;
    this.user = user;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the returned view is the layout root rather than the parent, then
   * attaches it by hand when asked; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ContactItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.contact_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if icon is found but phone is absent, the exception names phone, and sms, text
   * and user are never looked up. A root that is not a ConstraintLayout fails the cast below with
   * ClassCastException.
   */
  @NonNull
  public static ContactItemViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below by its id.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.phone;
      ImageView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.sms;
      ImageView sms = ViewBindings.findChildViewById(rootView, id);
      if (sms == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Every lookup has passed here, so each argument is non-null.
      return new ContactItemViewBinding((ConstraintLayout) rootView, icon, phone, sms, text, user);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one settings row. bind looks up the title text, the description text and the
 * SettingCustomSwitch under a LinearLayout root, in that order, and stores them in final fields.
 * The first child not found ends the lookups and throws with that id's name, so a binding that is
 * returned never has a null field. inflate always inflates unattached, adds the root to the parent
 * only on request, and then binds.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.SettingCustomSwitch;

/**
 * Binding for search_settings_view: one search-source row with a title, a description and its switch.
 */
public final class SearchSettingsViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final SettingCustomSwitch switchButtonLock;

  public SearchSettingsViewBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull TextView textContent, @NonNull SettingCustomSwitch switchButtonLock) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textContent = textContent;
    this.switchButtonLock = switchButtonLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the root from being attached twice when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.search_settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSettingsViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Breaking out of the labelled block means a lookup failed, and id keeps that lookup's value;
    // if only text_title was found, the message names text_content.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.switch_button_lock;
      // The found child is cast to SettingCustomSwitch on assignment, so a view of another class
      // under this id throws ClassCastException rather than reaching the error below.
      SettingCustomSwitch switchButtonLock = ViewBindings.findChildViewById(rootView, id);
      if (switchButtonLock == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws here after all three children
      // were found.
      return new SearchSettingsViewBinding((LinearLayout) rootView, textTitle, textContent, switchButtonLock);
    }
    // The name comes from the root's resources, so the message shows the full resource name of the
    // missing id, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the base_zmcalendar_view layout to typed fields so callers reach its views without doing
 * their own id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order, wraps the base_card_top view in a nested
 * BaseCardTopSearchBinding, and hands everything to the constructor. The root must be a
 * BaseCardView and is reached by a cast, not by id. bind throws at the first child it cannot find,
 * so every field is set in an instance from bind or inflate.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.newview.BaseCardView;

public final class BaseZmcalendarViewBinding implements ViewBinding {
  /**
   * The view handed to bind; getRoot returns it.
   */
  @NonNull
  public final BaseCardView rootView;

  /**
   * A nested binding over the included base_card_top view, not a view itself, so that layout's
   * children are reached through it.
   */
  @NonNull
  public final BaseCardTopSearchBinding baseCardTop;

  @NonNull
  public final TextView distanceDay;

  @NonNull
  public final ImageView jiIcon;

  @NonNull
  public final TextView jiText;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final BaseCardView root;

  @NonNull
  public final ImageView yiIcon;

  @NonNull
  public final TextView yiText;

  @NonNull
  public final TextView zmData;

  @NonNull
  public final TextView zmJieri;

  @NonNull
  public final TextView zmcalendarDesc;

  @NonNull
  public final TextView zmcalendarDesc2;

  @NonNull
  public final ImageView zmcalendarIcon;

  @NonNull
  public final LinearLayout zmcalendarLayout;

  @NonNull
  public final TextView zmcalendarTitle;

  @NonNull
  public final TextView zmcalendarTitle2;

  public BaseZmcalendarViewBinding(@NonNull BaseCardView rootView,
      @NonNull BaseCardTopSearchBinding baseCardTop, @NonNull TextView distanceDay,
      @NonNull ImageView jiIcon, @NonNull TextView jiText, @NonNull LinearLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull BaseCardView root, @NonNull ImageView yiIcon,
      @NonNull TextView yiText, @NonNull TextView zmData, @NonNull TextView zmJieri,
      @NonNull TextView zmcalendarDesc, @NonNull TextView zmcalendarDesc2,
      @NonNull ImageView zmcalendarIcon, @NonNull LinearLayout zmcalendarLayout,
      @NonNull TextView zmcalendarTitle, @NonNull TextView zmcalendarTitle2) {
    this.rootView = rootView;
    this.baseCardTop = baseCardTop;
    this.distanceDay = distanceDay;
    this.jiIcon = jiIcon;
    this.jiText = jiText;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.root = root;
    this.yiIcon = yiIcon;
    this.yiText = yiText;
    this.zmData = zmData;
    this.zmJieri = zmJieri;
    this.zmcalendarDesc = zmcalendarDesc;
    this.zmcalendarDesc2 = zmcalendarDesc2;
    this.zmcalendarIcon = zmcalendarIcon;
    this.zmcalendarLayout = zmcalendarLayout;
    this.zmcalendarTitle = zmcalendarTitle;
    this.zmcalendarTitle2 = zmcalendarTitle2;
  }

  @Override
  @NonNull
  public BaseCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout parameters from its XML attributes and is
   * attached nowhere.
   */
  @NonNull
  public static BaseZmcalendarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseZmcalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which is
    // what bind needs, while a given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.base_zmcalendar_view, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws NullPointerException naming the first id not found; a
   * root that is not a BaseCardView gives ClassCastException once the earlier lookups pass.
   */
  @NonNull
  public static BaseZmcalendarViewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported below by its id.
    int id;
    // Each step sets id just before its lookup, and the checks run top to bottom, so with both
    // ji_icon and yi_text absent the reported id is ji_icon.
    missingId: {
      id = R.id.base_card_top;
      // findChildViewById searches the descendants of rootView at any depth and takes the first
      // match in child order, but never matches rootView itself; it returns null when rootView is
      // not a ViewGroup.
      View baseCardTop = ViewBindings.findChildViewById(rootView, id);
      if (baseCardTop == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining ids here
      // are checked.
      BaseCardTopSearchBinding binding_baseCardTop = BaseCardTopSearchBinding.bind(baseCardTop);

      id = R.id.distance_day;
      TextView distanceDay = ViewBindings.findChildViewById(rootView, id);
      if (distanceDay == null) {
        break missingId;
      }

      id = R.id.ji_icon;
      ImageView jiIcon = ViewBindings.findChildViewById(rootView, id);
      if (jiIcon == null) {
        break missingId;
      }

      id = R.id.ji_text;
      TextView jiText = ViewBindings.findChildViewById(rootView, id);
      if (jiText == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      // The root is not found by id because the lookup skips rootView itself, so this cast throws
      // ClassCastException for a root of any other type.
      BaseCardView root = (BaseCardView) rootView;

      id = R.id.yi_icon;
      ImageView yiIcon = ViewBindings.findChildViewById(rootView, id);
      if (yiIcon == null) {
        break missingId;
      }

      id = R.id.yi_text;
      TextView yiText = ViewBindings.findChildViewById(rootView, id);
      if (yiText == null) {
        break missingId;
      }

      id = R.id.zm_data;
      TextView zmData = ViewBindings.findChildViewById(rootView, id);
      if (zmData == null) {
        break missingId;
      }

      id = R.id.zm_jieri;
      TextView zmJieri = ViewBindings.findChildViewById(rootView, id);
      if (zmJieri == null) {
        break missingId;
      }

      id = R.id.zmcalendar_desc;
      TextView zmcalendarDesc = ViewBindings.findChildViewById(rootView, id);
      if (zmcalendarDesc == null) {
        break missingId;
      }

      id = R.id.zmcalendar_desc_2;
      TextView zmcalendarDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (zmcalendarDesc2 == null) {
        break missingId;
      }

      id = R.id.zmcalendar_icon;
      ImageView zmcalendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (zmcalendarIcon == null) {
        break missingId;
      }

      id = R.id.zmcalendar_layout;
      LinearLayout zmcalendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (zmcalendarLayout == null) {
        break missingId;
      }

      id = R.id.zmcalendar_title;
      TextView zmcalendarTitle = ViewBindings.findChildViewById(rootView, id);
      if (zmcalendarTitle == null) {
        break missingId;
      }

      id = R.id.zmcalendar_title_2;
      TextView zmcalendarTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (zmcalendarTitle2 == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the second cast of
      // rootView yields the same object as root.
      return new BaseZmcalendarViewBinding((BaseCardView) rootView, binding_baseCardTop,
          distanceDay, jiIcon, jiText, layout1, layout2, root, yiIcon, yiText, zmData, zmJieri,
          zmcalendarDesc, zmcalendarDesc2, zmcalendarIcon, zmcalendarLayout, zmcalendarTitle,
          zmcalendarTitle2);
    }
    // The name has the form package:type/entry. For example, a missing zm_data gives
    // "com.tallalix.swipedownsearch:id/zm_data".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the leftscreen_terms layout, a RelativeLayout root with two CardViews, a ConstraintLayout,
 * a LinearLayout, two ImageViews and six TextViews. Inflating the layout feeds the tree to bind,
 * which checks twelve child ids one after another and aborts at the first missing one with a
 * NullPointerException naming it. The root itself is exposed twice, as rootView through getRoot
 * and as the public tnTerms field. Callers who already hold an inflated tree can call bind
 * directly instead of inflating.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.launcher3.R;

public final class LeftscreenTermsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView agree;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final ConstraintLayout backgroundContainer;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CardView cancel;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView icIconBottom;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView tnNewsTerms;

  /**
   * Same object as rootView: bind casts the root to RelativeLayout instead of searching for it, so
   * no child with this id is looked up.
   */
  @NonNull
  public final RelativeLayout tnTerms;

  /**
   * Private so instances come only from bind, which has already checked each looked-up argument
   * for null.
   */
  private LeftscreenTermsBinding(@NonNull RelativeLayout rootView, @NonNull CardView agree,
      @NonNull TextView agreeText, @NonNull ConstraintLayout backgroundContainer,
      @NonNull LinearLayout bottom, @NonNull CardView cancel, @NonNull TextView cancelText,
      @NonNull ImageView icIconBottom, @NonNull ImageView icon, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView tnNewsTerms,
      @NonNull RelativeLayout tnTerms) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreeText = agreeText;
    this.backgroundContainer = backgroundContainer;
    this.bottom = bottom;
    this.cancel = cancel;
    this.cancelText = cancelText;
    this.icIconBottom = icIconBottom;
    this.icon = icon;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.tnNewsTerms = tnNewsTerms;
    this.tnTerms = tnTerms;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftscreenTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeftscreenTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root for bind; when
    // attachToParent is true the root is added afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.leftscreen_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeftscreenTermsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported below.
    int id;
    missingId: {
      id = R.id.agree;
      // findChildViewById is generic, so the CardView type is checked by an implicit cast; a view
      // of another type under this id raises ClassCastException rather than the missing-view
      // error.
      CardView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agree_text;
      TextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.background_container;
      ConstraintLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cancel;
      CardView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cancel_text;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.ic_icon_bottom;
      ImageView icIconBottom = ViewBindings.findChildViewById(rootView, id);
      if (icIconBottom == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // Last of the twelve lookups; reaching the cast below means every required child was found.
      id = R.id.tn_news_terms;
      TextView tnNewsTerms = ViewBindings.findChildViewById(rootView, id);
      if (tnNewsTerms == null) {
        break missingId;
      }

      // tnTerms and the rootView argument are the same cast of the root, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      RelativeLayout tnTerms = (RelativeLayout) rootView;

      return new LeftscreenTermsBinding((RelativeLayout) rootView, agree, agreeText,
          backgroundContainer, bottom, cancel, cancelText, icIconBottom, icon, text1, text2, text3,
          tnNewsTerms, tnTerms);
    }
    // id holds the id of the lookup that broke out, for instance R.id.cancel_text if only that
    // view is absent, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

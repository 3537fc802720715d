/*
 * Gives typed access to the split_instructions_view layout, whose root is a SplitInstructionsView
 * holding one required text view. inflate inflates the layout and passes the root to bind, which
 * looks up the text view by ID. If the text view is missing, bind throws a NullPointerException
 * naming its ID; a root of another type fails at the cast instead.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.quickstep.views.SplitInstructionsView;

public final class SplitInstructionsViewBinding implements ViewBinding {
  @NonNull
  private final SplitInstructionsView rootView;

  @NonNull
  public final AppCompatTextView splitInstructionsText;

  private SplitInstructionsViewBinding(@NonNull SplitInstructionsView rootView,
      @NonNull AppCompatTextView splitInstructionsText) {
    this.rootView = rootView;
    this.splitInstructionsText = splitInstructionsText;
  }

  @Override
  @NonNull
  public SplitInstructionsView getRoot() {
    return rootView;
  }

  @NonNull
  public static SplitInstructionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplitInstructionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added only when attachToParent is true, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.split_instructions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplitInstructionsViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break from this block always reports split_instructions_text.
    missingId: {
      id = R.id.split_instructions_text;
      AppCompatTextView splitInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (splitInstructionsText == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing text view is reported
      // before a wrong root type would be.
      return new SplitInstructionsViewBinding((SplitInstructionsView) rootView, splitInstructionsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

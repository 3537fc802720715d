/*
 * Gives typed access to the lock_stepcount layout, a RelativeLayout root holding stepCount and
 * stepMeter text views. inflate creates the tree from the resource and passes the root to bind.
 * bind demands both text views and builds the binding only when both are found. If not, it throws
 * naming the first absent one.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class LockStepcountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView stepCount;

  @NonNull
  public final TextView stepMeter;

  private LockStepcountBinding(@NonNull RelativeLayout rootView, @NonNull TextView stepCount,
      @NonNull TextView stepMeter) {
    this.rootView = rootView;
    this.stepCount = stepCount;
    this.stepMeter = stepMeter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockStepcountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockStepcountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout parameters but
    // leaves it unattached. The addView below then attaches it, and that requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.lock_stepcount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockStepcountBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run step_count then step_meter. The first that returns null breaks out with id still
    // set to it, so the exception below names that view.
    missingId: {
      id = R.id.step_count;
      TextView stepCount = ViewBindings.findChildViewById(rootView, id);
      if (stepCount == null) {
        break missingId;
      }

      id = R.id.step_meter;
      TextView stepMeter = ViewBindings.findChildViewById(rootView, id);
      if (stepMeter == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails this cast with ClassCastException.
      return new LockStepcountBinding((RelativeLayout) rootView, stepCount, stepMeter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

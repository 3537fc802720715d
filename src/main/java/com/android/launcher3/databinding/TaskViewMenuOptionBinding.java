/*
 * Binds one task_view_menu_option row, a LinearLayout holding an icon view and a text label. Each
 * inflate call creates a fresh row and returns its own binding. bind requires both children and
 * throws with whichever is missing first.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class TaskViewMenuOptionBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootView;

	/**
	 * Typed as a plain View, so any view class with the icon id satisfies the lookup.
	 */
	@NonNull
	public final View icon;

	@NonNull
	public final TextView text;

	private TaskViewMenuOptionBinding(@NonNull LinearLayout rootView, @NonNull View icon,
									  @NonNull TextView text) {
		this.rootView = rootView;
		this.icon = icon;
		this.text = text;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static TaskViewMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TaskViewMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
													@Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with false yields correctly typed layout params for parent without
		// attaching; addView below attaches only on request.
		View root = inflater.inflate(R.layout.task_view_menu_option, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TaskViewMenuOptionBinding bind(@NonNull View rootView) {
		int id;
		// icon is looked up before text, so when both are absent the error names icon.
		missingId: {
			id = R.id.icon;
			View icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.text;
			TextView text = ViewBindings.findChildViewById(rootView, id);
			if (text == null) {
				break missingId;
			}

			// The root must be a LinearLayout, or this cast throws ClassCastException after both
			// lookups succeed.
			return new TaskViewMenuOptionBinding((LinearLayout) rootView, icon, text);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

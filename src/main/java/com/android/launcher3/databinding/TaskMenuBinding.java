/*
 * Binds the task_menu layout, whose root is a TaskMenuView, to its option container and its task
 * name text. bind checks menu_option_layout first and task_name second. It returns the binding
 * only when both exist and otherwise throws with the resource name of the missing id.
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
import com.android.quickstep.views.TaskMenuView;

public final class TaskMenuBinding implements ViewBinding {
	@NonNull
	private final TaskMenuView rootView;

	@NonNull
	public final LinearLayout menuOptionLayout;

	@NonNull
	public final TextView taskName;

	private TaskMenuBinding(@NonNull TaskMenuView rootView,
							@NonNull LinearLayout menuOptionLayout, @NonNull TextView taskName) {
		this.rootView = rootView;
		this.menuOptionLayout = menuOptionLayout;
		this.taskName = taskName;
	}

	@Override
	@NonNull
	public TaskMenuView getRoot() {
		return rootView;
	}

	@NonNull
	public static TaskMenuBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TaskMenuBinding inflate(@NonNull LayoutInflater inflater,
										  @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates against parent for layout params without attaching, so the menu view rather
		// than parent is passed to bind.
		View root = inflater.inflate(R.layout.task_menu, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TaskMenuBinding bind(@NonNull View rootView) {
		int id;
		// If both children are missing, only menu_option_layout is reported, because its lookup
		// breaks out first.
		missingId: {
			id = R.id.menu_option_layout;
			LinearLayout menuOptionLayout = ViewBindings.findChildViewById(rootView, id);
			if (menuOptionLayout == null) {
				break missingId;
			}

			id = R.id.task_name;
			TextView taskName = ViewBindings.findChildViewById(rootView, id);
			if (taskName == null) {
				break missingId;
			}

			// The cast runs last, so a root that is not a TaskMenuView fails with
			// ClassCastException only after both children were found.
			return new TaskMenuBinding((TaskMenuView) rootView, menuOptionLayout, taskName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

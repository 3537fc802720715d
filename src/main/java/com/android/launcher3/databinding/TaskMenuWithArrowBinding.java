/*
 * Binds the task_menu_with_arrow layout, rooted at a TaskMenuViewWithArrow, and exposes only its
 * option container. Unlike the task_menu binding, it looks up no task_name view, so this layout
 * needs only menu_option_layout under its root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.quickstep.views.TaskMenuViewWithArrow;

public final class TaskMenuWithArrowBinding implements ViewBinding {
	@NonNull
	private final TaskMenuViewWithArrow rootView;

	@NonNull
	public final LinearLayout menuOptionLayout;

	private TaskMenuWithArrowBinding(@NonNull TaskMenuViewWithArrow rootView,
									 @NonNull LinearLayout menuOptionLayout) {
		this.rootView = rootView;
		this.menuOptionLayout = menuOptionLayout;
	}

	@Override
	@NonNull
	public TaskMenuViewWithArrow getRoot() {
		return rootView;
	}

	@NonNull
	public static TaskMenuWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TaskMenuWithArrowBinding inflate(@NonNull LayoutInflater inflater,
												   @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only shapes layout params; the inflated root is returned and attached only when
		// attachToParent is true.
		View root = inflater.inflate(R.layout.task_menu_with_arrow, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TaskMenuWithArrowBinding bind(@NonNull View rootView) {
		int id;
		// With a single lookup, id is always R.id.menu_option_layout whenever the throw below is
		// reached.
		missingId: {
			id = R.id.menu_option_layout;
			LinearLayout menuOptionLayout = ViewBindings.findChildViewById(rootView, id);
			if (menuOptionLayout == null) {
				break missingId;
			}

			// The root must be a TaskMenuViewWithArrow, or this cast throws ClassCastException.
			return new TaskMenuWithArrowBinding((TaskMenuViewWithArrow) rootView,
					menuOptionLayout);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

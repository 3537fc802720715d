/*
 * Binds the task layout, whose root is a TaskView, to typed references for its seven child views:
 * a lock frame, icon, thumbnail, header row, lock and menu views, and name text. inflate builds
 * the view tree and hands it to bind. bind looks up each child by id in a fixed order. It returns
 * a binding holding all of them, or throws with the first id it could not find.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.quickstep.views.IconView;
import com.android.quickstep.views.TaskThumbnailView;
import com.android.quickstep.views.TaskView;

public final class TaskBinding implements ViewBinding {
	@NonNull
	private final TaskView rootView;

	@NonNull
	public final FrameLayout appLock;

	@NonNull
	public final IconView icon;

	@NonNull
	public final TaskThumbnailView snapshot;

	@NonNull
	public final LinearLayout taskHeader;

	@NonNull
	public final View taskLock;

	@NonNull
	public final View taskMenu;

	@NonNull
	public final TextView taskName;

	/**
	 * Only bind calls this, and only after every lookup has succeeded, so each field receives a
	 * non-null view.
	 */
	private TaskBinding(@NonNull TaskView rootView, @NonNull FrameLayout appLock,
					   @NonNull IconView icon, @NonNull TaskThumbnailView snapshot,
					   @NonNull LinearLayout taskHeader, @NonNull View taskLock,
					   @NonNull View taskMenu, @NonNull TextView taskName) {
		this.rootView = rootView;
		this.appLock = appLock;
		this.icon = icon;
		this.snapshot = snapshot;
		this.taskHeader = taskHeader;
		this.taskLock = taskLock;
		this.taskMenu = taskMenu;
		this.taskName = taskName;
	}

	@Override
	@NonNull
	public TaskView getRoot() {
		return rootView;
	}

	@NonNull
	public static TaskBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
									 boolean attachToParent) {
		// Inflating against parent without attaching keeps parent's layout params and returns the
		// task view itself rather than parent.
		View root = inflater.inflate(R.layout.task, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TaskBinding bind(@NonNull View rootView) {
		// id always holds the id of the lookup in progress, so after a break it identifies the
		// missing view.
		int id;
		// Any null lookup breaks out of this labeled block, which skips the return and falls
		// through to the throw. For example, if app_lock is found but icon is not, id still equals
		// R.id.icon at the throw, and no later id is checked.
		missingId: {
			id = R.id.app_lock;
			FrameLayout appLock = ViewBindings.findChildViewById(rootView, id);
			if (appLock == null) {
				break missingId;
			}

			id = R.id.icon;
			IconView icon = ViewBindings.findChildViewById(rootView, id);
			if (icon == null) {
				break missingId;
			}

			id = R.id.snapshot;
			TaskThumbnailView snapshot = ViewBindings.findChildViewById(rootView, id);
			if (snapshot == null) {
				break missingId;
			}

			id = R.id.task_header;
			LinearLayout taskHeader = ViewBindings.findChildViewById(rootView, id);
			if (taskHeader == null) {
				break missingId;
			}

			id = R.id.task_lock;
			View taskLock = ViewBindings.findChildViewById(rootView, id);
			if (taskLock == null) {
				break missingId;
			}

			id = R.id.task_menu;
			View taskMenu = ViewBindings.findChildViewById(rootView, id);
			if (taskMenu == null) {
				break missingId;
			}

			id = R.id.task_name;
			TextView taskName = ViewBindings.findChildViewById(rootView, id);
			if (taskName == null) {
				break missingId;
			}

			// A root that is not a TaskView fails this cast with ClassCastException even when
			// every child was found.
			return new TaskBinding((TaskView) rootView, appLock, icon, snapshot, taskHeader,
					taskLock, taskMenu, taskName);
		}
		// getResourceName turns the int id into its readable package:type/name form, so the
		// exception names the layout id rather than a raw number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

/*
 * Binds the task_grouped layout, rooted at a GroupedTaskView, which carries two sets of task
 * views. One set is icon, snapshot, task_header, task_lock, task_menu and task_name. The other
 * uses ids with a bottomRight or bottomright prefix or a 2 suffix. inflate creates the tree and
 * passes it to bind. bind resolves all twelve children by id and returns a binding only if every
 * one exists; otherwise it throws with the first absent id.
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
import com.android.quickstep.views.GroupedTaskView;
import com.android.quickstep.views.IconView;
import com.android.quickstep.views.TaskThumbnailView;

public final class TaskGroupedBinding implements ViewBinding {
	@NonNull
	private final GroupedTaskView rootView;

	/**
	 * The ids for this field and the next differ in letter case, bottomRight_icon versus
	 * bottomright_snapshot, and each must match the layout exactly.
	 */
	@NonNull
	public final IconView bottomRightIcon;

	@NonNull
	public final TaskThumbnailView bottomrightSnapshot;

	@NonNull
	public final IconView icon;

	@NonNull
	public final TaskThumbnailView snapshot;

	@NonNull
	public final LinearLayout taskHeader;

	@NonNull
	public final LinearLayout taskHeader2;

	@NonNull
	public final View taskLock;

	@NonNull
	public final View taskLock2;

	@NonNull
	public final View taskMenu;

	@NonNull
	public final View taskMenu2;

	@NonNull
	public final TextView taskName;

	@NonNull
	public final TextView taskName2;

	/**
	 * Argument order must match the call in bind exactly. Several parameters share a type
	 * (IconView, TaskThumbnailView, LinearLayout, View, TextView), so a swapped pair still
	 * compiles but binds the wrong view.
	 */
	private TaskGroupedBinding(@NonNull GroupedTaskView rootView,
							   @NonNull IconView bottomRightIcon,
							   @NonNull TaskThumbnailView bottomrightSnapshot, @NonNull IconView icon,
							   @NonNull TaskThumbnailView snapshot, @NonNull LinearLayout taskHeader,
							   @NonNull LinearLayout taskHeader2, @NonNull View taskLock,
							   @NonNull View taskLock2, @NonNull View taskMenu,
							   @NonNull View taskMenu2, @NonNull TextView taskName,
							   @NonNull TextView taskName2) {
		this.rootView = rootView;
		this.bottomRightIcon = bottomRightIcon;
		this.bottomrightSnapshot = bottomrightSnapshot;
		this.icon = icon;
		this.snapshot = snapshot;
		this.taskHeader = taskHeader;
		this.taskHeader2 = taskHeader2;
		this.taskLock = taskLock;
		this.taskLock2 = taskLock2;
		this.taskMenu = taskMenu;
		this.taskMenu2 = taskMenu2;
		this.taskName = taskName;
		this.taskName2 = taskName2;
	}

	@Override
	@NonNull
	public GroupedTaskView getRoot() {
		return rootView;
	}

	@NonNull
	public static TaskGroupedBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static TaskGroupedBinding inflate(@NonNull LayoutInflater inflater,
											 @Nullable ViewGroup parent, boolean attachToParent) {
		// parent only supplies layout params here; the inflated GroupedTaskView is returned, and
		// attaching happens only on request.
		View root = inflater.inflate(R.layout.task_grouped, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static TaskGroupedBinding bind(@NonNull View rootView) {
		int id;
		// Twelve lookups run in a fixed order, and a null result breaks to the throw with id set
		// to that lookup. For example, if every view up to task_header exists but task_header2 is
		// missing, the message names task_header2.
		missingId: {
			id = R.id.bottomRight_icon;
			IconView bottomRightIcon = ViewBindings.findChildViewById(rootView, id);
			if (bottomRightIcon == null) {
				break missingId;
			}

			id = R.id.bottomright_snapshot;
			TaskThumbnailView bottomrightSnapshot = ViewBindings.findChildViewById(rootView, id);
			if (bottomrightSnapshot == null) {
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

			id = R.id.task_header2;
			LinearLayout taskHeader2 = ViewBindings.findChildViewById(rootView, id);
			if (taskHeader2 == null) {
				break missingId;
			}

			id = R.id.task_lock;
			View taskLock = ViewBindings.findChildViewById(rootView, id);
			if (taskLock == null) {
				break missingId;
			}

			id = R.id.task_lock2;
			View taskLock2 = ViewBindings.findChildViewById(rootView, id);
			if (taskLock2 == null) {
				break missingId;
			}

			id = R.id.task_menu;
			View taskMenu = ViewBindings.findChildViewById(rootView, id);
			if (taskMenu == null) {
				break missingId;
			}

			id = R.id.task_menu2;
			View taskMenu2 = ViewBindings.findChildViewById(rootView, id);
			if (taskMenu2 == null) {
				break missingId;
			}

			id = R.id.task_name;
			TextView taskName = ViewBindings.findChildViewById(rootView, id);
			if (taskName == null) {
				break missingId;
			}

			id = R.id.task_name2;
			TextView taskName2 = ViewBindings.findChildViewById(rootView, id);
			if (taskName2 == null) {
				break missingId;
			}

			// The cast comes after all lookups, so a root of the wrong class shows up as
			// ClassCastException rather than a missing-id error.
			return new TaskGroupedBinding((GroupedTaskView) rootView, bottomRightIcon, bottomrightSnapshot,
					icon, snapshot, taskHeader, taskHeader2, taskLock, taskLock2, taskMenu, taskMenu2,
					taskName, taskName2);
		}
		// Reached only through a break, with id naming the first child that was not found.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}

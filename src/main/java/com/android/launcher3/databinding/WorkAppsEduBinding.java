/*
 * Holds typed references to the views of the work-apps card, whose root is a WorkEduCard. inflate
 * creates the card detached, optionally adds it to a parent, and passes it to bind. bind finds the
 * action button, the title and the wrapper by id in that order and throws a NullPointerException
 * naming the first id not found.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.allapps.WorkEduCard;

public final class WorkAppsEduBinding implements ViewBinding {
    /**
     * Typed as WorkEduCard, so getRoot() returns the card without a cast.
     */
    @NonNull
    private final WorkEduCard rootView;

    @NonNull
    public final ImageButton actionBtn;

    @NonNull
    public final TextView workAppsPausedTitle;

    @NonNull
    public final RelativeLayout wrapper;

    private WorkAppsEduBinding(@NonNull WorkEduCard rootView, @NonNull ImageButton actionBtn,
            @NonNull TextView workAppsPausedTitle, @NonNull RelativeLayout wrapper) {
        this.rootView = rootView;
        this.actionBtn = actionBtn;
        this.workAppsPausedTitle = workAppsPausedTitle;
        this.wrapper = wrapper;
    }

    @Override
    @NonNull
    public WorkEduCard getRoot() {
        return rootView;
    }

    @NonNull
    public static WorkAppsEduBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so a failed lookup can be reported by name.
        int id;
        missingId: {
            id = R.id.action_btn;
            // Returns null when no view under rootView has this id; the typed assignment casts the
            // result, so a view of another class fails with ClassCastException.
            ImageButton actionBtn = ViewBindings.findChildViewById(rootView, id);
            if (actionBtn == null) {
                break missingId;
            }

            id = R.id.work_apps_paused_title;
            TextView workAppsPausedTitle = ViewBindings.findChildViewById(rootView, id);
            if (workAppsPausedTitle == null) {
                break missingId;
            }

            id = R.id.wrapper;
            RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
            if (wrapper == null) {
                break missingId;
            }

            // The root is cast only after all three children were found, so a root of the wrong
            // class fails with ClassCastException only at this point.
            return new WorkAppsEduBinding((WorkEduCard) rootView, actionBtn, workAppsPausedTitle,
                    wrapper);
        }
        // Example: if action_btn is found but work_apps_paused_title is not, id is
        // R.id.work_apps_paused_title here and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static WorkAppsEduBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkAppsEduBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout parameters; the card is added by
        // hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.work_apps_edu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

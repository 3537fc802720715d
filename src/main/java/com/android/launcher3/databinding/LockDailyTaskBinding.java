/*
 * Binds the lock_daily_task layout to typed fields: a LinearLayout root holding month and week
 * clocks and a task RecyclerView. inflate loads the layout detached, may add it to a parent and
 * then calls bind. bind requires all three children and casts the root.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextClock;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;

public final class LockDailyTaskBinding implements ViewBinding {
    @NonNull
    public final TextClock month;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView rvTask;
    @NonNull
    public final TextClock week;

    private LockDailyTaskBinding(@NonNull LinearLayout rootView, @NonNull TextClock month, @NonNull RecyclerView rvTask, @NonNull TextClock week) {
        this.rootView = rootView;
        this.month = month;
        this.rvTask = rvTask;
        this.week = week;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LockDailyTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attach, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LockDailyTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; attachToParent true with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.lock_daily_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockDailyTaskBinding bind(@NonNull View rootView) {
        // id follows the lookup order month, rv_task, week, so a failure reports the first missing
        // one. For example, a layout lacking only week reports id/week.
        int id = R.id.month;
        TextClock month = (TextClock) ViewBindings.findChildViewById(rootView, R.id.month);
        if (month != null) {
            id = R.id.rv_task;
            RecyclerView rvTask = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv_task);
            if (rvTask != null) {
                id = R.id.week;
                TextClock week = (TextClock) ViewBindings.findChildViewById(rootView, R.id.week);
                if (week != null) {
                    // A root that is not a LinearLayout throws ClassCastException here, even when
                    // all children exist.
                    return new LockDailyTaskBinding((LinearLayout) rootView, month, rvTask, week);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

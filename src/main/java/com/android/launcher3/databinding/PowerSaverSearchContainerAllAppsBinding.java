/*
 * Wraps the power saver search bar layout, whose root is itself an AppsSearchContainerLayout. bind
 * therefore performs no child lookups and stores the root as both rootView and
 * searchContainerAllApps. inflate builds the layout and passes its root to bind.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.android.launcher3.allapps.search.AppsSearchContainerLayout;

public final class PowerSaverSearchContainerAllAppsBinding implements ViewBinding {
    @NonNull
    private final AppsSearchContainerLayout rootView;

    @NonNull
    public final AppsSearchContainerLayout searchContainerAllApps;

    private PowerSaverSearchContainerAllAppsBinding(@NonNull AppsSearchContainerLayout rootView, @NonNull AppsSearchContainerLayout searchContainerAllApps) {
        this.rootView = rootView;
        this.searchContainerAllApps = searchContainerAllApps;
    }

    @NonNull
    public static PowerSaverSearchContainerAllAppsBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a non-null view of
        // another class fails the cast.
        if (view != null) {
            return new PowerSaverSearchContainerAllAppsBinding((AppsSearchContainerLayout) view, (AppsSearchContainerLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static PowerSaverSearchContainerAllAppsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public AppsSearchContainerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PowerSaverSearchContainerAllAppsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent provides layout params only. Attaching is manual and needs a non-null
        // viewGroup when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.power_saver_search_container_all_apps, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

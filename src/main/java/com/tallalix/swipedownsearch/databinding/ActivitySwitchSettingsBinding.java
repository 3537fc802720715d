/*
 * Binds the activity_switch_settings layout: a LinearLayout root, a LinearLayout back control, and
 * eight included sections (all, contact, file manager, local app, local setting, photos, sms and
 * theme). Each included section is wrapped in its own SearchSettingsViewBinding. inflate creates
 * the view tree and hands it to bind. bind finds each of the nine children by id, binding each
 * included section as soon as it is found, and constructs this class only after all nine lookups
 * succeed. Otherwise the first id that cannot be found is named in a NullPointerException.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;

public final class ActivitySwitchSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Sub-binding built from the view found under R.id.all; that section's own views are reached
     * through this object.
     */
    @NonNull
    public final SearchSettingsViewBinding all;

    /**
     * Unlike the eight sections, back is held as a plain LinearLayout rather than as a nested
     * binding.
     */
    @NonNull
    public final LinearLayout back;

    @NonNull
    public final SearchSettingsViewBinding contact;

    @NonNull
    public final SearchSettingsViewBinding fileManager;

    @NonNull
    public final SearchSettingsViewBinding localApp;

    @NonNull
    public final SearchSettingsViewBinding localSetting;

    @NonNull
    public final SearchSettingsViewBinding photos;

    @NonNull
    public final SearchSettingsViewBinding sms;

    @NonNull
    public final SearchSettingsViewBinding theme;

    /**
     * Stores the references exactly as given. bind is the path that guarantees they all come from
     * one inflated layout.
     */
    public ActivitySwitchSettingsBinding(@NonNull LinearLayout rootView,
                                         @NonNull SearchSettingsViewBinding all,
                                         @NonNull LinearLayout back,
                                         @NonNull SearchSettingsViewBinding contact,
                                         @NonNull SearchSettingsViewBinding fileManager,
                                         @NonNull SearchSettingsViewBinding localApp,
                                         @NonNull SearchSettingsViewBinding localSetting,
                                         @NonNull SearchSettingsViewBinding photos,
                                         @NonNull SearchSettingsViewBinding sms,
                                         @NonNull SearchSettingsViewBinding theme) {
        this.rootView = rootView;
        this.all = all;
        this.back = back;
        this.contact = contact;
        this.fileManager = fileManager;
        this.localApp = localApp;
        this.localSetting = localSetting;
        this.photos = photos;
        this.sms = sms;
        this.theme = theme;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwitchSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchSettingsBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, inflate returns the inflated root rather than parent, so bind
        // below always receives the LinearLayout root of this layout.
        View root = inflater.inflate(R.layout.activity_switch_settings, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchSettingsBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so when any step falls through, id holds the one that
        // failed. For example, if local_app is absent, the message names local_app even though
        // all, back, contact and file_manager were already bound.
        missingId: {
            id = R.id.all;
            View all = ViewBindings.findChildViewById(rootView, id);
            if (all != null) {
                // SearchSettingsViewBinding.bind runs on each section view as soon as it is found.
                // Any exception it throws therefore surfaces from here, before the later ids are
                // looked up.
                SearchSettingsViewBinding binding_all = SearchSettingsViewBinding.bind(all);
                id = R.id.back;
                LinearLayout back = ViewBindings.findChildViewById(rootView, id);
                // back uses an explicit break where the other lookups use nested if-blocks; both
                // routes end at the same error path below.
                if (back == null) {
                    break missingId;
                }

                id = R.id.contact;
                View contact = ViewBindings.findChildViewById(rootView, id);
                if (contact != null) {
                    SearchSettingsViewBinding binding_contact = SearchSettingsViewBinding.bind(contact);
                    id = R.id.file_manager;
                    View fileManager = ViewBindings.findChildViewById(rootView, id);
                    if (fileManager != null) {
                        SearchSettingsViewBinding binding_fileManager = SearchSettingsViewBinding.bind(fileManager);
                        id = R.id.local_app;
                        View localApp = ViewBindings.findChildViewById(rootView, id);
                        if (localApp != null) {
                            SearchSettingsViewBinding binding_localApp = SearchSettingsViewBinding.bind(localApp);
                            id = R.id.local_setting;
                            View localSetting = ViewBindings.findChildViewById(rootView, id);
                            if (localSetting != null) {
                                SearchSettingsViewBinding binding_localSetting = SearchSettingsViewBinding.bind(localSetting);
                                id = R.id.photos;
                                View photos = ViewBindings.findChildViewById(rootView, id);
                                if (photos != null) {
                                    SearchSettingsViewBinding binding_photos = SearchSettingsViewBinding.bind(photos);
                                    id = R.id.sms;
                                    View sms = ViewBindings.findChildViewById(rootView, id);
                                    if (sms != null) {
                                        SearchSettingsViewBinding binding_sms = SearchSettingsViewBinding.bind(sms);
                                        id = R.id.theme;
                                        View theme = ViewBindings.findChildViewById(rootView, id);
                                        if (theme != null) {
                                            SearchSettingsViewBinding binding_theme = SearchSettingsViewBinding.bind(theme);
                                            // Reached only when all nine views were found.
                                            // rootView must be a LinearLayout, or this cast throws
                                            // ClassCastException.
                                            return new ActivitySwitchSettingsBinding((LinearLayout) rootView,
                                                    binding_all,
                                                    back,
                                                    binding_contact,
                                                    binding_fileManager,
                                                    binding_localApp,
                                                    binding_localSetting,
                                                    binding_photos,
                                                    binding_sms,
                                                    binding_theme);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing id into its full resource name for the exception message, so the
        // report shows which of the nine views is absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

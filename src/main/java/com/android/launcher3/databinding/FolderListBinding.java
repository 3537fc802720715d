/*
 * Gives typed access to the views of the folder_list layout, whose root is a
 * FolderListFloatingView. Both inflate overloads inflate the layout detached, optionally add it to
 * the given parent, then hand the root to bind. bind also works on an already inflated view: it
 * finds nine required children by id and builds the binding through the private constructor. It
 * throws a NullPointerException naming the first child it cannot find, or a ClassCastException if
 * the root has another type.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.folder.FolderListFloatingView;

/**
 * Every public field is set once in the constructor and is non-null, because bind only constructs
 * the binding after all nine lookups succeed.
 */
public final class FolderListBinding implements ViewBinding {
    @NonNull
    private final FolderListFloatingView rootView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView folderListCancel;

    @NonNull
    public final ConstraintLayout folderListFreezerTitleLayout;

    @NonNull
    public final TextView folderListOk;

    @NonNull
    public final TextView folderListTitle;

    @NonNull
    public final RecyclerView folderRecyclerview;

    @NonNull
    public final TextView freezerEmptyTip;

    @NonNull
    public final TextView freezerFreezerSelectTitle;

    @NonNull
    public final TextView freezerFreezerTitle;

    private FolderListBinding(@NonNull FolderListFloatingView rootView, @NonNull LinearLayout contentLayout, @NonNull TextView folderListCancel, @NonNull ConstraintLayout folderListFreezerTitleLayout, @NonNull TextView folderListOk, @NonNull TextView folderListTitle, @NonNull RecyclerView folderRecyclerview, @NonNull TextView freezerEmptyTip, @NonNull TextView freezerFreezerSelectTitle, @NonNull TextView freezerFreezerTitle) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.folderListCancel = folderListCancel;
        this.folderListFreezerTitleLayout = folderListFreezerTitleLayout;
        this.folderListOk = folderListOk;
        this.folderListTitle = folderListTitle;
        this.folderRecyclerview = folderRecyclerview;
        this.freezerEmptyTip = freezerEmptyTip;
        this.freezerFreezerSelectTitle = freezerFreezerSelectTitle;
        this.freezerFreezerTitle = freezerFreezerTitle;
    }

    @Override
    @NonNull
    public FolderListFloatingView getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view comes back without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because LayoutInflater would otherwise return the parent
        // instead of the inflated view, and bind needs the layout's own root; passing parent still
        // lets its layout params be generated.
        View root = inflater.inflate(R.layout.folder_list, parent, false);
        // attachToParent true requires a non-null parent, otherwise addView is called on null and
        // throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderListBinding bind(@NonNull View rootView) {
        // Look up each required child; the first missing one is reported by its resource name.
        int id;
        // Each break jumps past this block to the error path below, so only a full run of
        // successful lookups reaches the return.
        missingId: {
            id = R.id.content_layout;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.folder_list_cancel;
            TextView folderListCancel = ViewBindings.findChildViewById(rootView, id);
            if (folderListCancel == null) {
                break missingId;
            }

            id = R.id.folder_list_freezer_title_layout;
            ConstraintLayout folderListFreezerTitleLayout = ViewBindings.findChildViewById(rootView, id);
            if (folderListFreezerTitleLayout == null) {
                break missingId;
            }

            // Example: if folder_list_ok is absent, the block breaks with id =
            // R.id.folder_list_ok, the five later lookups are skipped and the message names that
            // view.
            id = R.id.folder_list_ok;
            TextView folderListOk = ViewBindings.findChildViewById(rootView, id);
            if (folderListOk == null) {
                break missingId;
            }

            id = R.id.folder_list_title;
            TextView folderListTitle = ViewBindings.findChildViewById(rootView, id);
            if (folderListTitle == null) {
                break missingId;
            }

            id = R.id.folder_recyclerview;
            RecyclerView folderRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (folderRecyclerview == null) {
                break missingId;
            }

            id = R.id.freezer_empty_tip;
            TextView freezerEmptyTip = ViewBindings.findChildViewById(rootView, id);
            if (freezerEmptyTip == null) {
                break missingId;
            }

            id = R.id.freezer_freezer_select_title;
            TextView freezerFreezerSelectTitle = ViewBindings.findChildViewById(rootView, id);
            if (freezerFreezerSelectTitle == null) {
                break missingId;
            }

            id = R.id.freezer_freezer_title;
            TextView freezerFreezerTitle = ViewBindings.findChildViewById(rootView, id);
            if (freezerFreezerTitle == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // FolderListFloatingView.
            return new FolderListBinding((FolderListFloatingView) rootView, contentLayout,
                    folderListCancel, folderListFreezerTitleLayout, folderListOk, folderListTitle,
                    folderRecyclerview, freezerEmptyTip, freezerFreezerSelectTitle,
                    freezerFreezerTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // and throws Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the search_edittext_view layout: a LinearLayout root containing a delete icon, a CardView
 * search button, a HintAnimEditText input, a leading icon and a voice-input icon. Both inflate
 * overloads create the layout and delegate to bind. bind looks each child up by id in a fixed
 * sequence and constructs the binding only when all five resolve; otherwise it throws with the
 * name of the first one missing.
 */
package com.tallalix.swipedownsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.hintanim.HintAnimEditText;

public final class SearchEdittextViewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final CardView searchBt;

    @NonNull
    public final HintAnimEditText searchEdit;

    @NonNull
    public final ImageView searchEditIv;

    @NonNull
    public final ImageView voiceInput;

    public SearchEdittextViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
            @NonNull CardView searchBt, @NonNull HintAnimEditText searchEdit,
            @NonNull ImageView searchEditIv, @NonNull ImageView voiceInput) {
        this.rootView = rootView;
        this.delete = delete;
        this.searchBt = searchBt;
        this.searchEdit = searchEdit;
        this.searchEditIv = searchEditIv;
        this.voiceInput = voiceInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchEdittextViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SearchEdittextViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build matching layout parameters, while attaching
        // waits for the addView call; attachToParent set to true with a null parent cannot be
        // attached.
        View root = inflater.inflate(R.layout.search_edittext_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchEdittextViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        // The order delete, search_bt, search_edit, search_edit_iv, voice_input decides which id
        // is reported. With only voice_input missing, all four earlier lookups succeed and the
        // exception names voice_input.
        missingId: {
            id = R.id.delete;
            ImageView delete = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.search_bt;
            CardView searchBt = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (searchBt == null) {
                break missingId;
            }

            id = R.id.search_edit;
            // The edit field must be a HintAnimEditText or a subclass; a plain EditText with this
            // id passes the null check but fails the cast.
            HintAnimEditText searchEdit = (HintAnimEditText) ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.search_edit_iv;
            ImageView searchEditIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (searchEditIv == null) {
                break missingId;
            }

            id = R.id.voice_input;
            ImageView voiceInput = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (voiceInput == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new SearchEdittextViewBinding((LinearLayout) rootView, delete, searchBt,
                    searchEdit, searchEditIv, voiceInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

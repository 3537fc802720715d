/*
 * ConstraintLayout that, from every constructor, inflates its content layout into itself through
 * view binding and exposes the binding so callers can reach the child views. It also holds string
 * constants naming search-library packages and an activity class.
 */
package com.tallalix.swipedownsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.databinding.SearchLibraryLayoutBinding;

public class SearchLibraryView extends ConstraintLayout {

    public SearchLibraryLayoutBinding binding;
    public Context context;
    public static final String SearchLibraryPackageNameV3 = "com.tallalix.cloud.searchbox";
    public static final String SearchLibraryPackageName = "com.tallalix.searchbox";
    public static final String SearchLibraryOldPackageName = "com.android.droi.searchbox";
    public static final String SearchLibraryActivityName = "com.android.droi.searchbox.searchlibrary.SearchLibraryActivity";


    public SearchLibraryView(@NonNull Context context) {
        super(context);
        initView();
    }

    public SearchLibraryView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SearchLibraryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SearchLibraryView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Called from every constructor; because it is final, a subclass cannot override it and have
     * its version run before its own fields are initialised.
     */
    public final void initView() {
        context = getContext();
        // attachToRoot is true, so the inflated views become children of this view rather than a
        // detached tree.
        binding = SearchLibraryLayoutBinding.inflate(((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)), this, true);

    }
}

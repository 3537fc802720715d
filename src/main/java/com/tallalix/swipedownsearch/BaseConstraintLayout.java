/*
 * ConstraintLayout that, when inflated from XML, fetches the SearchViewModel scoped to its
 * context, so its logic can share search state with other views that use the same owner.
 */
package com.tallalix.swipedownsearch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

public class BaseConstraintLayout extends ConstraintLayout {
    /**
     * Null when built with the one-argument constructor, because only the two-argument (XML)
     * constructor assigns it.
     */
    public SearchViewModel searchViewModel;

    public BaseConstraintLayout(@NonNull Context context) {
        super(context);
    }

    public BaseConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The context must implement ViewModelStoreOwner, or this cast throws ClassCastException.
        searchViewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(SearchViewModel.class);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);

    }
}

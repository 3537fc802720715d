/*
 * Connects a toolbar layout's back container to a SubjectEventHandler. setSubjectEvent stores the
 * handler, marks a dirty bit and requests a rebind. executeBindings later wraps the handler in one
 * reused OnClickListenerImpl and installs it on backLayout. mDirtyFlags is shared by the setter,
 * invalidateAll, hasPendingBindings and executeBindings, and every access happens under
 * synchronized(this). The view array from mapBindings has four slots: slots 0 and 1 become
 * containerLayout and backLayout, and slots 2 and 3 hold the id-mapped views passed to the
 * superclass.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;

public class ThemeclubThemeSubjectTopToolbarLayoutBindingImpl extends ThemeclubThemeSubjectTopToolbarLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The numbers stored here are the array indexes that the constructor reads as bindings[2]
        // and bindings[3], so the two must stay in step.
        sViewsWithIds.put(R.id.iv_subject_theme_left_back, 2);
        sViewsWithIds.put(R.id.tv_subject_theme_name, 3);
    }
    // views
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RelativeLayout backLayout;
    // variables
    public OnClickListenerImpl mCallback;

    public ThemeclubThemeSubjectTopToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array: index 0 is the root container, index 1 is the back
        // container, and indexes 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ThemeclubThemeSubjectTopToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.containerLayout = (RelativeLayout) bindings[0];
        // Clears the view's tag once it has been located, so the tag is free for other use.
        this.containerLayout.setTag(null);
        this.backLayout = (RelativeLayout) bindings[1];
        this.backLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass sees a fully
        // built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones field initializer with just the
                // invalidate bit 0x2. Because executeBindings tests the mask 0x3, this bit alone
                // forces the back listener to be rebound even when no handler was ever set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll call until the next executeBindings
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // subjectEvent is the only variable this layout declares, so any other id returns false
        // without storing anything.
        if (BR.subjectEvent == variableId) {
            setSubjectEvent((com.tallalix.freemelite.themeclub.event.SubjectEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectEvent(@Nullable com.tallalix.freemelite.themeclub.event.SubjectEventHandler SubjectEvent) {
        this.mSubjectEvent = SubjectEvent;
        synchronized(this) {
            // ORs in the bit so that a pending invalidate bit (0x2) set earlier is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subjectEvent);
        // Only schedules the update; the click listener changes when executeBindings runs, not
        // here.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed to super is 0), so
        // there is never a field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
            // during the pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tallalix.freemelite.themeclub.event.SubjectEventHandler subjectEvent = this.mSubjectEvent;
        android.view.View.OnClickListener subjectThemeLeftImageViewAndroidViewViewOnClickListener = null;

        // 0x3 is the handler bit 0x1 plus the invalidate bit 0x2. For example, after
        // setSubjectEvent alone the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, and the setOnClickListener call
                // below then removes any earlier back-click listener.
                if (subjectEvent != null) {
                    // read subjectEvent::onBackClick
                    subjectThemeLeftImageViewAndroidViewViewOnClickListener = (((mCallback == null) ? (mCallback = new OnClickListenerImpl()) : mCallback).setValue(subjectEvent));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Repeats the same 0x3 test, so the listener built above is applied in the same pass
            // in which it was computed.
            this.backLayout.setOnClickListener(subjectThemeLeftImageViewAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectEvent
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Points at the handler from the latest binding pass; the one instance is reused and
         * re-pointed each time.
         */
        public com.tallalix.freemelite.themeclub.event.SubjectEventHandler subjectEvent;
        public OnClickListenerImpl setValue(com.tallalix.freemelite.themeclub.event.SubjectEventHandler value) {
            this.subjectEvent = value;
            // Returning null for a null handler means the caller installs no listener at all,
            // rather than one that forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the handler's back-click method.
            subjectEvent.onBackClick(arg0);
        }
    }
}

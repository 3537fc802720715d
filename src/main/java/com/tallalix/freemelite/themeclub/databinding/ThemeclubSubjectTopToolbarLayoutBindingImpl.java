/*
 * Concrete binding for the subject top toolbar: it wires a click listener on the inner
 * RelativeLayout to the bound SubjectEventHandler's onBackClick. State moves through mDirtyFlags.
 * The constructor and invalidateAll set bit 2, setSubjectEvent sets bit 1, and executeBindings
 * snapshots and clears the bits under the instance lock, then applies the listener if either bit
 * was set. One OnClickListenerImpl is created lazily and reused across rebinds.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;

public class ThemeclubSubjectTopToolbarLayoutBindingImpl extends ThemeclubSubjectTopToolbarLayoutBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView1;
    public OnClickListenerImpl mSubjectEventOnBackClickAndroidViewViewOnClickListener;
    /**
     * Bit 1 is subjectEvent changed and bit 2 is invalidate-all. The initial -1 reads as pending
     * until the constructor's invalidateAll narrows it to 2.
     */
    public long mDirtyFlags = -1L;

    // Maps view ids to their index in the bindings array
    static {
        // Index 0 is the root RelativeLayout and index 1 the untagged inner RelativeLayout. Only
        // the views with ids need entries here.
        sViewsWithIds.put(R.id.iv_subject_left_back, 2);
        sViewsWithIds.put(R.id.tv_subject_name, 3);
    }

    public ThemeclubSubjectTopToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the two RelativeLayouts plus the two id views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ThemeclubSubjectTopToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[3]);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the view tags on the bound layouts so that the tags are not left on the views
        // once binding is set up.
        this.mboundView0.setTag((Object) null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag((Object) null);
        this.setRootTag(root);
        // Schedules the first executeBindings so the listener is applied even if no handler is
        // ever set.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so field changes never trigger a
        // rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the subjectEvent id is handled; any other id returns false so callers can tell it
        // was not a variable of this layout.
        if (BR.subjectEvent == variableId) {
            this.setSubjectEvent((SubjectEventHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setSubjectEvent(@Nullable SubjectEventHandler SubjectEvent) {
        this.mSubjectEvent = SubjectEvent;
        synchronized (this) {
            // The OR keeps any pending invalidate-all bit. For example, 2 | 1 = 3 still satisfies
            // the mask of 3 in executeBindings.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.subjectEvent);
        // Queues executeBindings rather than updating views now, so several quick sets collapse
        // into one rebind.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the same lock as the setters, so a concurrent set
            // after this point leaves a fresh dirty bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SubjectEventHandler subjectEvent = this.mSubjectEvent;
        // The mask 3 covers both bits: 1 (handler set) or 2 (invalidate-all). For example, flags 2
        // give 2, which is non-zero, so the listener is reapplied.
        long value = 3L & dirtyFlags;
        OnClickListenerImpl subjectEventOnBackClickAndroidViewViewOnClickListener = null;
        // With a null handler the local listener stays null, and the view's click listener is
        // cleared below.
        if (value != 0L && subjectEvent != null) {
            if (this.mSubjectEventOnBackClickAndroidViewViewOnClickListener == null) {
                this.mSubjectEventOnBackClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            subjectEventOnBackClickAndroidViewViewOnClickListener = this.mSubjectEventOnBackClickAndroidViewViewOnClickListener.setValue(subjectEvent);
        }

        if (value != 0L) {
            // The listener goes on the inner RelativeLayout (index 1), not on ivSubjectLeftBack,
            // so clicks anywhere in that layout reach onBackClick.
            this.mboundView1.setOnClickListener(subjectEventOnBackClickAndroidViewViewOnClickListener);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        public SubjectEventHandler value;

        @Override
        public void onClick(View arg0) {
            // Relies on setValue having been given a non-null handler; executeBindings only
            // attaches this instance in that case.
            this.value.onBackClick(arg0);
        }

        public OnClickListenerImpl setValue(SubjectEventHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener and clear the listener.
            return value == null ? null : this;
        }
    }
}

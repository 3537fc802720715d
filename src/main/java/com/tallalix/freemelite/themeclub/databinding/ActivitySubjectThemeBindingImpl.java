/*
 * Turns the inflated subject theme layout into the typed fields of ActivitySubjectThemeBinding.
 * The first constructor has mapBindings walk the tree into a six-slot array. In that array the
 * root is at 0, the toolbar include at 1 and the four views with ids at 2 to 5. The second
 * constructor casts the slots into the superclass fields and registers the toolbar binding as
 * contained. Every later invalidateAll, hasPendingBindings, setLifecycleOwner or executeBindings
 * call on this binding is passed on to the toolbar.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.R;

/**
 * activity_subject_theme has no variables or expressions. The included layouts are bound as contained
 * bindings and rebound with this one.
 */
public class ActivitySubjectThemeBindingImpl extends ActivitySubjectThemeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Starts as all bits set, so the binding counts as pending before the constructor calls
     * invalidateAll. After that only bit 0x1 is used, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1L;

    static {
        // Sized for the six slots of the bindings array, matching the count passed to mapBindings.
        sIncludes = new IncludedLayouts(6);
        // The includes are direct children of the root (slot 0) and come first.
        sIncludes.setIncludes(0,
            new String[] {"themeclub_theme_subject_top_toolbar_layout"},
            new int[] {1},
            new int[] {R.layout.themeclub_theme_subject_top_toolbar_layout});
        // View ids map to slots after the include. For example, R.id.subject_recyclerview maps to
        // 4, so bindings[4] is cast to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.footerview, 2);
        sViewsWithIds.put(R.id.subject_banner_image, 3);
        sViewsWithIds.put(R.id.subject_recyclerview, 4);
        sViewsWithIds.put(R.id.subject_theme_refresh, 5);
    }

    public ActivitySubjectThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the views with ids and the includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivitySubjectThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one local field slot in ViewDataBinding. Slot 1, the toolbar, is
        // passed last because the superclass constructor takes its arguments in that order.
        super(bindingComponent, root, 1
                , (com.tallalix.freemelite.themeclub.refresh4.FooterView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (com.tallalix.freemelite.themeclub.databinding.ThemeclubThemeSubjectTopToolbarLayoutBinding) bindings[1]
        );
        mboundView0 = (android.widget.RelativeLayout) bindings[0];
        mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one so it rebinds as part of this binding's
        // pass.
        setContainedBinding(this.subjectTopToolbar);
        setRootTag(root);
        // Marks this binding and the toolbar dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock only covers the flag write. The toolbar invalidation and requestRebind happen
        // after it is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        subjectTopToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even with no own dirty bits, the binding still reports pending work while the toolbar
        // has some.
        if (subjectTopToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set, but nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so that both bindings follow one lifecycle.
        subjectTopToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local fields are the included bindings; a change of theirs needs no rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flag before running the toolbar's pending bindings.
        executeBindingsOn(subjectTopToolbar);
    }
}

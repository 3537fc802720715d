/*
 * Concrete binding for the hotapp_dissagree_bottomview layout. It finds the root ConstraintLayout
 * and four child views by id, passes the children to the base class and tracks pending rebinds
 * through dirtyFlags. The layout has no variables or observed fields, so a rebind only clears the
 * flag.
 */
package com.tallalix.freemelite.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.R;

public class HotappDissagreeBottomviewBindingImpl extends HotappDissagreeBottomviewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();
    /**
     * Starts at -1 so every bit reads as dirty; invalidateAll narrows it to 1, and executeBindings
     * resets it to 0, which hasPendingBindings reports as nothing pending.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public HotappDissagreeBottomviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills a five-slot array: slot 0 is the root, and slots 1 to 4 come from the
        // ids the static block puts in viewIdIndexes.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, includedLayouts, viewIdIndexes));
    }

    public HotappDissagreeBottomviewBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // These indexes must match the static block: 3 is cancel, 2 content, 4 ok and 1 title.
        super(bindingComponent, view, 0, (CardView)bindings[3], (TextView)bindings[2], (CardView)bindings[4], (TextView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as handled although nothing is stored, since the layout
        // declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    static {
        viewIdIndexes.put(R.id.title, 1);
        viewIdIndexes.put(R.id.content, 2);
        viewIdIndexes.put(R.id.cancel, 3);
        viewIdIndexes.put(R.id.ok, 4);
    }
}

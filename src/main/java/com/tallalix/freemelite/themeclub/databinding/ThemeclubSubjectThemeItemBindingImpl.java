/*
 * Wires the subject-theme item layout to a click handler. The constructor maps the root row and
 * two child views, creates one click callback and marks the binding dirty. The first binding pass
 * then sets that callback on the root row. The handler and bean setters store their value, flag a
 * bit and request a rebind, but the binding pass ignores those bits. On a click, the callback
 * reads both fields and calls the handler's onRecommendThemeItemClick with the clicked view and
 * the bean. The dirty mask is read and written only under the instance lock.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler;
import com.tallalix.freemelite.themeclub.generated.callback.OnClickListener;
import com.tallalix.freemelite.themeclub.model.ThemesBean;

public class ThemeclubSubjectThemeItemBindingImpl extends ThemeclubSubjectThemeItemBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks the handler, 0x2 the bean and 0x4 a full invalidation. Starting at -1 sets
     * every bit, so a pass is reported pending immediately.
     */
    public long mDirtyFlags = -1L;

    public ThemeclubSubjectThemeItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 3 holds the root row in slot 0 and the background image and title in slots
        // 1 and 2, located through sViewsWithIds.
        this(
            bindingComponent,
            root,
            ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                3,
                sIncludes,
                sViewsWithIds)
        );
    }

    public ThemeclubSubjectThemeItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        super(
            bindingComponent,
            root,
            0,
            (ImageView) bindings[1],
            (LinearLayout) bindings[0],
            (TextView) bindings[2]);
        rlSubjectTheme.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, which does not branch on it.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_subject_theme_bg, 1);
        sViewsWithIds.put(R.id.tv_subject_theme_title, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the whole mask with 0x4, the only bit executeBindings acts on.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (BR.themeFragmentEvent == variableId) {
            setThemeFragmentEvent((ThemeFragmentEventHandler) variable);
        } else if (BR.themesBean == variableId) {
            setThemesBean((ThemesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setThemeFragmentEvent(@Nullable ThemeFragmentEventHandler ThemeFragmentEvent) {
        this.mThemeFragmentEvent = ThemeFragmentEvent;
        synchronized (this) {
            // Only bit 0x4 is tested during binding, so a new handler takes effect through the
            // field read at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.themeFragmentEvent);
        super.requestRebind();
    }

    @Override
    public void setThemesBean(@Nullable ThemesBean ThemesBean) {
        this.mThemesBean = ThemesBean;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themesBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the mask under the lock keeps flags set during the pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x4 comes only from invalidateAll, so the listener is set once per invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rlSubjectTheme.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

        // localize variables for thread safety
        ThemeFragmentEventHandler themeFragmentEvent = this.mThemeFragmentEvent;
        ThemesBean themesBean = this.mThemesBean;

        // event handler is not null
        boolean themeFragmentEventJavaLangObjectNull = false;

        // Without a handler a click is ignored. The bean is forwarded even when it is null.
        themeFragmentEventJavaLangObjectNull = (themeFragmentEvent) != (null);
        if (themeFragmentEventJavaLangObjectNull) {
            themeFragmentEvent.onRecommendThemeItemClick(callbackArg_0, themesBean);
        }
    }
}

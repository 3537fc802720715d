/*
 * Concrete binding for the theme detail toolbar, with two click paths. The share container gets an
 * OnClickListenerImpl that wraps the current ThemeDetailEventHandler; it is rebuilt when the
 * handler bit or the invalidate bit is set. The uninstall container gets the fixed listener
 * mCallback2, which routes into _internalCallbackOnClick; that method reads the handler and
 * themesBean at click time and passes the package name. mDirtyFlags is shared by the setters,
 * invalidateAll and executeBindings under synchronized(this). setThemeDetailViewModel only stores
 * its value and touches no flags.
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

public class ThemeclubTopToolbarLayoutBindingImpl extends ThemeclubTopToolbarLayoutBinding implements com.tallalix.freemelite.themeclub.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to indexes 3 to 8; indexes 0 to 2 are the root, share and uninstall containers,
        // which the constructor reads directly.
        sViewsWithIds.put(R.id.back_layout, 3);
        sViewsWithIds.put(R.id.iv_theme_detail_left_back, 4);
        sViewsWithIds.put(R.id.tv_theme_detail_theme_name, 5);
        sViewsWithIds.put(R.id.rl_toolbar_share_and_uninstall, 6);
        sViewsWithIds.put(R.id.iv_theme_detail_share, 7);
        sViewsWithIds.put(R.id.iv_theme_detail_uninstall, 8);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout rlThemeDetailShare;
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    /**
     * Created lazily on the first pass that has a handler, then reused and re-pointed on later
     * passes.
     */
    public OnClickListenerImpl mCallback;

    public ThemeclubTopToolbarLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: three containers plus six id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ThemeclubTopToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlThemeDetailShare = (RelativeLayout) bindings[1];
        this.rlThemeDetailShare.setTag(null);
        // Clears the tag on the third container too; all three containers are cleared in the same
        // way.
        this.rlThemeDetailUninstall.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.tallalix.freemelite.themeclub.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback2 exists, so the first pass installs a listener that is not null on
        // the uninstall container.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks that executeBindings tests, so a full invalidate rebinds
                // the share and uninstall listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The three declared ids are checked in turn; any other id returns false.
        if (BR.themesBean == variableId) {
            setThemesBean((com.tallalix.freemelite.themeclub.model.ThemesBean) variable);
        }
        else if (BR.themeDetailEvent == variableId) {
            setThemeDetailEvent((com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler) variable);
        }
        else if (BR.themeDetailViewModel == variableId) {
            setThemeDetailViewModel((com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemesBean(@Nullable com.tallalix.freemelite.themeclub.model.ThemesBean ThemesBean) {
        this.mThemesBean = ThemesBean;
        synchronized(this) {
            // Bit 0x1 is not in either mask, so setting the bean changes no listener; the
            // uninstall callback reads the bean when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.themesBean);
        super.requestRebind();
    }
    @Override
    public void setThemeDetailEvent(@Nullable com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler ThemeDetailEvent) {
        this.mThemeDetailEvent = ThemeDetailEvent;
        synchronized(this) {
            // Bit 0x2 is in the 0xa mask, so a new handler rebuilds the share listener on the next
            // pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themeDetailEvent);
        super.requestRebind();
    }
    @Override
    public void setThemeDetailViewModel(@Nullable com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel ThemeDetailViewModel) {
        // No dirty bit, notification or rebind follows, and executeBindings never reads this
        // field.
        this.mThemeDetailViewModel = ThemeDetailViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so concurrent setter bits survive for the next
            // pass.
            mDirtyFlags = 0;
        }
        com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler themeDetailEvent = mThemeDetailEvent;
        android.view.View.OnClickListener rlThemeDetailShareAndroidViewViewOnClickListener = null;

        // 0xa is 0x2 (handler) plus 0x8 (invalidate). For example, after only setThemesBean the
        // flags are 0x1, and 0x1 & 0xa = 0, so the share listener is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null handler leaves the listener null, which removes the share click listener
                // below.
                if (themeDetailEvent != null) {
                    // read themeDetailEvent::onShareClick
                    rlThemeDetailShareAndroidViewViewOnClickListener = (((mCallback == null) ? (mCallback = new OnClickListenerImpl()) : mCallback).setValue(themeDetailEvent));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Applied under the same mask as above, so the value is computed and installed in one
            // pass.
            this.rlThemeDetailShare.setOnClickListener(rlThemeDetailShareAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The fixed mCallback2 needs installing only on a full invalidate, never when a single
            // variable changes.
            this.rlThemeDetailUninstall.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current fields when the click happens, so values set since the last pass are
        // used.
        com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler themeDetailEvent = mThemeDetailEvent;
        com.tallalix.freemelite.themeclub.model.ThemesBean themesBean = mThemesBean;
        // themeDetailEvent != null
        boolean themeDetailEventJavaLangObjectNull = false;
        // themesBean != null
        boolean themesBeanJavaLangObjectNull = false;



        themeDetailEventJavaLangObjectNull = (themeDetailEvent) != (null);
        // With no handler, the uninstall click does nothing.
        if (themeDetailEventJavaLangObjectNull) {


            themesBeanJavaLangObjectNull = (themesBean) != (null);
            // With no bean, the click also does nothing, so getPackageName is never called on
            // null.
            if (themesBeanJavaLangObjectNull) {



                // Passes the clicked view and the bean's package name to the handler.
                themeDetailEvent.onUninstallThemeClick(callbackArg_0, themesBean.getPackageName());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themesBean
        flag 1 (0x2L): themeDetailEvent
        flag 3 (0x8L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Points at the handler from the most recent pass that had the handler or invalidate bit
         * set.
         */
        public com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler themeDetailEvent;
        public OnClickListenerImpl setValue(com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler value) {
            this.themeDetailEvent = value;
            // A null handler returns null, so the caller installs no listener rather than one that
            // forwards to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the clicked view to the handler's share method.
            themeDetailEvent.onShareClick(arg0);
        }
    }
}

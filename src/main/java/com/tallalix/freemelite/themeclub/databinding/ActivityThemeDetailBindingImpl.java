/*
 * Concrete binding for the theme detail screen. It maps the inflated hierarchy into the view
 * fields, including an included toolbar binding. It also wires three click listeners whose clicks
 * all arrive in _internalCallbackOnClick. Setters store a variable, OR a bit into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the object lock.
 * Listeners are attached only when the invalidateAll bit is set, because each callback reads the
 * handler, bean and activity fresh at click time. The toolbar binding is invalidated, checked and
 * executed along with this one.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;

/**
 * Implementing the callback Listener lets three OnClickListener objects route clicks back here,
 * each tagged with its own source id.
 */
public class ActivityThemeDetailBindingImpl extends ActivityThemeDetailBinding implements com.tallalix.freemelite.themeclub.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 21 slots, matching the mapBindings count. The one entry says the root (index 0) holds
        // one include, themeclub_top_toolbar_layout, whose binding goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"themeclub_top_toolbar_layout"},
            new int[] {4},
            new int[] {com.tallalix.freemelite.themeclub.R.layout.themeclub_top_toolbar_layout});
        // Maps view ids to slots 5 to 20. Slots 0 to 3 are missing because the root, the
        // author-detail text, mboundView2 and the download button are found by their binding tags.
        // Slot 4 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.theme_detail_relative, 5);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.theme_detail_scroll_view, 6);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.theme_detail_linear, 7);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.rv_theme_preview, 8);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.tv_theme_detail_author, 9);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.tv_theme_detail_file_size, 10);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.tv_theme_detail_download_count, 11);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.text_more, 12);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.rv_similar_theme, 13);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.ll_theme_no_data, 14);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.rv_theme_no_data_preview, 15);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.tv_theme_no_data_title, 16);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.tv_theme_no_data_file_size, 17);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.ad_container, 18);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.theme_detail_download_relative, 19);
        sViewsWithIds.put(com.tallalix.freemelite.themeclub.R.id.theme_detail_progressbar_id, 20);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * Has no public field. Its only role here is to receive mCallback2 in executeBindings.
     */
    @NonNull
    public final android.widget.RelativeLayout mboundView2;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    public ActivityThemeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 21-element array: slot 0 is the root, 1 to 3 are tagged views, 4 is the toolbar
        // binding and 5 to 20 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public ActivityThemeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count. The one tracked field is the toolbar binding, seen as
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[7]
            , (com.tallalix.freemelite.themeclub.ui.view.TextProgressBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ScrollView) bindings[6]
            , (com.tallalix.freemelite.themeclub.databinding.ThemeclubTopToolbarLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views located by tag have their tag cleared after mapping. The slot numbers used in the
        // casts below must match the mapping order above.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.themeDetailDownload.setTag(null);
        // Records this binding as the container of the included toolbar binding.
        setContainedBinding(this.themeDetailTopToolbar);
        this.tvThemeDetailAuthorDetail.setTag(null);
        // Stores this binding on the root view, so a later bind or lookup on that view finds it.
        setRootTag(root);
        // listeners
        mCallback2 = new com.tallalix.freemelite.themeclub.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.tallalix.freemelite.themeclub.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.tallalix.freemelite.themeclub.generated.callback.OnClickListener(this, 3);
        // Leaves mDirtyFlags at 0x20, so the first pass attaches all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        themeDetailTopToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (themeDetailTopToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.themeDetailEvent == variableId) {
            setThemeDetailEvent((com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler) variable);
        }
        else if (BR.themeDetailViewModel == variableId) {
            setThemeDetailViewModel((com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.app.Activity) variable);
        }
        else if (BR.themesBean == variableId) {
            setThemesBean((com.tallalix.freemelite.themeclub.model.ThemesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        themeDetailTopToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeThemeDetailTopToolbar((com.tallalix.freemelite.themeclub.databinding.ThemeclubTopToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; specific field ids
     * return false. executeBindings runs the toolbar through executeBindingsOn whatever this bit
     * holds.
     */
    public final boolean onChangeThemeDetailTopToolbar(com.tallalix.freemelite.themeclub.databinding.ThemeclubTopToolbarLayoutBinding ThemeDetailTopToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setThemeDetailEvent(@Nullable com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler ThemeDetailEvent) {
        this.mThemeDetailEvent = ThemeDetailEvent;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.themeDetailEvent);
        super.requestRebind();
    }

    @Override
    public void setThemeDetailViewModel(@Nullable com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel ThemeDetailViewModel) {
        this.mThemeDetailViewModel = ThemeDetailViewModel;
    }

    @Override
    public void setThemesBean(@Nullable com.tallalix.freemelite.themeclub.model.ThemesBean ThemesBean) {
        this.mThemesBean = ThemesBean;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.themesBean);
        super.requestRebind();
    }

    @Override
    public void setContext(@Nullable android.app.Activity Context) {
        this.mContext = Context;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.context);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners are attached only on full invalidation. They are fixed objects that read the
        // variables at click time, so changing a variable needs no new listener.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView2.setOnClickListener(mCallback2);
            this.themeDetailDownload.setOnClickListener(mCallback3);
            this.tvThemeDetailAuthorDetail.setOnClickListener(mCallback1);
        }
        // Runs the included toolbar's pending bindings in this same pass, after this binding's own
        // work.
        executeBindingsOn(themeDetailTopToolbar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // themeDetailEvent
        com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler themeDetailEvent = mThemeDetailEvent;
        // themesBean
        com.tallalix.freemelite.themeclub.model.ThemesBean themesBean = mThemesBean;
        // context
        android.app.Activity context = mContext;
        // themeDetailEvent != null
        boolean themeDetailEventJavaLangObjectNull3 = false;



        switch(sourceId) {
            case 1: {
                // themeDetailEvent != null
                boolean themeDetailEventJavaLangObjectNull = false;
                // themeDetailEvent
                com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler themeDetailEvent1 = mThemeDetailEvent;
                // themesBean != null
                boolean themesBeanJavaLangObjectNull1 = false;
                // themesBean
                com.tallalix.freemelite.themeclub.model.ThemesBean themesBean1 = mThemesBean;


                themeDetailEventJavaLangObjectNull = (themeDetailEvent1) != (null);
                themesBeanJavaLangObjectNull1 = (themesBean1) != (null);
                // Both handler and bean must be non-null, otherwise the click does nothing. The
                // author value is taken from the bean at click time.
                if (themeDetailEventJavaLangObjectNull) {
                    if (themesBeanJavaLangObjectNull1) {


                        themeDetailEvent1.onThemeAuthorDetailItemClick(callbackArg_0, themesBean1.getAuthor());
                    }
                }
                break;
            }
            case 2: {
                // themeDetailEvent != null
                boolean themeDetailEventJavaLangObjectNull2 = false;
                // themeDetailEvent
                com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler themeDetailEvent2 = mThemeDetailEvent;
                // themesBean != null
                boolean themesBeanJavaLangObjectNull2 = false;
                // themesBean
                com.tallalix.freemelite.themeclub.model.ThemesBean themesBean2 = mThemesBean;


                themeDetailEventJavaLangObjectNull2 = (themeDetailEvent2) != (null);
                themesBeanJavaLangObjectNull2 = (themesBean2) != (null);
                // Both handler and bean must be non-null. The bean's subject id and subjectNameZh
                // go to the handler.
                if (themeDetailEventJavaLangObjectNull2) {
                    if (themesBeanJavaLangObjectNull2) {


                        themeDetailEvent2.onSubjectThemeMoreClick(callbackArg_0, themesBean2.getSubjectId(), themesBean2.getSubjectNameZh());
                    }
                }
                break;
            }
            case 3: {
                // Only the handler must be non-null. themesBean and context are passed as they
                // are, either possibly null, so onDownLoadThemeClick sees null until setThemesBean
                // or setContext has run.
                themeDetailEventJavaLangObjectNull3 = (themeDetailEvent) != (null);
                if (themeDetailEventJavaLangObjectNull3) {


                    themeDetailEvent.onDownLoadThemeClick(callbackArg_0, themesBean, context);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): themeDetailTopToolbar
        flag 1 (0x2L): themeDetailEvent
        flag 3 (0x8L): context
        flag 4 (0x10L): themesBean
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}

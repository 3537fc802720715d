/*
 * Implements the topic item binding so that a tap on the item's FrameLayout calls the subject
 * handler with the current bean's id and name. The constructor creates one callback, mCallback1,
 * which routes back through _internalCallbackOnClick. executeBindings installs it when the
 * invalidateAll bit 0x4 is set. The setters raise bits 0x1 and 0x2 and request rebinds. Because
 * the callback reads both fields at click time, later changes take effect without reinstalling the
 * listener.
 */
package com.tallalix.freemelite.themeclub.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tallalix.freemelite.themeclub.BR;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.generated.callback.OnClickListener;
import com.tallalix.freemelite.themeclub.model.SubjectsBean;

public class ThemeclubWallpaperTopicItemBindingImpl extends ThemeclubWallpaperTopicItemBinding implements com.tallalix.freemelite.themeclub.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public ThemeclubWallpaperTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    static {
        sIncludes = null;

        // Only the two child views have ids; the FrameLayout takes slot 0, making up the 3 slots
        // requested above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallpaper_topic_image_view, 1);
        sViewsWithIds.put(R.id.wallpaper_topic_text_view, 2);
    }
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ThemeclubWallpaperTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so the first
        // executeBindings has a listener to install.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the invalidateAll bit triggers installation. Example: setSubjectsBean alone leaves
        // the flags at 0x2, so that pass changes no view, yet the next click sees the new bean.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.subjectEvent == variableId) {
            setSubjectEvent((SubjectEventHandler) variable);
        }
        else if (BR.subjectsBean == variableId) {
            setSubjectsBean((SubjectsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectEvent(@Nullable SubjectEventHandler SubjectEvent) {
        this.mSubjectEvent = SubjectEvent;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed; executeBindings does not test it, since the
            // callback reads the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subjectEvent);
        super.requestRebind();
    }
    @Override
    public void setSubjectsBean(@Nullable SubjectsBean SubjectsBean) {
        this.mSubjectsBean = SubjectsBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subjectsBean);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceId is not read because this binding creates only one callback.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        SubjectEventHandler subjectEvent = this.mSubjectEvent;
        SubjectsBean subjectsBean = this.mSubjectsBean;
        // Nothing happens unless both the handler and the bean are present, so a tap on an item
        // bound to neither is dropped.
        boolean subjectEventJavaLangObjectNull = (subjectEvent) != (null);
        if (subjectEventJavaLangObjectNull && subjectsBean != null) {
            subjectEvent.onSubjectWallpaperItemClick(callbackArg_0, subjectsBean.getSubjectId(), subjectsBean.getSubjectNameZh());
        }
    }
}

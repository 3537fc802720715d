/*
 * Concrete binding for the topic item. The root LinearLayout gets one fixed click listener,
 * mCallback1, which sends clicks back into _internalCallbackOnClick. At click time that method
 * reads the current handler and bean and calls onSubjectThemeItemClick with the subject id and
 * getSubjectNameZh value. Because the bean and handler are read only when a click happens, their
 * setters set dirty bits that executeBindings does not act on; only the invalidate bit 0x4 causes
 * the listener to be installed. mDirtyFlags is shared between the setters and the binding pass
 * under synchronized(this).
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

public class ThemeclubThemeTopicItemBindingImpl extends ThemeclubThemeTopicItemBinding implements com.tallalix.freemelite.themeclub.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 and 2 are the icon and title; index 0 is the root LinearLayout, which the
        // constructor reads directly.
        sViewsWithIds.put(R.id.iv_theme_topic_icon, 1);
        sViewsWithIds.put(R.id.tv_theme_topic_title, 2);
    }
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ThemeclubThemeTopicItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ThemeclubThemeTopicItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the located root's tag so the view's tag is free afterwards.
        this.themeTopicLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.tallalix.freemelite.themeclub.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback1 is created, so the first binding pass installs a listener that is
        // not null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that executeBindings tests.
                mDirtyFlags = 0x4L;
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
        // Checks the two declared variable ids in turn; an unknown id returns false.
        if (BR.subjectsBean == variableId) {
            setSubjectsBean((com.tallalix.freemelite.themeclub.model.SubjectsBean) variable);
        }
        else if (BR.subjectEvent == variableId) {
            setSubjectEvent((com.tallalix.freemelite.themeclub.event.SubjectEventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSubjectsBean(@Nullable com.tallalix.freemelite.themeclub.model.SubjectsBean SubjectsBean) {
        this.mSubjectsBean = SubjectsBean;
        synchronized(this) {
            // Bit 0x2 marks the bean, but it does not trigger any view update, because the click
            // callback reads mSubjectsBean directly when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subjectsBean);
        super.requestRebind();
    }
    @Override
    public void setSubjectEvent(@Nullable com.tallalix.freemelite.themeclub.event.SubjectEventHandler SubjectEvent) {
        this.mSubjectEvent = SubjectEvent;
        synchronized(this) {
            // Bit 0x1 marks the handler; as with the bean, the next click simply uses the new
            // value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subjectEvent);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so this is always false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidate installs the listener; with flags 0x3 from both setters, 0x3 &
        // 0x4 = 0 and nothing is redone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.themeTopicLayout.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields at click time, so a handler or bean set after the last binding pass is
        // used immediately.
        com.tallalix.freemelite.themeclub.event.SubjectEventHandler subjectEvent = mSubjectEvent;
        com.tallalix.freemelite.themeclub.model.SubjectsBean subjectsBean = mSubjectsBean;
        // subjectEvent != null
        boolean subjectEventJavaLangObjectNull = false;
        // subjectsBean != null
        boolean subjectsBeanJavaLangObjectNull = false;



        subjectEventJavaLangObjectNull = (subjectEvent) != (null);
        // With no handler set, the click is dropped and nothing is called.
        if (subjectEventJavaLangObjectNull) {



            subjectsBeanJavaLangObjectNull = (subjectsBean) != (null);
            // A missing bean also drops the click, so getSubjectId is never called on null.
            if (subjectsBeanJavaLangObjectNull) {




                // For example, if the bean's getSubjectId returns 7, the handler receives the
                // clicked view, 7 and the bean's getSubjectNameZh value.
                subjectEvent.onSubjectThemeItemClick(callbackArg_0, subjectsBean.getSubjectId(), subjectsBean.getSubjectNameZh());
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): subjectEvent
        flag 1 (0x2L): subjectsBean
        flag 2 (0x4L): null
    flag mapping end*/
}

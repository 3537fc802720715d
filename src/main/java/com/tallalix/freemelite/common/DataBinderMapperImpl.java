/*
 * Connects this module's four data-binding layouts to their binding classes for the AndroidX data
 * binding runtime. A layout resource id is first translated through layoutIds into a small local
 * id. The view's tag string is then checked against the expected "layout/..._0" tag before the
 * matching binding is built. getLayoutId runs the other way, from tag string to resource id
 * through LayoutTagIds. The static blocks fill these tables when each class loads, so no setup
 * call is needed.
 */
package com.tallalix.freemelite.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.freemelite.common.databinding.ActivityHotAppSettingBindingImpl;
import com.tallalix.freemelite.common.databinding.ActivityHotAppTipBindingImpl;
import com.tallalix.freemelite.common.databinding.ActivityHotAppXyBindingImpl;
import com.tallalix.freemelite.common.databinding.HotappDissagreeBottomviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final int LAYOUT_ID_SETTING = 1;
    public static final int LAYOUT_ID_TIP = 2;
    public static final int LAYOUT_ID_XY = 3;
    public static final int LAYOUT_ID_DISAGREE_BOTTOMVIEW = 4;
    /**
     * Keyed by layout resource id, valued by the LAYOUT_ID_* constants. SparseIntArray.get returns
     * 0 for a missing key, so the local ids start at 1 to keep 0 meaning "not in this module".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A layout not registered here gives 0, skips the switch and ends in the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A view from a registered layout must carry its layout tag; without one, the binding
            // cannot be matched, so this fails loudly.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            String tagValue;
            switch (localizedLayoutId) {
                case LAYOUT_ID_SETTING:
                    tagValue = "layout/activity_hot_app_setting_0";
                    // equals is called on the expected string, so a tag of any other type or value
                    // fails the match and reaches the exception below.
                    if (tagValue.equals(tag)) {
                        return new ActivityHotAppSettingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hot_app_setting is invalid. Received: " + tag);
                case LAYOUT_ID_TIP:
                    tagValue = "layout/activity_hot_app_tip_0";
                    if (tagValue.equals(tag)) {
                        return new ActivityHotAppTipBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hot_app_tip is invalid. Received: " + tag);
                case LAYOUT_ID_XY:
                    tagValue = "layout/activity_hot_app_xy_0";
                    if (tagValue.equals(tag)) {
                        return new ActivityHotAppXyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_hot_app_xy is invalid. Received: " + tag);
                case LAYOUT_ID_DISAGREE_BOTTOMVIEW:
                    tagValue = "layout/hotapp_dissagree_bottomview_0";
                    if (tagValue.equals(tag)) {
                        return new HotappDissagreeBottomviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for hotapp_dissagree_bottomview is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        if (tag == null) {
            return 0;
        }
        // For example, "layout/activity_hot_app_tip_0" gives R.layout.activity_hot_app_tip, while
        // an unknown tag gives null and is reported as 0.
        tmpVal = LayoutTagIds.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The array form never builds a binding. It returns null for a null or empty array, an
        // unregistered layout or a tagged first view, and throws only when a registered layout's
        // first view has no tag.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is registered, as "_all"; any other id gives null from SparseArray.get.
        return BrIdStrings.brStrings.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The returned list holds one extra mapper, from the library's base adapters package,
        // alongside this one.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    // Maps each layout resource to its local binding id
    static {
        layoutIds.put(R.layout.activity_hot_app_setting, LAYOUT_ID_SETTING);
        layoutIds.put(R.layout.activity_hot_app_tip, LAYOUT_ID_TIP);
        layoutIds.put(R.layout.activity_hot_app_xy, LAYOUT_ID_XY);
        layoutIds.put(R.layout.hotapp_dissagree_bottomview, LAYOUT_ID_DISAGREE_BOTTOMVIEW);
    }

    /**
     * Reverse table used by getLayoutId, from tag string to layout resource id; its keys match the
     * tag strings checked in getDataBinder.
     */
    public static class LayoutTagIds {
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(4);

        static {
            layoutTags.put("layout/activity_hot_app_setting_0", R.layout.activity_hot_app_setting);
            layoutTags.put("layout/activity_hot_app_tip_0", R.layout.activity_hot_app_tip);
            layoutTags.put("layout/activity_hot_app_xy_0", R.layout.activity_hot_app_xy);
            layoutTags.put("layout/hotapp_dissagree_bottomview_0", R.layout.hotapp_dissagree_bottomview);
        }
    }

    /**
     * Backs convertBrIdToString, from binding variable id to its name.
     */
    public static class BrIdStrings {
        public static final SparseArray<String> brStrings = new SparseArray<>(1);

        static {
            brStrings.put(0, "_all");
        }
    }
}

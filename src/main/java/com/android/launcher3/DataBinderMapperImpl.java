/*
 * Maps this module's data-binding layouts to their generated binding classes. A layout resource id
 * is first turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked against the expected "layout/<name>_0" string before the matching *BindingImpl
 * is built. InnerLayoutIdLookup does the reverse, from tag to layout id, and InnerBrLookup turns
 * BR ids into names. Ids not in the table give null, and collectDependencies adds the base
 * adapters mapper.
 */
package com.android.launcher3;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.launcher3.databinding.LikeappItemAdroiViewBindingImpl;
import com.android.launcher3.databinding.LikeappItemGmViewBindingImpl;
import com.android.launcher3.databinding.RecentItemAdroiViewBindingImpl;
import com.android.launcher3.databinding.RecentItemGmViewBindingImpl;
import com.android.launcher3.databinding.SwipeLikeappItemViewAdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * the layout is not one of these five.
     */
    private static final int LAYOUT_LIKEAPPITEMADROIVIEW = 1;
    private static final int LAYOUT_LIKEAPPITEMGMVIEW = 2;
    private static final int LAYOUT_RECENTITEMADROIVIEW = 3;
    private static final int LAYOUT_RECENTITEMGMVIEW = 4;
    private static final int LAYOUT_SWIPELIKEAPPITEMVIEWAD = 5;
    /**
     * Keys are R.layout ids and values the LAYOUT_* indices; the capacity of 5 matches the five
     * entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likeapp_item_adroi_view, LAYOUT_LIKEAPPITEMADROIVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.likeapp_item_gm_view, LAYOUT_LIKEAPPITEMGMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_item_adroi_view, LAYOUT_RECENTITEMADROIVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recent_item_gm_view, LAYOUT_RECENTITEMGMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.swipe_likeapp_item_view_ad, LAYOUT_SWIPELIKEAPPITEMVIEWAD);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.recent_item_gm_view gives 4 and picks the
        // RecentItemGmViewBindingImpl case; any other id gives 0 and ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A root view without a tag cannot be matched to a layout variant, so it throws rather
            // than returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own _0 tag; any other tag means the view does not match
            // this layout, and it throws instead of binding the wrong views.
            switch (localizedLayoutId) {
                case LAYOUT_LIKEAPPITEMADROIVIEW:
                    if ("layout/likeapp_item_adroi_view_0".equals(tag)) {
                        return new LikeappItemAdroiViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for likeapp_item_adroi_view is invalid. Received: " + tag);
                case LAYOUT_LIKEAPPITEMGMVIEW:
                    if ("layout/likeapp_item_gm_view_0".equals(tag)) {
                        return new LikeappItemGmViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for likeapp_item_gm_view is invalid. Received: " + tag);
                case LAYOUT_RECENTITEMADROIVIEW:
                    if ("layout/recent_item_adroi_view_0".equals(tag)) {
                        return new RecentItemAdroiViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_item_adroi_view is invalid. Received: " + tag);
                case LAYOUT_RECENTITEMGMVIEW:
                    if ("layout/recent_item_gm_view_0".equals(tag)) {
                        return new RecentItemGmViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for recent_item_gm_view is invalid. Received: " + tag);
                case LAYOUT_SWIPELIKEAPPITEMVIEWAD:
                    if ("layout/swipe_likeapp_item_view_ad_0".equals(tag)) {
                        return new SwipeLikeappItemViewAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for swipe_likeapp_item_view_ad is invalid. Received: " + tag);
            }
        }
        // Null is returned only for a layout id that is not in the lookup table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before views[0] is read.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // No case follows, so for a known id this returns null once the first view has a tag, and
        // throws if it has none.
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check avoids an unboxing NullPointerException for a tag that is not in the map.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 ("_all") is known; SparseArray.get returns null for any other id.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * As a nested holder, its map is built only when getLayoutId first reads sKeys.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(5);

        static {
            sKeys.put("layout/likeapp_item_adroi_view_0", R.layout.likeapp_item_adroi_view);
            sKeys.put("layout/likeapp_item_gm_view_0", R.layout.likeapp_item_gm_view);
            sKeys.put("layout/recent_item_adroi_view_0", R.layout.recent_item_adroi_view);
            sKeys.put("layout/recent_item_gm_view_0", R.layout.recent_item_gm_view);
            sKeys.put("layout/swipe_likeapp_item_view_ad_0", R.layout.swipe_likeapp_item_view_ad);
        }
    }
}

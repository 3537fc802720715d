/*
 * Maps the theme club's data-binding layouts to their binding classes for the androidx
 * data-binding runtime. getDataBinder turns a resource layout id into a local id through
 * layoutIds, checks that the root view's tag names the same layout, and builds the matching
 * binding class. getLayoutId goes the other way, from a root tag to a resource id through
 * LayoutTagIds, and convertBrIdToString names BR ids through BrIdStrings. The local constants,
 * layoutIds, the switch in getDataBinder and LayoutTagIds each list the same 42 layouts and must
 * change together.
 */
package com.tallalix.freemelite.themeclub;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tallalix.freemelite.themeclub.databinding.ActivityAuthorDetailBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ActivityMainThemeClubBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ActivityMineSystemThemeDetailBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ActivityMoreMineSourceBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ActivitySubjectThemeBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ActivitySubjectWallpaperBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ActivityThemeDetailBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ActivityThemePreviewBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ActivityWallpaperDetailBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.FragmentAuthorDetailBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.FragmentMineBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.FragmentMineChildBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.FragmentThemeBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.FragmentTheme2BindingImpl;
import com.tallalix.freemelite.themeclub.databinding.FragmentWallpaperBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.FragmentWallpaperDetailBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeClubMineSystemThemeDetailItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubAuthorDetailItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubBottomTabItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMineDownloadItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMineTabBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMineWallpaperDownloadItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMineWallpaperSysytemItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMoreMineSourceItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubRecommendThemeItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubRecommendWallpaperItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubSetwallpaperWaitingBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubSubjectThemeItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubSubjectTopToolbarLayoutBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubSubjectWallpaperItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubThemeDetailThemeShowItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubThemeSubjectTopToolbarLayoutBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubThemeTopicItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubTopToolbarLayoutBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperApplyBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperAuthorDetailItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperDetailItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperDetailLayoutBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperToolbarLayoutBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperTopicItemBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.WallpaperCommonFragmentBindingImpl;
import com.tallalix.freemelite.themeclub.databinding.WallpaperListFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The theme club's data-binding layouts: layout id to binding class, and its BR names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because 0 is what layoutIds returns for an unknown layout.
     */
    public static final int LAYOUT_ACTIVITY_AUTHOR_DETAIL = 1;
    /**
     * The constants run from 1 to 42 with no gaps, one per layout; a new layout needs an id here,
     * an entry in layoutIds, a case in getDataBinder and a tag in LayoutTagIds.
     */
    public static final int LAYOUT_ACTIVITY_MAIN_THEME_CLUB = 2;
    public static final int LAYOUT_ACTIVITY_MINE_SYSTEM_THEME_DETAIL = 3;
    public static final int LAYOUT_ACTIVITY_MORE_MINE_SOURCE = 4;
    public static final int LAYOUT_ACTIVITY_SUBJECT_THEME = 5;
    public static final int LAYOUT_ACTIVITY_SUBJECT_WALLPAPER = 6;
    public static final int LAYOUT_ACTIVITY_THEME_DETAIL = 7;
    public static final int LAYOUT_ACTIVITY_THEME_PREVIEW = 8;
    public static final int LAYOUT_ACTIVITY_WALLPAPER_DETAIL = 9;
    public static final int LAYOUT_FRAGMENT_AUTHOR_DETAIL = 10;
    public static final int LAYOUT_FRAGMENT_MINE = 11;
    public static final int LAYOUT_FRAGMENT_MINE_CHILD = 12;
    /**
     * fragment_theme and fragment_theme_2 are separate layouts with separate ids, tags and binding
     * classes.
     */
    public static final int LAYOUT_FRAGMENT_THEME = 13;
    public static final int LAYOUT_FRAGMENT_THEME_2 = 14;
    public static final int LAYOUT_FRAGMENT_WALLPAPER = 15;
    public static final int LAYOUT_FRAGMENT_WALLPAPER_DETAIL = 16;
    /**
     * This layout name starts with theme_club_ where the later ones start with themeclub_; the
     * constant, tag and binding class follow the resource name as it stands.
     */
    public static final int LAYOUT_THEME_CLUB_MINE_SYSTEM_THEME_DETAIL_ITEM = 17;
    public static final int LAYOUT_THEMECLUB_AUTHOR_DETAIL_ITEM = 18;
    public static final int LAYOUT_THEMECLUB_BOTTOM_TAB_ITEM = 19;
    public static final int LAYOUT_THEMECLUB_MINE_DOWNLOAD_ITEM = 20;
    public static final int LAYOUT_THEMECLUB_MINE_TAB = 21;
    public static final int LAYOUT_THEMECLUB_MINE_WALLPAPER_DOWNLOAD_ITEM = 22;
    /**
     * SYSYTEM follows the resource name themeclub_mine_wallpaper_sysytem_item; the tag literal and
     * the LayoutTagIds key use the same spelling, and they must stay identical for a match.
     */
    public static final int LAYOUT_THEMECLUB_MINE_WALLPAPER_SYSYTEM_ITEM = 23;
    public static final int LAYOUT_THEMECLUB_MORE_MINE_SOURCE_ITEM = 24;
    public static final int LAYOUT_THEMECLUB_RECOMMEND_THEME_ITEM = 25;
    public static final int LAYOUT_THEMECLUB_RECOMMEND_WALLPAPER_ITEM = 26;
    public static final int LAYOUT_THEMECLUB_SETWALLPAPER_WAITING = 27;
    public static final int LAYOUT_THEMECLUB_SUBJECT_THEME_ITEM = 28;
    public static final int LAYOUT_THEMECLUB_SUBJECT_TOP_TOOLBAR_LAYOUT = 29;
    public static final int LAYOUT_THEMECLUB_SUBJECT_WALLPAPER_ITEM = 30;
    public static final int LAYOUT_THEMECLUB_THEME_DETAIL_THEME_SHOW_ITEM = 31;
    public static final int LAYOUT_THEMECLUB_THEME_SUBJECT_TOP_TOOLBAR_LAYOUT = 32;
    public static final int LAYOUT_THEMECLUB_THEME_TOPIC_ITEM = 33;
    public static final int LAYOUT_THEMECLUB_TOP_TOOLBAR_LAYOUT = 34;
    public static final int LAYOUT_THEMECLUB_WALLPAPER_APPLY = 35;
    public static final int LAYOUT_THEMECLUB_WALLPAPER_AUTHOR_DETAIL_ITEM = 36;
    public static final int LAYOUT_THEMECLUB_WALLPAPER_DETAIL_ITEM = 37;
    public static final int LAYOUT_THEMECLUB_WALLPAPER_DETAIL_LAYOUT = 38;
    public static final int LAYOUT_THEMECLUB_WALLPAPER_TOOLBAR_LAYOUT = 39;
    public static final int LAYOUT_THEMECLUB_WALLPAPER_TOPIC_ITEM = 40;
    public static final int LAYOUT_WALLPAPER_COMMON_FRAGMENT = 41;
    /**
     * 42, the highest id, is also the initial capacity given to layoutIds and to
     * LayoutTagIds.layoutTags.
     */
    public static final int LAYOUT_WALLPAPER_LIST_FRAGMENT = 42;
    /**
     * Keyed by R.layout resource id, valued by local id. SparseIntArray.get returns 0 for a
     * missing key, which getDataBinder reads as not one of these layouts; the initial capacity of
     * 42 holds all 42 entries without growing.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(42);

    static {
        // Filled when the class is initialized, so the table is complete before any getDataBinder
        // call reads it.
        layoutIds.put(R.layout.activity_author_detail, LAYOUT_ACTIVITY_AUTHOR_DETAIL);
        layoutIds.put(R.layout.activity_main_theme_club, LAYOUT_ACTIVITY_MAIN_THEME_CLUB);
        layoutIds.put(R.layout.activity_mine_system_theme_detail, LAYOUT_ACTIVITY_MINE_SYSTEM_THEME_DETAIL);
        layoutIds.put(R.layout.activity_more_mine_source, LAYOUT_ACTIVITY_MORE_MINE_SOURCE);
        layoutIds.put(R.layout.activity_subject_theme, LAYOUT_ACTIVITY_SUBJECT_THEME);
        layoutIds.put(R.layout.activity_subject_wallpaper, LAYOUT_ACTIVITY_SUBJECT_WALLPAPER);
        layoutIds.put(R.layout.activity_theme_detail, LAYOUT_ACTIVITY_THEME_DETAIL);
        layoutIds.put(R.layout.activity_theme_preview, LAYOUT_ACTIVITY_THEME_PREVIEW);
        layoutIds.put(R.layout.activity_wallpaper_detail, LAYOUT_ACTIVITY_WALLPAPER_DETAIL);
        layoutIds.put(R.layout.fragment_author_detail, LAYOUT_FRAGMENT_AUTHOR_DETAIL);
        layoutIds.put(R.layout.fragment_mine, LAYOUT_FRAGMENT_MINE);
        layoutIds.put(R.layout.fragment_mine_child, LAYOUT_FRAGMENT_MINE_CHILD);
        layoutIds.put(R.layout.fragment_theme, LAYOUT_FRAGMENT_THEME);
        layoutIds.put(R.layout.fragment_theme_2, LAYOUT_FRAGMENT_THEME_2);
        layoutIds.put(R.layout.fragment_wallpaper, LAYOUT_FRAGMENT_WALLPAPER);
        layoutIds.put(R.layout.fragment_wallpaper_detail, LAYOUT_FRAGMENT_WALLPAPER_DETAIL);
        layoutIds.put(R.layout.theme_club_mine_system_theme_detail_item, LAYOUT_THEME_CLUB_MINE_SYSTEM_THEME_DETAIL_ITEM);
        layoutIds.put(R.layout.themeclub_author_detail_item, LAYOUT_THEMECLUB_AUTHOR_DETAIL_ITEM);
        layoutIds.put(R.layout.themeclub_bottom_tab_item, LAYOUT_THEMECLUB_BOTTOM_TAB_ITEM);
        layoutIds.put(R.layout.themeclub_mine_download_item, LAYOUT_THEMECLUB_MINE_DOWNLOAD_ITEM);
        layoutIds.put(R.layout.themeclub_mine_tab, LAYOUT_THEMECLUB_MINE_TAB);
        layoutIds.put(R.layout.themeclub_mine_wallpaper_download_item, LAYOUT_THEMECLUB_MINE_WALLPAPER_DOWNLOAD_ITEM);
        layoutIds.put(R.layout.themeclub_mine_wallpaper_sysytem_item, LAYOUT_THEMECLUB_MINE_WALLPAPER_SYSYTEM_ITEM);
        layoutIds.put(R.layout.themeclub_more_mine_source_item, LAYOUT_THEMECLUB_MORE_MINE_SOURCE_ITEM);
        layoutIds.put(R.layout.themeclub_recommend_theme_item, LAYOUT_THEMECLUB_RECOMMEND_THEME_ITEM);
        layoutIds.put(R.layout.themeclub_recommend_wallpaper_item, LAYOUT_THEMECLUB_RECOMMEND_WALLPAPER_ITEM);
        layoutIds.put(R.layout.themeclub_setwallpaper_waiting, LAYOUT_THEMECLUB_SETWALLPAPER_WAITING);
        layoutIds.put(R.layout.themeclub_subject_theme_item, LAYOUT_THEMECLUB_SUBJECT_THEME_ITEM);
        layoutIds.put(R.layout.themeclub_subject_top_toolbar_layout, LAYOUT_THEMECLUB_SUBJECT_TOP_TOOLBAR_LAYOUT);
        layoutIds.put(R.layout.themeclub_subject_wallpaper_item, LAYOUT_THEMECLUB_SUBJECT_WALLPAPER_ITEM);
        layoutIds.put(R.layout.themeclub_theme_detail_theme_show_item, LAYOUT_THEMECLUB_THEME_DETAIL_THEME_SHOW_ITEM);
        layoutIds.put(R.layout.themeclub_theme_subject_top_toolbar_layout, LAYOUT_THEMECLUB_THEME_SUBJECT_TOP_TOOLBAR_LAYOUT);
        layoutIds.put(R.layout.themeclub_theme_topic_item, LAYOUT_THEMECLUB_THEME_TOPIC_ITEM);
        layoutIds.put(R.layout.themeclub_top_toolbar_layout, LAYOUT_THEMECLUB_TOP_TOOLBAR_LAYOUT);
        layoutIds.put(R.layout.themeclub_wallpaper_apply, LAYOUT_THEMECLUB_WALLPAPER_APPLY);
        layoutIds.put(R.layout.themeclub_wallpaper_author_detail_item, LAYOUT_THEMECLUB_WALLPAPER_AUTHOR_DETAIL_ITEM);
        layoutIds.put(R.layout.themeclub_wallpaper_detail_item, LAYOUT_THEMECLUB_WALLPAPER_DETAIL_ITEM);
        layoutIds.put(R.layout.themeclub_wallpaper_detail_layout, LAYOUT_THEMECLUB_WALLPAPER_DETAIL_LAYOUT);
        layoutIds.put(R.layout.themeclub_wallpaper_toolbar_layout, LAYOUT_THEMECLUB_WALLPAPER_TOOLBAR_LAYOUT);
        layoutIds.put(R.layout.themeclub_wallpaper_topic_item, LAYOUT_THEMECLUB_WALLPAPER_TOPIC_ITEM);
        layoutIds.put(R.layout.wallpaper_common_fragment, LAYOUT_WALLPAPER_COMMON_FRAGMENT);
        layoutIds.put(R.layout.wallpaper_list_fragment, LAYOUT_WALLPAPER_LIST_FRAGMENT);
    }

    /**
     * Example: layoutId R.layout.fragment_mine maps to local id 11; the root tag must then equal
     * "layout/fragment_mine_0", and a FragmentMineBindingImpl is returned for the view.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A resource id missing from the table gives 0, which skips the tag check and the switch
        // and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only for known layouts; for an unknown layoutId a tagless view is
            // not an error here.
            Object tag = view.getTag();
            // A known layout whose root carries no tag fails with a RuntimeException before any
            // case is tried.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, so none falls through into the next.
            // equals is called on the literal, so a tag that is not a String fails the match and
            // shows up in the message through its toString.
            switch (localizedLayoutId) {
                // Trace: R.layout.activity_author_detail gives local id 1, the tag
                // "layout/activity_author_detail_0" matches, and an
                // ActivityAuthorDetailBindingImpl is built on the view.
                case LAYOUT_ACTIVITY_AUTHOR_DETAIL:
                    if ("layout/activity_author_detail_0".equals(tag)) {
                        return new ActivityAuthorDetailBindingImpl(bindingComponent, view);
                    }
                    // A view whose tag names another layout, e.g. "layout/fragment_mine_0" passed
                    // with activity_author_detail's id, ends here; the message names the expected
                    // layout and the tag received.
                    throw new IllegalArgumentException("The tag for activity_author_detail is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_MAIN_THEME_CLUB:
                    if ("layout/activity_main_theme_club_0".equals(tag)) {
                        return new ActivityMainThemeClubBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_theme_club is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_MINE_SYSTEM_THEME_DETAIL:
                    if ("layout/activity_mine_system_theme_detail_0".equals(tag)) {
                        return new ActivityMineSystemThemeDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_mine_system_theme_detail is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_MORE_MINE_SOURCE:
                    if ("layout/activity_more_mine_source_0".equals(tag)) {
                        return new ActivityMoreMineSourceBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_more_mine_source is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_SUBJECT_THEME:
                    if ("layout/activity_subject_theme_0".equals(tag)) {
                        return new ActivitySubjectThemeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subject_theme is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_SUBJECT_WALLPAPER:
                    if ("layout/activity_subject_wallpaper_0".equals(tag)) {
                        return new ActivitySubjectWallpaperBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_subject_wallpaper is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_THEME_DETAIL:
                    if ("layout/activity_theme_detail_0".equals(tag)) {
                        return new ActivityThemeDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_theme_detail is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_THEME_PREVIEW:
                    if ("layout/activity_theme_preview_0".equals(tag)) {
                        return new ActivityThemePreviewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_theme_preview is invalid. Received: " + tag);
                case LAYOUT_ACTIVITY_WALLPAPER_DETAIL:
                    if ("layout/activity_wallpaper_detail_0".equals(tag)) {
                        return new ActivityWallpaperDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wallpaper_detail is invalid. Received: " + tag);
                // Local ids 10 to 16 are the fragment_ layouts; each follows the same
                // match-then-build pattern as the activity cases above.
                case LAYOUT_FRAGMENT_AUTHOR_DETAIL:
                    if ("layout/fragment_author_detail_0".equals(tag)) {
                        return new FragmentAuthorDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_author_detail is invalid. Received: " + tag);
                case LAYOUT_FRAGMENT_MINE:
                    if ("layout/fragment_mine_0".equals(tag)) {
                        return new FragmentMineBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                case LAYOUT_FRAGMENT_MINE_CHILD:
                    if ("layout/fragment_mine_child_0".equals(tag)) {
                        return new FragmentMineChildBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_mine_child is invalid. Received: " + tag);
                case LAYOUT_FRAGMENT_THEME:
                    if ("layout/fragment_theme_0".equals(tag)) {
                        return new FragmentThemeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_theme is invalid. Received: " + tag);
                // A fragment_theme root, tagged "layout/fragment_theme_0", passed with
                // R.layout.fragment_theme_2 throws here, because equals compares the whole string,
                // not a prefix.
                case LAYOUT_FRAGMENT_THEME_2:
                    if ("layout/fragment_theme_2_0".equals(tag)) {
                        return new FragmentTheme2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_theme_2 is invalid. Received: " + tag);
                case LAYOUT_FRAGMENT_WALLPAPER:
                    if ("layout/fragment_wallpaper_0".equals(tag)) {
                        return new FragmentWallpaperBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallpaper is invalid. Received: " + tag);
                case LAYOUT_FRAGMENT_WALLPAPER_DETAIL:
                    if ("layout/fragment_wallpaper_detail_0".equals(tag)) {
                        return new FragmentWallpaperDetailBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_wallpaper_detail is invalid. Received: " + tag);
                // The tag keeps the theme_club_ spelling of the resource name, while the binding
                // class is ThemeClubMineSystemThemeDetailItemBindingImpl.
                case LAYOUT_THEME_CLUB_MINE_SYSTEM_THEME_DETAIL_ITEM:
                    if ("layout/theme_club_mine_system_theme_detail_item_0".equals(tag)) {
                        return new ThemeClubMineSystemThemeDetailItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for theme_club_mine_system_theme_detail_item is invalid. Received: " + tag);
                // From local id 18 onward the names share the themeclub_ prefix, up to id 40.
                case LAYOUT_THEMECLUB_AUTHOR_DETAIL_ITEM:
                    if ("layout/themeclub_author_detail_item_0".equals(tag)) {
                        return new ThemeclubAuthorDetailItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_author_detail_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_BOTTOM_TAB_ITEM:
                    if ("layout/themeclub_bottom_tab_item_0".equals(tag)) {
                        return new ThemeclubBottomTabItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_bottom_tab_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_MINE_DOWNLOAD_ITEM:
                    if ("layout/themeclub_mine_download_item_0".equals(tag)) {
                        return new ThemeclubMineDownloadItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_mine_download_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_MINE_TAB:
                    if ("layout/themeclub_mine_tab_0".equals(tag)) {
                        return new ThemeclubMineTabBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_mine_tab is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_MINE_WALLPAPER_DOWNLOAD_ITEM:
                    if ("layout/themeclub_mine_wallpaper_download_item_0".equals(tag)) {
                        return new ThemeclubMineWallpaperDownloadItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_mine_wallpaper_download_item is invalid. Received: " + tag);
                // The tag string here uses the sysytem spelling of the resource name; a tag
                // spelled any other way would not match and would throw.
                case LAYOUT_THEMECLUB_MINE_WALLPAPER_SYSYTEM_ITEM:
                    if ("layout/themeclub_mine_wallpaper_sysytem_item_0".equals(tag)) {
                        return new ThemeclubMineWallpaperSysytemItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_mine_wallpaper_sysytem_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_MORE_MINE_SOURCE_ITEM:
                    if ("layout/themeclub_more_mine_source_item_0".equals(tag)) {
                        return new ThemeclubMoreMineSourceItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_more_mine_source_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_RECOMMEND_THEME_ITEM:
                    if ("layout/themeclub_recommend_theme_item_0".equals(tag)) {
                        return new ThemeclubRecommendThemeItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_recommend_theme_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_RECOMMEND_WALLPAPER_ITEM:
                    if ("layout/themeclub_recommend_wallpaper_item_0".equals(tag)) {
                        return new ThemeclubRecommendWallpaperItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_recommend_wallpaper_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_SETWALLPAPER_WAITING:
                    if ("layout/themeclub_setwallpaper_waiting_0".equals(tag)) {
                        return new ThemeclubSetwallpaperWaitingBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_setwallpaper_waiting is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_SUBJECT_THEME_ITEM:
                    if ("layout/themeclub_subject_theme_item_0".equals(tag)) {
                        return new ThemeclubSubjectThemeItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_subject_theme_item is invalid. Received: " + tag);
                // Compare case 32: themeclub_subject_top_toolbar_layout and
                // themeclub_theme_subject_top_toolbar_layout are distinct layouts whose tags
                // differ only by the theme_ part, and exact equality keeps them apart.
                case LAYOUT_THEMECLUB_SUBJECT_TOP_TOOLBAR_LAYOUT:
                    if ("layout/themeclub_subject_top_toolbar_layout_0".equals(tag)) {
                        return new ThemeclubSubjectTopToolbarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_subject_top_toolbar_layout is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_SUBJECT_WALLPAPER_ITEM:
                    if ("layout/themeclub_subject_wallpaper_item_0".equals(tag)) {
                        return new ThemeclubSubjectWallpaperItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_subject_wallpaper_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_THEME_DETAIL_THEME_SHOW_ITEM:
                    if ("layout/themeclub_theme_detail_theme_show_item_0".equals(tag)) {
                        return new ThemeclubThemeDetailThemeShowItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_theme_detail_theme_show_item is invalid. Received: " + tag);
                // Local id 32; the tag differs from case 29 only by theme_ after the themeclub_
                // prefix, so each of these roots binds only to its own class.
                case LAYOUT_THEMECLUB_THEME_SUBJECT_TOP_TOOLBAR_LAYOUT:
                    if ("layout/themeclub_theme_subject_top_toolbar_layout_0".equals(tag)) {
                        return new ThemeclubThemeSubjectTopToolbarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_theme_subject_top_toolbar_layout is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_THEME_TOPIC_ITEM:
                    if ("layout/themeclub_theme_topic_item_0".equals(tag)) {
                        return new ThemeclubThemeTopicItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_theme_topic_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_TOP_TOOLBAR_LAYOUT:
                    if ("layout/themeclub_top_toolbar_layout_0".equals(tag)) {
                        return new ThemeclubTopToolbarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_top_toolbar_layout is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_WALLPAPER_APPLY:
                    if ("layout/themeclub_wallpaper_apply_0".equals(tag)) {
                        return new ThemeclubWallpaperApplyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_wallpaper_apply is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_WALLPAPER_AUTHOR_DETAIL_ITEM:
                    if ("layout/themeclub_wallpaper_author_detail_item_0".equals(tag)) {
                        return new ThemeclubWallpaperAuthorDetailItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_wallpaper_author_detail_item is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_WALLPAPER_DETAIL_ITEM:
                    if ("layout/themeclub_wallpaper_detail_item_0".equals(tag)) {
                        return new ThemeclubWallpaperDetailItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_wallpaper_detail_item is invalid. Received: " + tag);
                // themeclub_wallpaper_detail_item and themeclub_wallpaper_detail_layout, ids 37
                // and 38, share a prefix but differ in their last word, so each tag matches only
                // its own case.
                case LAYOUT_THEMECLUB_WALLPAPER_DETAIL_LAYOUT:
                    if ("layout/themeclub_wallpaper_detail_layout_0".equals(tag)) {
                        return new ThemeclubWallpaperDetailLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_wallpaper_detail_layout is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_WALLPAPER_TOOLBAR_LAYOUT:
                    if ("layout/themeclub_wallpaper_toolbar_layout_0".equals(tag)) {
                        return new ThemeclubWallpaperToolbarLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_wallpaper_toolbar_layout is invalid. Received: " + tag);
                case LAYOUT_THEMECLUB_WALLPAPER_TOPIC_ITEM:
                    if ("layout/themeclub_wallpaper_topic_item_0".equals(tag)) {
                        return new ThemeclubWallpaperTopicItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for themeclub_wallpaper_topic_item is invalid. Received: " + tag);
                // Local ids 41 and 42 close the list; their layout names start with wallpaper_
                // rather than themeclub_.
                case LAYOUT_WALLPAPER_COMMON_FRAGMENT:
                    if ("layout/wallpaper_common_fragment_0".equals(tag)) {
                        return new WallpaperCommonFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_common_fragment is invalid. Received: " + tag);
                // Last case: local id 42, the highest value stored in layoutIds.
                case LAYOUT_WALLPAPER_LIST_FRAGMENT:
                    if ("layout/wallpaper_list_fragment_0".equals(tag)) {
                        return new WallpaperListFragmentBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for wallpaper_list_fragment is invalid. Received: " + tag);
            }
        }
        // Reached only when layoutIds has no entry for layoutId, because every local id stored
        // there has a case that returns or throws; null tells the caller this mapper has no
        // binding for that layout.
        return null;
    }

    /**
     * Example: a known layoutId with views[0] tagged returns null, and with views[0] untagged
     * throws; a null or empty array, or an unknown layoutId, returns null. The tests run left to
     * right, so views[0] is read only after the array is known to be non-empty and the layout
     * known.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No layout here has a merge root, so a binding never spans several views.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse of the tag check: e.g. "layout/fragment_theme_2_0" gives R.layout.fragment_theme_2,
     * which layoutIds maps to 14. A null or unknown tag gives 0, the same not-found value
     * layoutIds uses. The first call here initializes the nested LayoutTagIds class.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagIds.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Unknown BR ids give null, as SparseArray.get does for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return BrIdStrings.brStrings.get(localId);
    }

    /**
     * A new list holding a new base adapters mapper is built on every call; nothing is cached
     * here.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Keys must match the literals compared in getDataBinder character for character. HashMap(42)
     * rounds up to 64 buckets with a resize threshold of 48 at the default 0.75 load factor, so
     * the 42 entries never trigger a resize.
     */
    public static class LayoutTagIds {
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(42);

        static {
            // Example: this entry lets getLayoutId("layout/activity_author_detail_0") return
            // R.layout.activity_author_detail, which layoutIds then maps to local id 1.
            layoutTags.put("layout/activity_author_detail_0", R.layout.activity_author_detail);
            layoutTags.put("layout/activity_main_theme_club_0", R.layout.activity_main_theme_club);
            layoutTags.put("layout/activity_mine_system_theme_detail_0", R.layout.activity_mine_system_theme_detail);
            layoutTags.put("layout/activity_more_mine_source_0", R.layout.activity_more_mine_source);
            layoutTags.put("layout/activity_subject_theme_0", R.layout.activity_subject_theme);
            layoutTags.put("layout/activity_subject_wallpaper_0", R.layout.activity_subject_wallpaper);
            layoutTags.put("layout/activity_theme_detail_0", R.layout.activity_theme_detail);
            layoutTags.put("layout/activity_theme_preview_0", R.layout.activity_theme_preview);
            layoutTags.put("layout/activity_wallpaper_detail_0", R.layout.activity_wallpaper_detail);
            layoutTags.put("layout/fragment_author_detail_0", R.layout.fragment_author_detail);
            layoutTags.put("layout/fragment_mine_0", R.layout.fragment_mine);
            layoutTags.put("layout/fragment_mine_child_0", R.layout.fragment_mine_child);
            layoutTags.put("layout/fragment_theme_0", R.layout.fragment_theme);
            layoutTags.put("layout/fragment_theme_2_0", R.layout.fragment_theme_2);
            layoutTags.put("layout/fragment_wallpaper_0", R.layout.fragment_wallpaper);
            layoutTags.put("layout/fragment_wallpaper_detail_0", R.layout.fragment_wallpaper_detail);
            layoutTags.put("layout/theme_club_mine_system_theme_detail_item_0", R.layout.theme_club_mine_system_theme_detail_item);
            layoutTags.put("layout/themeclub_author_detail_item_0", R.layout.themeclub_author_detail_item);
            layoutTags.put("layout/themeclub_bottom_tab_item_0", R.layout.themeclub_bottom_tab_item);
            layoutTags.put("layout/themeclub_mine_download_item_0", R.layout.themeclub_mine_download_item);
            layoutTags.put("layout/themeclub_mine_tab_0", R.layout.themeclub_mine_tab);
            layoutTags.put("layout/themeclub_mine_wallpaper_download_item_0", R.layout.themeclub_mine_wallpaper_download_item);
            layoutTags.put("layout/themeclub_mine_wallpaper_sysytem_item_0", R.layout.themeclub_mine_wallpaper_sysytem_item);
            layoutTags.put("layout/themeclub_more_mine_source_item_0", R.layout.themeclub_more_mine_source_item);
            layoutTags.put("layout/themeclub_recommend_theme_item_0", R.layout.themeclub_recommend_theme_item);
            layoutTags.put("layout/themeclub_recommend_wallpaper_item_0", R.layout.themeclub_recommend_wallpaper_item);
            layoutTags.put("layout/themeclub_setwallpaper_waiting_0", R.layout.themeclub_setwallpaper_waiting);
            layoutTags.put("layout/themeclub_subject_theme_item_0", R.layout.themeclub_subject_theme_item);
            layoutTags.put("layout/themeclub_subject_top_toolbar_layout_0", R.layout.themeclub_subject_top_toolbar_layout);
            layoutTags.put("layout/themeclub_subject_wallpaper_item_0", R.layout.themeclub_subject_wallpaper_item);
            layoutTags.put("layout/themeclub_theme_detail_theme_show_item_0", R.layout.themeclub_theme_detail_theme_show_item);
            layoutTags.put("layout/themeclub_theme_subject_top_toolbar_layout_0", R.layout.themeclub_theme_subject_top_toolbar_layout);
            layoutTags.put("layout/themeclub_theme_topic_item_0", R.layout.themeclub_theme_topic_item);
            layoutTags.put("layout/themeclub_top_toolbar_layout_0", R.layout.themeclub_top_toolbar_layout);
            layoutTags.put("layout/themeclub_wallpaper_apply_0", R.layout.themeclub_wallpaper_apply);
            layoutTags.put("layout/themeclub_wallpaper_author_detail_item_0", R.layout.themeclub_wallpaper_author_detail_item);
            layoutTags.put("layout/themeclub_wallpaper_detail_item_0", R.layout.themeclub_wallpaper_detail_item);
            layoutTags.put("layout/themeclub_wallpaper_detail_layout_0", R.layout.themeclub_wallpaper_detail_layout);
            layoutTags.put("layout/themeclub_wallpaper_toolbar_layout_0", R.layout.themeclub_wallpaper_toolbar_layout);
            layoutTags.put("layout/themeclub_wallpaper_topic_item_0", R.layout.themeclub_wallpaper_topic_item);
            layoutTags.put("layout/wallpaper_common_fragment_0", R.layout.wallpaper_common_fragment);
            layoutTags.put("layout/wallpaper_list_fragment_0", R.layout.wallpaper_list_fragment);
        }
    }

    /**
     * Names for the BR ids this module's bindings use: 16 entries, matching the SparseArray's
     * initial capacity of 16.
     */
    public static class BrIdStrings {
        public static final SparseArray<String> brStrings = new SparseArray<>(16);

        static {
            // _all gets a name here like any other property id, so convertBrIdToString can report
            // it too.
            brStrings.put(BR._all, "_all");
            // Wallpaperbean here and wallpaperBean further down differ only in case; they are
            // separate BR ids with separate names, so both entries are needed.
            brStrings.put(BR.Wallpaperbean, "Wallpaperbean");
            brStrings.put(BR.context, "context");
            brStrings.put(BR.mineFragmentEvent, "mineFragmentEvent");
            brStrings.put(BR.subjectEvent, "subjectEvent");
            brStrings.put(BR.subjectsBean, "subjectsBean");
            brStrings.put(BR.themeDetailEvent, "themeDetailEvent");
            brStrings.put(BR.themeDetailViewModel, "themeDetailViewModel");
            brStrings.put(BR.themeEntity, "themeEntity");
            brStrings.put(BR.themeFragmentEvent, "themeFragmentEvent");
            brStrings.put(BR.themesBean, "themesBean");
            brStrings.put(BR.wallpaperBean, "wallpaperBean");
            brStrings.put(BR.wallpaperDEvent, "wallpaperDEvent");
            brStrings.put(BR.wallpaperDetail, "wallpaperDetail");
            brStrings.put(BR.wallpaperDetailViewModel, "wallpaperDetailViewModel");
            // Last entry; a BR id that is not listed here makes convertBrIdToString return null.
            brStrings.put(BR.wallpaperEvent, "wallpaperEvent");
        }
    }
}

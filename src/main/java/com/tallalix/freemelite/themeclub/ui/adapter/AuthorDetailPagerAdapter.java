/*
 * Supplies the pages of an author's detail pager, one page per entry in `tabModels`. Each tab's
 * tag picks either a themes fragment or a wallpapers fragment, and both get `author` under the
 * argument key "author". Any other tag, or a null tab list, gives a `DefaultFragment`.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.model.TabModel;
import com.tallalix.freemelite.themeclub.ui.fragment.DefaultFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.ThemeAuthorDetailFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.WallpaperAuthorDetailFragment;

import java.util.List;

public class AuthorDetailPagerAdapter extends FragmentStatePagerAdapter {

    public List<TabModel> tabModels;

    public String author;

    public AuthorDetailPagerAdapter(FragmentManager fm, List<TabModel> tabModels, String author) {
        super(fm);
        this.tabModels = tabModels;
        this.author = author;
    }

    @Override
    public int getCount() {
        // A null tab list means zero pages, so `getItem` is never asked for a position in that
        // case.
        return tabModels == null ? 0 : tabModels.size();
    }

    @Override
    public Fragment getItem(int position) {
        if (tabModels != null) {
            // `position` must be below `tabModels.size()`; the pager only requests positions below
            // `getCount()`, which guarantees this.
            int current_tag = tabModels.get(position).getTabTag();
            // A fresh `Bundle` is built per call, so each fragment owns its own arguments.
            Bundle bundle = new Bundle();
            // 13: author's themes tab, 14: author's wallpapers tab
            if (current_tag == ThemeClubConfig.FragmentTag.AUTHOR_THEME_FRAGMENT) {
                Fragment fragment = new ThemeAuthorDetailFragment();
                bundle.putString("author", author);
                fragment.setArguments(bundle);
                return fragment;
            } else if (current_tag == ThemeClubConfig.FragmentTag.AUTHOR_WALLPAPER_FRAGMENT) {
                Fragment fragment = new WallpaperAuthorDetailFragment();
                bundle.putString("author", author);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
        // Reached for a null list or for a tag that matches neither author tab, so the pager
        // always gets a non-null page.
        return new DefaultFragment();
    }
}

/*
 * Maps a navigation tag from ThemeClubConfig.FragmentTag to a fragment, returning a new instance
 * on each call and never null.
 */
package com.tallalix.freemelite.themeclub.ui.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.ui.fragment.DefaultFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.MineChildFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.MineFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.ThemeFragment;
import com.tallalix.freemelite.themeclub.ui.fragment.WallpaperFragment;

public class FragmentFactory {
    public static Fragment createFragment(int navgiationSelected) {

        Fragment fragment = null;
        Bundle bundle = new Bundle();
        switch (navgiationSelected) {
            case ThemeClubConfig.FragmentTag.LOCKSCREEN_FRAGMENT:
            // These three tags share one fragment class, told apart by the tag stored under
            // "fragmentTagKey" in its arguments; the other cases get no arguments, although a
            // bundle is built on every call.
            case ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT:
            case ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT:
                fragment = new MineChildFragment();
                bundle.putInt("fragmentTagKey",navgiationSelected);
                fragment.setArguments(bundle);
                break;
            case ThemeClubConfig.FragmentTag.THEME_FRAGMENT:
                fragment = new ThemeFragment();
                break;
            case ThemeClubConfig.FragmentTag.WALLPAPER_FRAGMENT:
                fragment = new WallpaperFragment();
                break;
            case ThemeClubConfig.FragmentTag.MINE_FRAGMENT:
                fragment = new MineFragment();
                break;
            default:
                // Any unrecognised tag falls back to DefaultFragment.
                fragment = new DefaultFragment();
                break;
        }

        return fragment;
    }
}

/*
 * Full-screen popup that applies a wallpaper, given as a path and a bitmap, to the home screen,
 * the lock screen or both through WallpaperUtils.setNewWallpaper, reporting to the given progress
 * view. Every click inside it ends by dismissing it, and dismissal drops the held activity, bitmap
 * and progress view.
 */
package com.tallalix.freemelite.themeclub.ui.view;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperApplyBinding;
import com.tallalix.freemelite.themeclub.observer.ISetWallpaperProgressView;

public class MyPopupWindow extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public String path;
    public Bitmap bitmap;
    public ISetWallpaperProgressView progressView;

    public MyPopupWindow(final Activity activity, View view, String path, Bitmap bitmap, ISetWallpaperProgressView progressView) {
        // The final true makes the popup focusable.
        super(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        this.activity = activity;
        this.path = path;
        this.bitmap = bitmap;
        this.progressView = progressView;

        ThemeclubWallpaperApplyBinding binding = DataBindingUtil.bind(view);

        WallpaperUtils.fitPopupWindowOverStatusBar(this, true);

        // A click on the root outside the three buttons matches no id in onClick, so it only
        // dismisses the popup without applying anything.
        view.setOnClickListener(this);    // 实现根view(popup所有的区域)的点击事件，能够响应到onClick();
        binding.wallpaperApplyLaunch.setOnClickListener(this);
        binding.wallpaperApplyLockscreen.setOnClickListener(this);
        binding.wallpaperApplyAll.setOnClickListener(this);

        // 弹窗消失时释放引用
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                MyPopupWindow.this.activity = null;
                MyPopupWindow.this.bitmap = null;
                MyPopupWindow.this.progressView = null;
            }
        });
    }

    @Override
    public void onClick(View view) {

        // The button id picks the WallpaperManager target: FLAG_SYSTEM for the launcher, FLAG_LOCK
        // for the lock screen, and both flags ORed for all.
        if (view.getId() == R.id.wallpaper_apply_launch) {
            WallpaperUtils.setNewWallpaper(activity, path, bitmap, progressView, WallpaperManager.FLAG_SYSTEM);
        } else if (view.getId() == R.id.wallpaper_apply_lockscreen) {
            WallpaperUtils.setNewWallpaper(activity, path, bitmap, progressView, WallpaperManager.FLAG_LOCK);
        } else if (view.getId() == R.id.wallpaper_apply_all) {
            WallpaperUtils.setNewWallpaper(activity, path, bitmap, progressView, WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK);
        }
        // The dismiss listener clears the activity, bitmap and progress view, but path stays set.
        dismiss();
    }
}

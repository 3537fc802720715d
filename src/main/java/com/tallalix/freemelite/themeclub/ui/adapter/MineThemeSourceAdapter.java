/*
 * Lists themes in a `RecyclerView`, either those on the device or those downloaded, as chosen by
 * `sourceTag` at construction. The adapter observes both view-model lists, but each observer keeps
 * its list only when it matches `sourceTag`. Binding a row loads its image through the given Glide
 * `RequestManager`, sets a display name, and shows a used tag when the row's package matches the
 * launcher's current theme package. `updateUsedTag` also stores that current package, and
 * `onClick` compares against it to decide whether to act. A click on the current theme, or one
 * made while the current package is still unknown, does nothing.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.Utilities;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMineDownloadItemBinding;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.event.MineFragmentEventHandler;
import com.tallalix.freemelite.themeclub.viewmodel.MineChildFragmentViewModel;

import java.io.File;
import java.util.List;

public class MineThemeSourceAdapter extends RecyclerView.Adapter<MineThemeSourceAdapter.MineDownloadThemeViewHolder> implements View.OnClickListener {
    /**
     * Filled only by the download-list observer when `sourceTag` is `DOWNLOAD_SOURCE`; otherwise
     * it stays null.
     */
    public List<ThemeEntity> mDownloadThemeList;

    /**
     * Filled only by the system-list observer when `sourceTag` is `SYSTEM_SOURCE`.
     */
    public List<ThemeEntity> mSystemThemeList;

    /**
     * Created on the first `onCreateViewHolder`; its null check also decides when `context` is
     * captured.
     */
    public LayoutInflater inflater;
    public RequestManager requestManager;

    // 0: themes in device, 1: downloaded themes
    public int sourceTag;
    /**
     * Rewritten on every row binding; `onClick` reads whatever the last binding stored. Before any
     * binding it is null, so `TextUtils.isEmpty` makes clicks do nothing.
     */
    public String currentThemePackage;
    public Context context;


    public MineThemeSourceAdapter(RequestManager requestManager, MineChildFragmentViewModel viewModel, LifecycleOwner owner, int sourceTag) {
        this.requestManager = requestManager;
        this.sourceTag = sourceTag;
        viewModel.mDownloadThemeEntityListValue.observe(owner, new Observer<List<ThemeEntity>>() {
            @Override
            public void onChanged(@Nullable List<ThemeEntity> themeEntityList) {
                if (MineThemeSourceAdapter.this.sourceTag == ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE) {
                    MineThemeSourceAdapter.this.mDownloadThemeList = themeEntityList;
                    notifyDataSetChanged();
                }
            }
        });
        viewModel.mSystemThemeEntityListValue.observe(owner, new Observer<List<ThemeEntity>>() {
            @Override
            public void onChanged(@Nullable List<ThemeEntity> themeEntityList) {
                if (MineThemeSourceAdapter.this.sourceTag == ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE) {
                    MineThemeSourceAdapter.this.mSystemThemeList = themeEntityList;
                    notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Reads the current theme package from the content resolver under "launcher.theme_package",
     * using the home launcher from `Utilities`, and repeats that lookup for every bound row. For
     * example, if the current package and `currentPackage` are both "a.b", the tag is shown; if
     * the current package is null, it is hidden.
     */
    public final void updateUsedTag(TextView usedTagTextView, String currentPackage) {
        currentThemePackage = ThemeApplyUtils.getCurrentUseThemePackageString(context.getContentResolver(), "launcher.theme_package", Utilities.getHomeLauncher(context));
        if (currentThemePackage != null && currentThemePackage.equals(currentPackage)) {
            usedTagTextView.setVisibility(View.VISIBLE);
        } else {
            usedTagTextView.setVisibility(View.GONE);
        }
    }


    /**
     * Looks up the framework drawable "default_wallpaper" in the "android" package.
     * `getIdentifier` returns 0 when no such resource exists, and any exception also falls through
     * to 0.
     */
    public static int getDefaultWallpaperId(Context context) {
        try {
            final int defWallpaperId = context.getResources().getIdentifier(
                    "default_wallpaper", "drawable", "android");
            if (defWallpaperId > 0) {
                return defWallpaperId;
            }
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // Counts only the list that matches `sourceTag`; a null list or any other tag value gives
        // 0 rows.
        int size = 0;
        if (sourceTag == ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE) {
            size = mSystemThemeList == null ? 0 : mSystemThemeList.size();
        } else if (sourceTag == ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE) {
            size = mDownloadThemeList == null ? 0 : mDownloadThemeList.size();
        }
        return size;
    }

    @Override
    public void onClick(View v) {
        if (sourceTag == ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE) {
            // The view's tag holds the row position. A system theme whose package is this app's
            // own is applied directly, which needs `context` to be an Activity for the cast.
            if (mSystemThemeList.get((int) v.getTag()).getPackageName().equals(context.getPackageName())) {
                if (!TextUtils.isEmpty(currentThemePackage) && !currentThemePackage.equals(mSystemThemeList.get((int) v.getTag()).getPackageName())) {
                    ThemeApplyUtils.applyNewTheme((Activity) context, mSystemThemeList.get((int) v.getTag()).getPackageName());
                }
            } else {
                // Other system themes go to `MineFragmentEventHandler`, unless they are already in
                // use.
                if (!TextUtils.isEmpty(currentThemePackage) && !currentThemePackage.equals(mSystemThemeList.get((int) v.getTag()).getPackageName())) {
                    new MineFragmentEventHandler().onMineThemeItemClick(v, mSystemThemeList.get((int) v.getTag()));
                }
            }
        } else if (sourceTag == ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE) {
            // Downloaded themes follow the same rule: skip the current theme, otherwise pass the
            // entity to the event handler.
            if (!TextUtils.isEmpty(currentThemePackage) && !currentThemePackage.equals(mDownloadThemeList.get((int) v.getTag()).getPackageName())) {
                new MineFragmentEventHandler().onMineThemeItemClick(v, mDownloadThemeList.get((int) v.getTag()));
            }
        }

    }

    @Override
    public void onBindViewHolder(@NonNull MineDownloadThemeViewHolder holder, int position) {
        if (ThemeClubUtil.contextIsDestory(context)) {
            return;
        }

        if (sourceTag == ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE) {
            if (mSystemThemeList != null) {
                ThemeEntity themeEntity = mSystemThemeList.get(position);
                DebugUtil.debugTheme("Launcher.Log", "getView: getDefaultTheme = " + themeEntity.getDefaultTheme());
                DebugUtil.debugTheme("Launcher.Log", "getView: DEF_USE_SYSTEM_DEFAULT_WALLPAPER = " + Partner.getBoolean(inflater.getContext(), "def_use_system_default_wallpaper"));
                RequestBuilder<Drawable> drawableRequestBuilder;
                // The system default wallpaper is used as the image only when the entity has a
                // non-empty default-theme value and the partner flag
                // "def_use_system_default_wallpaper" is true; otherwise the entity's thumb is
                // loaded.
                if (!TextUtils.isEmpty(themeEntity.getDefaultTheme()) && Partner.getBoolean(inflater.getContext(), "def_use_system_default_wallpaper")) {
                    File file = new File("/system/media/wallpaper/default_wallpaper.jpg");
                    DebugUtil.debugTheme("Launcher.Log", "getView: exists = " + file.exists());
                    if (file.exists()) {
                        // The wallpaper file on the system partition is preferred. Without it, the
                        // framework drawable id is loaded, which may be 0 when that resource is
                        // missing.
                        drawableRequestBuilder = requestManager.load(file.getAbsolutePath());
                    } else {
                        drawableRequestBuilder = requestManager
                                .load(Integer.valueOf(getDefaultWallpaperId(inflater.getContext())));
                    }
                } else {
                    drawableRequestBuilder = requestManager.load(themeEntity.getThumb());
                }

                drawableRequestBuilder.placeholder(R.mipmap.theme_club_recommend_theme_default).
                        into(holder.binding.mineDownloadInfoBgImageView);
                // A default-theme value of exactly "default" gets the localized system-theme name
                // instead of the entity's own name.
                if ("default".equals(themeEntity.getDefaultTheme())) {
                    holder.binding.mineDownloadInfoNameTextView.setText(context.getResources().getString(R.string.theme_club_system_default_theme_name));
                } else {
                    holder.binding.mineDownloadInfoNameTextView.setText(themeEntity.getName());
                }
                updateUsedTag(holder.binding.mineDownloadUsedTagTextView, themeEntity.getPackageName());
                // Stores the position so `onClick` can find this row's entity in the list.
                holder.itemView.setTag(position);
            }

        } else if (sourceTag == ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE) {
            if (mDownloadThemeList != null) {
                ThemeEntity themeEntity = mDownloadThemeList.get(position);
                // An id of 0 loads the entity's thumb; any other id loads its preview URL.
                if (themeEntity.getId() == 0) {
                    requestManager.load(themeEntity.getThumb()).placeholder(R.mipmap.theme_club_recommend_theme_default).into(holder.binding.mineDownloadInfoBgImageView);
                } else {
                    requestManager.load(themeEntity.getPreviewUrl()).placeholder(R.mipmap.theme_club_recommend_theme_default).into(holder.binding.mineDownloadInfoBgImageView);
                }
                if ("default".equals(themeEntity.getDefaultTheme())) {
                    holder.binding.mineDownloadInfoNameTextView.setText(context.getResources().getString(R.string.theme_club_system_default_theme_name));
                } else {
                    holder.binding.mineDownloadInfoNameTextView.setText(themeEntity.getName());
                }

                updateUsedTag(holder.binding.mineDownloadUsedTagTextView, themeEntity.getPackageName());
                holder.itemView.setTag(position);
            }
        }

    }

    @NonNull
    @Override
    public MineDownloadThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater and context are set together once, from the first parent, and reused for
        // every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
            this.context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.themeclub_mine_download_item, parent, false);
        view.setOnClickListener(MineThemeSourceAdapter.this);
        ImageView mThemeImage = view.findViewById(R.id.mine_download_info_bg_image_view);
        TextView currentTV = view.findViewById(R.id.mine_download_used_tag_text_view);
        // Padding is 8dp, and `minMargin` is twice 20dp in pixels; at a density of 3.0 that gives
        // 24px and 120px. `AppUtils.calculateImageView` sizes the image and used-tag views from
        // these values and the final argument 2.
        int padding = context.getResources().getDimensionPixelSize(R.dimen.themeclub_8_dp);
        int minMargin = context.getResources().getDimensionPixelSize(R.dimen.themeclub_20_dp) * 2;
        AppUtils.calculateImageView(context, mThemeImage, currentTV, padding, minMargin, 2);
        return new MineDownloadThemeViewHolder(view);
    }

    public class MineDownloadThemeViewHolder extends RecyclerView.ViewHolder {

        public ThemeclubMineDownloadItemBinding binding;

        public MineDownloadThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the generated binding to the inflated row, so `onBindViewHolder` can reach the
            // image, name and used-tag views.
            binding = DataBindingUtil.bind(itemView);
        }
    }

}

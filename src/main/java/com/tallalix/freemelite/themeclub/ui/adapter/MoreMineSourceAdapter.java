/*
 * Shows either installed system themes or system wallpapers in a RecyclerView, picked by comparing
 * sourceType with ThemeClubConfig.FragmentTag values. Both LiveData observers on
 * MoreMineSourceViewModel always store their list and rebind, but getItemCount, onBindViewHolder
 * and onClick read only the list matching sourceType. Each bound item view keeps its position as a
 * tag, and onClick reads it to apply or open a theme, or to open the wallpaper detail screen.
 * Context and inflater are set by the first onCreateViewHolder call and are used by binding and
 * clicks from then on.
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

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeApplyUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMoreMineSourceItemBinding;
import com.tallalix.freemelite.themeclub.db.entity.ThemeEntity;
import com.tallalix.freemelite.themeclub.event.MineFragmentEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.viewmodel.MoreMineSourceViewModel;

import java.io.File;
import java.util.List;

public class MoreMineSourceAdapter extends RecyclerView.Adapter<MoreMineSourceAdapter.MoreMineSourceViewHolder>
        implements View.OnClickListener {

    public Context context;
    public LayoutInflater inflater;
    /**
     * Compared with MINE_THEME_FRAGMENT and MINE_WALLPAPER_FRAGMENT; any other value yields no
     * items and no click action.
     */
    public int sourceType;
    /**
     * Both lists hold the exact objects emitted by the view model and are null until the first
     * emission, which getItemCount counts as zero items.
     */
    public List<ThemeEntity> themeEntities;
    public List<WallpaperBean> wallpapers;

    /**
     * constructor
     *
     * @param viewModel more mine classification ViewModel
     * @param lifecycleOwner The Activity/Fragment where MoreMineSourceAdapter is located
     * @param sourceType 10 for system themes, 11 for system wallpapers
     */
    public MoreMineSourceAdapter(MoreMineSourceViewModel viewModel, LifecycleOwner lifecycleOwner, int sourceType) {

        this.sourceType = sourceType;
        // Each list is stored whatever sourceType is, so an adapter showing themes still keeps the
        // wallpaper list and rebinds when it changes.
        viewModel.mSystemThemeList.observe(lifecycleOwner, new Observer<List<ThemeEntity>>() {
            @Override
            public void onChanged(@Nullable List<ThemeEntity> themeEntities) {

                MoreMineSourceAdapter.this.themeEntities = themeEntities;
                notifyDataSetChanged();
            }
        });
        viewModel.mSystemWallpaper.observe(lifecycleOwner, new Observer<List<WallpaperBean>>() {
            @Override
            public void onChanged(@Nullable List<WallpaperBean> wallpaperBeans) {

                MoreMineSourceAdapter.this.wallpapers = wallpaperBeans;
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {

        int count = 0;
        if (sourceType == ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT) {

            if (themeEntities != null) {
                count = themeEntities.size();
            }
        } else if (sourceType == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {

            if (wallpapers != null) {
                count = wallpapers.size();
            }
        }

        return count;
    }

    @Override
    public void onClick(View v) {

        if (sourceType == ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT) {

            // A theme whose package differs from this app's goes to MineFragmentEventHandler; this
            // app's own package is applied directly, which requires context to be an Activity
            // because it is cast.
            if (!themeEntities.get((int) v.getTag()).getPackageName().equals(context.getPackageName())) {
                new MineFragmentEventHandler().onMineThemeItemClick(v, themeEntities.get((int) v.getTag()));
            } else {
                // apply the new theme Package
                ThemeApplyUtils.applyNewTheme((Activity) context, themeEntities.get((int) v.getTag()).getPackageName());
            }
        } else if (sourceType == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {

            // The wallpaper list and tapped position go straight to the detail screen, since
            // positions match list indexes one to one.
            ThemeClubRouter.startClassWallpaperDetailActivity(context, (int) v.getTag(), wallpapers, 1);
        }
    }

    @Override
    public void onBindViewHolder(MoreMineSourceViewHolder holder, int position) {

        if (ThemeClubUtil.contextIsDestory(context)) {
            return;
        }

        if (sourceType == ThemeClubConfig.FragmentTag.MINE_THEME_FRAGMENT) {

            if (themeEntities != null) {
                ThemeEntity themeEntity = themeEntities.get(position);

                RequestBuilder<Drawable> builder;
                // A theme with a non-empty default marker, when the Partner flag
                // def_use_system_default_wallpaper is set, shows the device's default wallpaper
                // file if it exists, and otherwise the resource from
                // MineThemeSourceAdapter.getDefaultWallpaperId; every other theme shows its thumb.
                if (!TextUtils.isEmpty(themeEntity.getDefaultTheme()) &&
                        Partner.getBoolean(inflater.getContext(), "def_use_system_default_wallpaper")) {
                    File file = new File("/system/media/wallpaper/default_wallpaper.jpg");
                    if (file.isFile()) {
                        builder = Glide.with(context).load(file.getAbsolutePath());
                    } else {
                        builder = Glide.with(context).load(MineThemeSourceAdapter.getDefaultWallpaperId(context));
                    }
                } else {
                    builder = Glide.with(context).load(themeEntity.getThumb());
                }

                builder.placeholder(R.mipmap.theme_club_recommend_theme_default)
                        .into(holder.binding.moreMineSourceImage);

                // Only the exact marker "default" swaps in the localized default theme name; any
                // other marker keeps the entity's own name.
                if ("default".equals(themeEntity.getDefaultTheme())) {
                    holder.binding.moreMineSourceText.setText(context.getResources()
                            .getString(R.string.theme_club_system_default_theme_name));
                } else {
                    holder.binding.moreMineSourceText.setText(themeEntity.getName());
                }

                holder.itemView.setTag(position);
            }
        } else if (sourceType == ThemeClubConfig.FragmentTag.MINE_WALLPAPER_FRAGMENT) {

            if (wallpapers != null) {

                WallpaperBean bean = wallpapers.get(position);
                Glide.with(context).load(bean.getBigImage().getDownloadUrl())
                        .placeholder(R.mipmap.theme_club_recommend_theme_default)
                        .into(holder.binding.moreMineSourceImage);

                // The caption is hidden for wallpapers, whose items show the image only.
                holder.binding.moreMineSourceText.setVisibility(View.GONE);

                holder.itemView.setTag(position);
            }
        }

    }

    @Override
    public MoreMineSourceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflater and context come from the first parent only and are reused afterwards.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
            this.context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.themeclub_more_mine_source_item, parent, false);
        view.setOnClickListener(this);

        ImageView moreMineSourceIconImageView = view.findViewById(R.id.more_mine_source_image);
        // Twice the subject padding plus twice the wallpaper bottom padding; that sum and the
        // value 3 go to AppUtils.calculateImageView with the image view.
        int marginHorizontal = context.getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_top) * 2
                + context.getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom) * 2;
        AppUtils.calculateImageView(this.context, moreMineSourceIconImageView, marginHorizontal,3);

        return new MoreMineSourceViewHolder(view);
    }

    public class MoreMineSourceViewHolder extends RecyclerView.ViewHolder {

        public ThemeclubMoreMineSourceItemBinding binding;

        public MoreMineSourceViewHolder(View itemView) {
            super(itemView);
            // The binding gives the bind code typed access to the image and caption views.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

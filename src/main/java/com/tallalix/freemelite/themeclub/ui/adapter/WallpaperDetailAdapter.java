/*
 * Binds up to three wallpaper thumbnails from the view model's same-subject list into a
 * RecyclerView that always has three rows. The constructor subscribes to
 * mSameSubjectShowWallpaper, and on every change it swaps in the emitted list and redraws all
 * rows. Each view holder attaches a new WallpaperDetailEventHandler and the shared view model to
 * its data binding. Binding a row loads the small image with Glide, derives the scroll flag from
 * the big image's size, and hides any row the current list cannot fill.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.common.util.WallpaperUtils;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperDetailItemBinding;
import com.tallalix.freemelite.themeclub.event.WallpaperDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperDetailViewModel;

import java.util.List;

public class WallpaperDetailAdapter extends RecyclerView.Adapter<WallpaperDetailAdapter.WallpaperDetailViewHolder>{
    /**
     * Captured from the first parent in onCreateViewHolder and reused for the Glide loads and the
     * destroyed check in onBindViewHolder.
     */
    public Context context;
    /**
     * Holds whatever list the LiveData last emitted, not a copy; while it is still null, binding
     * leaves rows exactly as they were.
     */
    public List<WallpaperBean> wallpapers;
    public WallpaperDetailViewModel viewModel;

    public class WallpaperDetailViewHolder extends RecyclerView.ViewHolder {
        public ThemeclubWallpaperDetailItemBinding binding;

        public WallpaperDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            bindEventHandlers();
        }

        public final void bindEventHandlers() {
            binding.setWallpaperEvent(new WallpaperDetailEventHandler());
            // Reads the outer viewModel field, which the constructor assigns before any holder can
            // be created.
            binding.setWallpaperDetailViewModel(viewModel);
        }
    }

    public WallpaperDetailAdapter(WallpaperDetailViewModel wallpaperDetailViewModel, LifecycleOwner lifecycleOwner) {
        viewModel = wallpaperDetailViewModel;
        viewModel.mSameSubjectShowWallpaper.observe(lifecycleOwner, new Observer<List<WallpaperBean>>() {
            @Override
            public void onChanged(@Nullable List<WallpaperBean> wallpaperBeans) {
                wallpapers = wallpaperBeans;
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public WallpaperDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater ;
        if (null == context) {
            context = viewGroup.getContext();
        }
        inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.themeclub_wallpaper_detail_item, viewGroup, false);
        return new WallpaperDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperDetailViewHolder wallpaperDetailViewHolder, int position) {
        // Stops binding once the captured context reports destroyed, so no Glide load is started
        // against it.
        if(ThemeClubUtil.contextIsDestory(context)){
            return;
        }
        if (null != wallpapers) {
            if (wallpapers.size() > position) {
                WallpaperBean wallpaperBean = wallpapers.get(position);
                // Visibility is restored here because a recycled holder may have been set GONE
                // earlier for a shorter list.
                wallpaperDetailViewHolder.itemView.setVisibility(View.VISIBLE);
                Glide
                        .with(context)
                        .load(wallpaperBean.getSmallImage().getDownloadUrl())
                        .placeholder(R.mipmap.theme_club_recommend_theme_default)
                        .transform(new CenterCrop(), new GlideTransformUtil(context))
                        .into(wallpaperDetailViewHolder.binding.wallpaperDetailItemImage);
                // The scroll flag is written onto the bean before the bean is bound below, so the
                // layout sees the same value that drives the scroll tag's visibility.
                if (WallpaperUtils.isScrollWallpaper(wallpaperBean.getBigImage().getWidth(), wallpaperBean.getBigImage().getHeight())) {
                    wallpaperBean.setScrollFlag(true);
                    wallpaperDetailViewHolder.binding.wallpaperDetailSrcollTag.setVisibility(View.VISIBLE);
                }else{
                    wallpaperBean.setScrollFlag(false);
                    wallpaperDetailViewHolder.binding.wallpaperDetailSrcollTag.setVisibility(View.GONE);
                }
                wallpaperDetailViewHolder.binding.setWallpaperBean(wallpapers.get(position));
            }else{
                //数据不足该位置时，把该ItemView设置为隐藏
                wallpaperDetailViewHolder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count stays three whatever the list size: with two wallpapers, position 2 is
        // bound but set GONE, and entries past index 2 are never shown.
        return 3;
    }
}

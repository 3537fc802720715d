/*
 * Lists an author's wallpapers, appending each batch that the view model's author wallpaper data
 * publishes. The observer first dismisses the loading indicator, then addWallpaperItemData adds
 * the batch and notifies only the new range. onBindViewHolder loads each thumbnail with Glide,
 * shows a tag view when the bean's scroll flag is set and stores the position as the view tag.
 * onClick reads that tag back to open the wallpaper detail screen with the whole list.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperAuthorDetailItemBinding;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperAuthorFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is an adapter for the wallpaper's author detail item.
 */
public class WallpaperAuthorDetailAdapter extends RecyclerView.Adapter<WallpaperAuthorDetailAdapter.AuthorDetailViewHolder> implements View.OnClickListener {

    public List<ThemesBean> themes = new ArrayList<>();
    public List<WallpaperBean> wallpapers = new ArrayList<>();
    public LayoutInflater mInflater;
    public Context context;
    public int mFragmentFlag;

    /**
     * Only the view model and loading controller are used here; context and inflater are filled in
     * when the first holder is created.
     */
    public WallpaperAuthorDetailAdapter(final LoadingController loadingController, WallpaperAuthorFragmentViewModel viewModel, LifecycleOwner owner) {
        viewModel.mAuthorWallpaperData.observe(owner, new Observer<List<WallpaperBean>>() {
            @Override
            public void onChanged(@Nullable List<WallpaperBean> data) {
                // Dismissed on every emission, including later batches.
                loadingController.dismissLoading();
                addWallpaperItemData(data);
            }
        });

    }

    /**
     * This method is used to append wallpaper data
     */
    public void addWallpaperItemData(List<WallpaperBean> data) {
        // Batches are appended and never replace earlier ones; for example, with 20 items shown
        // and 10 arriving, positions 20 to 29 are reported as inserted, so existing items are not
        // rebound.
        int itemCount = wallpapers.size();
        wallpapers.addAll(data);
        notifyItemRangeInserted(itemCount, data.size());
    }

    @Override
    public int getItemCount() {
        return wallpapers == null ? 0 : wallpapers.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position set in onBindViewHolder; the full list and that index
        // are passed to the detail screen, with 0 as the last argument.
        int position = (int) v.getTag();
        if(wallpapers != null) {
            ThemeClubRouter.startClassWallpaperDetailActivity(context,position,wallpapers,0);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorDetailViewHolder authorViewHolder, int position) {
        if (ThemeClubUtil.contextIsDestory(context)) {
            return;
        }

            if (wallpapers != null) {
                WallpaperBean bean = wallpapers.get(position);
                Glide.with(context).load(bean.getSmallImage().getDownloadUrl()).placeholder(R.mipmap.theme_club_recommend_theme_default).transform(new CenterCrop(), new GlideTransformUtil(context)).into(authorViewHolder.itemBinding.authorDetailItemImage);
                // Set both ways because holders are recycled, so a tag shown for one wallpaper
                // must be hidden again for the next.
                if (bean.isScrollFlag()) {
                    authorViewHolder.itemBinding.authorWallpaperTag.setVisibility(View.VISIBLE);
                } else {
                    authorViewHolder.itemBinding.authorWallpaperTag.setVisibility(View.GONE);
                }
            }
            // Stored for onClick, which uses it as the start index.
            authorViewHolder.itemView.setTag(position);

    }

    @NonNull
    @Override
    public AuthorDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                     int viewType) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        // Unlike the context, the inflater is recreated for each holder.
        mInflater = LayoutInflater.from(parent.getContext());
        View view = mInflater.inflate(R.layout.themeclub_wallpaper_author_detail_item, parent, false);
        view.setOnClickListener(this);
        ImageView itemImage = view.findViewById(R.id.author_detail_item_image);
        // The image is sized by AppUtils.calculateImageView from twice the subject top padding
        // plus twice the download wallpaper bottom padding, with 3 as its last argument.
        AppUtils.calculateImageView(context, itemImage, context.getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_top) * 2 + context.getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom) * 2, 3);
        return new AuthorDetailViewHolder(view);
    }

    public class AuthorDetailViewHolder extends RecyclerView.ViewHolder {
        public ThemeclubWallpaperAuthorDetailItemBinding itemBinding;

        public AuthorDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding gives onBindViewHolder direct access to the image and tag views.
            itemBinding = DataBindingUtil.bind(itemView);
        }
    }
}

/*
 * Keeps a growing wallpaper list by appending each LiveData batch and reporting only the inserted
 * range. A loading indicator is dismissed on every emission. The first onCreateViewHolder captures
 * the inflater and Context used for Glide, sizing and navigation. Binding loads the small image,
 * toggles the scroll badge and stores the position as the view tag. A click reads that tag and
 * opens the wallpaper detail screen with the whole accumulated list and that index.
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
import com.tallalix.freemelite.themeclub.databinding.ThemeclubSubjectWallpaperItemBinding;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.SubjectWallpaplerViewModel;

import java.util.ArrayList;
import java.util.List;

public class SubjectWallpaperAdapter extends RecyclerView.Adapter<SubjectWallpaperAdapter.SubjectWallpaperViewHolder> implements View.OnClickListener {
    // 最终数据
    public    List<WallpaperBean> wallpaperList = new ArrayList<WallpaperBean>();
    /**
     * Created once by the first onCreateViewHolder, together with context.
     */
    public    LayoutInflater      inflater;
    public    Context             context;

    /**
     * loadingController is final so the anonymous observer can capture it.
     */
    public SubjectWallpaperAdapter(final LoadingController loadingController, SubjectWallpaplerViewModel viewModel, LifecycleOwner lifecycleOwner) {
        viewModel.mSubjectWallpaperListWrapper.observe(lifecycleOwner, new Observer<List<WallpaperBean>>() {
            @Override
            public void onChanged(@Nullable List<WallpaperBean> wallpaperBeans) {
                // Dismissing first hides the loading indicator before the new rows are laid out.
                loadingController.dismissLoading();
                addItemData(wallpaperBeans);
            }
        });
    }

    /**
     * For example, with 20 wallpapers held and 10 arriving, rows 20 to 29 are reported as inserted
     * and rows 0 to 19 stay bound.
     */
    public void addItemData(List<WallpaperBean> wallpaperBeans) {
        int startPosition = this.wallpaperList.size();
        this.wallpaperList.addAll(wallpaperBeans);
        notifyItemRangeInserted(startPosition, wallpaperBeans.size());
    }

    @Override
    public int getItemCount() {
        return wallpaperList == null ? 0 : wallpaperList.size();
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position stored by onBindViewHolder.
        int index = (int) v.getTag();
        // The detail screen gets the shared list itself, together with the tapped index.
        ThemeClubRouter.startClassWallpaperDetailActivity(context, index, wallpaperList, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectWallpaperViewHolder holder, int position) {
        // When ThemeClubUtil reports the context destroyed, no load is started and the recycled
        // holder keeps its old content.
        if (ThemeClubUtil.contextIsDestory(context)){
            return;
        }
        // Reached only if the public list field was set to null.
        if (wallpaperList == null) {
            return;
        }

        WallpaperBean wallpaperBean = wallpaperList.get(position);

        // Glide.with(context) ties the request to that context's lifecycle, which is why the
        // destroyed-context check comes first.
        Glide.with(context)
                .load(wallpaperBean.getSmallImage().getDownloadUrl())
                .placeholder(R.mipmap.theme_club_recommend_theme_default)
                .transform(new CenterCrop(), new GlideTransformUtil(context))
                .into(holder.getBinding().ivSubjectWallpaperBg);

        // Both branches are needed because a recycled holder may still show the badge of its
        // previous item.
        if (wallpaperBean.isScrollFlag()) {
            holder.getBinding().subjectWallpaperSrcollTag.setVisibility(View.VISIBLE);
        } else {
            holder.getBinding().subjectWallpaperSrcollTag.setVisibility(View.GONE);
        }

        // Rewritten on each bind because recycled views keep stale positions.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public SubjectWallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first parent supplies the inflater and Context.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
            this.context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.themeclub_subject_wallpaper_item, parent, false);

        // One shared listener for all rows; the tag tells them apart.
        view.setOnClickListener(this);

        ImageView imgView = view.findViewById(R.id.iv_subject_wallpaper_bg);
        // The spacing is twice each of the two dimensions, for example 2×8 + 2×6 = 28px.
        AppUtils.calculateImageView(context,imgView,context.getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_top)*2+context.getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom)*2,3);
        return new SubjectWallpaperViewHolder(view);
    }

    public class SubjectWallpaperViewHolder extends RecyclerView.ViewHolder {
        public ThemeclubSubjectWallpaperItemBinding binding;

        public SubjectWallpaperViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        /**
         * Returns the binding created in the constructor.
         */
        public ThemeclubSubjectWallpaperItemBinding getBinding() {
            return binding;
        }
    }
}

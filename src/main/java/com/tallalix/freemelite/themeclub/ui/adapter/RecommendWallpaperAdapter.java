/*
 * Shows wallpaper thumbnails from a list that the view model's LiveData replaces as a whole. Each
 * change swaps in the new list reference and redraws every row. The first onCreateViewHolder
 * captures the inflater and Context, and later binds and clicks depend on that Context. Binding
 * loads the small image through the injected RequestManager and stores the row's position as the
 * view tag. A click reads that tag back and opens the wallpaper detail screen with the full list
 * and that index.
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

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubRecommendWallpaperItemBinding;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperFragmentViewModel;

import java.util.List;

public class RecommendWallpaperAdapter extends RecyclerView.Adapter<RecommendWallpaperAdapter.RecommendWallpaperViewHolder> implements View.OnClickListener {
    /**
     * Used only as the label for debug logging.
     */
    public    String           tag          = RecommendWallpaperAdapter.class.getSimpleName();
    public    LayoutInflater   inflater;
    public    RequestManager   requestManager;
    // 最终数据源
    public    List<WallpaperBean> wallpaperBeans;
    /**
     * Stays null until the first onCreateViewHolder call sets it.
     */
    public    Context          context;

    /**
     * The observer is bound to lifecycleOwner, so LiveData stops delivering once that owner is
     * destroyed.
     */
    public RecommendWallpaperAdapter(RequestManager requestManager, WallpaperFragmentViewModel wallpaperFragmentViewModel, LifecycleOwner lifecycleOwner) {
        this.requestManager = requestManager;

        wallpaperFragmentViewModel.mWallpaperModelsWrapper.observe(lifecycleOwner, new Observer<List<WallpaperBean>>() {
            @Override
            public void onChanged(@Nullable List<WallpaperBean> wallpaperBeans) {
                // The null check only guards the log call; a null list is still stored, and
                // getItemCount then reports 0.
                if (wallpaperBeans != null) {
                    DebugUtil.debugTheme(tag,">>>>>RecommendWallpaperAdapter onChanged : wallpaperBeans size = "+wallpaperBeans.size());
                }
                setWallpaperList(wallpaperBeans);
                // A full refresh is needed because the list reference is replaced, not appended
                // to, so no item range can be reported.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return wallpaperBeans == null ? 0 : wallpaperBeans.size();
    }
    
    /**
     * Keeps the caller's list reference itself, so the adapter and the detail screen it opens
     * share that list.
     */
    private List<WallpaperBean> setWallpaperList(List<WallpaperBean> wallpaperList) {
        this.wallpaperBeans = wallpaperList;
        return wallpaperList;
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer position set in onBindViewHolder.
        int index = (int) v.getTag();
        ThemeClubRouter.startClassWallpaperDetailActivity(context,index,wallpaperBeans,0);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendWallpaperViewHolder holder, int position) {
        // When ThemeClubUtil reports the context destroyed, the bind is skipped and the holder
        // keeps whatever it showed before.
        if (ThemeClubUtil.contextIsDestory(context)){
            return;
        }

        // An empty or null list leaves the holder untouched.
        if (wallpaperBeans == null || wallpaperBeans.size() <= 0) {
            return;
        }
        WallpaperBean wallpaperBean = wallpaperBeans.get(position);

        // The placeholder shows until the download finishes, then CenterCrop runs before
        // GlideTransformUtil on the loaded image.
        requestManager.load(wallpaperBean.getSmallImage().getDownloadUrl()).placeholder(R.mipmap.theme_club_recommend_theme_default).
                transform(new CenterCrop(), new GlideTransformUtil(context)).into(holder.mBinding.recommendWallpaperImageView);

        // Both branches are needed because holders are recycled: without the GONE case, a badge
        // from an earlier scroll-flagged item would stay on a later one.
        if (wallpaperBean.isScrollFlag()) {
            holder.mBinding.wallpaperSrcollTagImageView.setVisibility(View.VISIBLE);
        } else {
            holder.mBinding.wallpaperSrcollTagImageView.setVisibility(View.GONE);
        }

        // The tag must be rewritten on every bind because recycled views still carry the position
        // of their previous item.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public RecommendWallpaperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first call creates the inflater and captures the Context; later parents reuse
        // them.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
            context  = parent.getContext();
        }
        View view = inflater.inflate(R.layout.themeclub_recommend_wallpaper_item, parent, false);

        // The adapter itself is the one shared listener for every row, which is why the position
        // travels in the view tag.
        view.setOnClickListener(this);
        ImageView imgView = view.findViewById(R.id.recommend_wallpaper_image_view);
        // The spacing passed is twice each of two dimensions; for example, 8px and 6px give 16 +
        // 12 = 28px.
        AppUtils.calculateImageView(context,imgView,context.getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_top)*2+context.getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom)*2,3);

        return new RecommendWallpaperViewHolder(view);
    }

    /**
     * The binding comes from DataBindingUtil.bind on the already inflated item layout.
     */
    public class RecommendWallpaperViewHolder extends RecyclerView.ViewHolder {
        public ThemeclubRecommendWallpaperItemBinding mBinding;

        public RecommendWallpaperViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
        }
    }
}

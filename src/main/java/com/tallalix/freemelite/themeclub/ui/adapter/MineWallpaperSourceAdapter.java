/*
 * Feeds a RecyclerView with either system or downloaded wallpapers, chosen once by sourceType in
 * the constructor. Two LiveData observers on MineChildFragmentViewModel replace the backing list
 * for the matching type and rebind everything, while updates for the other type are ignored. For
 * the system list an empty WallpaperBean is kept at index 0 and drawn as an album tile, so each
 * system position is one ahead of its real wallpaper. Each bound item view stores its adapter
 * position as its tag, which onClick reads to fire the album callback or open ThemeClubRouter's
 * wallpaper detail screen. Context and inflater stay null until the first onCreateViewHolder call.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.ThemeClubConfig;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.PreferencesUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubMineWallpaperDownloadItemBinding;
import com.tallalix.freemelite.themeclub.model.WallpaperBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.MineChildFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class MineWallpaperSourceAdapter extends RecyclerView.Adapter<MineWallpaperSourceAdapter.MineSystemSourceViewHolder>
        implements View.OnClickListener {

    /**
     * Taken from the first parent in onCreateViewHolder and null before then; updateUsedTag,
     * binding and clicks all rely on it being set.
     */
    public Context context;
    public LayoutInflater inflater;
    /**
     * Compared against ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE and DOWNLOAD_SOURCE; any other
     * value gives zero items, and clicks do nothing.
     */
    public int sourceType = -1;

    /**
     * Includes the album placeholder at index 0 once the first update arrives; it is empty until
     * then, so the adapter shows nothing at first.
     */
    public List<WallpaperBean> systemWallpapers = new ArrayList<>();
    /**
     * Replaced by the very list object the view model emits, not a copy, so it can become null on
     * a null emission, which getItemCount treats as zero items.
     */
    public List<WallpaperBean> downloadWallpapers = new ArrayList<>();
    public RequestManager requestManager;

    /**
     * @param sourceType 0 for the system wallpaper list, 1 for the downloaded wallpaper list
     */
    public MineWallpaperSourceAdapter(RequestManager requestManager, MineChildFragmentViewModel viewModel,
            LifecycleOwner lifecycleOwner, int sourceType) {

        this.requestManager = requestManager;
        this.sourceType = sourceType;
        // The observer is registered for every sourceType and bound to lifecycleOwner, but it only
        // touches the download list when sourceType is DOWNLOAD_SOURCE.
        viewModel.mMineDownloadWallpaperList.observe(lifecycleOwner, new Observer<List<WallpaperBean>>() {

            @Override
            public void onChanged(@Nullable List<WallpaperBean> wallpaperBeans) {

                if (MineWallpaperSourceAdapter.this.sourceType == ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE) {

                    if (downloadWallpapers != null) {
                        downloadWallpapers.clear();
                    }
                    downloadWallpapers = wallpaperBeans;
                    notifyDataSetChanged();
                }
            }
        });
        viewModel.mMineSystemWallpaperList.observe(lifecycleOwner, new Observer<List<WallpaperBean>>() {

            @Override
            public void onChanged(@Nullable List<WallpaperBean> wallpaperBeans) {

                if (MineWallpaperSourceAdapter.this.sourceType == ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE) {

                    systemWallpapers.clear();
                    // The received list is copied, so the album entry below is not inserted
                    // into the view model's list object.
                    systemWallpapers = new ArrayList<>();
                    // A null or empty emission still leaves one item, the album tile; three
                    // wallpapers give four items, with positions 1 to 3 holding the wallpapers.
                    if (wallpaperBeans != null) {
                        systemWallpapers.addAll(wallpaperBeans);
                    }
                    // empty entry at position 0 stands for the album item
                    systemWallpapers.add(0, new WallpaperBean());

                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Update used tag display
     *
     * @param usedTagView TextView
     * @param filePath The path of the wallpaper shown by the item
     */
    public final void updateUsedTag(TextView usedTagView, String filePath) {

        // The tag shows only when a non-empty stored path equals filePath exactly; callers pass
        // the wallpaper's download URL, so the match is plain string equality with that URL.
        String usedTagPath = PreferencesUtils.getString(context, "pre_wallpaper_use_path", "");
        if (!TextUtils.isEmpty(usedTagPath) && usedTagPath.equals(filePath)) {
            usedTagView.setVisibility(View.VISIBLE);
        } else {
            usedTagView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        int itemCount = 0;
        // The system count includes the album entry, so one wallpaper yields two items.
        if (sourceType == ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE) {

            if (systemWallpapers != null) {
                itemCount = systemWallpapers.size();
            }
        } else if (sourceType == ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE) {

            if (downloadWallpapers != null) {
                itemCount = downloadWallpapers.size();
            }
        }

        return itemCount;
    }

    @Override
    public void onClick(View v) {

        if (sourceType == ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE) {

            // The tag is the position written by onBindViewHolder.
            int position = (int) v.getTag();
            if (position == 0) {

                if (albumViewClickListener != null) {
                    albumViewClickListener.onAlbumViewClick();
                }
            } else {

                // A copy without the album placeholder is passed, so the index shifts down by one:
                // tapping position 3 opens index 2 of the copy, which is systemWallpapers.get(3).
                List<WallpaperBean> list = new ArrayList<>();
                list.addAll(systemWallpapers);
                list.remove(0);

                ThemeClubRouter.startClassWallpaperDetailActivity(context, (int) v.getTag() - 1, list, 1);
            }
        } else if (sourceType == ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE) {

            // Download positions map one to one onto downloadWallpapers, so the tag is passed
            // unchanged along with the list itself.
            ThemeClubRouter.startClassWallpaperDetailActivity(context, (int) v.getTag(), downloadWallpapers, 1);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MineSystemSourceViewHolder holder, int position) {

        // Binding is skipped when ThemeClubUtil reports the context as destroyed, leaving the
        // holder with whatever it showed before.
        if (ThemeClubUtil.contextIsDestory(context)) {
            return;
        }

        if (sourceType == ThemeClubConfig.MineSourceTag.SYSTEM_SOURCE) {

            if (systemWallpapers.size() > 0) {

                // Position 0 is the album tile: a fixed drawable, with both overlay tags hidden
                // because a recycled holder may still show them from a wallpaper.
                if (position == 0) {

                    requestManager.load(R.drawable.theme_club_album_bg).placeholder(R.mipmap.theme_club_recommend_theme_default)
                            .transform(new CenterCrop(), new GlideTransformUtil(context))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(holder.binding.mineDownloadInfoBgImageView);
                    holder.binding.mineWallpaperSrcollTag.setVisibility(View.GONE);
                    holder.binding.mineDownloadUsedTagTextView.setVisibility(View.GONE);
                } else {

                    WallpaperBean bean = systemWallpapers.get(position);
                    if (bean != null) {

                        // Without a big image neither the picture nor the used tag is updated, but
                        // the scroll tag still is.
                        if (bean.getBigImage() != null) {

                            requestManager.load(bean.getBigImage().getDownloadUrl()).placeholder(R.mipmap.theme_club_recommend_theme_default)
                                    .transform(new CenterCrop(), new GlideTransformUtil(context))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .into(holder.binding.mineDownloadInfoBgImageView);

                            updateUsedTag(holder.binding.mineDownloadUsedTagTextView, bean.getBigImage().getDownloadUrl());
                        }

                        if (bean.isScrollFlag()) {
                            holder.binding.mineWallpaperSrcollTag.setVisibility(View.VISIBLE);
                        } else {
                            holder.binding.mineWallpaperSrcollTag.setVisibility(View.GONE);
                        }
                    }
                }

                // Written for every bound position so onClick can map the view back to its entry.
                holder.itemView.setTag(position);
            }
        } else if (sourceType == ThemeClubConfig.MineSourceTag.DOWNLOAD_SOURCE) {

            if (downloadWallpapers.size() > 0) {

                WallpaperBean bean = downloadWallpapers.get(position);

                requestManager.load(bean.getBigImage().getDownloadUrl())
                        .placeholder(R.mipmap.theme_club_recommend_theme_default)
                        .transform(new CenterCrop(), new GlideTransformUtil(context))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(holder.binding.mineDownloadInfoBgImageView);

                if (bean.isScrollFlag()) {
                    holder.binding.mineWallpaperSrcollTag.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.mineWallpaperSrcollTag.setVisibility(View.GONE);
                }

                updateUsedTag(holder.binding.mineDownloadUsedTagTextView, bean.getBigImage().getDownloadUrl());

                holder.itemView.setTag(position);
            }
        }
    }

    @NonNull
    @Override
    public MineSystemSourceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflater and context come from the first parent only; later holders reuse them.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
            context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.themeclub_mine_wallpaper_download_item, parent, false);
        // The adapter itself handles every item click, using the view tag to find the entry.
        view.setOnClickListener(this);

        ImageView wallpaperIconImageView = view.findViewById(R.id.mine_download_info_bg_image_view);
        FrameLayout frameLayout = view.findViewById(R.id.mine_wallpaper_liner);

        // One 8dp gap plus two 20dp margins; the sum and the value 2 go to
        // AppUtils.calculateImageView together with the image and its frame.
        int marginHorizontal = context.getResources().getDimensionPixelSize(R.dimen.themeclub_8_dp)
                + context.getResources().getDimensionPixelSize(R.dimen.themeclub_20_dp) * 2;
        AppUtils.calculateImageView(context, wallpaperIconImageView, frameLayout, marginHorizontal, 2);

        return new MineSystemSourceViewHolder(view);
    }

    public interface AlbumViewClickListener {
        /**
         * Called when the first (album) item of the system wallpaper list is clicked
         */
        void onAlbumViewClick();
    }

    /**
     * When null, tapping the album tile does nothing.
     */
    public AlbumViewClickListener albumViewClickListener;

    public void setAlbumViewClickListener(AlbumViewClickListener albumViewClickListener) {

        this.albumViewClickListener = albumViewClickListener;
    }

    public class MineSystemSourceViewHolder extends RecyclerView.ViewHolder {

        public ThemeclubMineWallpaperDownloadItemBinding binding;

        public MineSystemSourceViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind ties the generated binding to the inflated layout, giving typed
            // access to the image and both tags.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

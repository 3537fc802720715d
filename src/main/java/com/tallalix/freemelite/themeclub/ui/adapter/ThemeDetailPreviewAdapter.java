/*
 * Fills a row of theme detail preview cells in one of three modes chosen by sortMode: screenshot
 * URLs, up to three themes of the same subject, or locally held previews that the view model turns
 * into bitmaps. The constructor subscribes to three LiveData streams of ThemeDetailViewModel, and
 * each update replaces the matching list and redraws every item. onCreateViewHolder captures the
 * Context and registers the adapter itself as the click listener. onBindViewHolder loads images
 * through Glide and stores the position as the item's tag, and onClick reads that tag back to open
 * the preview screen or the same-subject handler.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.ThemeClubApplication;
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubThemeDetailThemeShowItemBinding;
import com.tallalix.freemelite.themeclub.event.ThemeDetailEventHandler;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeDetailViewModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter module for preview images
 */
public class ThemeDetailPreviewAdapter extends RecyclerView.Adapter<ThemeDetailPreviewAdapter.ThemeDetailPreviewViewHolder>
        implements View.OnClickListener {
    // Screenshot previews of the theme
    public static final int PREVIEW_SORT = 0;
    // same subject theme module
    public static final int SAME_SUBJECT_THEME_SORT = 1;
    // Previews loaded as bitmaps from the view model
    public static final int PREVIEW_SORT_NO_DATA = 2;

    /**
     * Screenshot download URLs in the order of the theme's screenshot list; this same list object
     * is cleared and refilled on each update and is the one passed to ThemeClubRouter in onClick.
     */
    public ArrayList<String> previewUrls = new ArrayList<String>();
    /**
     * Keys passed to viewModel.getThemePreBitmap; stays null until the view model publishes a
     * list, and a later update may set it back to null.
     */
    public ArrayList<String> preViewData;
    public LayoutInflater inflater;
    /**
     * Taken from the parent of the first created holder, so it is null until onCreateViewHolder
     * has run; Glide, resource lookups and the router all use it.
     */
    public Context context;
    public ThemeDetailViewModel viewModel;
    public List<ThemesBean> sameSubjectThemes = new ArrayList<ThemesBean>();
    /**
     * -1 matches no mode, so getItemCount reports 0 until setAdapterSort is called.
     */
    public int sortMode = -1;

    public ThemeDetailPreviewAdapter(LifecycleOwner owner, ThemeDetailViewModel viewModel) {
        this.viewModel = viewModel;

        viewModel.mThemesBeanWrapper.observe(owner, new Observer<ThemesBean>() {
            @Override
            public void onChanged(@Nullable ThemesBean themesBean) {
                // A null bean is ignored and the previous URLs stay; otherwise the list is rebuilt
                // in screenshot order.
                if (themesBean != null) {
                    previewUrls.clear();
                    for (ThemesBean.ScreenshotListBean screenshotListBean : themesBean.getScreenshotList()) {
                        String url = screenshotListBean.getDownloadUrl();
                        previewUrls.add(url);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        viewModel.mSameSubjectShowThemesWrapper.observe(owner, new Observer<List<ThemesBean>>() {
            @Override
            public void onChanged(@Nullable List<ThemesBean> themesBeans) {
                if (themesBeans != null) {
                    // Keeps a reference to the published list rather than copying it; getItemCount
                    // stays at 3 whatever its size.
                    sameSubjectThemes = themesBeans;
                    notifyDataSetChanged();
                }
            }
        });
        viewModel.mPreViewDataList.observe(owner, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable final ArrayList<String> strings) {
                // Assigned even when null, which makes getItemCount fall back to 3 items.
                preViewData = strings;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (sortMode == PREVIEW_SORT) {
            return previewUrls.size();
        } else if (sortMode == SAME_SUBJECT_THEME_SORT) {
            // Always three slots, and onBindViewHolder hides those past the end of
            // sameSubjectThemes; for example, with two themes the third slot is set to GONE.
            return 3;
        } else if (sortMode == PREVIEW_SORT_NO_DATA) {
            // With no data yet, three items are reported and onBindViewHolder leaves their views
            // untouched.
            return preViewData == null ? 3 : preViewData.size();
        }
        return 0;

    }

    @Override
    public void onClick(View v) {
        // The tag is the adapter position stored in onBindViewHolder, unboxed to an int and used
        // as the start index into the list sent to the preview screen.
        if (sortMode == PREVIEW_SORT) {
            ThemeClubRouter.startThemePreViewActivity(context,(int)v.getTag(), previewUrls,null);
        } else if (sortMode == PREVIEW_SORT_NO_DATA) {
            // The tag is only set after a bitmap has been encoded and handed to Glide, so an item
            // whose encoding threw has no tag and the click is ignored; the theme's package name
            // is sent along with the keys.
            if (viewModel.getThemesBean() != null && v.getTag() != null) {
                ThemeClubRouter.startThemePreViewActivity(context,(int)v.getTag(), preViewData, viewModel.getThemesBean().getPackageName());
            }
        } else if (sortMode == SAME_SUBJECT_THEME_SORT) {
            int position = ((int)v.getTag());
            // Skips the slots that exist only because getItemCount returns 3 while fewer themes
            // are known.
            if (sameSubjectThemes.size() > position) {
                new ThemeDetailEventHandler().onSameSubjectThemeItemClick(v, sameSubjectThemes.get((int) v.getTag()), viewModel);
            }
        }
    }

    /**
     * This method is used to set the mode of preview images.
     *
     * @param sortMode the mode of preview images.
     */
    public void setAdapterSort(int sortMode) {
        // Read when holders are created to size their views, and on every count, bind and click,
        // so it must be set before the RecyclerView first lays out items; changing it later leaves
        // existing holders with the sizes of the old mode.
        this.sortMode = sortMode;
    }

    @Override
    public void onBindViewHolder(@NonNull final ThemeDetailPreviewViewHolder holder, int position) {
        // Binding is skipped once ThemeClubUtil.contextIsDestory reports the Context as destroyed,
        // so no Glide request starts for it.
        if (ThemeClubUtil.contextIsDestory(context)) {
            return;
        }
        if (sortMode == PREVIEW_SORT) {
            // Both transforms apply in order: CenterCrop first, then GlideTransformUtil on the
            // cropped image.
            Glide.with(context).load(previewUrls.get(position))
                    .placeholder(R.mipmap.theme_club_recommend_theme_default)
                    .transform(new CenterCrop(), new GlideTransformUtil(context))
                    .into(holder.mBinding.ivPreview);
            holder.mBinding.tvThemeName.setVisibility(View.GONE);
            // The position tag is what onClick uses as the start index.
            holder.itemView.setTag(position);
        } else if (sortMode == SAME_SUBJECT_THEME_SORT) {
            if (sameSubjectThemes.size() > position) {
                Glide.with(context).load(sameSubjectThemes.get(position).getThumb().getDownloadUrl())
                        .placeholder(R.mipmap.theme_club_recommend_theme_default)
                        .transform(new CenterCrop(), new GlideTransformUtil(context))
                        .into(holder.mBinding.ivPreview);
                holder.mBinding.tvThemeName.setText(sameSubjectThemes.get(position).getName());
                // The bound bean lets the layout's data binding expressions read the theme, in
                // addition to the name set directly on the text view.
                holder.mBinding.setThemesBean(sameSubjectThemes.get(position));
                holder.itemView.setTag(position);
                // Item and name are made visible again because a recycled holder may have been
                // hidden, or had its name set to GONE, in another slot.
                holder.itemView.setVisibility(View.VISIBLE);
                holder.mBinding.tvThemeName.setVisibility(View.VISIBLE);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        } else if (sortMode == PREVIEW_SORT_NO_DATA) {
            if (preViewData != null) {
                holder.mBinding.tvThemeName.setVisibility(View.GONE);
                try {
                    // The bitmap is re-encoded in memory as JPEG at quality 100 and given to Glide
                    // as bytes, so these previews go through the same placeholder and transform
                    // chain as the URL ones.
                    Bitmap bitmap = viewModel.getThemePreBitmap(preViewData.get(position));
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    byte[] imageByte = out.toByteArray();
                    Glide.with(context).load(imageByte)
                            .placeholder(R.mipmap.theme_club_recommend_theme_default)
                            .transform(new CenterCrop(), new GlideTransformUtil(context))
                            .into(holder.mBinding.ivPreview);
                    holder.itemView.setTag(position);
                } catch (IOException e) {
                    // When flushing or closing the stream throws, no image is loaded for this item
                    // and it gets no tag.
                    e.printStackTrace();
                }
            }
        }

    }

    @NonNull
    @Override
    public ThemeDetailPreviewViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                           int viewType) {
        // Both inflater and context come from the first parent seen and are reused for every later
        // holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        if (context == null) {
            context = parent.getContext();
        }

        View view = inflater.inflate(R.layout.themeclub_theme_detail_theme_show_item, parent,
                false);
        // One listener, the adapter, serves all items and tells them apart by the position tag.
        view.setOnClickListener(this);
        ImageView imageView = view.findViewById(R.id.iv_preview);
        // Sets the image height from the preview height dimension through AppUtils before the
        // holder applies any mode-specific layout params.
        AppUtils.calculateViewHeight(imageView, null, context.getResources().getDimensionPixelSize(R.dimen.themeclub_theme_preview_height));
        return new ThemeDetailPreviewViewHolder(view);
    }

    /**
     * Holder for preview items
     */
    public class ThemeDetailPreviewViewHolder extends RecyclerView.ViewHolder {
        public ThemeclubThemeDetailThemeShowItemBinding mBinding;

        public ThemeDetailPreviewViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            bindViewModel();
            // Layout params are fixed here from sortMode at creation time; in PREVIEW_SORT the
            // inflated layout and the height set in onCreateViewHolder are kept.
            if (sortMode == SAME_SUBJECT_THEME_SORT) {
                // Image width, image height and container height each come from their own
                // dimension resource for the same-subject mode.
                LinearLayout.LayoutParams imagePreviewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int width = ThemeClubApplication.getGlobalContext().getResources().getDimensionPixelSize(R.dimen.theme_club_theme_detail_same_subject_image_width);
                imagePreviewLayoutParams.width = width;
                int height = ThemeClubApplication.getGlobalContext().getResources().getDimensionPixelSize(R.dimen.theme_club_theme_detail_same_subject_image_height);
                imagePreviewLayoutParams.height = height;
                mBinding.ivPreview.setLayoutParams(imagePreviewLayoutParams);
                LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                containerLayoutParams.height = ThemeClubApplication.getGlobalContext().getResources().getDimensionPixelSize(R.dimen.theme_club_theme_detail_same_subject_item_height);
                mBinding.themeDetailThemeItemContainer.setLayoutParams(containerLayoutParams);
            } else if (sortMode == PREVIEW_SORT_NO_DATA) {
                // Same construction as the branch above, but using the system-detail dimensions.
                LinearLayout.LayoutParams imagePreviewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int width = ThemeClubApplication.getGlobalContext().getResources().getDimensionPixelSize(R.dimen.theme_club_theme_system_detail_image_width);
                imagePreviewLayoutParams.width = width;
                int height = ThemeClubApplication.getGlobalContext().getResources().getDimensionPixelSize(R.dimen.theme_club_theme_system_detail_image_height);
                imagePreviewLayoutParams.height = height;
                mBinding.ivPreview.setLayoutParams(imagePreviewLayoutParams);
                LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                containerLayoutParams.height = ThemeClubApplication.getGlobalContext().getResources().getDimensionPixelSize(R.dimen.theme_club_theme_system_detail_item_height);
                mBinding.themeDetailThemeItemContainer.setLayoutParams(containerLayoutParams);
            }
        }

        public final void bindViewModel() {
            // Gives the item layout access to the shared view model through data binding.
            mBinding.setThemeDetailViewModel(viewModel);
        }
    }
}

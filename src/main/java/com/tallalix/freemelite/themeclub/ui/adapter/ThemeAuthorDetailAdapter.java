/*
 * Lists an author's themes by appending each LiveData batch and dismissing the loading indicator
 * on each emission. Binding sets the theme name, loads its thumbnail and stores the position as
 * the view tag. A click uses that tag to pick the theme and hands it to a new
 * ThemeFragmentEventHandler. The Context comes from the first onCreateViewHolder, while the
 * inflater is rebuilt on every call.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubAuthorDetailItemBinding;
import com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler;
import com.tallalix.freemelite.themeclub.loading.LoadingController;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeAuthorFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class ThemeAuthorDetailAdapter extends RecyclerView.Adapter<ThemeAuthorDetailAdapter.ThemeAuthorDetailViewHolder> implements View.OnClickListener {
    /**
     * Reassigned on every onCreateViewHolder, not cached.
     */
    public LayoutInflater mInflater;
    /**
     * Set once from the first parent and used for Glide, dimensions and the destroyed check.
     */
    public Context context;

    // 最终数据
    public List<ThemesBean> themesList = new ArrayList<ThemesBean>();

    /**
     * loadingController is final so the anonymous observer can use it.
     */
    public ThemeAuthorDetailAdapter(final LoadingController loadingController, ThemeAuthorFragmentViewModel viewModel, LifecycleOwner lifecycleOwner) {
        viewModel.mAuthorThemeData.observe(lifecycleOwner, new Observer<List<ThemesBean>>() {
            @Override
            public void onChanged(@Nullable List<ThemesBean> themesBeans) {
                // The indicator is dismissed on every emission, including batches after the first.
                loadingController.dismissLoading();
                addThemeItemData(themesBeans);
            }
        });
    }

    /**
     * For example, 5 themes held plus 5 new ones reports an insertion at position 5 with count 5.
     */
    public void addThemeItemData(List<ThemesBean> themesBeans) {
        int startPosition = this.themesList.size();
        this.themesList.addAll(themesBeans);
        notifyItemRangeInserted(startPosition, themesBeans.size());
    }

    @Override
    public int getItemCount() {
        return themesList == null ? 0 : themesList.size();
    }

    @Override
    public void onClick(View v) {
        // The tag holds the position written during the last bind of this view.
        int index = (int) v.getTag();
        if (themesList != null) {
            // A fresh handler is created per click and given the tapped view and its theme.
            new ThemeFragmentEventHandler().onRecommendThemeItemClick(v, themesList.get(index));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeAuthorDetailViewHolder holder, int position) {
        // When ThemeClubUtil reports the context destroyed, the whole bind is skipped, including
        // the tag update.
        if (ThemeClubUtil.contextIsDestory(context)){
            return;
        }
        // With a non-null list the name and image are always set, and position comes from
        // RecyclerView within getItemCount.
        if (themesList != null) {
            ThemesBean themesBean = themesList.get(position);

            holder.itemBinding.authorDetailItemNameText.setText(themesBean.getName());

            Glide.with(context)
                    .load(themesBean.getThumb().getDownloadUrl())
                    .placeholder(R.mipmap.theme_club_recommend_theme_default)
                    .transform(new CenterCrop(), new GlideTransformUtil(context))
                    .into(holder.itemBinding.authorDetailItemImage);
        }

        // Set outside the list check, so the click handler still finds a position even when no
        // data was bound.
        holder.itemView.setTag(position);
    }

    @NonNull
    @Override
    public ThemeAuthorDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Captured once from the first parent.
        if (context == null) {
            context = parent.getContext();
        }

        // A new inflater is built from the current parent on each call.
        mInflater = LayoutInflater.from(parent.getContext());
        View creatView = mInflater.inflate(R.layout.themeclub_author_detail_item, parent, false);

        creatView.setOnClickListener(this);
        ImageView imgView = creatView.findViewById(R.id.author_detail_item_image);
        TextView  nameText = creatView.findViewById(R.id.author_detail_item_name_text);
        // The image and name view are sized together; the spacing is twice each dimension, for
        // example 2×8 + 2×6 = 28px.
        AppUtils.calculateImageView(context,imgView,nameText,context.getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_top)*2+context.getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom)*2,3);
        return new ThemeAuthorDetailViewHolder(creatView);
    }

    public class ThemeAuthorDetailViewHolder extends RecyclerView.ViewHolder {
        public ThemeclubAuthorDetailItemBinding itemBinding;

        public ThemeAuthorDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
        }
    }
}

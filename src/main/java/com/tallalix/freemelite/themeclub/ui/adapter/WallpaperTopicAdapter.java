/*
 * Shows wallpaper subjects as image-and-title rows, keeping only subjects whose recommended
 * strategy is 1. The constructor observes mTopicModelWrapper. Each emission empties the adapter's
 * own list, refills it with the matching subjects in their original order, and redraws every row.
 * Each holder binds a new SubjectEventHandler, and binding a row loads the subject's big image
 * with Glide, sets the text from getSubjectNameZh and puts the bean on the layout.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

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
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubWallpaperTopicItemBinding;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.model.SubjectsBean;
import com.tallalix.freemelite.themeclub.viewmodel.WallpaperFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class WallpaperTopicAdapter extends RecyclerView.Adapter<WallpaperTopicAdapter.WallpaperTopicViewHolder> {
    public LayoutInflater layoutInflater;
    /**
     * Owned by the adapter and refilled in place rather than replaced, so getItemCount matches the
     * last filtered emission; empty until the first one.
     */
    public List<SubjectsBean> subjects = new ArrayList<>();

    public class WallpaperTopicViewHolder extends RecyclerView.ViewHolder {
        public ThemeclubWallpaperTopicItemBinding mBinding;

        public WallpaperTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            bindEventHandlers();
        }

        public final void bindEventHandlers() {
            mBinding.setSubjectEvent(new SubjectEventHandler());
        }
    }

    public WallpaperTopicAdapter(WallpaperFragmentViewModel wallpaperFragmentViewModel, LifecycleOwner lifecycleOwner) {
        wallpaperFragmentViewModel.mTopicModelWrapper.observe(lifecycleOwner, new Observer<List<SubjectsBean>>() {
            @Override
            public void onChanged(@Nullable List<SubjectsBean> subjectsBeans) {
                // Clearing first keeps a new emission from appending to the previous one; for
                // example, subjects with strategies 1, 2, 1 leave two rows.
                subjects.clear();
                for(SubjectsBean subjectsBean : subjectsBeans){
                    if(subjectsBean.getRecommendedStrategy() == 1){
                        subjects.add(subjectsBean);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public WallpaperTopicViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The inflater is taken from the first parent and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(viewGroup.getContext());
        }
        View view = layoutInflater.inflate(R.layout.themeclub_wallpaper_topic_item, viewGroup, false);
        return new WallpaperTopicAdapter.WallpaperTopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WallpaperTopicViewHolder wallpaperTopicViewHolder, int position) {
        if (null != subjects) {
            // RecyclerView only asks for positions below getItemCount, which is subjects.size(),
            // so the lookup stays in range.
            SubjectsBean subjectsBean = subjects.get(position);
            Glide
                    .with(wallpaperTopicViewHolder.mBinding.wallpaperTopicImageView.getContext())
                    .load(subjects.get(position).getBigImage())
                    .placeholder(R.mipmap.theme_club_wallpaper_subject_default)
                    .fitCenter()
                    .into(wallpaperTopicViewHolder.mBinding.wallpaperTopicImageView);
            wallpaperTopicViewHolder.mBinding.wallpaperTopicTextView.setText(subjectsBean.getSubjectNameZh());
            wallpaperTopicViewHolder.mBinding.setSubjectsBean(subjectsBean);
        }
    }


    @Override
    public int getItemCount() {
        return subjects.size();
    }
}

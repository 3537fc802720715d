/*
 * Shows recommended theme topics as items one quarter of the parent wide, followed by a fixed
 * entry for other topics. The constructor observes the view model's recommended subjects, and each
 * update rebuilds the list from subjects whose recommended strategy is 1, then appends the extra
 * entry. onBindViewHolder fills title, icon and padding from that list, and each holder binds a
 * new SubjectEventHandler so the layout's data binding can react to the subject.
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
import com.bumptech.glide.RequestBuilder;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubThemeTopicItemBinding;
import com.tallalix.freemelite.themeclub.event.SubjectEventHandler;
import com.tallalix.freemelite.themeclub.model.SubjectsBean;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class ThemeTopicAdapter extends RecyclerView.Adapter<ThemeTopicAdapter.ThemeTopicViewHolder> {

    public LayoutInflater inflater;
    public List<SubjectsBean> subjects = new ArrayList<>();
    public Context context;

    public ThemeTopicAdapter(Context context, ThemeFragmentViewModel viewModel, LifecycleOwner owner) {
        this.context = context;
        // With a null view model nothing is observed and the list stays empty, so no items are
        // shown.
        if (viewModel != null) {
            viewModel.mRecommendSubjectsWrapper.observe(owner, new Observer<List<SubjectsBean>>() {
                @Override
                public void onChanged(@Nullable List<SubjectsBean> subjectsBeans) {
                    // Clearing first makes each update replace the shown topics rather than extend
                    // them.
                    subjects.clear();
                    for (SubjectsBean subject :
                            subjectsBeans) {
                        // Only strategy 1 subjects are kept; for example, inputs with strategies
                        // 1, 2, 1 give two topics plus the extra entry, three items in all.
                        if (subject.getRecommendedStrategy() == 1) {
                            subjects.add(subject);
                        }
                    }
                    // Synthetic entry with subject id Integer.MAX_VALUE and the localized
                    // other-topics name; this observer always adds it last, which onBindViewHolder
                    // relies on to swap its icon.
                    SubjectsBean subjectBean = new SubjectsBean();
                    subjectBean.setSubjectId(Integer.MAX_VALUE);
                    subjectBean.setSubjectNameZh(ThemeTopicAdapter.this.context.getString(R.string.theme_club_other_theme_topic_text));
                    subjects.add(subjectBean);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return subjects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeTopicViewHolder themeTopicViewHolder, int position) {
        if (ThemeClubUtil.contextIsDestory(context)) {
            return;
        }
        if (subjects != null) {
            themeTopicViewHolder.mBinding.tvThemeTopicTitle.setText(subjects.get(position).getSubjectNameZh());
            themeTopicViewHolder.mBinding.setSubjectsBean(subjects.get(position));
            // The icon loads from the subject's small image, fitted inside the view, with the
            // subject placeholder shown while loading.
            RequestBuilder drawable = Glide.with(themeTopicViewHolder.mBinding.ivThemeTopicIcon.getContext()).load(subjects.get(position).getSmallImage()).placeholder(R.mipmap.theme_club_theme_subject_default).fitCenter();
            drawable.into(themeTopicViewHolder.mBinding.ivThemeTopicIcon);
            // Padding is reapplied on every bind so recycled views get the same horizontal insets.
            themeTopicViewHolder.mBinding.themeTopicLayout.setPadding(context.getResources().getDimensionPixelOffset(R.dimen.theme_club_theme_topic_item_padding_left), 0, context.getResources().getDimensionPixelOffset(R.dimen.theme_club_theme_topic_item_padding_right), 0);
            // The last position is the appended other-topics entry, so a second Glide request into
            // the same view replaces the small-image load with the bundled icon.
            if (position == subjects.size() - 1) {
                Glide.with(themeTopicViewHolder.mBinding.ivThemeTopicIcon.getContext()).load(R.mipmap.theme_club_theme_other_topic_icon).placeholder(R.mipmap.theme_club_theme_subject_default).fitCenter().into(themeTopicViewHolder.mBinding.ivThemeTopicIcon);
            }
        }

    }

    @NonNull
    @Override
    public ThemeTopicViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                   int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view = inflater.inflate(R.layout.themeclub_theme_topic_item, parent, false);
        //Four items across the parent's width
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(parent.getMeasuredWidth()/4, ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a parent measured at 1080 px gives items 270 px wide; the width comes from
        // the parent's measured width at the time the holder is created.
        view.setLayoutParams(lp);
        return new ThemeTopicViewHolder(view);
    }

    /**
     * Holder for topic items
     */
    public class ThemeTopicViewHolder extends RecyclerView.ViewHolder {
        public final ThemeclubThemeTopicItemBinding mBinding;

        public ThemeTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            bindEvent();
        }

        /**
         * Each holder gets its own handler, which the layout's data binding uses together with the
         * bound SubjectsBean.
         */
        public final void bindEvent() {
            SubjectEventHandler subjectEventHandler = new SubjectEventHandler();
            mBinding.setSubjectEvent(subjectEventHandler);
        }
    }
}

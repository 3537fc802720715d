/*
 * Builds a growing list of themes by appending each LiveData emission to the end and reporting
 * only the inserted range. This way, rows loaded by earlier pages are not rebound. Binding loads
 * the thumbnail at the size held in the image view's layout params, sets the title, and hands the
 * bean to the layout's binding. Clicks are not handled here: each holder gives its binding its own
 * ThemeFragmentEventHandler. The Context used for Glide and dimensions is captured by the first
 * onCreateViewHolder.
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
import com.tallalix.freemelite.themeclub.databinding.ThemeclubSubjectThemeItemBinding;
import com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.SubjectThemeViewModel;

import java.util.ArrayList;
import java.util.List;

public class SubjectThemeAdapter extends RecyclerView.Adapter<SubjectThemeAdapter.SubjectThemeViewHolder> {
    // 最终数据
    public    List<ThemesBean> themesList = new ArrayList<>();
    /**
     * Set on the first onCreateViewHolder and reused by every later bind.
     */
    public Context context;

    /**
     * Each emission is treated as a new batch to append, not as a replacement of the whole list.
     */
    public SubjectThemeAdapter(SubjectThemeViewModel subjectThemeViewModel, LifecycleOwner lifecycleOwner) {
        subjectThemeViewModel.mSubjectBeanThemeList.observe(lifecycleOwner, new Observer<List<ThemesBean>>() {
            @Override
            public void onChanged(@Nullable List<ThemesBean> themesBeanList) {
                addItemData(themesBeanList);
            }
        });
    }

    /**
     * Appends one batch and reports its range. For example, with 12 rows held and 6 arriving,
     * startPosition is 12 and positions 12 to 17 are announced as inserted.
     */
    public void addItemData(List<ThemesBean> themesList) {
        int startPosition = this.themesList.size();
        this.themesList.addAll(themesList);
        notifyItemRangeInserted(startPosition, themesList.size());
    }

    @Override
    public int getItemCount() {
        // Reports 0 only if the public list field has been set to null.
        return themesList == null ? 0 : themesList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectThemeViewHolder subjectThemeViewHolder, int position) {
        // When ThemeClubUtil reports the context destroyed, the bind is skipped and the recycled
        // holder keeps its old content.
        if (ThemeClubUtil.contextIsDestory(context)){
            return;
        }
        // An empty or null list leaves the holder untouched.
        if (themesList != null && themesList.size() > 0) {
            // 按图片控件的尺寸加载
            ViewGroup.LayoutParams params = subjectThemeViewHolder.itemBinding.ivSubjectThemeBg.getLayoutParams();

            ThemesBean themesBean = themesList.get(position);

            // override asks Glide for a bitmap at the layout params' width and height, so the
            // decode matches the box the view was given at creation.
            Glide.with(context)
                    .load(themesBean.getThumb().getDownloadUrl())
                    .placeholder(R.mipmap.theme_club_recommend_theme_default)
                    .transform(new CenterCrop(), new GlideTransformUtil(context))
                    .override(params.width, params.height)
                    .into(subjectThemeViewHolder.itemBinding.ivSubjectThemeBg);

            subjectThemeViewHolder.itemBinding.tvSubjectThemeTitle.setText(themesBean.getName());
            // Gives the layout's binding expressions, including those wired to the event handler,
            // the item now shown.
            subjectThemeViewHolder.itemBinding.setThemesBean(themesBean);
        }
    }

    @NonNull
    @Override
    public SubjectThemeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Only the first parent's Context is kept.
        if (context == null) {
            context = viewGroup.getContext();
        }

        View        creatView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.themeclub_subject_theme_item, viewGroup, false);
        ImageView   themeImg  = creatView.findViewById(R.id.iv_subject_theme_bg);
        TextView    themeText = creatView.findViewById(R.id.tv_subject_theme_title);
        // The title view is passed along with the image view, so both are sized in one call.
        AppUtils.calculateImageView(context,themeImg,themeText,context.getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_top)*2+context.getResources().getDimensionPixelSize(R.dimen.theme_club_mine_single_download_wallpaper_padding_bottom)*2,3);
        return new SubjectThemeViewHolder(creatView);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class SubjectThemeViewHolder extends RecyclerView.ViewHolder {
        public ThemeclubSubjectThemeItemBinding itemBinding;

        public SubjectThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = DataBindingUtil.bind(itemView);
            // Runs after bind so that itemBinding is already set when the handler is attached.
            setupEventHandler();
        }

        public final void setupEventHandler() {
            // A separate handler instance is created for each holder, not for each bind.
            ThemeFragmentEventHandler eventHandler = new ThemeFragmentEventHandler();
            itemBinding.setThemeFragmentEvent(eventHandler);
        }
    }
}

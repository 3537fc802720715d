/*
 * Lists recommended themes taken from the mRecommendThemeWrapper LiveData of
 * ThemeFragmentViewModel. Each emission replaces the contents of mModels in place and rebinds
 * every item. Binding loads the theme thumbnail through the shared RequestManager with a center
 * crop plus GlideTransformUtil and sets the title. It also hands the bean to the data-binding
 * layout. Each holder's binding receives its own ThemeFragmentEventHandler once, for use by the
 * layout.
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

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.freemelite.themeclub.common.util.AppUtils;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeclubRecommendThemeItemBinding;
import com.tallalix.freemelite.themeclub.event.ThemeFragmentEventHandler;
import com.tallalix.freemelite.themeclub.model.ThemesBean;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.ThemeFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecommendThemeAdapter extends RecyclerView.Adapter<RecommendThemeAdapter.RecommendThemeViedHolder> {

    public Context context;
    public List<String> themeNames;
    public LayoutInflater inflater;
    /**
     * Stays the same list object for the adapter's lifetime; only its contents change.
     */
    public List<ThemesBean> mModels = new ArrayList<>();

    public String logTag = RecommendThemeAdapter.class.getSimpleName();
    public RequestManager requestManager;

    public RecommendThemeAdapter(RequestManager requestManager, ThemeFragmentViewModel themeFragmentViewModel, LifecycleOwner lifecycleOwner) {

        this.requestManager = requestManager;
        themeFragmentViewModel.mRecommendThemeWrapper.observe(lifecycleOwner, new Observer<List<ThemesBean>>() {
            @Override
            public void onChanged(@Nullable List<ThemesBean> themesBeans) {
                // The size is logged only for non-null emissions.
                if (themesBeans != null) {
                    DebugUtil.debugTheme(logTag, ">>>>>>>>>>>>>" +
                            "RecommendThemeAdapter onChanged : themesBeans size = " + themesBeans.size());
                }
                // Contents are copied into mModels rather than keeping the emitted list object.
                mModels.clear();
                mModels.addAll(themesBeans);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendThemeViedHolder holder, int position) {

        // Context is null until onCreateViewHolder sets it, and binding is skipped when
        // ThemeClubUtil reports it destroyed.
        if (ThemeClubUtil.contextIsDestory(context)) {
            return;
        }

        holder.mBinding.tvRecommendThemeTitle.setVisibility(View.VISIBLE);

        if (mModels != null && mModels.size() > 0) {
            ThemesBean themesBean = mModels.get(position);
            if (themesBean != null) {
                requestManager.load(themesBean.getThumb().getDownloadUrl()).placeholder(R.mipmap.theme_club_recommend_theme_default)
                        .transform(new CenterCrop(), new GlideTransformUtil(context))
                        .into(holder.mBinding.ivRecommendThemeBg);
                holder.mBinding.tvRecommendThemeTitle.setText(themesBean.getName());
            }
        }

        // The bean is also set on the binding so the layout's binding expressions see the current
        // theme.
        holder.mBinding.setThemesBean(mModels.get(position));
    }

    @NonNull
    @Override
    public RecommendThemeViedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflater and context come from the first parent only and are reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
            context = parent.getContext();
        }
        View view = inflater.inflate(R.layout.themeclub_recommend_theme_item, parent, false);

        ImageView mIvTheme = view.findViewById(R.id.iv_recommend_theme_bg);
        TextView tvThemeTitle = view.findViewById(R.id.tv_recommend_theme_title);
        // Three subject paddings make the margin, which goes with the value 2 and the title view
        // to AppUtils.calculateImageView.
        int marginHorizontal = context.getResources().getDimensionPixelSize(R.dimen.theme_club_theme_subject_padding_top) * 3;
        AppUtils.calculateImageView(context, mIvTheme, tvThemeTitle, marginHorizontal, 2);

        return new RecommendThemeViedHolder(view);
    }

    public class RecommendThemeViedHolder extends RecyclerView.ViewHolder {

        public ThemeclubRecommendThemeItemBinding mBinding;

        public RecommendThemeViedHolder(@NonNull View itemView) {
            super(itemView);
            mBinding = DataBindingUtil.bind(itemView);
            // Runs once per holder, so the handler persists across rebinds while only the bean
            // changes.
            setupEventHandler();
        }

        public final void setupEventHandler() {
            mBinding.setThemeFragmentEvent(new ThemeFragmentEventHandler());
        }
    }
}

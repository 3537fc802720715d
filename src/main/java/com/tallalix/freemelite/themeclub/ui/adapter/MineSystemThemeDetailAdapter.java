/*
 * Shows one theme's preview images in a `RecyclerView`. The adapter observes the view model's
 * LiveData list of preview paths, then swaps in each new list and redraws every row. Binding a row
 * asks the view model for the bitmap at that path, re-encodes it as JPEG bytes, and hands the
 * bytes to Glide with a centre crop plus `GlideTransformUtil`. Tapping a row opens the theme
 * preview screen at that row's index, with the whole path list and the theme's package name.
 * `context` is captured in `onCreateViewHolder`, so binding and clicks rely on a holder having
 * been created first.
 */
package com.tallalix.freemelite.themeclub.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.tallalix.freemelite.themeclub.common.ThemeClubRouter;
import com.tallalix.freemelite.themeclub.common.util.ThemeClubUtil;
import com.tallalix.freemelite.themeclub.databinding.ThemeClubMineSystemThemeDetailItemBinding;
import com.tallalix.freemelite.themeclub.ui.GlideTransformUtil;
import com.tallalix.freemelite.themeclub.viewmodel.MineSystemThemeDetailViewModel;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class MineSystemThemeDetailAdapter extends RecyclerView.Adapter<MineSystemThemeDetailAdapter.MineSystemThemeDetailViewHolder> implements View.OnClickListener {

    public ArrayList<String> themePreviewPaths;

    public Context context;

    public MineSystemThemeDetailViewModel viewModel;

    /**
     * The observer is tied to `owner`, so LiveData delivers updates only while that lifecycle is
     * active and drops the observer when it is destroyed.
     */
    public MineSystemThemeDetailAdapter(MineSystemThemeDetailViewModel viewModel, LifecycleOwner owner) {
        this.viewModel = viewModel;
        viewModel.mThemePreDataList.observe(owner, new Observer<ArrayList<String>>() {
            @Override
            public void onChanged(@Nullable ArrayList<String> themePreviewPaths) {
                // The list is replaced by reference; a null value makes `getItemCount` return 0,
                // so nothing is bound.
                MineSystemThemeDetailAdapter.this.themePreviewPaths = themePreviewPaths;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return themePreviewPaths == null ? 0 : themePreviewPaths.size();
    }

    @Override
    public void onClick(View v) {
        if (viewModel.getThemeEntity()!=null){
            // The view's tag is the position stored by `onBindViewHolder`; the `(int)` cast
            // unboxes that Integer. The launch happens only when the view model has a theme
            // entity.
            ThemeClubRouter.startThemePreViewActivity(context,(int) v.getTag(),themePreviewPaths,viewModel.getThemeEntity().getPackageName());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MineSystemThemeDetailAdapter.MineSystemThemeDetailViewHolder holder, int position) {
        // Skips the row when `ThemeClubUtil` reports the context as destroyed, so no Glide request
        // is started on it.
        if (ThemeClubUtil.contextIsDestory(context)) {
            return;
        }
        if (themePreviewPaths!=null){
            try {
                // The view model turns the path into a bitmap, which is compressed at JPEG quality
                // 100 so Glide can load it from a byte array.
                Bitmap originBitmap=viewModel.getThemePreBitmap(themePreviewPaths.get(position));
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                originBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                output.flush();
                output.close();
                Glide.with(context)
                        .load(output.toByteArray())
                        .placeholder(R.mipmap.theme_club_recommend_theme_default).transform(new CenterCrop(),new GlideTransformUtil(context))
                        .into(holder.binding.systemThemeDetailItemImage);
                // The position is tagged only after the load request is made, so an `IOException`
                // leaves the tag from this holder's earlier binding.
                holder.itemView.setTag(position);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    @NonNull
    @Override
    public MineSystemThemeDetailAdapter.MineSystemThemeDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the first parent's context is kept and reused for every later binding and click.
        if (context==null){
            this.context=parent.getContext();
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.theme_club_mine_system_theme_detail_item, parent, false);
        // The adapter itself is the single click listener for all rows; the row's tag tells them
        // apart.
        view.setOnClickListener(MineSystemThemeDetailAdapter.this);
        return new MineSystemThemeDetailAdapter.MineSystemThemeDetailViewHolder(view);
    }

    public class MineSystemThemeDetailViewHolder extends RecyclerView.ViewHolder {

        public ThemeClubMineSystemThemeDetailItemBinding binding;

        public MineSystemThemeDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            // `DataBindingUtil.bind` attaches the generated binding to the inflated item layout,
            // giving access to its image view.
            binding = DataBindingUtil.bind(itemView);
        }
    }
}

/*
 * Adapts a list of jump-app configs to RecyclerView rows that each show a keyword search title, a
 * description and an icon. setData replaces the list and redraws everything. onCreateViewHolder
 * binds a click listener once per holder that reports the row's current position to the
 * ClickItemListener given at construction. The keyword field is read on every bind, so it should
 * be set before setData or a refresh for titles to match.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.databinding.SearchrecommendItemLayoutBinding;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.ArrayList;
import java.util.List;

class SearchRecommendAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Owned by the adapter. setData copies into it rather than keeping the caller's list.
     */
    public List<SearchConfig.DataDTO.JumpAppConfigDTO> dataList = new ArrayList<>();

    public String keyword;
    public ClickItemListener clickListener;


    public SearchRecommendAdapter(Context context, ClickItemListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    /**
     * Returns the live backing list, so a listener can map the clicked position to its config.
     * Changing it directly bypasses notifyDataSetChanged.
     */
    public List<SearchConfig.DataDTO.JumpAppConfigDTO> getData() {
        return dataList;
    }

    public interface ClickItemListener {
        void clickItem(int position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe only because onCreateViewHolder creates nothing but this holder type.
        SearchRecommendViewHolder viewHolder = (SearchRecommendViewHolder) holder;
        SearchConfig.DataDTO.JumpAppConfigDTO data = dataList.get(position);

        // The title is cleared for an empty keyword. Otherwise the keyword is formatted into the
        // template and then highlighted within it.
        if(!TextUtils.isEmpty(keyword)) {
            String title = String.format(context.getString(R.string.search_more_text), keyword);
            viewHolder.binding.searchAppTitle.setText(Utils.getSpannableStr(title, keyword));
        } else {
            viewHolder.binding.searchAppTitle.setText("");
        }

        viewHolder.binding.searchAppDec.setText(data.getTextR());

        // Glide is tied to the adapter's context, not the row view, and loads straight into the
        // icon.
        Glide.with(context).load(data.getImgUrl()).into(viewHolder.binding.searchAppIcon);

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against parent without attaching, as RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchrecommend_item_layout, parent, false);
        SearchRecommendViewHolder holder = new SearchRecommendViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    // The position is read at click time, not at creation, so recycled holders
                    // report their current row. It can be NO_POSITION (-1) while the holder is
                    // unbound.
                    clickListener.clickItem(holder.getAdapterPosition());
                }
            }
        });
        return holder;
    }

    public class SearchRecommendViewHolder extends RecyclerView.ViewHolder {
        public SearchrecommendItemLayoutBinding binding;

        public SearchRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = SearchrecommendItemLayoutBinding.bind(itemView);
        }
    }

    /**
     * The whole list is replaced and redrawn with no diffing. A null argument makes addAll throw.
     */
    public void setData(List<SearchConfig.DataDTO.JumpAppConfigDTO> data) {
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

}

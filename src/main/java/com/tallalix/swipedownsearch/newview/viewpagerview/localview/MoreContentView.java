/*
 * Search-recommendation card that lists jump entries in a RecyclerView through
 * SearchRecommendAdapter and receives its item clicks. setData hands the entries to the adapter,
 * and setSearchData passes the current keyword to the adapter and redraws it. A click reports
 * analytics, then opens the entry's url with the filtered keyword appended. If that fails it
 * launches the entry's pkg instead.
 */
package com.tallalix.swipedownsearch.newview.viewpagerview.localview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.databinding.MoreContentCardBinding;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MoreContentView implements SearchRecommendAdapter.ClickItemListener {
    public static final String TAG = "MoreContentView";
    public MoreContentCardBinding binding;
    public Context mContext;
    public String keyword;

    public MoreContentView(MoreContentCardBinding binding) {
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
        setupViews();
    }
    /**
     * Created in setupViews during construction; clickItem and setSearchData read its data.
     */
    public SearchRecommendAdapter adapter;

    public void setupViews(){
        binding.baseCardTop.leftText.setText(mContext.getResources().getString(R.string.search_recommend_view_title));
        adapter = new SearchRecommendAdapter(mContext,this);
        // Vertical scrolling is turned off in the layout manager, so this list never scrolls by
        // itself.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.searchRecuclerview.setLayoutManager(mLayoutManager);
        binding.searchRecuclerview.setAdapter(adapter);
    }

    @Override
    public void clickItem(int position) {
        List<SearchConfig.DataDTO.JumpAppConfigDTO> listData = adapter.getData();
        // Clicks on an empty list or with a negative position are ignored.
        if(listData.size() > 0 && position >= 0){
            LogUtil.d(TAG,"clickItem: position = " + position);
            SearchConfig.DataDTO.JumpAppConfigDTO jumpAppConfigDTO = listData.get(position);
            LogUtil.d(TAG,"clickItem: listData = " + jumpAppConfigDTO);
            final Map<String, String> valueMap = new HashMap<>();
            valueMap.put("search_recommend_value_key",jumpAppConfigDTO.getTextR());
            EventConstantStaticV2.clickEventReport("search_recommend_click", valueMap);
            try {
                // The keyword is passed through Utils.strSpecialFilter before being appended to
                // the url.
                Uri webpage = Uri.parse(jumpAppConfigDTO.getUrl() + Utils.strSpecialFilter(keyword));
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } catch (Exception e){
                // Any failure to parse or start the URL intent falls back to launching the entry's
                // package.
                LogUtil.d(TAG,">>>>>err = " + e);
                Utils.startActivityForPkg(mContext,jumpAppConfigDTO.getPkg());
            }
        }
    }

    public void setData(List<SearchConfig.DataDTO.JumpAppConfigDTO> listData) {
        // Null or empty lists are ignored, so the adapter keeps any earlier data.
        if(listData == null || listData.isEmpty()){
            return;
        }
        LogUtil.d(TAG,"setData listData.size() = " + listData.size());
        adapter.setData(listData);
    }

    /**
     * The keyword is stored here for clickItem and given to the adapter for its rows.
     */
    public void setSearchData(String keyword) {
        this.keyword = keyword;
        if(adapter != null){
            adapter.keyword = keyword;
            // The adapter redraws and the card is shown only when the adapter already holds data;
            // otherwise visibility is left unchanged.
            if(!CollectionUtils.isEmpty(adapter.dataList)){
                adapter.notifyDataSetChanged();
                binding.getRoot().setVisibility(View.VISIBLE);
            }
        } else{
            binding.getRoot().setVisibility(View.GONE);
        }
    }
}

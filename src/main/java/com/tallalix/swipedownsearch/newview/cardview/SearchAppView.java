/*
 * Fills an app-suggestion card from market search results, listing only apps that are not
 * installed yet. The constructor sets the header texts and a non-scrolling list, and a header tap
 * calls gotoMarket, which each subclass supplies. setData filters the results and then shows or
 * hides the whole card.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.MarketInfoBean;
import com.tallalix.swipedownsearch.databinding.SearchAppCardBinding;
import com.tallalix.swipedownsearch.newview.viewpagerview.fragment.AppAdapter;
import com.tallalix.swipedownsearch.utils.PackageManagerUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchAppView {
    /**
     * Upper bound on rows shown; filtering stops as soon as this many apps have been collected.
     */
    public static final int MAX_SHOW_COUNT = 5;
    public SearchAppCardBinding binding;
    public Context context;
    public AppAdapter adapter;

    public SearchAppView(SearchAppCardBinding binding) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.zhuoyi_market));
        binding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_more_arrow);
        binding.baseCardTop.rightText.setText(context.getResources().getString(R.string.goto_zhuoyi_market));
        adapter = new AppAdapter(context, R.layout.app_search_item, new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recycleview.setLayoutManager(layoutManager);
        binding.recycleview.setAdapter(adapter);

        binding.baseCardTop.clickContainer.setOnClickListener(this::onTopCardClick);
    }

    private void onTopCardClick(View view) {
        gotoMarket();
    }

    /**
     * Null or empty input hides the card and still hands the adapter an empty list, so rows from
     * an earlier search are cleared.
     */
    public void setData(List<MarketInfoBean.AppSearchBean> list, String words) {
        if (list == null || list.size() == 0) {
            binding.getRoot().setVisibility(View.GONE);
            adapter.setItems(new ArrayList<>(), words);
            return;
        }
        List<MarketInfoBean.AppSearchBean> data = new ArrayList<>();
        // Keeps input order and skips entries with an empty package name or an installed app. For
        // example, eight results with the second and fourth installed give results 1, 3, 5, 6 and
        // 7.
        for(MarketInfoBean.AppSearchBean bean : list){
            if(!TextUtils.isEmpty(bean.getPackageName())) {
                if (!PackageManagerUtils.isAppInstalled(context, bean.getPackageName())) {
                    data.add(bean);
                    if (data.size() >= MAX_SHOW_COUNT) {
                        break;
                    }
                }
            }
        }
        // If every entry was filtered out the card is hidden, yet the adapter still receives the
        // empty list.
        if (data.isEmpty()) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);
        }
        adapter.setItems(data, words);
    }

    public abstract void gotoMarket();
}

/*
 * Runs the coupon card: a header with a title and a "more" link, and a vertical list backed by
 * CouponAdapter with this object as its click listener. setData stores the search keyword, hides
 * the card for a null or empty list, and otherwise shows it and passes the keyword and rows to the
 * adapter. A row click makes clickItem try a chain of deep links and app launches, stopping at the
 * first that works, and then reports a click event per channel. The header click reports an event
 * and opens a coupon search screen with the stored keyword through gotoSearch.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.DiscountInfoBean;
import com.tallalix.swipedownsearch.databinding.BaseCouponViewBinding;
import com.tallalix.swipedownsearch.newview.getdata.JumpAppOpUtil;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.HashMap;
import java.util.List;

public class CouponView implements CouponAdapter.ClickItemListener {

    public static final String TAG = "CouponView";
    public BaseCouponViewBinding binding;
    public Context context;
    public CouponAdapter adapter;
    public String keyword;
    /**
     * The Integer keys 1–4 are filled in initView, and the value is sent as the "type" extra; a
     * chanType without an entry puts null there.
     */
    public HashMap<Object, String> channelNames = new HashMap<>();

    public CouponView(BaseCouponViewBinding binding) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        // Must run after binding and context are assigned, because initView uses both.
        initView();
    }

    public void initView() {
        channelNames.put(1, "jd");
        channelNames.put(2, "tb");
        channelNames.put(3, "pdd");
        channelNames.put(4, "dy");

        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.coupon_view_title));
        binding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_more_arrow);
        binding.baseCardTop.rightText.setText(context.getResources().getString(R.string.card_skip_text));
        binding.baseCardTop.clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstantStaticV2.clickEventReport("coupin_to_app_search");
                gotoSearch(keyword);
            }
        });
        adapter = new CouponAdapter(context, this);
        // Vertical scrolling is turned off for this list, so its rows do not scroll inside the
        // card.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.couponRecuclerview.setLayoutManager(linearLayoutManager);
        binding.couponRecuclerview.setAdapter(adapter);
    }

    @Override
    public void clickItem(int position) {
        List<DiscountInfoBean.ListData> listDataList = adapter.getData();
        // An empty adapter list makes the click a no-op, and position is then used to read the
        // clicked row.
        if (listDataList.size() > 0) {
            LogUtil.d(TAG, "clickItem: position = " + position);
            DiscountInfoBean.ListData listData = listDataList.get(position);
            LogUtil.d(TAG, "clickItem: listData = " + listData);

            String url = listData.getUrl();
            // For an http URL, it first tries the URL wrapped in a searchbox webview deep link for
            // the row's package. If that returns false, it opens the discount deep link with the
            // coupon extras, and if that throws, it launches the coupon package stored by
            // JumpAppOpUtil.
            if (!TextUtils.isEmpty(listData.getUrl()) && listData.getUrl().startsWith("http")) {
                boolean result = Utils.startForDeepLinkUrl(context, listData.getPkg(), "searchbox://webview:8899/open_ui?url=" + listData.getUrl());

                if (!result) {
                    try {
                        Uri mUrl = Uri.parse(listData.getDiscountDeepLink());
                        Intent intent = new Intent(Intent.ACTION_VIEW, mUrl);
                        intent.putExtra("type", channelNames.get(listData.getChanType()));
                        intent.putExtra("id", listData.getId());
                        intent.putExtra("searchId", listData.getSearchId());
                        intent.putExtra("fromId", "TallalixLite");
                        // NEW_TASK is needed to start an activity from a context that may not be
                        // an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } catch (Exception err) {
                        Utils.startActivityForPkg(context, JumpAppOpUtil.getCouponPkgSp(context));
                    }
                }
            } else {
                // For a URL that is empty or not http, it opens it directly. If that throws, it
                // tries the H5 URL in the webview deep link under the H5 package, and then just
                // launches the row's package.
                try {
                    Uri mUrl = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, mUrl);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } catch (Exception err) {
                    LogUtil.e(TAG, ">>>>>err = " + err);
                    boolean result = Utils.startForDeepLinkUrl(context, listData.getH5Pkg(), "searchbox://webview:8899/open_ui?url=" + listData.getH5Url());
                    if (!result) {
                        Utils.startActivityForPkg(context, listData.getPkg());
                    }
                }
            }

            // The event is reported after the navigation attempt whatever its outcome; a chanType
            // outside 1–4 reports nothing.
            if (listData.getChanType() == 1) {
                EventConstantStaticV2.clickEventReport("coupin_jd_click");
            } else if (listData.getChanType() == 2) {
                EventConstantStaticV2.clickEventReport("coupin_tb_click");
            } else if (listData.getChanType() == 3) {
                EventConstantStaticV2.clickEventReport("coupin_pdd_click");
            } else if (listData.getChanType() == 4) {
                EventConstantStaticV2.clickEventReport("coupin_dy_click");
            }
        }
    }

    /**
     * The intent has no action and only a data URI. If no activity handles it, startActivity
     * throws and the coupon package is launched instead.
     */
    public void gotoSearch(String keyWords) {
        try {
            Uri mUrl = Uri.parse("discount://com.ixvirex.discount:1000/discount_search");
            Intent intent = new Intent(null, mUrl);
            LogUtil.d(TAG, ">>>>>mSearchKey = " + keyWords);
            intent.putExtra("keyWords", keyWords);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception err) {
            Utils.startActivityForPkg(context, JumpAppOpUtil.getCouponPkgSp(context));
            LogUtil.e(TAG, ">>>>>err111 = " + err);
        }
    }

    public void setData(List<DiscountInfoBean.ListData> listDataList, String keyword) {
        this.keyword = keyword;
        // The card is hidden first, so any null or empty list leaves it hidden; the adapter is not
        // cleared and keeps its earlier rows.
        setVisibility(View.GONE);
        if (listDataList != null && listDataList.size() > 0) {
            LogUtil.d(TAG, "setData listData.size() = " + listDataList.size());
            setVisibility(View.VISIBLE);
            adapter.keyword = this.keyword;
            adapter.setData(listDataList);
        }
    }

    public void setVisibility(int visibility) {
        binding.getRoot().setVisibility(visibility);
    }
}

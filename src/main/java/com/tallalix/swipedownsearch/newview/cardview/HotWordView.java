/*
 * Fills a card with up to six ranked hot-word rows and wires their clicks. The constructor takes
 * the context from the binding and runs initView, which builds the empty placeholder, the card
 * header and a vertical row container. setData then makes the card visible, sends a show event and
 * passes the list to showList, which rebuilds the rows with createItemView. Row clicks and the
 * header click report which hot-word source is active, read from the static
 * HotWordViewModel.mHotWordSource. They then start a search, a browser or the external search box
 * activity.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordShowBean;
import com.tallalix.swipedownsearch.databinding.HotWordCardBinding;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStatic;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.SearchBoxStatic;
import com.tallalix.swipedownsearch.utils.DisplayUtil;
import com.tallalix.swipedownsearch.utils.Utils;
import com.tallalix.swipedownsearch.viewmodel.HotWordViewModel;

import java.util.List;

public class HotWordView {

    /**
     * Upper bound on rows in showList: a list of 10 items shows items 0 to 5, ranked 1 to 6.
     */
    public static final int maxItems = 6;
    public HotWordCardBinding binding;
    public LinearLayout listContainer;
    public Context context;
    /**
     * Placeholder built once in initView and added again by showList each time the list is empty.
     */
    public View emptyView;

    /**
     * Resolves the explicit search box component through the package manager. A null ResolveInfo
     * means no matching activity, and initView then leaves the header click unwired.
     */
    public final boolean isSearchBoxInstalled() {
        Intent intent = new Intent();
        intent.setClassName(ToSearchBox.SEARCH_BOX_PACKAGE_NAME, ToSearchBox.SEARCH_BOX_CLASS_NAME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        return resolveInfo != null;
    }

    public HotWordView(HotWordCardBinding binding) {
        this.binding = binding;
        context = binding.getRoot().getContext();
        initView();
    }

    /**
     * Inflates one row without attaching it, leaving showList to add it. A null data returns the
     * bare row with no text or click. Otherwise data.getBean() must be non-null, since the count
     * comes from it. The displayed rank is pos + 1, so pos 0 shows 1.
     */
    public final View createItemView(final HotWordShowBean data, int pos) {
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.hotword_line_layout, listContainer, false);
        TextView rankView;
        TextView titleView;
        TextView countView;
        LinearLayout hotItem;
        if (data != null) {
            rankView = view.findViewById(R.id.text_rank);
            titleView = view.findViewById(R.id.text_title);
            countView = view.findViewById(R.id.text_count);
            hotItem = view.findViewById(R.id.hot_item);

            titleView.setText(data.getTitle());
            rankView.setText(String.valueOf(pos + 1));
            countView.setText(String.valueOf(data.getBean().getClickCount()));
            bindItemClick(hotItem, data);

            // Rank 1 gets one text color, ranks 2 and 3 share a second, and every later rank gets
            // a third.
            switch (pos) {
                case 0:
                    rankView.setTextColor(Color.parseColor("#E02020"));
                    break;
                case 1:
                case 2:
                    rankView.setTextColor(Color.parseColor("#FA6400"));
                    break;
                default:
                    rankView.setTextColor(Color.parseColor("#F7B500"));
                    break;
            }
        }
        return view;
    }

    public final void initView() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, listContainer, false);
        View refreshTextView = emptyView.findViewById(R.id.click_refresh);
        TextView netErrorTextView = emptyView.findViewById(R.id.none);
        netErrorTextView.setText(R.string.no_data_network);

        refreshTextView.setVisibility(View.VISIBLE);
        refreshTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context is used, and the cast relies on that activity also
                // being a ViewModelStoreOwner. This way the activity-scoped HotWordViewModel is
                // the one whose getHotTalk runs.
                if (context instanceof Activity) {
                    ViewModelProvider provider = new ViewModelProvider((ViewModelStoreOwner) context);
                    provider.get(HotWordViewModel.class).getHotTalk();
                }
            }
        });

        // Captured once here, so the header click reports the source active at construction. Row
        // clicks instead read the static field on every click.
        final int hotWordSource = HotWordViewModel.mHotWordSource;
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.hotword_text_tt));
        binding.baseCardTop.leftImage.setVisibility(View.GONE);
        binding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_more_arrow);
        binding.baseCardTop.rightText.setText(context.getResources().getString(R.string.right_txt_gd));

        // The row container is created in code and attached under binding.content. showList clears
        // and refills only this container.
        listContainer = new LinearLayout(context);
        listContainer.setOrientation(LinearLayout.VERTICAL);
        listContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        binding.content.addView(listContainer);

        if(isSearchBoxInstalled()){
            binding.baseCardTop.clickContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent();
                        // NEW_TASK is set because the context may not be an Activity. Any
                        // exception from the launch is swallowed, and since the report follows
                        // startActivity, a failed launch sends no event.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("isHotNews", true);
                        intent.setClassName(ToSearchBox.SEARCH_BOX_PACKAGE_NAME, ToSearchBox.SEARCH_BOX_CLASS_NAME);
                        context.startActivity(intent);
                        if(hotWordSource == HotWordViewModel.HotWordSourceForBaidu){
                            EventConstantStaticV2.clickEventReport("banner_baidu_more_click");
                        }else {
                            EventConstantStaticV2.clickEventReport("banner_toutiao_more_click");
                        }
                    } catch (Exception ignored) {
                    }
                }
            });
        }

    }

    public final void bindItemClick(View view, HotWordShowBean data) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HotWordViewModel.mHotWordSource == HotWordViewModel.HotWordSourceForBaidu){
                    EventConstantStaticV2.clickEventReport("banner_baidu_news_click");
                }else {
                    EventConstantStaticV2.clickEventReport("banner_toutiao_news_click");
                }
                // An empty link searches the title. With a link, the link is passed to
                // startSearch, and the browser opens that link only when the call returns true.
                if (TextUtils.isEmpty(data.getBean().getLink())) {
                    SearchBoxStatic.get().startSearch(data.getTitle());
                } else if (SearchBoxStatic.get().startSearch(data.getBean().getLink())) {
                    Utils.startBrowser(v.getContext(), data.getBean().getLink(), false);
                }
            }
        });
    }

    public final void showList(List<HotWordShowBean> data) {
        // Clearing first also detaches the reused emptyView, which could not be added again while
        // it still had a parent.
        listContainer.removeAllViews();
        int count = data.size();

        // data must not be null. For an empty list the placeholder is added at a fixed 260dp
        // height, and the loop below adds nothing.
        if (count == 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.height = DisplayUtil.dp2px(context, 260);
            listContainer.addView(emptyView, lp);
        }
        int showCount = count > maxItems ? maxItems : count;
        for (int i = 0; i < showCount; i++) {
            listContainer.addView(createItemView(data.get(i), i));
        }
    }

    public HotWordCardBinding getBinding() {
        return binding;
    }

    public void setData(List<HotWordShowBean> data) {
        binding.getRoot().setVisibility(View.VISIBLE);
        EventConstantStatic.onSwipeDownHotWordShowClickEvent(context, "swipe_down_hotword_show_event", "swipe_down_hotword_show_event");
        showList(data);
    }

    /**
     * Explicit package and activity names of the external search box, used both for the install
     * check and for the header launch.
     */
    public static class ToSearchBox {
        public static final String SEARCH_BOX_PACKAGE_NAME = "com.tallalix.searchbox";
        public static final String SEARCH_BOX_CLASS_NAME = "com.android.droi.searchbox.MainActivity";
        public static final String TO_SEARCH_BOX_HOT_WOERD_KEY = "searchvalue";
    }
}

/*
 * Fragment holding the swipe-down search content: a first page of cards shown while the input is
 * empty and a second page shown while text is entered. onCreateView inflates the binding and
 * fetches activity-scoped view models. onViewCreated then builds the card wrappers and subscribes
 * to input text and hot words, so that must happen after the view exists. Input changes from
 * SearchViewModel drive updatePageVisibility, which reloads all cards on an empty input. Ads are
 * requested at most once per 20 seconds and only for non-VIP users, going into the overseas or
 * domestic container.
 */
package com.tallalix.swipedownsearch.newview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixvirex.unionvipfusionclientlib.CommunicationManager;
import com.ixvirex.unionvipfusionclientlib.data.MealExpire;
import com.ixvirex.unionvipfusionclientlib.util.Utils;
import com.tallalix.swipedownsearch.activity.SwipeDownSettingsActivity;
import com.tallalix.swipedownsearch.databinding.SwipeSearchContentBinding;
import com.tallalix.swipedownsearch.newview.cardview.HistoryView;
import com.tallalix.swipedownsearch.newview.cardview.HotWordView;
import com.tallalix.swipedownsearch.newview.cardview.KdCardView;
import com.tallalix.swipedownsearch.newview.cardview.LikeAppView;
import com.tallalix.swipedownsearch.newview.cardview.PasteView;
import com.tallalix.swipedownsearch.newview.cardview.RecentAppView;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.LikeAppDataStatic;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.viewmodel.HotWordViewModel;
import com.tallalix.swipedownsearch.viewmodel.SearchViewModel;

import java.util.List;

public class ContentFragment extends Fragment {
    /**
     * Set in onCreateView and read by nearly every other method, so those must not run before the
     * view is created.
     */
    public SwipeSearchContentBinding binding;
    /**
     * Only created when not overseas; stays null otherwise.
     */
    public KdCardView kdCardView;

    public FrameLayout adRoot;
    public RecentAppView recentAppView;
    public PasteView pasteView;
    public HistoryView historyView;
    public LikeAppView likeAppView;
    public HotWordView hotWordView;
    public Context context;
    /**
     * Both view models are scoped to the activity, so other fragments of the same activity see the
     * same input text and hot words.
     */
    public SearchViewModel searchViewModel;
    public HotWordViewModel hotWordViewModel;
    /**
     * Wall-clock millis of the last ad attempt; 0 lets the first call through.
     */
    public long lastAdTime = 0L;

    public ContentFragment() {

    }

    /**
     * 请求广告
     */
    public final void loadAdroiCardView() {
        // Example: last attempt at 100000 and now 115000 gives 15000 < 20000, so it returns; at
        // 121000 it loads. Using abs also throttles when the clock moves backwards.
        if (Math.abs(System.currentTimeMillis() - lastAdTime)
                < 20000) {
            LogUtil.e("SwipeDownSearchView", "swipe_adroi loadAdroiCardView: time is too short,not load ad, return;");
            return;
        }
        // Stamped before the VIP check, so calls for VIP users also restart the 20-second window.
        lastAdTime = System.currentTimeMillis();

        if (!isVip(getContext())) {
            // A fresh layout for each request; it is attached to a container only after getData
            // reports a non-empty ad list.
            LinearLayout adLayout = new LinearLayout(context);
            adLayout.setGravity(Gravity.CENTER);
            LikeAppDataStatic.get().loadAdroiCardView(0, context, adLayout, new LikeAppUtils.CallBack() {
                @Override
                public void adClose() {
                    // Overseas builds show ads in adContainer under adRoot, while domestic builds
                    // use the adroiAdCard root, so closing clears whichever one this build uses.
                    if (adRoot != null) {
                        if (OverseaStatic.get().isOverSea()) {
                            binding.contentFirst.adContainer.removeAllViews();
                            adRoot.setVisibility(View.GONE);
                        } else {
                            binding.contentFirst.adroiAdCard.getRoot().removeAllViews();
                            binding.contentFirst.adroiAdCard.getRoot().setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void getData(List<Object> list) {
                    // A null or empty result leaves the containers as they were, so a hidden ad
                    // slot stays hidden.
                    if (list == null || list.isEmpty()) return;
                    if (OverseaStatic.get().isOverSea()) {
                        binding.contentFirst.adContainer.removeAllViews();
                        adRoot.setVisibility(View.VISIBLE);
                        binding.contentFirst.adContainer.addView(adLayout);
                    } else {
                        binding.contentFirst.adroiAdCard.getRoot().removeAllViews();
                        binding.contentFirst.adroiAdCard.getRoot().setVisibility(View.VISIBLE);
                        binding.contentFirst.adroiAdCard.getRoot().addView(adLayout);
                    }

                }
            });

        }
    }

    public final void observeViewModels() {
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and a
        // recreated view subscribes again.
        searchViewModel.inputText.observe(getViewLifecycleOwner(), inputs -> {
            if (inputs != null) {
                LogUtil.d("SwipeDownSearchViewobserve", "inputText==" + inputs);
                updatePageVisibility(inputs);
            }
        });

        hotWordViewModel.getHotWord().observe(getViewLifecycleOwner(), hotWordShowBeans -> {
            // A null or empty list keeps the hot words already shown.
            if (hotWordShowBeans == null || hotWordShowBeans.size() == 0) {
                return;
            }

            hotWordView.setData(hotWordShowBeans);
        });
    }

    public final void initView() {
        // ContentView fires this on every touch event, setting inputMethodStatus to false.
        binding.contentView.setCloseInput(() -> searchViewModel.inputMethodStatus.setValue(false));
        recentAppView = new RecentAppView(binding.contentFirst.recentappCard);
        binding.contentFirst.recentappCard.getRoot().setVisibility(View.GONE);
        pasteView = new PasteView(binding.contentFirst.pasteCard);
        historyView = new HistoryView(binding.contentFirst.historyCard);
        // The refresh button on the liked-apps card reloads the recent-apps card.
        likeAppView = new LikeAppView(binding.contentFirst.likeappCard, new LikeAppView.onRefreshClickListener() {
            @Override
            public void onRefresh() {
                if (recentAppView != null) {
                    recentAppView.requestData();
                }
            }
        });
        // Hidden through post, so it runs after the current main-thread work and overrides
        // visibility set during construction.
        binding.contentFirst.likeappCard.getRoot().post(() -> binding.contentFirst.likeappCard.getRoot().setVisibility(View.GONE));
        binding.contentFirst.settingsContainer.setOnClickListener(v -> {
            EventConstantStaticV2.clickEventReport("search_box_setting_click");
            context.startActivity(new Intent(context, SwipeDownSettingsActivity.class));
        });

        if (!OverseaStatic.get().isOverSea()) {
            kdCardView = new KdCardView(binding.contentFirst.kdCard);
            kdCardView.show();
        } else {
            binding.contentFirst.kdCard.getRoot().setVisibility(View.GONE);
        }

        hotWordView = new HotWordView(binding.contentFirst.hotwordCard);

        adRoot = binding.contentFirst.adRoot;
        // Overseas hides the hot-word card and leaves adRoot for ads; domestic shows hot words and
        // hides adRoot, since its ads go into adroiAdCard.
        if (OverseaStatic.get().isOverSea()) {
            binding.contentFirst.hotwordCard.getRoot().setVisibility(View.GONE);
        } else {
            binding.contentFirst.hotwordCard.getRoot().setVisibility(View.VISIBLE);
            adRoot.setVisibility(View.GONE);
        }

        // Still subject to the 20 s throttle in loadAdroiCardView.
        loadAdroiCardView();
    }

    /**
     * Returns false when no meal-expire info exists for this package; otherwise the library
     * decides from that info.
     */
    public boolean isVip(Context context) {
        Boolean isvip = false;
        MealExpire mealExpire = CommunicationManager.INSTANCE.getMealExpireInfoValue(context.getPackageName());
        LogUtil.e("ContentFragment", "isVip mealExpire=" + mealExpire);
        if (mealExpire != null) {
            isvip = Utils.INSTANCE.isVipNotCheckLogin(mealExpire);
            LogUtil.e("ContentFragment", "isVip isVip=" + isvip);
            if (isvip) return true;
        }
        return false;
    }

    /**
     * Reloads every first-page card; hot words arrive later through the observer set up in
     * observeViewModels.
     */
    public final void requestAllData() {
        LogUtil.d("SwipeDownSearchView", "RecentAppView.requestData()");
        if (recentAppView != null) {
            recentAppView.requestData();
        }

        LogUtil.d("SwipeDownSearchView", "requestData()");
        if (pasteView != null) {
            pasteView.requestData();
        }

        if (historyView != null) {
            historyView.requestData(HistoryView.FROM_EMPTY_SEARCH);
        }

        LogUtil.d("SwipeDownSearchView", "HotWordView.requestData()");
        if (hotWordView != null) {
            hotWordViewModel.getHotTalk();
        }
    }

    /**
     * Lets the first empty input only switch pages without requesting data; later empty inputs
     * reload the cards.
     */
    public boolean isFirstEmptyInput = false;

    public final void updatePageVisibility(String inputs) {
        // Whitespace-only text counts as empty for choosing the page, but only truly empty text
        // reloads data below. Example: "  " shows the first page without a reload.
        if (TextUtils.isEmpty(inputs) || TextUtils.isEmpty(inputs.trim())) {
            binding.contentFirst.getRoot().setVisibility(View.VISIBLE);
            binding.contentSecond.setVisibility(View.INVISIBLE);
            // Clears the package name tied to the edit box whenever the input becomes blank.
            searchViewModel.editGoPackageName.postValue("");
            if (!isFirstEmptyInput) {
                isFirstEmptyInput = true;
                return;
            }
            // 如果输入框为空，则请求首页数据
            if (TextUtils.isEmpty(inputs)) {
                EventConstantStaticV2.resetSecondPageShowEventIsNeedReport();
                EventConstantStaticV2.firstPageShowEventReport("first_page_show");
                requestAllData();

            }
        } else {
            // INVISIBLE rather than GONE keeps the first page's layout space. The event is
            // reported on every non-blank input change.
            binding.contentFirst.getRoot().setVisibility(View.INVISIBLE);
            binding.contentSecond.setVisibility(View.VISIBLE);
            EventConstantStaticV2.secondPageShowEventReport("local_search_count");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cached for the ad loader and the settings click, which run after this call.
        context = getContext();
        binding = SwipeSearchContentBinding.inflate(inflater, container, false);
        searchViewModel = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        hotWordViewModel = new ViewModelProvider(requireActivity()).get(HotWordViewModel.class);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("LocalFragment", "content onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ads are released with the view, matching the view-scoped observers.
        LikeAppDataStatic.get().destroyAds();
        Log.d("LocalFragment", "content onDestroyView");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each card gets the first page's current visibility so it can decide whether to refresh;
        // hot words are requested on every resume.
        int contentVisibility = binding.contentFirst.getRoot().getVisibility();
        if (contentVisibility == View.VISIBLE) {
            EventConstantStaticV2.firstPageShowEventReport("first_page_show");
        }

        if (pasteView != null) {
            pasteView.onResume(contentVisibility);
        }

        if (recentAppView != null) {
            recentAppView.onResume(contentVisibility);
        }

        if (historyView != null) {
            historyView.onResume(contentVisibility);
        }

        if (likeAppView != null) {
            likeAppView.onResume(contentVisibility);
        }

        if (hotWordViewModel != null) {
            hotWordViewModel.getHotTalk();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first because the hot-word observer writes into hotWordView.
        initView();
        observeViewModels();
    }
}

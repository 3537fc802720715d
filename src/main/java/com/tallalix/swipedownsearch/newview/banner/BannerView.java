/*
 * Shows a paging banner with a vertical tab list beside it, and moves to the next page on a timer.
 * initViews connects a ViewPager2 to a MultiAdapter and a RecyclerView to a TabAdapter. initData
 * builds the page list (an ad marker unless the user is VIP, the hot-word marker, then one shop
 * banner) and passes it to setBannerData, which fills both adapters and starts auto-play. Tab
 * clicks move the pager, and each page selection stores currentPos, reports a show event and
 * highlights the matching tab. Auto-play is a single delayed runnable posted on the pager;
 * touches, leave, detaching and the screen turning off cancel it.
 */
package com.tallalix.swipedownsearch.newview.banner;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvirex.unionvipfusionclientlib.CommunicationManager;
import com.ixvirex.unionvipfusionclientlib.data.MealExpire;
import com.ixvirex.unionvipfusionclientlib.util.Utils;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.bean.hotwordbean.HotWordShowBean;
import com.tallalix.swipedownsearch.newview.getdata.ShopBannerUtil;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.utils.GsonLocalUtils;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.viewmodel.HotWordViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerView extends LinearLayout implements TabAdapter.ClickItemListener {
    public View rootView;
    public RecyclerView tabRecyclerView;
    public TabAdapter tabAdapter;
    public ViewPager2 viewPager;
    public MultiAdapter adapter;
    /**
     * Index of the page last selected; onPageSelected keeps it current, and the auto-play runnable
     * reads it to pick the next page.
     */
    public int currentPos;
    // Flag to control touch handling
    public boolean touchAllowed = true;
    public boolean autoPlayEnabled = true;
    /**
     * Stays false until setBannerData has run with an adapter present, so auto-play cannot start
     * on an empty pager.
     */
    public boolean dataLoaded = false;
    /**
     * Static, so every BannerView shares one delay in milliseconds; it is read again on each
     * scheduleAutoPlay call.
     */
    public static int bannerInterval = 5000;
    // Runnable for auto-play functionality
    public Runnable autoPlayRunnable = new Runnable() {
        @Override
        public void run() {
            // A page advances only when there are at least two pages and no finger is on the view;
            // otherwise the runnable does nothing and does not post itself again.
            if (adapter != null && touchAllowed && viewPager != null && autoPlayEnabled && adapter.getItemCount() > 1) {
                // On the last page it jumps back to page 0 without animation; with three pages,
                // currentPos 2 goes to 0 and currentPos 1 slides to 2.
                if (currentPos == adapter.getItemCount() - 1) {
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(currentPos + 1, true);
                }
                // The flag is cleared first, because scheduleAutoPlay refuses to post while it is
                // still set.
                autoPlayScheduled = false;
                scheduleAutoPlay();
            }
        }
    };
    // Variables for touch handling
    public float downX = 0, downY = 0;

    public BannerView(@NonNull Context context) {
        this(context, null);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bannerInterval = ShopBannerUtil.getBannerInterval(context);
        rootView = LayoutInflater.from(context).inflate(R.layout.banner_view_layout, this);

        // Creates both adapters, so it must run before initData or setBannerData, which return
        // early while adapter is null.
        initViews();
    }

    @Override
    public void clickItem(int position) {
        if (viewPager != null) {
            // Only moves the pager; the page-change callback in initViews then updates currentPos,
            // the report and the tab highlight.
            viewPager.setCurrentItem(position);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The press point is saved so that ACTION_MOVE can measure how far the finger has
                // moved since the press.
                downX = ev.getX();
                downY = ev.getY();
                touchAllowed = false;// Lock touch interaction
                // Prevent parent view from intercepting touch events
                getParent().requestDisallowInterceptTouchEvent(true);
                // Stop auto-play
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getX() - downX);
                float moveY = Math.abs(ev.getY() - downY);
                // Gives the gesture back to the parent once the finger has moved more than 50 px
                // mostly vertically; for example, dx 20 and dy 60 releases it, while dx 80 and dy
                // 60 keeps it.
                if (moveY > 50 && moveY > moveX) {
                    // Allow parent view to intercept touch events for vertical scrolling
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchAllowed = true;// Unlock touch interaction
                // Lifting or cancelling the touch re-enables auto-play, and a new timer starts
                // from that moment.
                getParent().requestDisallowInterceptTouchEvent(false);
                scheduleAutoPlay();
                break;
        }
        // Dispatch touch event to child views
        return super.dispatchTouchEvent(ev);
    }

    public void enter() {
        scheduleAutoPlay();
    }

    public void initData() {
        List<Object> bannerList = new ArrayList<>();
        // While the membership info is still unknown, isVip returns false, so the ad page is
        // included.
        if (!isVip(getContext())) {
            bannerList.add(MultiAdapter.BANNER_AD);
        }

        bannerList.add(MultiAdapter.HOT_WORD_VIEW);

        List<SearchConfig.DataDTO.ShopBannerDTO> listShopBanner = ShopBannerUtil.getShopBannerListSp(getContext());
        List<SearchConfig.DataDTO.ShopBannerDTO> listBanner = new ArrayList<>();
        // Exactly one shop page is always added: the first stored banner, or an empty DTO when
        // nothing is stored, which the adapter shows as a placeholder.
        if (listShopBanner.isEmpty()) {
            listBanner.add(new SearchConfig.DataDTO.ShopBannerDTO());
        } else {
            listBanner.add((listShopBanner.get(0)));
        }
        bannerList.addAll(listBanner);
        setBannerData(bannerList);
    }

    public boolean isVip(Context context) {
        // The expiry info is looked up by this app's package name; isVipNotCheckLogin decides only
        // when that info exists.
        MealExpire mealExpire = CommunicationManager.INSTANCE.getMealExpireInfoValue(context.getPackageName());
        LogUtil.e("BannerView", "isVip mealExpire=" + mealExpire);
        if (mealExpire != null) {
            boolean isVip = Utils.INSTANCE.isVipNotCheckLogin(mealExpire);
            LogUtil.e("BannerView", "isVip isVip=" + isVip);
            return isVip;
        } else {
            //还没获取到，不知道啥情况
            return false;
        }
    }

    public final void setBannerData(List<Object> data) {
        LogUtil.d("banner", GsonLocalUtils.toJson(data));
        // Data passed before initViews is dropped, and dataLoaded stays false.
        if (adapter == null) {
            return;
        }
        if (!data.isEmpty()) {
            // setNewData replaces the contents of the adapter's existing list in place, so a full
            // notify is needed to rebind every page; the tab list gets the same items.
            adapter.setNewData(data);
            adapter.notifyDataSetChanged();
            tabAdapter.setData(data);
            setVisibility(View.VISIBLE);
        } else {
            // An empty list hides the whole banner, but dataLoaded is still set; scheduleAutoPlay
            // then refuses because the item count is below two.
            setVisibility(View.GONE);
        }
        dataLoaded = true;
        scheduleAutoPlay();
    }

    public final void initViews() {
        tabRecyclerView = rootView.findViewById(R.id.rv_tab);
        tabAdapter = new TabAdapter(getContext(), this);
        // Vertical scrolling is turned off so the tab list stays fixed and only responds to
        // clicks.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        tabRecyclerView.setLayoutManager(linearLayoutManager);
        tabRecyclerView.setAdapter(tabAdapter);
        viewPager = rootView.findViewById(R.id.vp);
        adapter = new MultiAdapter(new ArrayList<>(), getContext());
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                currentPos = position;
                // Each selected page triggers a show report, including pages reached by auto-play.
                reportBannerShow(position);
                tabAdapter.setSelectPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    public final void reportBannerShow(int position) {
        if (adapter == null) {
            return;
        }
        // The position indexes the adapter's data list, so it must match the list the pager is
        // currently showing.
        Object object = adapter.getData().get(position);
        // HOT_WORD_VIEW and BANNER_AD are boxed to Integer here, so these checks match only the
        // marker entries, never a DTO.
        if (object.equals(MultiAdapter.HOT_WORD_VIEW)) {
            // Which hot-word event is sent depends on the source value currently held in
            // HotWordViewModel.
            if (HotWordViewModel.mHotWordSource == HotWordViewModel.HotWordSourceForBaidu) {
                EventConstantStaticV2.firstPageShowEventReport("banner_baidu_news_show");
            } else {
                EventConstantStaticV2.firstPageShowEventReport("banner_toutiao_news_show");
            }
        } else if (object.equals(MultiAdapter.BANNER_AD)) {
            EventConstantStaticV2.firstPageShowEventReport("banner_ad_show");
        } else if (object instanceof SearchConfig.DataDTO.ShopBannerDTO) {
            SearchConfig.DataDTO.ShopBannerDTO shopBannerDTO = (SearchConfig.DataDTO.ShopBannerDTO) object;
            Map<String, String> params = new HashMap<>();
            // The image name is the text after the last slash; for "dir/pic.png" it is "pic.png".
            // An empty URL or a URL ending in "/" reports an empty name.
            if (!TextUtils.isEmpty(shopBannerDTO.getImgUrl()) && !shopBannerDTO.getImgUrl().endsWith("/")) {
                int index = shopBannerDTO.getImgUrl().lastIndexOf("/");
                params.put("img_name", shopBannerDTO.getImgUrl().substring(index + 1));
            } else {
                params.put("img_name", "");
            }
            EventConstantStaticV2.firstPageShowEventReport("banner_bigimg_show", params);
        }
    }

    public void leave() {
        stopAutoPlay();
    }

    /**
     * Keeps at most one auto-play runnable pending; stopAutoPlay and the runnable itself clear it.
     */
    public boolean autoPlayScheduled = false;

    public final void scheduleAutoPlay() {
        // The interval is read again here, so a changed setting takes effect from the next
        // scheduled advance.
        bannerInterval = ShopBannerUtil.getBannerInterval(getContext());
        if (viewPager != null
                && viewPager.getAdapter().getItemCount() > 1
                && touchAllowed
                && dataLoaded
                && autoPlayEnabled
                && !autoPlayScheduled) {
            autoPlayScheduled = true;
            viewPager.postDelayed(autoPlayRunnable, bannerInterval);
        }
    }

    public final void stopAutoPlay() {
        if (viewPager != null) {
            // Removing the callbacks and clearing the flag together allow a later scheduleAutoPlay
            // to post again.
            viewPager.removeCallbacks(autoPlayRunnable);
            autoPlayScheduled = false;
        }
    }

    /**
     * The shop banner is the last page in both the VIP and non-VIP order. The stored
     * DTO is updated in place, so the list keeps the same instance.
     */
    public void notifyShopping() {
        // An adapter with no pages gives -1, and nothing is changed.
        int shopPos = adapter == null ? -1 : adapter.getData().size() - 1;
        if (shopPos >= 0) {
            if (adapter.getData().get(shopPos) instanceof SearchConfig.DataDTO.ShopBannerDTO) {
                List<SearchConfig.DataDTO.ShopBannerDTO> listShopBanner = ShopBannerUtil.getShopBannerListSp(getContext());
                SearchConfig.DataDTO.ShopBannerDTO shopBannerDTO = (SearchConfig.DataDTO.ShopBannerDTO) adapter.getData().get(shopPos);
                // With no stored banner, the current page keeps its old values.
                if (!listShopBanner.isEmpty()) {
                    SearchConfig.DataDTO.ShopBannerDTO banner = listShopBanner.get(0);
                    shopBannerDTO.setImgUrl(banner.getImgUrl());
                    shopBannerDTO.setPkg(banner.getPkg());
                    shopBannerDTO.setUrl(banner.getUrl());
                    shopBannerDTO.setType(banner.getType());
                    // Only the shop page is rebound; the other pages and the current selection are
                    // not affected.
                    adapter.notifyItemChanged(shopPos);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer so that no runnable fires after the view has left the window.
        stopAutoPlay();
    }

    /**
     * Set after the first onResume, so that only later resumes repeat the show report.
     */
    public boolean hasResumed = false;

    public void onResume() {
        enter();
        if (hasResumed) {
            if (adapter == null) {
                return;
            }
            // With a single page, resuming causes no page change and so no show report from the
            // page-change callback, so the report is sent here.
            if (adapter.getItemCount() == 1) {
                reportBannerShow(0);
            }
        }
        hasResumed = true;
    }

    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // The timer stops while the screen is off and restarts when the screen turns on.
        if (screenState == SCREEN_STATE_OFF) {
            stopAutoPlay();
        } else if (SCREEN_STATE_ON == screenState) {
            scheduleAutoPlay();
        }
    }

    public void removeAd() {
        if (adapter != null) {
            // A null ad view makes the ad page show the adapter's placeholder after the rebind.
            adapter.setAdView(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The ad page takes this view on its next bind; the full notify forces that bind.
     */
    public void setAdView(View adView) {
        if (adapter != null) {
            adapter.setAdView(adView);
            adapter.notifyDataSetChanged();
        }
    }

    public void setHotWordData(List<HotWordShowBean> hotWords) {
        if (adapter != null) {
            // The hot-word list is passed through; the adapter copies it and rebinds only the
            // hot-word page.
            adapter.setHotWordData(hotWords);
        }
    }
}

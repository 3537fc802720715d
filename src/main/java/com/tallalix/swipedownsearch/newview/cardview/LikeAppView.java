/*
 * Shows a single row of up to five recommended apps, ads first and then regular apps, in a card
 * that stays hidden while the recommend setting is off. Data arrives through yybCallBack, which
 * initView registers by weak reference in LikeAppUtils.callBackLike. Each non-empty list replaces
 * washApps and renders. Then, if the ad switch is on, an ad request replaces adApps, drops regular
 * apps whose titles match an ad and renders again. showView does all rendering on the main
 * handler, building each slot with getAppView, and the header click asks the owner to refresh
 * through onRefreshClickListener.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.content.Context;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.databinding.BaseFirstCardBinding;
import com.tallalix.swipedownsearch.databinding.TwoLineItemContentViewBinding;
import com.tallalix.swipedownsearch.helper.SwipeSearchSettings;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStatic;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.LikeAppDataStatic;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;
import com.tallalix.swipedownsearch.utils.DisplayUtil;
import com.tallalix.swipedownsearch.utils.LogUtil;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class LikeAppView{
    /**
     * Number of slots showView fills in the row, including empty placeholder slots.
     */
    public static final int AppShowMaxNum = 5;

    public BaseFirstCardBinding binding;
    public TwoLineItemContentViewBinding contentBinding;
    /**
     * Kept in this field because LikeAppUtils holds it only weakly. Without this strong reference
     * the callback could be garbage-collected and data would stop arriving.
     */
    public LikeAppUtils.YybCallBack yybCallBack = new LikeAppUtils.YybCallBack() {
        @Override
        public void getDataLike(List<Object> list) {
            LogUtil.d("LikeAppView", ">>>>>>>>>requestData list = " + list);
            if (list != null && !list.isEmpty()) {
                LogUtil.d("LikeAppView", ">>>>>>>>>requestData listsize = " + list.size());
                // With the setting off the card is hidden and the new list is not stored.
                if (!SwipeSearchSettings.searchRecommendIsChecked(context)) {
                    binding.getRoot().setVisibility(View.GONE);
                    return;
                }
                // When nothing has been shown yet, the card stays hidden until showView's posted
                // run makes it visible.
                if (adApps.isEmpty() && washApps.isEmpty()) {
                    binding.getRoot().setVisibility(View.GONE);
                }
                // Each non-empty list replaces the previous regular apps rather than adding to
                // them.
                washApps.clear();
                washApps.addAll(list);
                EventConstantStatic.onSearchLikeAppEvent(context, "SearchLikeAppShow", "show_" + washApps.size());
                showView();
                boolean adSwitch = LikeAppDataStatic.get().likeAppAdroiSwitch();
                LogUtil.d("LikeAppView", "likeAppGetData adSwitch : " + adSwitch);
                if (adSwitch) {
                    LikeAppDataStatic.get().getAdLikeApp(context, new LikeAppUtils.CallBack() {
                        @Override
                        public void getData(List<Object> list) {
                            LogUtil.d("LikeAppView", "likeAppGetData list : " + list);
                            // Cleared before the check, so an empty or null ad result removes
                            // earlier ads and the row falls back to regular apps only.
                            adApps.clear();

                            if (list != null && !list.isEmpty()) {
                                adApps.addAll(list);
                                EventConstantStatic.onSwipeDownLikeAppShowClickEvent(context, "swipe_down_likeapp_ad_show_event", "swipe_down_likeapp_ad_show_event");
                                if (!washApps.isEmpty()) {
                                    // drop regular apps that are already shown as ads
                                    Set<String> title = new HashSet<>();
                                    for (Object likeApp : list) {
                                        if (likeApp instanceof LikeApp) {
                                            title.add(((LikeApp) likeApp).getTitle());
                                        }
                                    }
                                    // Walks backwards so that removing index i does not shift the
                                    // lower indices still to be visited. Every element is cast to
                                    // LikeApp. Example: ad titles {A} and regular apps [A, B, C]
                                    // leave [B, C].
                                    for (int i = washApps.size() - 1; i >= 0; i--) {
                                        LikeApp likeApp = (LikeApp) washApps.get(i);
                                        if (title.contains(likeApp.getTitle())) {
                                            washApps.remove(i);
                                            LogUtil.d("LikeAppView", "washApps.remove=======" + likeApp.getTitle());
                                        }
                                    }
                                }
                                showView();
                            } else {
                                showView();
                            }
                        }

                        @Override
                        public void adClose() {}
                    });
                }
            } else {
                // An empty or null list keeps the current regular apps and only re-renders when
                // there are any.
                if (!washApps.isEmpty()) {
                    showView();
                }
            }
        }

        @Override
        public void getDataRecent(List<Object> list) {

        }
    };

    public onRefreshClickListener refreshListener;

    /**
     * Both lists are written by the data callbacks and read later inside showView's posted
     * runnable. Copy-on-write lists let showView read them without a
     * ConcurrentModificationException while a callback replaces their contents.
     */
    public CopyOnWriteArrayList<Object> washApps = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<Object> adApps = new CopyOnWriteArrayList<>();

    public Context context;

    public LikeAppView(BaseFirstCardBinding binding, onRefreshClickListener listener) {
        this.binding = binding;
        this.refreshListener = listener;
        context = binding.getRoot().getContext();
        // Inflated without a parent and attached under binding.content in initView.
        contentBinding = TwoLineItemContentViewBinding.inflate(LayoutInflater.from(context), null, false);
        initView();
        if (!SwipeSearchSettings.searchRecommendIsChecked(context)) {
            binding.getRoot().setVisibility(View.GONE);
        }
    }

    public final View newItemView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.likeapp_item_view, null, false);
    }

    /**
     * Prefers the ad view returned by setAdLikeAppView. That view is first removed from any
     * previous parent, since a view can have only one, and then wrapped in a centered vertical
     * LinearLayout. Otherwise this builds a plain item with icon, title and click handler,
     * switching the action text to the view string when the package is installed. Errors from the
     * install check or icon load are only logged.
     */
    public final View getAppView(LikeApp app) {
        Object view = app.getAd();
        View adView = LikeAppDataStatic.get().setAdLikeAppView(context, view, app);
        if (adView != null) {
            adView.findViewById(R.id.button).setVisibility(View.VISIBLE);
            DisplayUtil.removeFromParent(adView);
            LinearLayout viewGroup = new LinearLayout(context);
            viewGroup.setGravity(Gravity.CENTER);
            viewGroup.setOrientation(LinearLayout.VERTICAL);
            viewGroup.addView(adView);
            return viewGroup;
        }
        View itemView = newItemView();
        itemView.findViewById(R.id.button).setVisibility(View.VISIBLE);
        TextView adAction = itemView.findViewById(R.id.ad_install_action);
        try {
            boolean isInstall = AppUtils.isAppInstalled(app.getPackageName());
            if (isInstall) {
                adAction.setText(context.getResources().getString(R.string.view));
            }
            Glide.with(context).load(app.getIcons()).into((ImageView) itemView.findViewById(R.id.ad_image));
        } catch (Exception e) {
            LogUtil.e("LikeAppItemView", "else setData err:" + e);
        }
        bindItemClick(itemView, app);
        ((TextView) itemView.findViewById(R.id.ad_title)).setText(app.getTitle());
        return itemView;
    }

    public final void bindRefreshClick() {
        binding.baseCardTop.clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventConstantStaticV2.clickEventReport("like_app_refresh_click");
                // The toast is shown whether or not a listener is set.
                if (refreshListener != null) {
                    refreshListener.onRefresh();
                }
                ThreadManagerFactory.showToast(context, context.getResources().getString(R.string.likeapp_refrash_toast));
            }
        });
    }

    public final void initView() {
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.likeapp_text));
        binding.baseCardTop.leftImage.setImageResource(R.drawable.ic_likeapp_left);
        binding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_refresh);
        binding.baseCardTop.rightText.setText(context.getResources().getString(R.string.right_txt_sx));
        binding.content.addView(contentBinding.getRoot());
        // Applies equal side padding. The next statement casts the layout params to
        // LinearLayout.LayoutParams, so binding.content must sit inside a LinearLayout.
        binding.content.setPadding((int) (context.getResources().getDimension(R.dimen.like_app_content_padding)),
                0, (int) (context.getResources().getDimension(R.dimen.like_app_content_padding)), 0);
        ((LinearLayout.LayoutParams) binding.content.getLayoutParams()).
                bottomMargin = (int) (context.getResources().getDimension(R.dimen.recent_app_content_bottom_margin));
        bindRefreshClick();
        LikeAppUtils.callBackLike = new WeakReference<>(yybCallBack);
    }

    public final void bindItemClick(View itemView, final LikeApp app) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the clicked title with the event, then passes the click to
                // LikeAppDataStatic.
                Map<String, String> map = new ArrayMap<>();
                map.put("title", app.getTitle());
                EventConstantStaticV2.clickEventReport("swipe_down_like_app_item_click", map);
                LikeAppDataStatic.get().likeAppClick(app, context);
            }
        });
    }

    public final void showView() {
        // Posted to the main handler so every rebuild of the row runs on the UI thread in post
        // order. Any exception is logged and leaves the row as far as it was built.
        ThreadManagerFactory.MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!SwipeSearchSettings.searchRecommendIsChecked(context)) {
                        binding.getRoot().setVisibility(View.GONE);
                        return;
                    }
                    binding.getRoot().setVisibility(View.VISIBLE);
                    if (!OverseaStatic.get().isOverSea()) {
                        EventConstantStaticV2.firstPageShowEventReport("swipe_down_like_app_show");
                    }
                    // Sizes are read once per run. If a list is replaced afterwards, the showView
                    // call that follows the replacement redraws.
                    int adCount = adApps.size();
                    int washCount = washApps.size();
                    LogUtil.d("LikeAppView", "likeAppGetData adCount : " + adCount);
                    LogUtil.d("LikeAppView", "likeAppGetData washCount : " + washCount);
                    contentBinding.line1.removeAllViews();
                    int washCurrent = 0;
                    // Slots below adCount hold ads, then come regular apps, then empty
                    // placeholders. Example: 2 ads and 4 regular apps give slots 0–1 as ads and
                    // slots 2–4 as regular apps 0–2. With 0 ads and 3 regular apps, slots 0–2 are
                    // regular apps and two placeholders follow.
                    for (int i = 0; i < AppShowMaxNum; i++) {
                        LinearLayout view = (LinearLayout) newItemView();
                        if (i < adCount) {
                            LikeApp likeApp = (LikeApp) adApps.get(i);
                            if (likeApp != null && view instanceof LinearLayout) {
                                LinearLayout appView = (LinearLayout) getAppView(likeApp);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                // Inner slots weigh 2 and the two edge slots weigh 1, with the
                                // first aligned left and the last aligned right. The weights 1, 2,
                                // 2, 2, 1 spread five items across the row.
                                layoutParams.weight = 2.0f;
                                if (i == 0) {
                                    layoutParams.weight = 1.0f;
                                    appView.setGravity(Gravity.LEFT);
                                }
                                if (i == AppShowMaxNum - 1) {
                                    layoutParams.weight = 1.0f;
                                    appView.setGravity(Gravity.RIGHT);
                                }
                                contentBinding.line1.addView(appView, layoutParams);
                            }
                        } else if (i < (adCount + washCount) && washCount > 0) {
                            // With no ads the slot index equals the regular-app index. Otherwise
                            // washCurrent counts regular apps from 0, starting after the ads.
                            LikeApp app = (LikeApp) (adCount == 0 ? washApps.get(i) : washApps.get(washCurrent++));
                            if (app != null && view instanceof LinearLayout) {
                                LinearLayout appView = (LinearLayout) getAppView(app);
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT);
                                layoutParams.weight = 2.0f;
                                if (i == 0) {
                                    layoutParams.weight = 1.0f;
                                    appView.setGravity(Gravity.LEFT);
                                }
                                if (i == AppShowMaxNum - 1) {
                                    layoutParams.weight = 1.0f;
                                    appView.setGravity(Gravity.RIGHT);
                                }
                                contentBinding.line1.addView(appView, layoutParams);
                            }
                        } else {
                            // Placeholder slots keep the same weights, so filled items stay at the
                            // same positions whether or not the row is full.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.weight = 2.0f;
                            if (i == 0) {
                                layoutParams.weight = 1.0f;
                                view.setGravity(Gravity.LEFT);
                            }
                            if (i == AppShowMaxNum - 1) {
                                layoutParams.weight = 1.0f;
                                view.setGravity(Gravity.RIGHT);
                            }
                            contentBinding.line1.addView(view, layoutParams);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e("LikeAppView", "showView err:" + e);
                }
            }
        });
    }

    /**
     * This path only hides the card or reports a show while the content and the card are visible. Making the
     * card visible again is left to showView.
     */
    public void onResume(int contentVisibility) {
        if (!SwipeSearchSettings.searchRecommendIsChecked(context)) {
            binding.getRoot().setVisibility(View.GONE);
        } else {
            if (contentVisibility == View.VISIBLE && binding.getRoot().getVisibility() == View.VISIBLE) {
                // The show event is skipped when OverseaStatic reports overseas, matching the same
                // check in showView.
                if (!OverseaStatic.get().isOverSea()) {
                    EventConstantStaticV2.firstPageShowEventReport("swipe_down_like_app_show");
                }
            }
        }
    }

    /**
     * Implemented by the owner to reload data when the card header is tapped.
     */
    public interface onRefreshClickListener{
        public void onRefresh();
    }
}

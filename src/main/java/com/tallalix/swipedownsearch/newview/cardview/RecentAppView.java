/*
 * Builds a recent-apps card of ten slots in two rows of five, with the second row shown only while
 * expanded. loadRecentApps fetches the list on a worker thread and replaces recentApps. It then
 * asks LikeAppUtils and RecentAppIconCacheStatic for extra entries, whose callbacks splice items
 * into the same list. Every change goes through postRefreshDelayed, which collapses bursts into
 * one populateRecentApps call on the main thread. Worker code and callbacks lock on
 * RecentAppView.class, shared by all instances, while the copy-on-write list lets the main-thread
 * rebuild read a stable snapshot.
 */
package com.tallalix.swipedownsearch.newview.cardview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.data.RecentApp;
import com.tallalix.swipedownsearch.databinding.BaseFirstCardBinding;
import com.tallalix.swipedownsearch.databinding.TwoLineItemContentViewBinding;
import com.tallalix.swipedownsearch.helper.SwipeSearchSettings;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;
import com.tallalix.swipedownsearch.newview.getdata.RecentAppUtils;
import com.tallalix.swipedownsearch.staticweakpeference.EventConstantStaticV2;
import com.tallalix.swipedownsearch.staticweakpeference.OverseaStatic;
import com.tallalix.swipedownsearch.staticweakpeference.RecentAppIconCacheStatic;
import com.tallalix.swipedownsearch.staticweakpeference.SwipeSearchViewStatic;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;
import com.tallalix.swipedownsearch.utils.DisplayUtil;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RecentAppView {

    /**
     * Ten slots, five per row; also the count passed to RecentAppUtils.recentAppGetData.
     */
    public static final int recentAppShowMaxNum = 10;
    private String logTag = "RecentAppView";
    private boolean expanded = false;
    private Context context;
    private BaseFirstCardBinding binding;
    private TwoLineItemContentViewBinding contentBinding;
    private Handler refreshHandler;
    /**
     * Identifies refresh messages so a pending one can be cancelled before a new one is queued.
     */
    private int refreshMessageWhat = 100;
    /**
     * Time of the last ad request on this instance; starting at 0 lets the first request through
     * the 60-second throttle.
     */
    private long lastRequestTime = 0;

    public RecentAppView(BaseFirstCardBinding binding) {
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        // Inflated without a parent; initViews attaches it to binding.content.
        contentBinding = TwoLineItemContentViewBinding.inflate(LayoutInflater.from(context), null, false);


        // Only the second row gets extra top padding, separating it from the first row.
        contentBinding.line2.setPadding(0, (int) context.getResources()
                .getDimension(R.dimen.recent_app_line2_padding_top), 0,0);

        initViews();

        // Hides the card at construction when the setting is off; onResume and loadRecentApps
        // check the setting again.
        if (!SwipeSearchSettings.searchRecentAppIsChecked(context)) {
            binding.getRoot().setVisibility(View.GONE);
        }

        // Bound to the main looper so populateRecentApps touches views on the UI thread even when
        // triggered from worker threads or callbacks.
        refreshHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == refreshMessageWhat){
                    populateRecentApps();
                }
            }
        };
    }

    /**
     * Receives extra recent entries from LikeAppUtils; only getDataRecent acts, getDataLike
     * ignores its list.
     */
    private LikeAppUtils.YybCallBack yybCallBack = new LikeAppUtils.YybCallBack() {
        @Override
        public void getDataLike(List<Object> list) {

        }

        @Override
        public void getDataRecent(List<Object> list) {
            synchronized (RecentAppView.class) {
                LogUtil.d(logTag, "getData: list =" + list.size());
                // An empty result changes nothing and schedules no refresh.
                if (list.size() == 0) return;
                // With more than five entries, only the first incoming item goes in at index 4,
                // the last slot of row one. Otherwise each item goes before the current last
                // entry, so [A,B,C] plus [X,Y] becomes [A,B,X,Y,C].
                if (recentApps.size() > 5) {
                    recentApps.add(4, list.get(0));
                } else {
                    for (int j = 0; j < list.size(); j++) {
                        recentApps.add(recentApps.size() - 1, list.get(j));
                    }
                }
                postRefreshDelayed();
            }
        }
    };

    private CopyOnWriteArrayList<Object> recentApps = new CopyOnWriteArrayList<>();


    private void initExpandButton() {
        binding.baseCardTop.clickContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the expanded state; only the transition to expanded is reported.
                expanded = !expanded;
                LogUtil.d(logTag, "onClick: " + expanded);
                if (expanded){
                    EventConstantStaticV2.clickEventReport("swipe_down_recent_expand_click");
                }
                // Arrow and label follow the state: up arrow with the collapse text when expanded,
                // down arrow with the expand text when collapsed.
                binding.baseCardTop.rightImage.setImageResource(expanded ? R.drawable.ic_icon_up_arrow : R.drawable.ic_icon_down_arrow);
                binding.baseCardTop.rightText.setText(context.getResources().getString(expanded ? R.string.right_txt_sq : R.string.right_txt_zk));
                updateLine2Visibility();
            }
        });
    }


    /**
     * Reloads without sending the oversea show event, unlike the onResume path.
     */
    public void requestData(){
        loadRecentApps(false);
    }


    private void initViews() {
        binding.baseCardTop.leftText.setText(context.getResources().getString(R.string.recent_app));
        binding.baseCardTop.leftImage.setImageResource(R.drawable.ic_recentapp_left);
        binding.baseCardTop.rightImage.setImageResource(R.drawable.ic_icon_down_arrow);
        binding.baseCardTop.rightText.setText(context.getResources().getString(R.string.right_txt_zk));
        binding.content.addView(contentBinding.getRoot());
        binding.content.setPadding((int) context.getResources().getDimension(R.dimen.recent_app_content_padding), 0, (int) context.getResources().getDimension(R.dimen.recent_app_content_padding), 0);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.content.getLayoutParams();
        layoutParams.bottomMargin = (int) context.getResources().getDimension(R.dimen.recent_app_content_bottom_margin);

        initExpandButton();

        // Only a weak reference is stored, so the yybCallBack field of this instance is what keeps
        // the callback reachable.
        LikeAppUtils.callBackRecent = new WeakReference<LikeAppUtils.YybCallBack>(yybCallBack);

    }

    private View createItemView(){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return inflater.inflate(R.layout.recentapp_item_view, null, false);
    }

    /**
     * Works on a toArray snapshot so a concurrent insert cannot shift the entry between the bounds
     * check and the read. A position past the end, or an entry that is not a RecentApp, gets a
     * blank item view.
     */
    private View createRecentItemView(int position) {
        View itemView = createItemView();
        Object[] items = recentApps.toArray();
        Object entry = position < items.length ? items[position] : null;
        if (entry instanceof RecentApp){
            RecentApp recentApp = (RecentApp) entry;
            if (recentApp == null) return itemView;
            // An ad view is detached from its previous parent before being wrapped, because each
            // rebuild re-adds the same view instance and a view can have only one parent. The
            // wrapper gets no click binding here.
            if (recentApp.getAd() instanceof View) {
                View adView = (View) recentApp.getAd();
                DisplayUtil.removeFromParent(adView);
                LinearLayout ll = new LinearLayout(context);
                ll.setGravity(Gravity.CENTER);
                ll.setOrientation(LinearLayout.VERTICAL);

                ll.addView(adView);
                return ll;
            }
            ImageView imageView = itemView.findViewById(R.id.imageView);
            // Local apps carry a drawable and no image URL; entries with a URL are loaded by
            // Glide, and load errors are swallowed, leaving the default image.
            if (TextUtils.isEmpty(recentApp.getImgUrl())) {
                imageView.setImageDrawable(recentApp.getIcon());
            } else {

                try {
                    Glide.with(context).load(recentApp.getImgUrl()).into(imageView);
                } catch (Exception e){}

            }

            TextView textView = itemView.findViewById(R.id.textView);
            textView.setText(recentApp.getName());
            bindItemClick(itemView, recentApp);
        }

        return itemView;
    }

    /**
     * A data bean opens the dialog flow; an entry without an image URL is launched by schema,
     * falling back to a direct start by package and user id; an entry with a URL opens the market
     * page.
     */
    private void bindItemClick(View item, RecentApp recentApp) {
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recentApp.getDataBean() != null) {
                    RecentAppIconCacheStatic.get().skipDialogActivity(context, recentApp.getDataBean());
                } else if (TextUtils.isEmpty(recentApp.getImgUrl())) {
                    boolean status = SwipeSearchViewStatic.get().startAppForSchema(context, recentApp.getPackageName(), "recent");
                    if (!status) {
                        Utils.startActivity(context, recentApp.getPackageName(), recentApp.getUserId());
                    }
                } else {
                    Utils.startMarket(context, recentApp.getPackageName());
                }

                reportItemClick(item, recentApp);
            }
        });
    }

    private void reportItemClick(View item, RecentApp recentApp) {
        // The index in the first row picks the event name, and only those five carry the package
        // name. Items in the second row give -1 here and are matched by the line2 check.
        int position = contentBinding.line1.indexOfChild(item);
        LogUtil.d(logTag, "clickEventReport: index=" + position);
        if (position == 0){
            Map<String, String> map = new ArrayMap<>();
            map.put("packageName", recentApp.getPackageName());
            EventConstantStaticV2.clickEventReport("recent_one_position_click", map);
        } else if (position == 1){
            Map<String, String> map = new ArrayMap<>();
            map.put("packageName", recentApp.getPackageName());
            EventConstantStaticV2.clickEventReport("recent_two_position_click", map);
        } else if (position == 2){
            Map<String, String> map = new ArrayMap<>();
            map.put("packageName", recentApp.getPackageName());
            EventConstantStaticV2.clickEventReport("recent_three_position_click", map);
        } else if (position == 3){
            Map<String, String> map = new ArrayMap<>();
            map.put("packageName", recentApp.getPackageName());
            EventConstantStaticV2.clickEventReport("recent_four_position_click", map);
        } else if (position == 4){
            Map<String, String> map = new ArrayMap<>();
            map.put("packageName", recentApp.getPackageName());
            EventConstantStaticV2.clickEventReport("recent_five_position_click", map);
        } else if (contentBinding.line2.indexOfChild(item) >= 0){
            EventConstantStaticV2.clickEventReport("recent_line_two_click");

        }
    }


    /**
     * Loads only when the list is empty, and passes true so the oversea show event is reported.
     */
    public void onResume(int contentVisibility) {
        if (!SwipeSearchSettings.searchRecentAppIsChecked(context)){
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        if (contentVisibility == View.VISIBLE){
            if (recentApps == null || recentApps.size() == 0) {
                loadRecentApps(true);
            }
        }
    }

    private void reportOverseaShow(){
        if (!OverseaStatic.get().isOverSea()){
            return;
        }
        EventConstantStaticV2.overSeaEvent("oversea_show_recent");
    }

    /**
     * Always fills exactly ten slots, padding with blank item views. Every item is cast to
     * LinearLayout, so the item layout root and the ad wrapper must both be LinearLayouts.
     */
    private void populateRecentApps() {
        binding.getRoot().setVisibility(View.VISIBLE);
        contentBinding.line1.removeAllViews();
        contentBinding.line2.removeAllViews();

        for (int i = 0; i < recentAppShowMaxNum; i++) {
            LinearLayout item;
            if (i < recentApps.size()){
                item = (LinearLayout) createRecentItemView(i);
            }else {
                item = (LinearLayout) createItemView();
            }

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Middle items get weight 2 and the two edge items weight 1, pinned left or right. The
            // middle three therefore take twice the edge share of the spare width in each row.
            params.weight = 2;
            // 处理第1个和第6个项
            if (i == 0 || i == 5) {
                params.weight = 1;
                item.setGravity(Gravity.LEFT);
            }

            // 处理第5个和第10个项
            if (i == 4 || i == 9) {
                params.weight = 1;
                item.setGravity(Gravity.RIGHT);
            }

            if (i < 5) {
                contentBinding.line1.addView(item, params);
            } else {
                contentBinding.line2.addView(item, params);
            }
        }
        LogUtil.d(logTag, "recentApps.size() " + recentApps.size());
        // With five or fewer entries everything fits in row one, so the expand control is hidden.
        if (recentApps.size() <= 5) {
            binding.baseCardTop.clickContainer.setVisibility(View.GONE);
        } else {
            binding.baseCardTop.clickContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 这个方法主要解决recentApp的快速刷新UI
     */
    private void postRefreshDelayed() {
        // Dropping the pending message before queueing a new one means a burst of updates yields a
        // single rebuild 200 ms after the last update.
        if (refreshHandler.hasMessages(refreshMessageWhat)){
            refreshHandler.removeMessages(refreshMessageWhat);
        }
        Message refreshMessage = refreshHandler.obtainMessage(refreshMessageWhat);
        refreshHandler.sendMessageDelayed(refreshMessage, 200);
    }

    /**
     * isShowReport decides whether the oversea show event is sent on a successful load.
     */
    private void loadRecentApps(boolean isShowReport) {
        if (!SwipeSearchSettings.searchRecentAppIsChecked(context)) {
            binding.getRoot().setVisibility(View.GONE);
            return;
        }
        // Hides the card while nothing has been rendered yet, but a card already showing items
        // stays visible during the reload.
        if (contentBinding.line1.getChildCount() <= 0) {
            binding.getRoot().setVisibility(View.GONE);
        }
        ThreadManagerFactory.execute(new Runnable() {
            @Override
            public void run() {
                // Holding the class lock serialises this load with the callbacks that insert into
                // recentApps.
                synchronized (RecentAppView.class) {

                    List list = RecentAppUtils.recentAppGetData(context, recentAppShowMaxNum);
                    LogUtil.d(logTag, "RecentAppView requestData");
                    // A null or empty result keeps the previous list and schedules no refresh.
                    if (list != null && !list.isEmpty()) {
                        LogUtil.d(logTag, "RecentAppView requestData list size: " + list.size());
                        recentApps.clear();
                        recentApps.addAll(list);
                        postRefreshDelayed();

                        if (isShowReport){
                            reportOverseaShow();
                        }

                        // Lists shorter than four ask LikeAppUtils for 5 minus the size; for
                        // example, two apps ask for three extras. Lists of four or more ask for
                        // one.
                        int num = 1;
                        if (list.size() < 4) {
                            num = 5 - list.size();
                        }
                        LikeAppUtils.requestYybData(context, num);
                        LogUtil.d(logTag, "RecentAppView 22 requestData list size: " + list.size());
                        // Ad entries are requested only when there are at least three recent
                        // entries and at most once a minute; the early return ends the worker run.
                        if (list.size() >= 3) {

                            if (System.currentTimeMillis() - lastRequestTime < 60000){
                                LogUtil.d(logTag, "requestData time is not ok ");
                                return;
                            }
                            lastRequestTime = System.currentTimeMillis();

                            RecentAppIconCacheStatic.get().getAdRecentApp(context, new LikeAppUtils.RecentAdCallBack() {
                                @Override
                                public void getData(List<Object> data, boolean isEcpmAd) {
                                    synchronized (RecentAppView.class) {
                                        LogUtil.d(logTag, "requestData getData list = " + data.size());
                                        // An ECPM ad takes index 3. With five or more entries, the
                                        // app it displaces moves to index 5. So [A,B,C,D,E,F]
                                        // becomes [A,B,C,X,E,D,F]. Other ad data is each inserted
                                        // at index 3, so later items end up ahead of earlier ones.
                                        if (isEcpmAd) {
                                            if (recentApps.size() < 5) {
                                                recentApps.add(3, data.get(0));
                                            } else {
                                                Object displacedApp = recentApps.get(3);
                                                recentApps.remove(3);
                                                recentApps.add(3, data.get(0));
                                                recentApps.add(5, displacedApp);
                                            }
                                        } else {
                                            for (int j = 0; j < data.size(); j++) {
                                                recentApps.add(3, data.get(j));
                                            }
                                        }
                                        postRefreshDelayed();
                                    }
                                }
                            });
                        }

                    }
                }
            }
        });

    }

    /**
     * Called only from the expand toggle; row two follows the expanded flag.
     */
    private void updateLine2Visibility() {
        if (expanded) {
            contentBinding.line2.setVisibility(View.VISIBLE);
        } else {
            contentBinding.line2.setVisibility(View.GONE);
        }
    }


}

/*
 * Binds the lock_content layout, whose root is a LockContentView, to typed fields. The fields
 * cover its content column, search row, scroll view and refresh layout, plus the daily-task, news,
 * phone, recent-apps and weather widgets. inflate loads the layout detached, optionally adds it to
 * a parent, then calls bind. bind looks up each child by id in a fixed order and builds the
 * binding only when all of them are present. The fields are final and set once, so each one keeps
 * the view found at bind time.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.launcher3.R;
import com.tallalix.launcher.lock.views.DailyTaskForLock;
import com.tallalix.launcher.lock.views.LockContentView;
import com.tallalix.launcher.lock.views.NewsForLockNew;
import com.tallalix.launcher.lock.views.NotifyNestedScrollView;
import com.tallalix.launcher.lock.views.PhoneManagerView;
import com.tallalix.launcher.lock.views.RecentAppsForLock;
import com.tallalix.launcher.lock.views.WeatherViewForLock;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LockContentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout contentroot;
    @NonNull
    public final DailyTaskForLock dailyTaskView;
    /**
     * Same object as rootView; bind gets it by casting the root, not by lookup.
     */
    @NonNull
    public final LockContentView leftRoot;
    @NonNull
    public final LinearLayout leftSearch;
    @NonNull
    public final NotifyNestedScrollView nestscroll;
    @NonNull
    public final NewsForLockNew news;
    @NonNull
    public final PhoneManagerView phoneView;
    @NonNull
    public final RecentAppsForLock recentAppView;
    /**
     * Kept private and exposed through getRoot.
     */
    @NonNull
    private final LockContentView rootView;
    @NonNull
    public final SmartRefreshLayout swRefresh;
    @NonNull
    public final WeatherViewForLock weatherView;

    private LockContentBinding(@NonNull LockContentView rootView, @NonNull LinearLayout contentroot, @NonNull DailyTaskForLock dailyTaskView, @NonNull LockContentView leftRoot, @NonNull LinearLayout leftSearch, @NonNull NotifyNestedScrollView nestscroll, @NonNull NewsForLockNew news, @NonNull PhoneManagerView phoneView, @NonNull RecentAppsForLock recentAppView, @NonNull SmartRefreshLayout swRefresh, @NonNull WeatherViewForLock weatherView) {
        this.rootView = rootView;
        this.contentroot = contentroot;
        this.dailyTaskView = dailyTaskView;
        this.leftRoot = leftRoot;
        this.leftSearch = leftSearch;
        this.nestscroll = nestscroll;
        this.news = news;
        this.phoneView = phoneView;
        this.recentAppView = recentAppView;
        this.swRefresh = swRefresh;
        this.weatherView = weatherView;
    }

    @Override
    @NonNull
    public LockContentView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LockContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root has no parent layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static LockContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the parent supplies layout params without the view
        // being added. When attachToParent is true, addView attaches it, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.lock_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LockContentBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up. When a lookup returns null, the exception names that
        // first missing view and the remaining lookups are skipped.
        int id = R.id.contentroot;
        // findChildViewById searches the root's descendants, not the root itself, and returns null
        // if the root is not a ViewGroup.
        LinearLayout contentroot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.contentroot);
        if (contentroot != null) {
            id = R.id.daily_task_view;
            DailyTaskForLock dailyTaskView = (DailyTaskForLock) ViewBindings.findChildViewById(rootView, R.id.daily_task_view);
            if (dailyTaskView != null) {
                // The root is the left root itself, so it is cast rather than searched; a root of
                // another type throws ClassCastException here.
                LockContentView leftRoot = (LockContentView) rootView;
                id = R.id.left_search;
                LinearLayout leftSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.left_search);
                if (leftSearch != null) {
                    id = R.id.nestscroll;
                    NotifyNestedScrollView nestscroll = (NotifyNestedScrollView) ViewBindings.findChildViewById(rootView, R.id.nestscroll);
                    if (nestscroll != null) {
                        id = R.id.news;
                        NewsForLockNew news = (NewsForLockNew) ViewBindings.findChildViewById(rootView, R.id.news);
                        if (news != null) {
                            id = R.id.phone_view;
                            PhoneManagerView phoneView = (PhoneManagerView) ViewBindings.findChildViewById(rootView, R.id.phone_view);
                            if (phoneView != null) {
                                id = R.id.recent_app_view;
                                RecentAppsForLock recentAppView = (RecentAppsForLock) ViewBindings.findChildViewById(rootView, R.id.recent_app_view);
                                if (recentAppView != null) {
                                    id = R.id.sw_refresh;
                                    SmartRefreshLayout swRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.sw_refresh);
                                    if (swRefresh != null) {
                                        id = R.id.weather_view;
                                        WeatherViewForLock weatherView = (WeatherViewForLock) ViewBindings.findChildViewById(rootView, R.id.weather_view);
                                        if (weatherView != null) {
                                            // rootView and leftRoot receive the same object.
                                            LockContentBinding lockContentBinding = new LockContentBinding((LockContentView) rootView, contentroot, dailyTaskView, leftRoot, leftSearch, nestscroll, news, phoneView, recentAppView, swRefresh, weatherView);
                                            return lockContentBinding;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if contentroot and daily_task_view are found but left_search is not, id still
        // holds R.id.left_search and the message ends with the resource name id/left_search. A
        // child of the wrong widget type fails earlier, with ClassCastException at its cast.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

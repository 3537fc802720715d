/*
 * Runs app searches on a worker thread and publishes each result list through LiveData, and opens
 * the market's search page for a keyword.
 */
package com.tallalix.swipedownsearch.repository;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tallalix.swipedownsearch.bean.SearchAppBean;
import com.tallalix.swipedownsearch.staticweakpeference.SearchAppStatic;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;
import com.tallalix.swipedownsearch.utils.LogUtil;

import java.util.List;

/**
 * App-store search: the host's app search (SearchAppStatic) off the main thread into a LiveData,
 * and the jump to the market's own search page.
 */
public class AppSearchRepository {
    public static final String TAG = "AppSearchRepository";

    private final MutableLiveData<List<SearchAppBean>> appSearchResult = new MutableLiveData<>();

    public AppSearchRepository() {
    }

    public void searchApp(final Context context, final String query) {
        // postValue is used because the search runs off the main thread; if two results are posted
        // before the main thread delivers them, observers see only the latest.
        ThreadManagerFactory.execute(() -> appSearchResult.postValue(SearchAppStatic.get().searchApp(context, query)));
    }

    public LiveData<List<SearchAppBean>> getAppSearchResult() {
        return appSearchResult;
    }

    /**
     * A null context returns silently; a null or empty keyword still opens the market, with an
     * empty query.
     */
    public static void goToDroiMarkToSeartApp(Context context, String keyword) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://search?q=" + Uri.encode(TextUtils.isEmpty(keyword) ? "" : keyword)));
        // Needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no market to search " + keyword);
        }
    }
}

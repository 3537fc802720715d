package com.tallalix.freemelite.common.searchbox;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tallalix.freemelite.common.AsyncHandler;
import com.tallalix.freemelite.common.Router;
import com.tallalix.freemelite.common.searchbox.model.SearchResponsePayload;
import com.tallalix.freemelite.common.searchbox.subject.HotwordsResponseSubject;
import com.tallalix.freemelite.common.util.CommonUtilities;
import com.tallalix.freemelite.common.util.Utilities;

/**
 * The launcher's search boxes: a query goes to the search box companion app when it is installed,
 * else to the in-app search screen; hot words come from the companion's provider and are handed
 * to the registered HotwordsResponseCallbacks. Without the companion there are no hot words.
 */
public class SearchBoxManager {
    private static final String TAG = "SearchBoxManager";
    public static final String SEARCHBOX_PACKAGE = "com.tallalix.searchbox";
    public static final Uri HOTWORDS_URI = Uri.parse("content://" + SEARCHBOX_PACKAGE + ".hotwords");
    public static final String METHOD_GET_HOTWORDS = "get_hotwords";
    public static final String KEY_PAYLOAD = "payload";

    public boolean searchboxEnable(Context context) {
        return Utilities.checkInstalled(context, SEARCHBOX_PACKAGE);
    }

    /** Searches for query in the companion app; from tells it which box asked. */
    public void searchClick(Context context, String query, int from) {
        Intent intent = new Intent(Intent.ACTION_WEB_SEARCH);
        intent.setPackage(SEARCHBOX_PACKAGE);
        intent.putExtra(SearchManager.QUERY, query);
        intent.putExtra("from", from);
        CommonUtilities.startActivitySafely(context, intent, TAG);
    }

    public void justForSearchEditext(Context context) {
        justForSearchEditext(context, null);
    }

    /** Opens the search screen; hint is the hot word the box was showing, searched as the keyword. */
    public void justForSearchEditext(Context context, String hint) {
        if (searchboxEnable(context)) {
            searchClick(context, hint == null ? "" : hint, 0);
            return;
        }
        Bundle extras = new Bundle();
        if (!TextUtils.isEmpty(hint)) {
            extras.putString(Router.EXTRA_SEARCH_KEYWORD, hint);
        }
        Router.startSearchActivity(context, extras);
    }

    /** Fetches the hot words off the main thread and hands them to the callbacks on the main thread. */
    public void getHotwords(Context context) {
        final Context app = context.getApplicationContext();
        AsyncHandler.post(() -> {
            SearchResponsePayload payload = null;
            try {
                Bundle out = app.getContentResolver().call(HOTWORDS_URI, METHOD_GET_HOTWORDS, null, null);
                String json = out == null ? null : out.getString(KEY_PAYLOAD);
                if (!TextUtils.isEmpty(json)) {
                    payload = new Gson().fromJson(json, SearchResponsePayload.class);
                }
            } catch (Exception e) {
                Log.i(TAG, "no hot words: " + e);
            }
            if (payload != null && payload.getData() != null && payload.getData().getSearchHotwords() != null) {
                final SearchResponsePayload result = payload;
                AsyncHandler.runOnUiThread(() -> new HotwordsResponseSubject()
                        .handleGetHotwordsSuccessful(result.getData().getSearchHotwords()));
            }
        });
    }
}

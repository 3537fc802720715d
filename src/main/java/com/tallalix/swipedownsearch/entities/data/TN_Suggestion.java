/*
 * Holds one search result and turns it into an Android Intent that launches it. The display fields
 * are title, summary, thumbnail, time, path, size and preview URL. startActivityForSearch passes
 * the item's own mSearchable and mUserQuery to buildSearchIntent. That method resolves the action
 * and data, falling back to the SearchableInfo defaults, and hands them to createIntent.
 * createIntent adds the SearchManager extras and targets the searchable's search activity.
 * mSearchable must be set before launching: with a null searchable, createIntent throws,
 * buildSearchIntent logs and returns null, and no activity is started.
 */
package com.tallalix.swipedownsearch.entities.data;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.KeyEvent;

import com.tallalix.swipedownsearch.utils.LogUtil;

public class TN_Suggestion extends BaseItem {
    public String showTitle;
    public String action;
    public String data;
    /**
     * Appended to the resolved data as a Uri-encoded path segment. It is ignored when both this
     * item's data and the searchable's default data are null.
     */
    public String data_id;

    /**
     * Sent as the SearchManager.QUERY extra, but only when non-null.
     */
    public String query;
    /**
     * Sent as the SearchManager.EXTRA_DATA_KEY extra, but only when non-null.
     */
    public String extraData;

    /**
     * Passed as the USER_QUERY extra, which is added even when this is null.
     */
    public String mUserQuery;
    /**
     * Read back only when intent building fails, so the log can say which row failed.
     */
    public int position;
    /**
     * Supplies the fallback action, the fallback data and the target component.
     * startActivityForSearch cannot produce an intent while this is null.
     */
    public SearchableInfo mSearchable;
    public Drawable drawable;
    /**
     * Independent of the classType string inherited from BaseItem.
     */
    public int type;

    public String mimeType;
    public String previewUrl;
    public String fileSize;

    public String summary;
    public byte[] thumb;
    public String time;
    public String path;

    public String getShowTitle() {
        return showTitle;
    }

    public String getAction() {
        return action;
    }

    public String getData() {
        return data;
    }

    public String getData_id() {
        return data_id;
    }

    public String getQuery() {
        return query;
    }

    public String getExtraData() {
        return extraData;
    }

    public int getPosition() {
        return position;
    }

    public SearchableInfo getmSearchable() {
        return mSearchable;
    }

    public String getmUserQuery() {
        return mUserQuery;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public int getType() {
        return type;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getTime() {
        return time;
    }

    public String getPath() {
        return path;
    }

    public byte[] getThumb() {
        return thumb;
    }

    public String getSummeray() {
        return summary;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setData_id(String data_id) {
        this.data_id = data_id;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setmSearchable(SearchableInfo mSearchable) {
        this.mSearchable = mSearchable;
    }

    public void setmUserQuery(String mUserQuery) {
        this.mUserQuery = mUserQuery;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setThumb(byte[] thumb) {
        this.thumb = thumb;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSummeray(String summary) {
        this.summary = summary;
    }



    /**
     * Leaves out summary, thumb, time, path and classType, so those never show in logs of this
     * object.
     */
    @Override
    public String toString() {
        return "TN_Suggestion{" +
                "showTitle='" + showTitle + '\'' +
                ", action='" + action + '\'' +
                ", data='" + data + '\'' +
                ", data_id='" + data_id + '\'' +
                ", query='" + query + '\'' +
                ", extraData='" + extraData + '\'' +
                ", mUserQuery='" + mUserQuery + '\'' +
                ", position=" + position +
                ", mSearchable=" + mSearchable +
                ", drawable=" + drawable +
                ", type=" + type +
                ", mimeType='" + mimeType + '\'' +
                ", previewUrl='" + previewUrl + '\'' +
                ", fileSize='" + fileSize + '\'' +
                '}';
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from any Context, not only an Activity. A
     * null searchable throws NullPointerException here, and buildSearchIntent catches it.
     */
    public final Intent createIntent(SearchableInfo searchable, CharSequence userQuery,
                                     String action, Uri data, String extraData, String query,
                                     int actionKey, String actionMsg) {
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (data != null) {
            intent.setData(data);
        }

        intent.putExtra(SearchManager.USER_QUERY, userQuery);
        if (query != null) {
            intent.putExtra(SearchManager.QUERY, query);
        }
        if (extraData != null) {
            intent.putExtra(SearchManager.EXTRA_DATA_KEY, extraData);
        }
        // ACTION_KEY and ACTION_MSG are added only for a real key code. KEYCODE_UNKNOWN, which
        // startActivityForSearch passes, skips both.
        if (actionKey != KeyEvent.KEYCODE_UNKNOWN) {
            intent.putExtra(SearchManager.ACTION_KEY, actionKey);
            intent.putExtra(SearchManager.ACTION_MSG, actionMsg);
        }
        // The explicit component sends the intent to the searchable's search activity whatever the
        // action is. If getSearchActivity returns null, the intent stays implicit.
        ComponentName componentName = searchable.getSearchActivity();
        intent.setComponent(componentName);

        return intent;
    }

    /**
     * Chooses the action in this order: the suggestion's own action, then the searchable's
     * default, then ACTION_SEARCH. Data uses the same order without the last fallback. Returns
     * null, and does not throw, on any RuntimeException, including a null searchable or suggestion.
     */
    public final Intent buildSearchIntent(SearchableInfo searchable, CharSequence userQuery,
                                          TN_Suggestion suggestion, int actionKey, String actionMsg) {
        try {
            // Use specific action if supplied, or default action if supplied, or fixed default
            String action = suggestion.getAction();
            if (action == null) {
                action = searchable.getSuggestIntentAction();
            }
            if (action == null) {
                action = Intent.ACTION_SEARCH;
            }

            // Use specific data if supplied, or default data if supplied
            String data = suggestion.getData();
            if (data == null) {
                data = searchable.getSuggestIntentData();
            }
            // Then, if an ID was provided, append it.
            if (data != null) {
                String id = suggestion.getData_id();
                if (id != null) {
                    data = data + "/" + Uri.encode(id);
                }
            }
            // A null data string leaves the intent with no data, because createIntent then skips
            // setData.
            Uri dataUri = (data == null) ? null : Uri.parse(data);

            String query = suggestion.getQuery();
            String extraData = suggestion.getExtraData();

            return createIntent(
                    searchable, userQuery, action, dataUri, extraData, query, actionKey, actionMsg);
        } catch (RuntimeException e) {
            // The row number is read again under its own catch, because suggestion itself may be null. In
            // that case -1 is logged.
            int rowNum;
            try {
                rowNum = suggestion.getPosition();
            } catch (RuntimeException e2) {
                rowNum = -1;
            }
            LogUtil.e("SearchHelpe Search suggestions cursor at row " + rowNum +
                    " returned exception. err:" + e.toString());
            return null;
        }
    }

    /**
     * Launches this suggestion with its own searchable and user query and no action key. Failures
     * to build or to start the intent are only logged, so the caller gets no return value or
     * exception that signals failure.
     */
    public void startActivityForSearch(Context context) {
        Intent intent = buildSearchIntent(mSearchable, mUserQuery, this, KeyEvent.KEYCODE_UNKNOWN, null);

        if (intent != null) {
            try {
                // When no activity matches, startActivity throws ActivityNotFoundException, which
                // is a RuntimeException and is caught below.
                context.startActivity(intent);
                LogUtil.e("SearchHelper startActivityForSearch ok");
            } catch (RuntimeException err) {
                LogUtil.e("SearchHelper startActivityForSearch  Failed launch activity: " + intent + ":::" + " err:" + err.toString());
            }
        } else {
            LogUtil.e("SearchHelper  startActivityForSearch  is null");
        }
    }
}

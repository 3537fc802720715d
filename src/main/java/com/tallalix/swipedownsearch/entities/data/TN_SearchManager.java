/*
 * Collects global-search suggestions for a keyword from other apps' suggestion providers and
 * groups them into one result object. startQuery asks the platform SearchManager for the
 * searchables taking part in global search. It maps each provider's package to a category key, but
 * only if the user has that search scope enabled. It then queries the provider through
 * querySuggestions and turns each cursor row into a TN_Suggestion. Column values are read through
 * getColumnString and getStringOrNull; file rows are decoded with parseIntentUri and given icons
 * through getDrawableForMimeType. The cached SearchManager is the only state kept between calls.
 */
package com.tallalix.swipedownsearch.entities.data;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.tallalix.swipedownsearch.R;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.helper.SearchHelper;
import com.tallalix.swipedownsearch.helper.SwipeSearchSettings;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TN_SearchManager {
    /**
     * Shared instance handed out by getInstance; it is created on the first call and reused after
     * that.
     */
    public static TN_SearchManager sInstance;
    /**
     * Platform search service, looked up lazily on the first startQuery and kept for later calls.
     */
    public SearchManager mSearchManager = null;

    /**
     * Marker equal to what Cursor.getColumnIndex returns when a column is absent, so
     * getStringOrNull can tell a missing column apart from a real one.
     */
    public final int mInvalidColumnIndex = -1;

    public static TN_SearchManager getInstance() {
        if (sInstance == null) {
            sInstance = new TN_SearchManager();
        }
        return sInstance;
    }

    public TN_SearchManager() {
    }

    /**
     * Picks a file-type icon; the generic "other" drawable is loaded first and stays the result
     * for any type without its own branch, including null.
     */
    public Drawable getDrawableForMimeType(FileItem.MIME_TYPE mimeType, Context context) {
        Drawable drawable = context.getResources().getDrawable(R.drawable.tn_search_other);
        LogUtil.e("tn_files", "setSearchImageUrl type=" + mimeType);
        if (mimeType == FileItem.MIME_TYPE.DOC) {
            drawable = context.getResources().getDrawable(R.drawable.tn_search_doc);
        } else if (mimeType == FileItem.MIME_TYPE.EXCEL) {
            drawable = context.getResources().getDrawable(R.drawable.tn_search_excel);
        } else if (mimeType == FileItem.MIME_TYPE.PDF) {
            drawable = context.getResources().getDrawable(R.drawable.tn_search_pdf);
        } else if (mimeType == FileItem.MIME_TYPE.PPT) {
            drawable = context.getResources().getDrawable(R.drawable.tn_search_ppt);
        } else if (mimeType == FileItem.MIME_TYPE.TXT) {
            drawable = context.getResources().getDrawable(R.drawable.tn_search_txt);
        } else if (mimeType == FileItem.MIME_TYPE.ZIP) {
            drawable = context.getResources().getDrawable(R.drawable.tn_search_zip);
        }
        return drawable;
    }

    /**
     * Returns null both for a column the cursor lacks and for a read that throws. A provider in
     * another process may fail mid-read, so callers get null instead of an exception.
     */
    public final String getStringOrNull(Cursor cursor, int columnIndex) {
        if (mInvalidColumnIndex == columnIndex) {
            return null;
        }
        try {
            return cursor.getString(columnIndex);
        } catch (Exception e) {
            LogUtil.e("SearchHelper unexpected error retrieving valid column from cursor, " +
                    "did the remote process die? err:" + e.toString());
            return null;
        }
    }

    /**
     * Builds the suggestion URI for one searchable and runs the query; it returns null if there is
     * no searchable or no suggest authority. Example: authority "a", suggest path "p", no
     * selection, query "cat" and rowsCount 10 give a content URI with path
     * p/search_suggest_query/cat and limit=10.
     */
    public final Cursor querySuggestions(Context context, SearchableInfo mSearchable, String query, int rowsCount) {
        if (mSearchable == null) {
            return null;
        }

        String authority = mSearchable.getSuggestAuthority();
        if (authority == null) {
            return null;
        }

        Uri.Builder uriBuilder = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(authority)
                .query("")
                .fragment("");

        // if content path provided, insert it now
        final String contentPath = mSearchable.getSuggestPath();
        // The optional provider path goes before the standard query segment, so that segment
        // always ends the fixed part of the path.
        if (contentPath != null) {
            uriBuilder.appendEncodedPath(contentPath);
        }

        // append standard suggestion query path
        uriBuilder.appendPath(SearchManager.SUGGEST_URI_PATH_QUERY);

        // get the query selection, may be null
        String selection = mSearchable.getSuggestSelection();
        String[] selArgs = null;
        // When the provider declares a selection, the keyword travels as its single selection
        // argument. Without one, the keyword becomes the last path segment and selArgs stays null.
        if (selection != null) {    // use selection if provided
            selArgs = new String[]{query};
        } else {                    // no selection, use REST pattern
            uriBuilder.appendPath(query);
        }

        // A limit parameter is added only for positive counts; zero or negative asks the provider
        // for all rows.
        if (rowsCount > 0) {
            uriBuilder.appendQueryParameter("limit", String.valueOf(rowsCount));
        }

        Uri uri = uriBuilder.build();
        LogUtil.e("SearchHelper", "uri:" + uri.toString());

        return context.getContentResolver().query(uri, null, selection, selArgs, null);
    }

    /**
     * Turns a stored intent string back into an Intent, and returns null for any other text or on
     * a parse error. Strings starting with "intent:" are parsed in URI_INTENT_SCHEME mode; strings
     * starting with "#Intent;" are parsed with flags 0. A null argument makes startsWith throw,
     * and the caller's catch has to absorb that.
     */
    public final Intent parseIntentUri(String uriStr) {
        final String INTENT_SCHEME = "intent:";
        final String INTENT_SYMBOL = "#Intent;";
        boolean isIntentUri = false;
        int mode = 0;
        Intent intent = null;

        if (uriStr.startsWith(INTENT_SCHEME)) {
            isIntentUri = true;
            mode = Intent.URI_INTENT_SCHEME;
        } else if (uriStr.startsWith(INTENT_SYMBOL)) {
            isIntentUri = true;
        }

        if (isIntentUri) {
            try {
                intent = Intent.parseUri(uriStr, mode);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return intent;
    }

    /**
     * Looks the column up by name, so a provider that omits a column simply yields null for it.
     */
    public String getColumnString(Cursor cursor, String columnName) {
        return getStringOrNull(cursor, cursor.getColumnIndex(columnName));
    }
    /**
     * Runs one global search and returns whatever categories produced rows. A missing or empty
     * searchable list returns the empty result at once. Any exception outside the per-source
     * block, such as the settings package lookup failing, stops the loop. Sources already
     * collected are kept and returned.
     */
    public TN_AllGlodbalData startQuery(Context context, String keyword) {
        TN_AllGlodbalData allGlodbalData = new TN_AllGlodbalData();
        SearchHelper searchHelper = SearchHelper.getHelper(context);
        try {
            if (null == mSearchManager) {
                // The service is fetched once and cached in the field, so later calls reuse it.
                mSearchManager = (SearchManager) context.getSystemService(Context.SEARCH_SERVICE);
            }
            List<SearchableInfo> searchableInfos = mSearchManager.getSearchablesInGlobalSearch();
            PackageManager pm = context.getPackageManager();
            if (searchableInfos == null) {
                return allGlodbalData;
            }
            if (searchableInfos.size() <= 0) {
                return allGlodbalData;
            }

            for (final SearchableInfo searchableInfo : searchableInfos) {
                LogUtil.d("SearchHelper", "searchManager searchableInfo:" + searchableInfo.getSuggestPackage() + "," + searchableInfo.getSuggestAuthority() + ", keyword:" + keyword);

                // Stays -1 unless the package matches one of the listed sources and that scope's
                // setting is on. The chain is ordered, and the first matching branch wins for each
                // searchable.
                int type = -1;
                if ("com.android.settings.intelligence".equals(searchableInfo.getSuggestPackage())) {
                    if (SwipeSearchSettings.searchScopeSettingIsChecked(context)) {
                        type = SettingsAppCard.KEY_SETTINGS;
                    }
                } else if ("com.tallalix.filemanager".equals(searchableInfo.getSuggestPackage())) {
                    if (SwipeSearchSettings.searchScopeFileManagerIsChecked(context)) {
                        type = SettingsAppCard.KEY_FILEMANAGER;
                    }
                } else if ("com.android.providers.contacts".equals(searchableInfo.getSuggestPackage()) && "com.android.contacts".equals(searchableInfo.getSuggestAuthority())) {
                    if (SwipeSearchSettings.searchScopeContactIsChecked(context)) {
                        type = SettingsAppCard.KEY_CONTACTS;
                    }
                } else if ("com.android.messaging".equals(searchableInfo.getSuggestPackage()) || "com.android.mms".equals(searchableInfo.getSuggestPackage())) {
                    if (SwipeSearchSettings.searchScopeMessageIsChecked(context)) {
                        type = SettingsAppCard.KEY_SMS;
                    }
                }
                else if ("com.tallalix.launcher".equals(searchableInfo.getSuggestPackage()) ||
                        "com.tallalix.freemelite.odm".equals(searchableInfo.getSuggestPackage())) {
                    if (SwipeSearchSettings.searchScopeThemeIsChecked(context)) {
                        LogUtil.d("SearchHelper", ">>>>>startQuery: " + searchableInfo.getSuggestPackage());
                        type = SettingsAppCard.KEY_THEME;
                    }
                }
                else if ("com.tallalix.secureguard".equals(searchableInfo.getSuggestPackage()) ||
                        "com.zhuoyi.security.lite".equals(searchableInfo.getSuggestPackage())) {
                    if (SwipeSearchSettings.searchScopeSecurityIsChecked(context)) {
                        LogUtil.d("SearchHelper", ">>>>>startQuery: " + searchableInfo.getSuggestPackage());
                        type = SettingsAppCard.KEY_SECUREGUARD;
                    }
                }
                else if ("com.sprd.sprdnote".equals(searchableInfo.getSuggestPackage()) ||
                        "com.tallalix.freemenote".equals(searchableInfo.getSuggestPackage())) {
                    if (SwipeSearchSettings.searchScopeNotebookIsChecked(context)) {
                        LogUtil.d("SearchHelper", ">>>>>startQuery: " + searchableInfo.getSuggestPackage());
                        type = SettingsAppCard.KEY_NOTE;
                    }
                }
                else if ("com.tallalix.gallery2".equals(searchableInfo.getSuggestPackage())) {
                    if (SwipeSearchSettings.searchScopeCamaraIsChecked(context)) {
                        type = SettingsAppCard.KEY_GALLERY;
                    }
                }

                // A source is queried only if its key is positive; unmatched or disabled sources
                // are skipped without touching their provider.
                if (type <= 0) {
                    continue;
                }

                List<TN_Suggestion> mList = new ArrayList<>();
                Drawable icon = null;
                // Settings rows all share one icon, loaded once per source from the settings app
                // rather than once per row.
                if (type == SettingsAppCard.KEY_SETTINGS) {
                    PackageInfo packageInfo = pm.getPackageInfo("com.android.settings", 0);
                    icon = packageInfo.applicationInfo.loadIcon(pm);
                }
                Cursor cursor = null;
                try {
                    // At most 10 rows are requested from each provider.
                    cursor = querySuggestions(context, searchableInfo, keyword, 10);
                    if (cursor != null) {
                        LogUtil.e("SearchHelper", "searchManager  cursor1 count:" + cursor.getCount());
                        while (cursor.moveToNext()) {
                            TN_Suggestion item = new TN_Suggestion();
                            item.setType(type);
                            item.setmSearchable(searchableInfo);
                            item.setAction(getColumnString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_ACTION));
                            item.setData(getColumnString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA));
                            item.setData_id(getColumnString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID));
                            item.setQuery(getColumnString(cursor, SearchManager.SUGGEST_COLUMN_QUERY));
                            String extraData = getColumnString(cursor, SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA);
                            item.setExtraData(extraData);
                            // Keeps the row's cursor position so the item can later be matched
                            // back to its place in the provider's results.
                            item.setPosition(cursor.getPosition());
                            item.setmUserQuery(keyword);
                            item.setShowTitle(getColumnString(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1));

                            if (type == SettingsAppCard.KEY_SETTINGS) {
                                if (icon != null) {
                                    item.setDrawable(icon);
                                }
                            } else if (type == SettingsAppCard.KEY_FILEMANAGER) {
                                // File rows need an intent in the extra-data column that carries
                                // both a MIME type and a file path. If the intent, the MIME type
                                // or the path is missing, the loop continues and the row is
                                // dropped before it reaches the list. If parsing throws instead,
                                // the catch only logs, so that row is still added without those
                                // fields.
                                try {
                                    Intent intent = parseIntentUri(extraData);
                                    String mimeType = null;
                                    String path = null;
                                    if (intent != null) {
                                        mimeType = intent.getStringExtra("mime_type");
                                        path = intent.getStringExtra("_data");

                                        if (!TextUtils.isEmpty(mimeType)) {
                                            item.setMimeType(mimeType);
                                            // The MIME string is first reduced to a FileItem
                                            // category, and that category picks the icon.
                                            FileItem.MIME_TYPE mime_type = searchHelper.getType(mimeType);
                                            Drawable image = getDrawableForMimeType(mime_type,context);
                                            item.setDrawable(image);

                                            if (!TextUtils.isEmpty(path)) {
                                                item.setPath(path);
                                            } else {
                                                LogUtil.e("SearchHelper", "path is null will continue");
                                                continue;
                                            }


                                        } else {
                                            LogUtil.e("SearchHelper", "mimeType is null will continue");
                                            continue;
                                        }
                                    } else {
                                        LogUtil.e("SearchHelper", "intent is null will continue");
                                        continue;
                                    }
                                } catch (Exception fileException) {
                                    LogUtil.e("SearchHelper", "type:" + type + "," + fileException.toString());
                                }
                            }
                            else if (type == SettingsAppCard.KEY_CONTACTS||type == SettingsAppCard.KEY_SMS){
                                // Contacts and messages start with the default contact icon. It is
                                // replaced only when ICON_1 holds a URI that opens and decodes.
                                // The decoded bitmap is cropped to an oval.
                                Drawable photo = context.getResources().getDrawable(R.drawable.settings_default_icon_contacts);
                                try {
                                    String photoStr1 = getColumnString(cursor,SearchManager.SUGGEST_COLUMN_ICON_1);
                                    LogUtil.e("SearchHelper", "photoStr1:"+photoStr1);
                                    if(!TextUtils.isEmpty(photoStr1)) {
                                        InputStream stream=null;
                                        try {
                                            stream = context.getContentResolver().openInputStream(Uri.parse(photoStr1));
                                            photo = new BitmapDrawable(context.getResources(), Utils.getOvalBitmap(BitmapFactory.decodeStream(stream)));
                                        } catch (Exception e) {
                                            LogUtil.e("SearchHelper", "photoStr openInputStream:" + e.toString());
                                        } finally {
                                            // The stream is closed in finally so a failed decode
                                            // does not leak it. An exception from close itself
                                            // reaches the outer catch, and the default or decoded
                                            // photo is still set.
                                            if(stream !=null){
                                                stream.close();
                                            }
                                        }
                                    }
                                }catch (Exception photoException){
                                    LogUtil.e("SearchHelper", "photoStr err:" + photoException.toString());
                                }
                                if (photo != null) {
                                    item.setDrawable(photo);
                                }
                                // Message rows also take a summary from TEXT_2 and a date built
                                // from the extra data, which is read as epoch milliseconds. A null
                                // or non-numeric value throws inside the try, and the time is left
                                // unset.
                                if(type ==SettingsAppCard.KEY_SMS) {
                                    item.setSummeray(getColumnString(cursor,SearchManager.SUGGEST_COLUMN_TEXT_2));
                                    try{
                                        // The date is formatted in the device's default time zone
                                        // and locale as year/month/day.
                                        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy/MM/dd");
                                        long time = Long.valueOf(item.getExtraData());
                                        String dataStr = formatter.format(new Date(time));
                                        item.setTime(dataStr);
                                        LogUtil.e("SearchHelper","sms time err:"+dataStr);
                                    }catch (Exception serr){
                                        LogUtil.e("SearchHelper","sms time err:"+serr.toString());
                                    }
                                }
                            }
                            else if(type == SettingsAppCard.KEY_THEME){
                                // Theme rows reuse standard columns for other purposes: ICON_1 is
                                // the preview address, TEXT_2 the summary and the extra-data
                                // column the file size. The action from the row is replaced by the
                                // searchable's declared suggest intent action.
                                String icon_1 = getColumnString(cursor,SearchManager.SUGGEST_COLUMN_ICON_1);
                                String text_2 = getColumnString(cursor,SearchManager.SUGGEST_COLUMN_TEXT_2);
                                String file_size = getColumnString(cursor,SearchManager.SUGGEST_COLUMN_INTENT_EXTRA_DATA);
                                item.setPreviewUrl(icon_1);
                                item.setFileSize(file_size);
                                item.setSummeray(text_2);
                                item.setAction(searchableInfo.getSuggestIntentAction());
                            }else if (type == SettingsAppCard.KEY_GALLERY){
                                // Gallery rows read columns whose names are taken from strings in
                                // the searchable's own configuration. The same column fills both
                                // the title and the data.
                                item.setPreviewUrl(getColumnString(cursor, searchableInfo.getSuggestSelection()));
                                item.setExtraData(getColumnString(cursor,searchableInfo.getSuggestPath()));
                                item.setShowTitle(getColumnString(cursor,searchableInfo.getSuggestIntentData()));
                                item.setData(getColumnString(cursor,searchableInfo.getSuggestIntentData()));
                            }
                            // Every row that reaches here is kept, including rows whose optional
                            // fields ended up null.
                            mList.add(item);
                            LogUtil.e("xxxSearchHelpexxxr", "xxxxxxxxxxxx cursor0:" + getColumnString(cursor, SearchManager.SUGGEST_COLUMN_TEXT_1));
                            LogUtil.e("xxxSearchHelpexxxr", "xxxxxxxxxxxx cursor0:" + getColumnString(cursor, SearchManager.SUGGEST_COLUMN_TEXT_2));
                            LogUtil.e("xxxSearchHelpexxxr", "xxxxxxxxxxxx cursor0:" + getColumnString(cursor, SearchManager.SUGGEST_COLUMN_ICON_1));
                            LogUtil.e("xxxSearchHelpexxxr", "xxxxxxxxxxxx cursor1:" + getColumnString(cursor, SearchManager.SUGGEST_COLUMN_ICON_2));
                            LogUtil.e("SearchHelper", item.toString());
                            // These reads go by fixed positions 0 to 3. If the cursor has fewer
                            // columns, the exception goes to the catch below, which ends this
                            // source's loop but keeps the rows already added to mList.
                            LogUtil.e("SearchHelper", "searchManager  cursor0:" + cursor.getString(0) + "\n,1:" + cursor.getString(1) + "\n,2:" + cursor.getString(2) + "\n,3:" + cursor.getString(3));
                        }
                    } else {
                        LogUtil.e("SearchHelper", "searchManager  cursor count: is 0000000000000000000000000000");
                    }
                } catch (Exception e) {
                    LogUtil.e("SearchHelper", "searchManager err:" + e.toString());
                } finally {
                    // The cursor is closed even after an exception, because it may hold a
                    // connection to the provider's process.
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
                LogUtil.e("SearchHelper", "type:" + type + ", tn_suggestions:" + mList.size());
                // Only non-empty lists are stored; a category with no rows keeps the value the
                // result object was constructed with. If two sources map to the same key, the
                // later non-empty list replaces the earlier one.
                if (type == SettingsAppCard.KEY_SETTINGS && mList.size() > 0)
                    allGlodbalData.mSettings = mList;
                else if (type == SettingsAppCard.KEY_FILEMANAGER && mList.size() > 0)
                    allGlodbalData.mFiles = mList;
                else if (type == SettingsAppCard.KEY_CONTACTS && mList.size() > 0)
                    allGlodbalData.mContacts = mList;
                else if (type == SettingsAppCard.KEY_SMS && mList.size() > 0)
                    allGlodbalData.mSmsS = mList;
                else if (type == SettingsAppCard.KEY_THEME && mList.size() > 0)
                    allGlodbalData.mTheme = mList;
                else if (type == SettingsAppCard.KEY_SECUREGUARD && mList.size() > 0)
                    allGlodbalData.mSecureguard = mList;
                else if (type == SettingsAppCard.KEY_NOTE && mList.size() > 0)
                    allGlodbalData.mNote = mList;
                else if (type == SettingsAppCard.KEY_GALLERY && mList.size() > 0)
                    allGlodbalData.mPhotos = mList;
            }
        } catch (Exception e) {
            LogUtil.e("SearchHelper", "searchManager cccccccccc err:" + e.toString());
        }
        return allGlodbalData;
    }

}

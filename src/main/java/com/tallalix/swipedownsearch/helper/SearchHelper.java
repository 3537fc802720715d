/*
 * Answers a keyword search by gathering matches from launcher apps, contacts, files, text messages
 * and a global search result into one list of tagged items. searchKeyword is the entry point: it
 * reads scope switches from SwipeSearchSettings, and isGlobalSearchSupported decides whether
 * contacts, files and messages come from local provider queries or from the global result. Theme,
 * guard, note and photo lists are always appended. Names are matched by matchesKeyword, which uses
 * pinyin stages for keywords without Chinese characters and a substring test otherwise. The app
 * and contact caches start empty and are filled on a background thread by loadSearchData, which
 * getLocalApp and getContact queue when they find their list empty. This object's monitor guards
 * both caches and serializes the loaders and the provider searches.
 */
package com.tallalix.swipedownsearch.helper;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Telephony;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.tallalix.swipedownsearch.entities.data.BaseItem;
import com.tallalix.swipedownsearch.entities.data.TN_AllGlodbalData;
import com.tallalix.swipedownsearch.entities.data.TN_SearchManager;
import com.tallalix.swipedownsearch.entities.data.TN_Suggestion;
import com.tallalix.swipedownsearch.entities.data.item.AppItem;
import com.tallalix.swipedownsearch.entities.data.item.ContactItem;
import com.tallalix.swipedownsearch.entities.data.item.FileItem;
import com.tallalix.swipedownsearch.entities.data.item.SmsItem;
import com.tallalix.swipedownsearch.threadmanage.ThreadManagerFactory;
import com.tallalix.swipedownsearch.utils.ChineseSpelling;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.TN_Pinyin4jUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Instances are normally reached through getHelper; the public constructor still allows separate
 * ones, each with its own caches and its own lock.
 */
public class SearchHelper {
    public static final int OP_ADD = 1;
    public static final int OP_REMOVE = 3;
    public static final int OP_UPDATE = 2;

    public static final String TAG = "SearchHelper";

    /**
     * Launcher apps in label order, filled by loadApps and read by getLocalApp; both hold this
     * object's monitor, and an empty list is what makes getLocalApp queue a reload.
     */
    public final List<AppItem> apps = new ArrayList<>();

    /**
     * Shared instance created lazily by getHelper; once set it keeps the application context of
     * whichever caller arrived first.
     */
    public static SearchHelper instance = null;
    /**
     * Package name that loadApps leaves out of the app list.
     */
    public static final String OTA2_PACKAGE_NAME = "com.zhuoyi.security.service";

    /**
     * MIME type lists per file category. Only the video through archive lists feed getType,
     * mimeTypes and mimeArray, so a row whose type appears only in picType, apkType or the empty
     * allType is never returned by searchFiles.
     */
    public static final String[] picType = new String[]{"image/bmp", "image/jpeg", "image/png", "image/jpg", "image/gif", "image/vnd.wap.wbmp", "image/x-ms-bmp"};
    public static final String[] aviType = new String[]{"video/3gpp", "video/x-ms-asf", "video/x-msvideo", "video/vnd.mpegurl", "video/x-m4v", "video/quicktime", "video/mp4", "video/mpeg"};
    public static final String[] volumType = new String[]{"audio/aac", "audio/x-mpegurl", "audio/mp4a-latm", "audio/x-mpeg", "audio/mpeg", "audio/ogg", "audio/x-wav", "audio/x-ms-wma"};
    public static final String[] docType = new String[]{"application/msword", "application/vnd.ms-works", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"};
    public static final String[] pdfType = new String[]{"application/pdf"};
    public static final String[] pptType = new String[]{"application/vnd.ms-powerpoint"};
    public static final String[] txtType = new String[]{"text/plain", "text/html", "text/x-vCalendar", "text/x-vCard"};
    public static final String[] excelType = new String[]{"application/vnd.ms-excel", "application/vnd.ms-excel"};
    public static final String[] zipType = new String[]{"application/x-gtar", "application/x-gzip", "application/x-compress",
            "application/zip", "application/x-rar-compressed", "application/x-compressed", "application/rar", "application/x-7z-compressed"};
    public static final String[] apkType = new String[]{"application/vnd.android.package-archive"};
    public static final String[] allType = new String[]{};
    /**
     * Named contacts in display-name order, filled by loadContacts only when global search is
     * unsupported, and scanned by getContact under the same monitor.
     */
    public final List<ContactItem> contacts = new ArrayList<>();
    /**
     * Cached answer of isGlobalSearchSupported: null until the first call, then fixed for the life
     * of the instance.
     */
    public Boolean globalSearchSupported = null;

    /**
     * Category to type-list lookup built in an instance initializer; it has no entry for picType,
     * apkType or allType, so no category maps to those lists.
     */
    public static final Map<FileItem.MIME_TYPE, String[]> mimeTypes = new HashMap<FileItem.MIME_TYPE, String[]>() {
        {
            put(FileItem.MIME_TYPE.VIDEO, aviType);
            put(FileItem.MIME_TYPE.AUDIO, volumType);
            put(FileItem.MIME_TYPE.DOC, docType);
            put(FileItem.MIME_TYPE.PDF, pdfType);
            put(FileItem.MIME_TYPE.PPT, pptType);
            put(FileItem.MIME_TYPE.TXT, txtType);
            put(FileItem.MIME_TYPE.EXCEL, excelType);
            put(FileItem.MIME_TYPE.ZIP, zipType);
        }
    };

    /**
     * Flat list of all 35 entries of the eight mapped lists, in the order getType checks them;
     * searchFiles turns each entry into one OR clause of its selection.
     */
    public static final List<String> mimeArray = new ArrayList<String>() {
        {
            addAll(Arrays.asList(aviType));
            addAll(Arrays.asList(volumType));
            addAll(Arrays.asList(docType));
            addAll(Arrays.asList(pdfType));
            addAll(Arrays.asList(pptType));
            addAll(Arrays.asList(txtType));
            addAll(Arrays.asList(excelType));
            addAll(Arrays.asList(zipType));
        }
    };

    /**
     * Application context captured at construction; loadSearchData hands it to the loaders, while
     * the other methods use the context passed to them.
     */
    public final Context context;

    public SearchHelper(Context context) {
        // Keeping only the application context lets the long-lived shared instance outlive any
        // Activity that first requested it.
        this.context = context.getApplicationContext();
    }

    /**
     * get a singleton instance of SearchHelper.
     *
     * @param context context.
     * @return a new SearchHelper instance or reuse SearchHelper instance.
     */
    public static SearchHelper getHelper(Context context) {
        // The unsynchronized test skips the lock once the instance exists; the second test inside
        // the lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (SearchHelper.class) {
                if (instance == null) {
                    LogUtil.e("zwb_topp", "pid : = " + android.os.Process.myPid() + "context" + context);
                    instance = new SearchHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * match key if the keyword find in pinyin array.
     *
     * @param val     key, the application name or file name e.g..
     * @param keyword word to search. t9 key e.g.("chu", "hua")
     * @return true if successed else return false.
     */
    public final boolean matchesKeyword(String val, String keyword) {
        boolean res = false;

        // An empty or null name never matches, before any pinyin work is done.
        if (TextUtils.isEmpty(val)) return false;

        // A keyword with no Chinese character goes through three pinyin stages, each tried only
        // while res is still false; one with any Chinese character falls to the substring test at
        // the end.
        if (isNotChinese(keyword)) {
            try {
                // Match first letters only for short keywords
                if (keyword.length() < 6) {
                    // The result is split on commas, so one name may yield several initial-letter
                    // candidates, and a match on any one of them is enough.
                    String firstSpells = TN_Pinyin4jUtil.converterToFirstSpell(val);
                    if (!TextUtils.isEmpty(firstSpells)) {
                        String[] mFirstSpells = firstSpells.split(",");

                        if (mFirstSpells != null && mFirstSpells.length > 0) {
                            for (String firstSpell : mFirstSpells) {
                                try {
                                    // The keyword is a case-insensitive regular expression and
                                    // find accepts it anywhere, so 'zs' hits the candidate 'lzs'.
                                    // An invalid pattern such as '(' throws here, is printed,
                                    // leaves res false and lets the loop go on.
                                    Pattern ptn1 = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE);
                                    res = ptn1.matcher(firstSpell).find();
                                } catch (PatternSyntaxException e) {
                                    e.printStackTrace();
                                }
                                if (res) {
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LogUtil.e(TAG, "search --> " + keyword + " : " + e.toString());
            }

            // Match full spell
            if (!res) {
                try {
                    // Full-spelling stage, run for keywords of any length, again one
                    // comma-separated candidate at a time under the same regex rules.
                    String spells = TN_Pinyin4jUtil.converterToSpell(val);
                    if (!TextUtils.isEmpty(spells)) {
                        String[] mSpells = spells.split(",");
                        for (String spell : mSpells) {
                            try {
                                Pattern ptn1 = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE);
                                res = ptn1.matcher(spell).find();
                            } catch (PatternSyntaxException e) {
                                e.printStackTrace();
                            }
                            if (res) {
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "search --> " + keyword + " : " + e.toString());
                }
            }

            if (!res) {
                // Last stage: the name is broken into a list of spellings; the keyword matches if
                // an entry starts with it, or if it starts with an entry and is then found in all
                // entries joined together.
                ChineseSpelling finder = ChineseSpelling.getInstance();
                finder.setResource(val);

                List<String> sellingList = finder.getSellingList(val);
                String lowerKeyword = keyword.toLowerCase();

                String selling = joinList(sellingList);//合并list里的All拼音
                for (int index = 0; index < sellingList.size(); index++) {
                    String ter = sellingList.get(index);
                    // Example: with entries 'zhang' and 'san', keyword 'zha' matches by the first
                    // test; 'zhangs' fails it but starts with 'zhang', so the regex 'zhangs' is
                    // searched in 'zhangsan' and matches.
                    if (ter.startsWith(lowerKeyword)) {
                        res = true;
                        break;
                    } else if (lowerKeyword.startsWith(ter)) {
                        try {
                            Pattern ptn1 = Pattern.compile(keyword, Pattern.CASE_INSENSITIVE);
                            res = ptn1.matcher(selling).find();
                        } catch (PatternSyntaxException e) {
                            e.printStackTrace();
                        }
                        if (res) {
                            break;
                        }
                    }
                }
            }
        } else {
            // Keywords with Chinese characters need an exact, case-sensitive substring of the
            // name.
            res = val.contains(keyword);
        }

        return res;
    }

    /**
     * merge the list
     *
     * @param selling string Ordered List.
     * @return all pinyin.
     */
    public final String joinList(List<String> selling) {
        // Entries are joined with no separator, so ['zhang', 'san'] gives 'zhangsan' and an empty
        // list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selling.size(); i++)
            sb.append(selling.get(i));
        return sb.toString();
    }

    /**
     * search the match contact.
     *
     * @param keyword word to search. t9 key e.g.("chu", "hua")
     * @return the matching contacts, empty if none match or the contacts are not loaded yet.
     */
    public List<ContactItem> getContact(String keyword) {
        List<ContactItem> mLocalContacts = new ArrayList<>();
        // The helper object is locked while the contacts list is scanned, the same lock that
        // loadContacts holds.
        synchronized (this) {
            // An empty cache counts as not yet loaded: a background load is queued and this call
            // returns an empty list, so matches show up only on a later search after loading ends.
            if (contacts.size() > 0) {
                for (int i = 0; i < contacts.size(); i++) {
                    if (null == contacts.get(i)) continue;

                    if (TextUtils.isEmpty(contacts.get(i).getName())) continue;
                    // Matches keep the cache's display-name order.
                    if (matchesKeyword(contacts.get(i).getName(), keyword)) {
                        mLocalContacts.add(contacts.get(i));
                    }
                }
            } else {
                loadSearchData();
            }
        }

        return mLocalContacts;
    }

    /**
     * search the match apk.
     *
     * @param keyword word to search. t9 key e.g.("chu", "hua")
     * @return the matching apps, empty if none match or the apps are not loaded yet.
     */
    public List<AppItem> getLocalApp(String keyword) {
        List<AppItem> mLocalApps = new ArrayList<>();

        synchronized (this) {
            // Same lazy pattern as getContact: an empty app list queues loadSearchData and gives
            // no results for this call; hits keep the label order set by loadApps.
            if (apps.size() > 0) {
                for (int i = 0; i < apps.size(); i++) {
                    if (matchesKeyword(apps.get(i).getApkName(), keyword)) {
                        mLocalApps.add(apps.get(i));
                    }
                }
            } else {
                loadSearchData();
            }
        }
        return mLocalApps;
    }

    /**
     * search the match files.
     *
     * @param keyword word to search. t9 key e.g.("chu", "hua")
     * @return the matching files, possibly empty.
     */
    public List<FileItem> getLocalFile(Context context, String keyword) {
        // Delegates to searchFiles, which holds this object's monitor for the whole provider
        // query.
        return searchFiles(context, keyword);
    }

    /**
     * get the photos found by the global search.
     *
     * @param glodbalData global search result data.
     */
    public List<TN_Suggestion> getLocalPhotos(TN_AllGlodbalData glodbalData) {
        List<TN_Suggestion> mLocalPhotos = new ArrayList<>();

        // Returns the global result's own list object when it has entries, not a copy, so the
        // classType set by searchKeyword lands on the items held in glodbalData; an empty list
        // yields a fresh empty list.
        if (glodbalData.mPhotos.size() > 0) {
            mLocalPhotos = glodbalData.mPhotos;
        }

        return mLocalPhotos;
    }

    /**
     * get the notes found by the global search.
     *
     * @param glodbalData global search result data.
     */
    public List<TN_Suggestion> getNote(TN_AllGlodbalData glodbalData) {
        List<TN_Suggestion> mNotes = new ArrayList<>();

        // Same by-reference rule as getLocalPhotos, for mNote.
        if (glodbalData.mNote.size() > 0) {
            mNotes = glodbalData.mNote;
        }

        return mNotes;
    }

    /**
     * get the secure guard entries found by the global search.
     *
     * @param glodbalData global search result data.
     */
    public List<TN_Suggestion> getSecureguard(TN_AllGlodbalData glodbalData) {
        List<TN_Suggestion> mSecureguards = new ArrayList<>();

        // Same by-reference rule as getLocalPhotos, for mSecureguard.
        if (glodbalData.mSecureguard.size() > 0) {
            mSecureguards = glodbalData.mSecureguard;
        }

        return mSecureguards;
    }

    /**
     * get the settings entries found by the global search.
     *
     * @param glodbalData global search result data.
     */
    public List<TN_Suggestion> getSettingsApp(TN_AllGlodbalData glodbalData) {
        List<TN_Suggestion> mSettings = new ArrayList<>();

        // Same by-reference rule as getLocalPhotos, for mSettings.
        if (glodbalData.mSettings.size() > 0) {
            mSettings = glodbalData.mSettings;
        }

        return mSettings;
    }

    /**
     * search the match sms.
     *
     * @param keyword word to search. t9 key e.g.("chu", "hua")
     * @return the matching messages, possibly empty.
     */
    public List<SmsItem> getSms(Context context, String keyword) {
        // Delegates to searchSms, which holds this object's monitor while the provider is queried.
        return searchSms(context, keyword);
    }

    /**
     * get the themes found by the global search.
     *
     * @param glodbalData global search result data.
     */
    public List<TN_Suggestion> getTheme(TN_AllGlodbalData glodbalData) {
        List<TN_Suggestion> mThemes = new ArrayList<>();

        // Same by-reference rule as getLocalPhotos, for mTheme.
        if (glodbalData.mTheme.size() > 0) {
            mThemes = glodbalData.mTheme;
        }

        return mThemes;
    }

    /**
     * get file Type by mimeType.
     *
     * @param mimeType mime_type of file.
     * @return file type.
     */
    public FileItem.MIME_TYPE getType(String mimeType) {
        // Lists are checked in a fixed order and the first one holding the exact string wins; the
        // test is case-sensitive, so 'VIDEO/MP4' and a null mimeType both give OTHERS.
        if (Arrays.asList(aviType).contains(mimeType)) {
            return FileItem.MIME_TYPE.VIDEO;
        } else if (Arrays.asList(volumType).contains(mimeType)) {
            return FileItem.MIME_TYPE.AUDIO;
        } else if (Arrays.asList(docType).contains(mimeType)) {
            return FileItem.MIME_TYPE.DOC;
        } else if (Arrays.asList(pdfType).contains(mimeType)) {
            return FileItem.MIME_TYPE.PDF;
        } else if (Arrays.asList(pptType).contains(mimeType)) {
            return FileItem.MIME_TYPE.PPT;
        } else if (Arrays.asList(txtType).contains(mimeType)) {
            return FileItem.MIME_TYPE.TXT;
        } else if (Arrays.asList(excelType).contains(mimeType)) {
            return FileItem.MIME_TYPE.EXCEL;
        } else if (Arrays.asList(zipType).contains(mimeType)) {
            return FileItem.MIME_TYPE.ZIP;
        }

        return FileItem.MIME_TYPE.OTHERS;
    }

    /**
     * judge keyword is not chinese.
     *
     * @param str query keyword.
     * @return true if not chinese else return false.
     */
    public final boolean isNotChinese(String str) {
        // Returns false at the first character the utility reports as Chinese; an empty string has
        // no such character and counts as not Chinese.
        char[] ch = str.toCharArray();
        for (int i = 0; i < ch.length; i++) {
            if (TN_Pinyin4jUtil.IsCharChinese(ch[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Determines whether the search is supported via unified search.
     *
     * @return {@code true} if unified search is supported at this device
     */
    public final synchronized boolean isGlobalSearchSupported() {
        if (globalSearchSupported == null) {
            // Setting false before the lookup means a throwing PackageManager still leaves a
            // cached false, and the feature is not checked again.
            globalSearchSupported = false;
            try {
                globalSearchSupported = context.getPackageManager().hasSystemFeature("com.tallalix.android.software.search.global_optimized");
            } catch (Exception e) {
                // nothing to do
            }
        }
        return globalSearchSupported;
    }

    /**
     * Load all launcher apps.
     */
    public final synchronized void loadApps(Context mContext) {
        // Clearing first makes a reload replace the list instead of appending; getLocalApp waits
        // on the monitor this method holds, so it never reads a half-built list.
        if (apps.size() > 0) {
            apps.clear();
        }
        PackageManager mPackageManager = mContext.getPackageManager();
        // Only activities declaring both MAIN and LAUNCHER are listed, i.e. the entries a launcher
        // shows.
        Intent mAppIntent = new Intent(Intent.ACTION_MAIN, null);
        mAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> mApps = mPackageManager.queryIntentActivities(mAppIntent, 0);
        // Sorting by display label happens before the skip test and sets the order getLocalApp
        // returns.
        Collections.sort(mApps, new ResolveInfo.DisplayNameComparator(mPackageManager));
        ResolveInfo ri;

        // One try covers the whole loop, so an exception from one entry's label or icon ends
        // loading and keeps only the apps added before it.
        try {
            for (int index = 0; index < mApps.size(); index++) {
                ri = mApps.get(index);

                // Two packages, OTA2_PACKAGE_NAME and one other fixed name, are left out of the
                // list.
                if (OTA2_PACKAGE_NAME.equals(ri.activityInfo.packageName) || "com.huawei.appmarket".equals(ri.activityInfo.packageName))
                    continue;
                AppItem mLocalApp = new AppItem();
                mLocalApp.setApkName(ri.loadLabel(mPackageManager).toString());
                mLocalApp.setPackageName(ri.activityInfo.packageName);
                mLocalApp.setIcon(ri.activityInfo.loadIcon(mPackageManager));
                apps.add(mLocalApp);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "loadAllApps err:" + e.toString());
        }
    }

    /**
     * Load all named contacts with their phone numbers.
     */
    public final synchronized void loadContacts(Context mContext) {
        // The cache is emptied even if the query then fails or returns nothing, leaving getContact
        // with an empty list that makes it queue another load.
        contacts.clear();
        Cursor cursor = null;
        try {
            ContentResolver cr = mContext.getContentResolver();
            // Localized collation on display name sets the order that carries through to
            // getContact results.
            cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, "display_name COLLATE LOCALIZED ASC");
            // A null or empty cursor returns here; the finally block still closes a non-null
            // cursor.
            if (cursor == null || !cursor.moveToFirst()) return;

            do {
                long contactId = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                String lookupKey = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                String photoThumbStr = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI));

                Uri mUri = null;
                try {
                    // A bad thumbnail string only loses the icon; the contact is still added.
                    mUri = TextUtils.isEmpty(photoThumbStr) ? null : Uri.parse(photoThumbStr);
                } catch (Exception e) {
                    LogUtil.e(TAG, "loadAllContacts err:" + e.toString());
                }

                ContactItem mContactItem = new ContactItem();
                mContactItem.setName(name);
                // One extra provider query per contact, looked up by display name rather than id,
                // so two contacts with the same name get the same number.
                mContactItem.setPhoneNumber(getPhoneNumber(cr, name));
                mContactItem.setLookupKey(lookupKey);
                mContactItem.setContactId(contactId);
                mContactItem.setIcon(mUri);
                // The item is built before this check, so an unnamed contact still costs a phone
                // lookup but is dropped.
                if (!TextUtils.isEmpty(name)) {
                    contacts.add(mContactItem);
                }
            } while (cursor.moveToNext());

            // Closed here on success; the finally block closes it only when an exception skipped
            // this line.
            cursor.close();
        } catch (Exception e) {
            LogUtil.e(TAG, "loadAllContacts err:" + e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * Returns the first digits-only phone number of the contact with the given display name.
     */
    public static String getPhoneNumber(ContentResolver cr, String name) {
        // The selection matches data rows of any kind by display name, so the digits-only test
        // below is what keeps values that are not plain numbers out of the result.
        Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.Contacts.DISPLAY_NAME + "= ? ",
                new String[]{name}, null);

        if (cursor == null) {
            return null;
        }

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                if (TextUtils.isEmpty(number)) {
                    continue;
                }
                // Spaces are removed before the test: '12 34' becomes '1234' and is returned,
                // while '+12 34' becomes '+1234', fails isDigitsOnly and the next row is tried.
                // Null comes back when no row passes or no cursor is returned.
                String num = number.replace(" ", "");
                if (TextUtils.isDigitsOnly(num)) {
                    cursor.close();
                    return num;
                }
            }
        }
        cursor.close();
        return null;
    }

    /**
     * Query the media store for files whose title contains the keyword.
     */
    public final synchronized List<FileItem> searchFiles(Context mContext, String keyword) {
        String filter;

        long mStartTime = System.currentTimeMillis();
        List<FileItem> items = new ArrayList<>();

        try {
            // Only the external volume's files table is queried; the array form lets queryFiles
            // walk several URIs.
            Uri[] uris = {MediaStore.Files.getContentUri("external")};
            String[] columns = {"_id", "_data", "title", "media_type", "mime_type"};

            ContentResolver resolver = mContext.getContentResolver();

            // sqlEscapeString wraps the pattern in quotes and doubles any single quote, so a
            // keyword like it's stays one literal; % and _ typed in the keyword still act as LIKE
            // wildcards.
            filter = MediaStore.Files.FileColumns.TITLE + " LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%");
            // Appends AND and a parenthesized OR group with one mime_type LIKE clause per
            // mimeArray entry: the first pass opens the group, later passes add OR, and the last
            // closes it. The leading % makes each clause a suffix match on the stored type.
            for (int i = 0; i < mimeArray.size(); i++) {
                if (i == 0) {
                    filter += "AND (";
                } else {
                    filter += " OR ";
                }
                filter += MediaStore.Files.FileColumns.MIME_TYPE + " LIKE" + " \'%" + mimeArray.get(i) + "\'";
                if (i == mimeArray.size() - 1) {
                    filter += ")";
                }
            }

            LogUtil.e("tn_files", "----selection: " + filter);

            // Rows come back newest id first and are capped inside queryFiles; an exception while
            // building the filter is logged and leaves the list empty.
            List<FileItem> localFiles = queryFiles(uris, resolver, columns, filter);
            if (localFiles.size() > 0) {
                items.addAll(localFiles);
            }

        } catch (Exception e) {
            LogUtil.e("tn_files", "----selection err: " + e.toString());
        }

        LogUtil.e("tn_files", "use time: " + (System.currentTimeMillis() - mStartTime));
        return items;
    }

    /**
     * Load the apps, and the contacts when there is no global search, in the background.
     */
    public void loadSearchData() {
        // The work runs on a pool thread, so callers return at once; the loaders take this
        // object's monitor and wait while a search holds it. Each call queues its own load, and
        // contacts load only when global search is unsupported, the same case in which
        // searchKeyword reads the contact cache.
        ThreadManagerFactory.execute(new Runnable() {
            @Override
            public void run() {
                loadApps(context);
                if (!isGlobalSearchSupported()) {
                    loadContacts(context);
                }
            }
        });
    }

    /**
     * Search the sms bodies for the keyword, newest first, one message per thread.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public final synchronized List<SmsItem> searchSms(Context mContext, String keyword) {
        List<SmsItem> mSms = new ArrayList<>();

        ContentResolver cr = mContext.getContentResolver();
        Cursor cursor = null;

        // The LIMIT rides on the sort clause, so the provider returns at most the 10 newest
        // matching messages, and the per-thread filter below can leave fewer.
        String order = "date desc limit 10";
        // Same escaping rule as searchFiles: quotes are doubled, while LIKE wildcards in the
        // keyword stay active.
        String where = "body like " + DatabaseUtils.sqlEscapeString("%" + keyword + "%");

        try {
            // A null cursor throws at moveToNext, is logged by the catch below and yields an empty
            // list.
            cursor = cr.query(Telephony.Sms.CONTENT_URI, null, where, null, order);

            // A new formatter per call; SimpleDateFormat instances are not thread-safe, so none is
            // shared.
            DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd");

            // Rows arrive newest first, so the first row seen for a thread is its newest match.
            // Example: threads 5, 5, 7 in that order give two items, the newer message of thread 5
            // and the message of thread 7.
            Set<String> activeGroups = new HashSet<>();
            while (cursor.moveToNext()) {

                String thread_id = cursor.getString(cursor.getColumnIndexOrThrow(Telephony.Sms.THREAD_ID));

                if (activeGroups.contains(thread_id)) {
                    LogUtil.d(TAG, "has thread_id = " + thread_id + ", will continus");
                    continue;
                }
                activeGroups.add(thread_id);

                String person = cursor.getString(cursor.getColumnIndex(Telephony.Sms.PERSON));
                String address = cursor.getString(cursor.getColumnIndex(Telephony.Sms.ADDRESS));
                String date = cursor.getString(cursor.getColumnIndexOrThrow(Telephony.Sms.DATE));
                String body = cursor.getString(cursor.getColumnIndexOrThrow(Telephony.Sms.BODY));

                Uri contactUri;
                Uri photo = null;

                // Looks up a contact by sender address through the phone-filter path; if any row
                // comes back, the first row's contact id is appended to the contacts URI and
                // stored as photo, otherwise photo stays null.
                contactUri = Uri.parse("content://com.android.contacts/data/phones/filter/" + address);

                Cursor mCursor = null;

                try {
                    mCursor = mContext.getContentResolver().query(contactUri, null, null, null, null);
                    if (null != mCursor && mCursor.getCount() > 0) {
                        mCursor.moveToFirst();
                        Long contID = mCursor.getLong(mCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                        photo = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contID);
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "get photo err:" + e.toString());
                } finally {
                    if (mCursor != null && !mCursor.isClosed()) {
                        mCursor.close();
                    }
                }
                // DATE holds epoch milliseconds as text, formatted as year/month/day in the
                // default time zone, so 0 gives 1970/01/01 under UTC. A non-numeric value throws
                // to the outer catch, which ends the loop and keeps the messages already added.
                Date date2 = new Date(Long.valueOf(date));
                String date3 = dateFormat.format(date2);
                LogUtil.d(TAG, "date2=" + date3 + ",thread_id = " + thread_id);
                SmsItem item = new SmsItem();
                item.setPerson(person);
                item.setAddress(address);
                item.setDate(date3);
                item.setBody(body);
                item.setThread_id(thread_id);
                item.setPhoto(photo);
                mSms.add(item);
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "getMms err:" + e.toString());
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return mSms;
    }

    /**
     * Runs one query per URI with the given projection and selection, newest _id first, and turns
     * rows into FileItem objects with a category and a file name. The list is shared across all
     * URIs and capped, and each cursor is closed in its own finally block.
     */
    public final synchronized List<FileItem> queryFiles(Uri[] uris, ContentResolver resolver, String[] columns, String filter) {
        List<FileItem> items = new ArrayList<>();

        for (int i = 0; i < uris.length; i++) {
            Cursor mCursor = null;
            try {
                long mStartTime = System.currentTimeMillis();

                // A null cursor throws at getCount, is logged by the outer catch, and the next URI
                // is tried.
                mCursor = resolver.query(uris[i], columns, filter, null, MediaStore.Files.FileColumns._ID + " desc");

                LogUtil.e("tn_files", "loadEveryTypeLocalFile  --count:" + mCursor.getCount());

                LogUtil.e("tn_files", " 111 use time: " + (System.currentTimeMillis() - mStartTime));

                int columIndex = 0;
                while (mCursor.moveToNext()) {
                    // The test comes before adding, so the loop stops once the list passes 10
                    // entries: at most 11 items across all URIs, and once the cap is reached later
                    // URIs add none.
                    if (items.size() > 10) {
                        break;
                    }
                    try {
                        String index = "loadEveryTypeLocalFile columIndex(" + columIndex + "):";

                        long _id = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        String _data = mCursor.getString(mCursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        String title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE));
                        String media_type = mCursor.getString(mCursor.getColumnIndex(MediaStore.Files.FileColumns.MEDIA_TYPE));
                        String mime_type = mCursor.getString(mCursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE));

                        FileItem mFileItem = new FileItem();

                        String file_name = null;

                        mFileItem.set_id(_id);
                        mFileItem.set_data(_data);
                        mFileItem.setTitle(title);
                        mFileItem.setMedia_type(media_type);
                        mFileItem.setMime_type(mime_type);
                        // The category comes from the exact MIME string via getType; anything
                        // unlisted becomes OTHERS.
                        mFileItem.setType(getType(mime_type));
                        // Rows with no path are skipped. The file name is the text after the last
                        // slash: '/storage/a/b.pdf' gives 'b.pdf', and a path with no slash is
                        // used whole.
                        if (!TextUtils.isEmpty(_data)) {
                            if (_data.contains("/")) {
                                String pathSegments[] = _data.split("/");
                                file_name = pathSegments[pathSegments.length - 1];
                            } else {
                                file_name = _data;
                            }
                            mFileItem.setFile_name(file_name);
                            items.add(mFileItem);
                        }

                        LogUtil.e("tn_files", index + "\n" + mFileItem.toString());
                        columIndex++;
                    } catch (Exception e) {
                        // A failing row is logged and skipped without ending the loop.
                        LogUtil.e("tn_files", "loadEveryTypeLocalFile err=" + e.toString());
                    }
                }
            } catch (Exception e) {
                LogUtil.e("tn_files", "loadEveryTypeLocalFile  forerr=" + e.toString());
            } finally {
                if (mCursor != null && !mCursor.isClosed()) {
                    mCursor.close();
                }
            }
        }
        return items;
    }

    /**
     * Builds the result list in block order: local apps, then either local contacts, files and
     * messages or global files, messages, contacts and settings, then global themes, guard
     * entries, notes and photos. Every added item gets a classType string naming its kind.
     */
    public List<BaseItem> searchKeyword(Context mContext, String key_query) {

        List<BaseItem> mResultList = new ArrayList<BaseItem>();
        List<FileItem> mLocalFiles;
        List<ContactItem> mLocalContacts;
        List<AppItem> mLocalApps;
        List<SmsItem> mLocalSmss;
        List<TN_Suggestion> mRemoteFiles;
        List<TN_Suggestion> mRemoteTheme;
        List<TN_Suggestion> mRemoteSecureguard;
        List<TN_Suggestion> mRemoteSettings;
        List<TN_Suggestion> mRemoteContacts;
        List<TN_Suggestion> mRemoteNote;
        List<TN_Suggestion> mRemotePhotos;
        List<TN_Suggestion> mRemoteSmss;
        boolean hasGlobalSerch;
        // Read once per search; the cached flag picks the branch below.
        hasGlobalSerch = isGlobalSearchSupported();
        // 本地应用
        if (SwipeSearchSettings.searchScopeLocalIsChecked(mContext)) {
            mLocalApps = getLocalApp(key_query);
            for (AppItem item : mLocalApps) {
                item.setClassType("AppItem");
                mResultList.add(item);
            }
        }

        TN_AllGlodbalData mAllGlodbalData;
        // The global query runs on every search, even without global search support, since the
        // theme, guard, note and photo blocks after the branch read its result either way.
        mAllGlodbalData = TN_SearchManager.getInstance().startQuery(mContext, key_query);
        LogUtil.d(TAG, ">>>>>>>>hasGlobalSerch = " + hasGlobalSerch);
        if (!hasGlobalSerch) {

            // 联系人
            if (SwipeSearchSettings.searchScopeContactIsChecked(mContext)) {
                mLocalContacts = getContact(key_query);
                for (ContactItem item : mLocalContacts) {
                    item.setClassType("ContactItem");
                    mResultList.add(item);
                }
            }

            // 文件管理器
            if (SwipeSearchSettings.searchScopeFileManagerIsChecked(mContext)) {
                mLocalFiles = getLocalFile(mContext, key_query);
                for (FileItem item : mLocalFiles) {
                    item.setClassType("FileItem");
                    mResultList.add(item);
                }

            }

            // 短信
            if (SwipeSearchSettings.searchScopeMessageIsChecked(mContext)) {
                mLocalSmss = getSms(mContext, key_query);
                for (SmsItem item : mLocalSmss) {
                    item.setClassType("SmsItem");
                    mResultList.add(item);
                }
            }
        } else {
            // 文件
            mRemoteFiles = mAllGlodbalData.mFiles;
            // Each global block tests for null and then for size before adding items; the getter
            // it calls hands back this same list, so a null list is skipped here rather than in
            // the getters.
            if (null != mRemoteFiles) {
                if (mRemoteFiles.size() > 0) {
                    mRemoteFiles = getLocalFile(mAllGlodbalData);
                    for (TN_Suggestion item : mRemoteFiles) {
                        item.setClassType("TN_Suggestion");
                        mResultList.add(item);
                    }

                }
            }

            // 短信
            mRemoteSmss = mAllGlodbalData.mSmsS;
            if (null != mRemoteSmss) {
                if (mRemoteSmss.size() > 0) {
                    mRemoteSmss = getSms(mAllGlodbalData);
                    for (TN_Suggestion item : mRemoteSmss) {
                        item.setClassType("TN_Suggestion");
                        mResultList.add(item);
                    }
                }
            }

            // 联系人
            mRemoteContacts = mAllGlodbalData.mContacts;
            if (null != mRemoteContacts) {
                if (mRemoteContacts.size() > 0) {
                    mRemoteContacts = getContact(mAllGlodbalData);
                    for (TN_Suggestion item : mRemoteContacts) {
                        item.setClassType("TN_Suggestion");
                        mResultList.add(item);
                    }
                }
            }

            // 系统设置
            mRemoteSettings = mAllGlodbalData.mSettings;
            if (null != mRemoteSettings) {
                if (mRemoteSettings.size() > 0) {
                    mRemoteSettings = getSettingsApp(mAllGlodbalData);
                    for (TN_Suggestion item : mRemoteSettings) {
                        item.setClassType("TN_Suggestion");
                        mResultList.add(item);
                    }
                }
            }

        }

        // 主题
        mRemoteTheme = mAllGlodbalData.mTheme;
        // These four global blocks sit outside the branch, so they are added whether or not global
        // search is supported, after everything above.
        if (null != mRemoteTheme) {
            if (mRemoteTheme.size() > 0) {
                mRemoteTheme = getTheme(mAllGlodbalData);
                for (TN_Suggestion item : mRemoteTheme) {
                    item.setClassType("TN_Suggestion");
                    mResultList.add(item);
                }
            }
        }

        // 安全卫士
        mRemoteSecureguard = mAllGlodbalData.mSecureguard;
        if (null != mRemoteSecureguard) {
            if (mRemoteSecureguard.size() > 0) {
                mRemoteSecureguard = getSecureguard(mAllGlodbalData);
                for (TN_Suggestion item : mRemoteSecureguard) {
                    item.setClassType("TN_Suggestion");
                    mResultList.add(item);
                }
            }
        }

        // 便签
        mRemoteNote = mAllGlodbalData.mNote;
        if (null != mRemoteNote) {
            if (mRemoteNote.size() > 0) {
                mRemoteNote = getNote(mAllGlodbalData);
                for (TN_Suggestion item : mRemoteNote) {
                    item.setClassType("TN_Suggestion");
                    mResultList.add(item);
                }
            }
        }

        // 媒体库图片
        mRemotePhotos = mAllGlodbalData.mPhotos;
        if (null != mRemotePhotos) {
            if (mRemotePhotos.size() > 0) {
                mRemotePhotos = getLocalPhotos(mAllGlodbalData);
                for (TN_Suggestion item : mRemotePhotos) {
                    item.setClassType("TN_Suggestion");
                    mResultList.add(item);
                }
            }
        }

        return mResultList;
    }

    /**
     * get the files found by the global search.
     *
     * @param glodbalData global search result data.
     */
    public List<TN_Suggestion> getLocalFile(TN_AllGlodbalData glodbalData) {
        List<TN_Suggestion> mFiles = new ArrayList<>();

        // Overload used by searchKeyword for global file results; same by-reference rule as
        // getLocalPhotos.
        if (glodbalData.mFiles.size() > 0) {
            mFiles = glodbalData.mFiles;
        }

        return mFiles;
    }

    /**
     * get the messages found by the global search.
     *
     * @param glodbalData global search result data.
     */
    public List<TN_Suggestion> getSms(TN_AllGlodbalData glodbalData) {
        List<TN_Suggestion> mSmss = new ArrayList<>();

        // Same by-reference rule as getLocalPhotos, for mSmsS.
        if (glodbalData.mSmsS.size() > 0) {
            mSmss = glodbalData.mSmsS;
        }

        return mSmss;
    }

    /**
     * get the contacts found by the global search.
     *
     * @param glodbalData global search result data.
     */
    public List<TN_Suggestion> getContact(TN_AllGlodbalData glodbalData) {
        List<TN_Suggestion> mContacts = new ArrayList<>();

        // Same by-reference rule as getLocalPhotos, for mContacts.
        if (glodbalData.mContacts.size() > 0) {
            mContacts = glodbalData.mContacts;
        }

        return mContacts;
    }
}

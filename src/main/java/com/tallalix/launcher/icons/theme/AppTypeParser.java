/*
 * Maps each predefined app category, such as phone or camera, to one launchable activity and an
 * icon resource name. It keeps these mappings in three static maps and in a content-provider
 * table. initAllAppType resolves each category from XML, trying partner resources before this
 * app's own, and writes both the maps and the table; loadAppTypeFromDb instead refills the maps
 * from the table, at most once per instance. XML resolution runs beginDocument, then parseItems,
 * then parseFavorite, and for URI entries resolveComponentFromUri, with isLauncherComponent as the
 * final filter. The getters read only the maps, so they find nothing until a loader or
 * updateCacheMap has filled them.
 */
package com.tallalix.launcher.icons.theme;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.tallalix.freemelite.common.Partner;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class AppTypeParser {
    public static final String TAG = "AppTypeParser";

    /**
     * Prefix of the XML resource key for a type: the key is APP_TARGET + '_' + type, so the phone
     * type looks for "app_target_app_phone".
     */
    public static final String APP_TARGET = "app_target";

    public static final String APP_TYPE_PHONE = "app_phone";
    public static final String APP_TYPE_MESSAGE = "app_mms";
    public static final String APP_TYPE_CONTACTS = "app_contacts";
    public static final String APP_TYPE_BROWSER = "app_browser";
    public static final String APP_TYPE_CAMERA = "app_camera";
    public static final String APP_TYPE_GALLERY = "app_gallery";
    public static final String APP_TYPE_MUSIC = "app_music";
    public static final String APP_TYPE_FMRADIO = "app_fmradio";
    public static final String APP_TYPE_FILEMANAGER = "app_filemanager";
    public static final String APP_TYPE_NOTE = "app_note";
    public static final String APP_TYPE_CALENDAR = "app_calendar";
    public static final String APP_TYPE_EMAIL = "app_email";
    public static final String APP_TYPE_CALCULATOR = "app_calculator";
    public static final String APP_TYPE_CLOCK = "app_clock";
    public static final String APP_TYPE_SETTINGS = "app_settings";
    public static final String APP_TYPE_RECORDER = "app_soundrecorder";
    public static final String APP_TYPE_SECURITY = "app_security";
    public static final String APP_TYPE_BOOK = "app_book";
    public static final String APP_TYPE_USERBOOK = "app_userbook";
    public static final String APP_TYPE_MARKET = "app_market";
    public static final String APP_TYPE_DOWNLOAD = "app_download";
    public static final String APP_TYPE_VIDEO = "app_video";
    public static final String APP_TYPE_WEATHER = "app_weather";
    public static final String APP_TYPE_COMPASS = "app_compass";

    /**
     * Categories resolved in the first pass of initAllAppType; being a HashSet, the order they are
     * resolved in is not fixed.
     */
    public static final HashSet<String> DEFAULT_APP_TYPES = new HashSet<>();

    static {
        DEFAULT_APP_TYPES.add(APP_TYPE_PHONE);
        DEFAULT_APP_TYPES.add(APP_TYPE_MESSAGE);
        DEFAULT_APP_TYPES.add(APP_TYPE_CONTACTS);
        DEFAULT_APP_TYPES.add(APP_TYPE_BROWSER);
        DEFAULT_APP_TYPES.add(APP_TYPE_CAMERA);
        DEFAULT_APP_TYPES.add(APP_TYPE_GALLERY);
        DEFAULT_APP_TYPES.add(APP_TYPE_MUSIC);
        DEFAULT_APP_TYPES.add(APP_TYPE_FMRADIO);
        DEFAULT_APP_TYPES.add(APP_TYPE_FILEMANAGER);
        DEFAULT_APP_TYPES.add(APP_TYPE_NOTE);
        DEFAULT_APP_TYPES.add(APP_TYPE_CALENDAR);
        DEFAULT_APP_TYPES.add(APP_TYPE_EMAIL);
        DEFAULT_APP_TYPES.add(APP_TYPE_CALCULATOR);
        DEFAULT_APP_TYPES.add(APP_TYPE_CLOCK);
        DEFAULT_APP_TYPES.add(APP_TYPE_SETTINGS);
        DEFAULT_APP_TYPES.add(APP_TYPE_RECORDER);
        DEFAULT_APP_TYPES.add(APP_TYPE_SECURITY);
        DEFAULT_APP_TYPES.add(APP_TYPE_BOOK);
        DEFAULT_APP_TYPES.add(APP_TYPE_USERBOOK);
        DEFAULT_APP_TYPES.add(APP_TYPE_MARKET);
        DEFAULT_APP_TYPES.add(APP_TYPE_DOWNLOAD);
        DEFAULT_APP_TYPES.add(APP_TYPE_VIDEO);
        DEFAULT_APP_TYPES.add(APP_TYPE_WEATHER);
        DEFAULT_APP_TYPES.add(APP_TYPE_COMPASS);
    }

    public static final String APP_TYPE_CHAT = "app_chat";
    public static final String APP_TYPE_SOCIAL = "app_social";

    /**
     * Resolved in a second pass, after DEFAULT_APP_TYPES, by the same steps.
     */
    public static final HashSet<String> SOCIAL_APP_TYPES = new HashSet<>();

    static {
        SOCIAL_APP_TYPES.add(APP_TYPE_CHAT);
        SOCIAL_APP_TYPES.add(APP_TYPE_SOCIAL);
    }

    /**
     * Root element that beginDocument requires; FAVORITE_TAG is the only child that parseItems
     * accepts.
     */
    public static final String ITEMS_TAG = "items";
    public static final String FAVORITE_TAG = "favorite";
    public static final String ATTR_PACKAGE_NAME = "packageName";
    public static final String ATTR_CLASS_NAME = "className";
    public static final String ATTR_URI = "uri";
    /**
     * Single shared intent; isLauncherComponent sets its package on each call, so it carries the
     * package of the most recent query.
     */
    public final Intent launcherIntent = new Intent().addCategory("android.intent.category.LAUNCHER");
    /**
     * Static, so shared by every instance: type to component, component to icon name, and package
     * to icon name. Filled by initAllAppType, loadAppTypeFromDb and updateCacheMap.
     */
    public static HashMap<String, ComponentName> appTypeComponents = new HashMap<>();
    public static HashMap<ComponentName, String> componentIconNames = new HashMap<>();
    public static HashMap<String, String> packageIconNames = new HashMap<>();
    public static AppTypeParser instance;
    public PackageManager packageManager;
    public Context context;
    public Uri contentUri;
    public Resources resources;
    /**
     * Set by the first loadAppTypeFromDb so later calls return at once; it is per instance, unlike
     * the static maps.
     */
    public boolean dbLoaded;
    /**
     * Optional hook that parseFavorite consults when a named component cannot be found under its
     * own or its canonical package.
     */
    public UpdatePackageCallBack updateCallBack;

    public AppTypeParser(Context context) {
        if (contentUri == null) {
            // Authority is the app's package name plus ".apptype"; the path segment equals the
            // table name AppTypeProvider uses.
            contentUri = Uri.parse("content://" + context.getPackageName() + ".apptype/" + "apptypeitems");
        }

        this.context = context;
        this.packageManager = context.getPackageManager();
        this.resources = context.getResources();
    }

    /**
     * Skips events up to the first start tag, leaving the parser on the root element; it throws if
     * the document ends first or if that element is not firstElementName.
     */
    public static final void beginDocument(XmlPullParser parser, String firstElementName) throws XmlPullParserException, IOException {
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }

        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        } else if (!parser.getName().equals(firstElementName)) {
            throw new XmlPullParserException("Unexpected start tag: found " + parser.getName() + ", expected " + firstElementName);
        }
    }

    public static String readLauncherAttribute(XmlResourceParser parser, String key) {
        // Looks the attribute up in the launcher namespace first and falls back to no namespace,
        // so either form in the XML is read.
        String launcherValue = parser.getAttributeValue("http://schemas.android.com/apk/res-auto/com.android.launcher3", key);
        return launcherValue != null ? launcherValue : parser.getAttributeValue(null, key);
    }

    /**
     * Returns the only entry whose package has FLAG_SYSTEM. With none, or with two or more, it
     * returns null; for example, three handlers of which two are system apps give null. Any failed
     * package lookup also gives null.
     */
    public static ResolveInfo findSingleSystemApp(List<ResolveInfo> resolveInfos, PackageManager pm) {
        ResolveInfo singleResolve = null;
        int N = resolveInfos.size();

        for (int i = 0; i < N; i++) {
            try {
                ApplicationInfo info = pm.getApplicationInfo((resolveInfos.get(i)).activityInfo.packageName, 0);
                if ((info.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    if (singleResolve != null) {
                        return null;
                    }

                    singleResolve = resolveInfos.get(i);
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("AppTypeParser", "Unable to get info about resolve results");
                return null;
            }
        }

        return singleResolve;
    }

    public static ComponentName resolveComponentFromUri(String mUri, PackageManager pm) {
        Intent targetIntent;
        
        try {
            targetIntent = Intent.parseUri(mUri, 0);
        } catch (URISyntaxException e) {
            Log.e("AppTypeParser", "Unable to add meta-favorite: " + mUri, e);
            return null;
        }

        // When the activity resolveActivity picks is not among the matching activities, the code
        // falls back to a lone system handler.
        ResolveInfo info = pm.resolveActivity(targetIntent, PackageManager.MATCH_DEFAULT_ONLY);
        List<ResolveInfo> activities = pm.queryIntentActivities(targetIntent, PackageManager.MATCH_DEFAULT_ONLY);
        if (isMissingFrom(info, activities)) {
            info = findSingleSystemApp(activities, pm);
            if (info == null) {
                Log.w("AppTypeParser", "No preference or single system activity found for " + targetIntent.toString());
                return null;
            }
        }

        // The result is the package's launch activity, not necessarily the activity that handles
        // the URI; a package with no launch intent gives null.
        Intent launcherDefinition = pm.getLaunchIntentForPackage(info.activityInfo.packageName);
        if (launcherDefinition == null) {
            return null;
        }
        return launcherDefinition.resolveActivity(pm);
    }

    /**
     * Lazily built singleton under the class lock; the context from the first call is kept, and
     * contexts passed later are ignored.
     */
    public static AppTypeParser getInstance(Context context) {
        synchronized (AppTypeParser.class) {
            if (instance == null) {
                instance = new AppTypeParser(context);
            }

            return instance;
        }
    }

    /**
     * Compares class names only; isLauncherComponent narrows the query to one package first.
     */
    public static boolean matchesComponent(ComponentName componentName, ResolveInfo info) {
        return TextUtils.equals(info.activityInfo.name, componentName.getClassName());
    }

    /**
     * True when no entry has both the same activity name and the same package name.
     */
    public static boolean isMissingFrom(ResolveInfo resolveInfo, List<ResolveInfo> activities) {
        for (int i = 0; i < activities.size(); i++) {
            ResolveInfo info = activities.get(i);
            if (info.activityInfo.name.equals(resolveInfo.activityInfo.name) && info.activityInfo.packageName.equals(resolveInfo.activityInfo.packageName)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Removes the flag that DatabaseHelper.markEmptyDbCreated sets in the same preferences file.
     */
    public void clearFlagEmptyDbCreated() {
        SharedPreferences prefs = context.getSharedPreferences("ThemeUtils.SHARED_PREFERENCES_KEY", Context.MODE_PRIVATE);
        prefs
                .edit()
                .remove(AppTypeProvider.EMPTY_DATABASE_CREATED)
                .apply();
    }

    public final int getAppTypeXmlResId(String appType) {
        String key = APP_TARGET + '_' + appType;
        // getIdentifier returns 0 when this app has no such XML resource; resolveAppTypeComponent
        // treats 0 as no definition.
        return resources.getIdentifier(key, "xml", context.getPackageName());
    }

    public final boolean isLauncherComponent(ComponentName cn) {
        if (cn == null) {
            return false;
        }
        Intent intent = launcherIntent.setPackage(cn.getPackageName());
        // True only when cn is one of its own package's launcher-category activities.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_ALL).stream().anyMatch(ri -> matchesComponent(cn, ri));
    }

    public String getAppTypeForComp(ComponentName cn) {
        // Linear scan of the type map. Returns "" when cn is not mapped; if several types map to
        // cn, it returns whichever one HashMap iteration reaches first.
        for (Map.Entry<String, ComponentName> entry : appTypeComponents.entrySet()) {
            if (cn.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return "";
    }

    public ComponentName getCalendarComp() {
        return appTypeComponents.get(APP_TYPE_CALENDAR);
    }

    public ComponentName getClockComp() {
        return appTypeComponents.get(APP_TYPE_CLOCK);
    }

    public ComponentName getComponentNameForAppType(String appType) {
        return appTypeComponents.get(appType);
    }

    /**
     * Keyed by package, so every activity of a package shares the last icon name stored for that
     * package.
     */
    @Nullable
    public String getIconResForComp(String packagename) {
        return AppTypeParser.packageIconNames.get(packagename);
    }

    public String getIconResNameForComp(ComponentName cn) {
        return componentIconNames.get(cn);
    }

    public ComponentName getSettingComp() {
        return appTypeComponents.get(APP_TYPE_SETTINGS);
    }

    /**
     * Partner resources take precedence; this app's own XML is used only when the partner yields
     * no component. Any exception from parsing gives null.
     */
    public final ComponentName resolveAppTypeComponent(String appType) {
        ComponentName defaultComponent;
        defaultComponent = getPartnerComponent(appType);
        Log.v(TAG, " found  xml file for app type " + appType + " in partner, componentName is " + defaultComponent);

        if (null != defaultComponent) {
            return defaultComponent;
        } else {
            int resId = getAppTypeXmlResId(appType);
            if (resId == 0) {
                return null;
            }

            try {
                return parseComponentFromResId(resId);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public void initAllAppType() {
        // For each type: resolve a component, name its icon "ic_" + type (for example
        // "ic_app_camera"), update the three maps and upsert the table row. Unresolved types are
        // skipped, which leaves any earlier map entries and row untouched.
        for (String appType : DEFAULT_APP_TYPES) {
            ComponentName defaultComponent = resolveAppTypeComponent(appType);
            if (null == defaultComponent) {
                continue;
            }
            ContentValues values = new ContentValues();
            String iconName = "ic_" + appType;
            values.put(AppTypeProvider.APP_COMPONENT_NAME, defaultComponent.flattenToString());
            values.put(AppTypeProvider.APP_TYPE, appType);
            values.put(AppTypeProvider.APP_ICON_RESOURCE_NAME, iconName);
            componentIconNames.put(defaultComponent, iconName);
            // If two types resolve into the same package, the one stored later overwrites this
            // entry, and which one that is depends on HashSet order.
            packageIconNames.put(defaultComponent.getPackageName(), iconName);
            appTypeComponents.put(appType, defaultComponent);
            insertOrUpdateRow(appType, values);
        }
        // Runs after the default types, so a social type sharing a package with a default type
        // overwrites that package's packageIconNames entry.
        for (String appType : SOCIAL_APP_TYPES) {
            ComponentName defaultComponent = resolveAppTypeComponent(appType);
            if (null == defaultComponent) {
                continue;
            }
            ContentValues values = new ContentValues();
            String iconName = "ic_" + appType;
            values.put(AppTypeProvider.APP_COMPONENT_NAME, defaultComponent.flattenToString());
            values.put(AppTypeProvider.APP_TYPE, appType);
            values.put(AppTypeProvider.APP_ICON_RESOURCE_NAME, iconName);
            componentIconNames.put(defaultComponent, iconName);
            packageIconNames.put(defaultComponent.getPackageName(), iconName);
            appTypeComponents.put(appType, defaultComponent);
            insertOrUpdateRow(appType, values);
        }
    }

    // One row per type: a later start updates the row instead of adding another.
    public final void insertOrUpdateRow(String appType, ContentValues values) {
        ContentResolver resolver = context.getContentResolver();
        // update returns the number of rows it matched; only when that count is 0 is a new row
        // inserted.
        if (resolver.update(contentUri, values, AppTypeProvider.APP_TYPE + "=?", new String[]{appType}) == 0) {
            resolver.insert(contentUri, values);
        }
    }

    public final ComponentName getPartnerComponent(String appType) {
        String key = APP_TARGET + '_' + appType;
        // A resource id of 0 means the partner has no XML for this type.
        int resId = Partner.getXmlResId(context, key);

        if (resId == 0) {
            return null;
        }

        // try-with-resources closes the parser; any exception, parse errors included, gives null.
        try (XmlResourceParser parser = Partner.getResources(context).getXml(resId)) {
            return parseItems(parser);
        } catch (Exception e) {
            return null;
        }
    }

    public final ComponentName parseFavorite(XmlResourceParser parser) {
        ComponentName cn = null;

        String packageName = readLauncherAttribute(parser, ATTR_PACKAGE_NAME);
        String className = readLauncherAttribute(parser, ATTR_CLASS_NAME);
        String uri = readLauncherAttribute(parser, ATTR_URI);

        // Explicit package and class take priority; the URI is used only when either is empty.
        // With neither present, cn stays null.
        if (TextUtils.isEmpty(packageName) || TextUtils.isEmpty(className)) {
            if (!TextUtils.isEmpty(uri)) {
                cn = resolveComponentFromUri(uri, packageManager);
            }
        } else {
            try {
                cn = new ComponentName(packageName, className);
                // getActivityInfo serves only as an existence check: it throws
                // NameNotFoundException when the activity is absent.
                packageManager.getActivityInfo(cn, 0);
            } catch (PackageManager.NameNotFoundException e) {

                try {
                    // Retries the lookup under the package's canonical name, with the same class
                    // name.
                    String[] packages = packageManager.currentToCanonicalPackageNames(new String[]{packageName});
                    cn = new ComponentName(packages[0], className);
                    packageManager.getActivityInfo(cn, 0);
                } catch (PackageManager.NameNotFoundException e1) {
                    Log.e(TAG, "not found app : " + packageName + '/' + className);
                    if (updateCallBack != null) {
                        // The callback may substitute another component, which must still pass
                        // isLauncherComponent below.
                        cn = updateCallBack.updateComponentName(packageManager, cn);
                    } else {
                        cn = null;
                    }
                }
            }
        }

        // Final filter: a component that is not a launcher activity of its package becomes null.
        return isLauncherComponent(cn) ? cn : null;
    }

    public final ComponentName parseComponentFromResId(int resId) throws XmlPullParserException, IOException {
        // The parser is closed in finally, even when parseItems throws; exceptions propagate to
        // resolveAppTypeComponent.
        XmlResourceParser parser = resources.getXml(resId);
        try {
            return parseItems(parser);
        } finally {
            parser.close();
        }
    }

    public void loadAppTypeFromDb() {
        if (dbLoaded) {
            return;
        }
        final ContentResolver contentResolver = context.getContentResolver();
        final Cursor cursor = contentResolver.query(contentUri, new String[]{
                AppTypeProvider.APP_COMPONENT_NAME,
                AppTypeProvider.APP_TYPE,
                AppTypeProvider.APP_ICON_RESOURCE_NAME
        }, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // Indices follow the projection order: component string, type, icon name. Each row
                // overwrites any map entries already held for the same keys.
                String componentName = cursor.getString(0);
                String appType = cursor.getString(1);
                String iconResName = cursor.getString(2);
                ComponentName cn = ComponentName.unflattenFromString(componentName);
                componentIconNames.put(cn, iconResName);
                appTypeComponents.put(appType, cn);
                packageIconNames.put(cn.getPackageName(), iconResName);
            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Set even when the query returned no cursor, so later calls make no retry.
        dbLoaded = true;
    }

    public final ComponentName parseItems(XmlResourceParser parser) throws XmlPullParserException, IOException {
        ComponentName cn = null;

        beginDocument(parser, ITEMS_TAG);
        int depth = parser.getDepth();
        // Stops at the end tag of the root element, whose depth was saved above, or at document
        // end; end tags of deeper elements do not stop the loop.
        while (((parser.next() != XmlPullParser.END_TAG) || (parser.getDepth() > depth)) && parser.getEventType() != XmlPullParser.END_DOCUMENT) {
            // Once a component is found, later elements are skipped, so the first favorite that
            // resolves wins; a favorite that resolves to null lets the next one be tried.
            if (parser.getEventType() != XmlPullParser.START_TAG || cn != null) {
                continue;
            }

            String name = parser.getName();
            if (FAVORITE_TAG.equals(name)) {
                cn = parseFavorite(parser);
            } else {
                Log.e(TAG, "app target xml can only contain favorites, but found " + name);
            }
        }

        return cn;
    }

    public void setUpdatePackageCallBack(UpdatePackageCallBack updatePackageCallBack) {
        this.updateCallBack = updatePackageCallBack;
    }

    /**
     * Updates the maps, then points every row whose iconName equals iconResName at cn; for
     * example, "ic_app_camera" repoints the camera row. An empty appType leaves the type map
     * alone, but the table update still runs.
     */
    public void updateCacheMap(ComponentName cn, String iconResName, String appType) {
        String componentString = cn.flattenToString();
        componentIconNames.put(cn, iconResName);
        packageIconNames.put(cn.getPackageName(), iconResName);
        if (!TextUtils.isEmpty(appType)) {
            appTypeComponents.put(appType, cn);
        }
        final ContentValues values = new ContentValues();
        values.put(AppTypeProvider.APP_COMPONENT_NAME, componentString);
        int count = context.getContentResolver().update(contentUri, values, AppTypeProvider.APP_ICON_RESOURCE_NAME + "=?", new String[]{iconResName});
        Log.d(TAG, "updateCacheMap: update db count:" + count + ", " + componentString);
    }

    /**
     * Given a component that could not be found, returns a replacement component or null.
     */
    public interface UpdatePackageCallBack {
        ComponentName updateComponentName(PackageManager pm, ComponentName componentName);
    }
}

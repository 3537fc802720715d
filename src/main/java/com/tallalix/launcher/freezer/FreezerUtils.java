/*
 * Tracks which apps are frozen and decides which apps may be frozen. The frozen list is Gson JSON
 * of FreezerAppBean stored under freezerListKey in Settings.Secure and mirrored into
 * CommonPreferences, with CACHE_FREEZING_APP as an in-memory copy. A temporary thaw list is stored
 * in preferences only. canBeFrozenApp uses a downloaded FreezerBean config when one is stored and
 * falls back to partner string arrays otherwise. The class also draws freezer folder art, builds
 * frozen icons and enables or disables packages through a hidden PackageManager method reached by
 * reflection.
 */
package com.tallalix.launcher.freezer;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.DDU.launcher.R;
import com.android.launcher3.CellLayout;
import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherSettings;
import com.android.launcher3.Workspace;
import com.android.launcher3.folder.Folder;
import com.android.launcher3.folder.FolderIcon;
import com.android.launcher3.folder.PreviewBackground;
import com.android.launcher3.icons.FastBitmapDrawable;
import com.android.launcher3.icons.LauncherIcons;
import com.android.launcher3.model.data.AppInfo;
import com.android.launcher3.model.data.FolderInfo;
import com.android.launcher3.model.data.ItemInfo;
import com.android.launcher3.model.data.WorkspaceItemInfo;
import com.android.launcher3.util.IntSparseArrayMap;
import com.tallalix.freemelite.common.Partner;
import com.tallalix.freemelite.common.debug.DebugUtil;
import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.common.util.DeviceInfoUtil;
import com.tallalix.freemelite.common.util.PackageUtil;
import com.tallalix.freemelite.common.util.ToastUtil;
import com.tallalix.launcher.icons.theme.ThemeManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class FreezerUtils {

    public static final String TAG = "FreezerUtils";
    /**
     * Preference key holding the JSON for the FreezerBean config that getFreezerAppList parses.
     */
    public static final String PREFER_FREEZER_APP_LIST = "prefer_freezer_app_list";

    /**
     * Used as a key both in Settings.Secure and in CommonPreferences; saveToSecureSettings and
     * loadFreezerList treat this key specially to keep the two copies equal.
     */
    public static String freezerListKey = "freezer_list";
    /**
     * Only read and written through preferences in this class; saveFreezerList drops an app from
     * it when the app is frozen again.
     */
    public static String temporaryThawListKey = "temporary_thaw_list";

    /**
     * Filled from the stored list at class load, then updated by saveFreezerList and
     * removeFreezerList; removeFreezerList(Context, UserHandle, String) checks only this set, not
     * storage.
     */
    public static volatile HashSet<FreezerAppBean> CACHE_FREEZING_APP = new HashSet<>();
    /**
     * Shared by every drawBackgroundFreezerFolder call, which overwrites it with the current
     * folder bounds before drawing.
     */
    public static Rect folderBounds;
    public static final Paint paint;
    /**
     * Null when no config string is stored or it fails to parse; canBeFrozenApp then uses the
     * partner lists instead.
     */
    public static FreezerBean freezerConfig;
    /**
     * Loaded lazily once by canBeFrozenApp and never reloaded; an empty list when the partner
     * array is missing.
     */
    public static List<String> systemBlackList;
    public static List<String> thirdWhiteList;

    static {
        // Runs at class load and depends on LauncherAppState already existing, since the context
        // comes from getInstanceNoCreate.
        updateNetworkFreezerAppList();
        ArrayList<FreezerAppBean> freezerList =
                FreezerUtils.getFreezerList(LauncherAppState.getInstanceNoCreate().getContext());
        if (freezerList != null) {
            CACHE_FREEZING_APP.addAll(freezerList);
        }

        folderBounds = new Rect();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * Copies the shortcut bitmap as ARGB_8888, applies the frozen mask through the theme icon
     * factory, then rescales without shadow so the result is sized like other launcher icons.
     */
    public static FastBitmapDrawable applyFreezerIcon(Context context, FastBitmapDrawable shortcutIcon) {
        Bitmap icon = shortcutIcon.getBitmap();
        Bitmap resultBitmap = icon.copy(Bitmap.Config.ARGB_8888, false);
        ThemeManager themeManager = ThemeManager.getInstance(context);
        Bitmap bitmap =
                themeManager.getThemeIconFactory().makeFrozenIcon(resultBitmap, R.drawable.ic_folder_freezer_mask);
        LauncherIcons launcherIcons =
                LauncherIcons.obtain(LauncherAppState.getInstanceNoCreate().getContext());
        Bitmap scaledBitmapWithoutShadow =
                launcherIcons.createScaledBitmapWithoutShadow(new BitmapDrawable(bitmap), false);
        return new FastBitmapDrawable(scaledBitmapWithoutShadow);
    }

    /**
     * Returns false for items with no target component, for the launcher's own package, and for
     * types other than WorkspaceItemInfo and AppInfo. A system app is freezable only if listed on
     * the black list, while a third-party app is freezable unless listed on the white list. For
     * example, with a config whose third-party white list is null, every third-party app
     * qualifies.
     */
    public static boolean canBeFrozenApp(Context context, ItemInfo item, boolean shouldShowToast) {
        if (item.getTargetComponent() == null) return false;
        if (systemBlackList == null) {
            String[] blackArray = Partner.getStringArray(context, "def_freezer_system_black_list");
            if (blackArray != null) {
                systemBlackList = Arrays.asList(blackArray);
            } else {
                systemBlackList = new ArrayList<>();
            }
        }
        if (thirdWhiteList == null) {
            String[] whiteArray = Partner.getStringArray(context, "def_freezer_third_white_list");
            if (whiteArray != null) {
                thirdWhiteList = Arrays.asList(whiteArray);
            } else {
                thirdWhiteList = new ArrayList<>();
            }
        }
        // The launcher itself may never be frozen.
        if (TextUtils.equals(
                context.getPackageName(), item.getTargetComponent().getPackageName())) return false;

        boolean result = false;
        if (item instanceof WorkspaceItemInfo || item instanceof AppInfo) {
            WorkspaceItemInfo workspaceItemInfo;
            if (item instanceof AppInfo) {
                // An AppInfo is wrapped so both item types go through the same checks below.
                workspaceItemInfo = new WorkspaceItemInfo((AppInfo) item);
            } else {
                workspaceItemInfo = (WorkspaceItemInfo) item;
            }
            String packageName = workspaceItemInfo.getTargetComponent().getPackageName();
            if (PackageUtil.isSystemApp(context, workspaceItemInfo.getTargetComponent())) {
                // When a config exists the partner lists are ignored entirely, even if the
                // config's list is null.
                if (freezerConfig == null) {
                    result = systemBlackList.contains(packageName);
                } else {
                    if (freezerConfig.getSystem_black_app() != null
                            && freezerConfig.getSystem_black_app().contains(packageName)) {
                        result = true;
                    }
                }
            } else {
                if (freezerConfig == null) {
                    result = !thirdWhiteList.contains(packageName);
                } else {
                    if (freezerConfig.getThird_white_app() == null) {
                        result = true;
                    } else {
                        if (!freezerConfig.getThird_white_app().contains(packageName)) {
                            result = true;
                        }
                    }
                }
            }
        }
        // The toast is shown only on refusal; with an empty title the toast text is empty.
        if (shouldShowToast && !result) {
            String text = TextUtils.isEmpty(item.title) ? ""
                    : item.title + context.getString(R.string.freezer_no_freezing);
            ToastUtil.show(context, text);
        }
        return result;
    }

    public static ArrayList<WorkspaceItemInfo> getAllShortcutInfoOnDesk(Context context,
            boolean filterFreezing) {
        // Iterates a cloned snapshot of the model's item map rather than the live map.
        IntSparseArrayMap<ItemInfo> itemInfos =
                LauncherAppState.getInstance(context).getModel().getBgDataModel().itemsIdMap.clone();
        ArrayList<FreezerAppBean> freezerList = FreezerUtils.getFreezerList(context);
        ArrayList<WorkspaceItemInfo> result = new ArrayList<>();
        ArrayList<FreezerAppBean> packageNames = new ArrayList<>();
        for (ItemInfo itemInfo : itemInfos) {
            // This is to avoid duplicated apps on Workspace.
            if ((itemInfo instanceof WorkspaceItemInfo) && itemInfo.getTargetComponent() != null) {
                WorkspaceItemInfo workspaceItemInfo = (WorkspaceItemInfo) itemInfo;
                String packageName = workspaceItemInfo.getTargetComponent().getPackageName();
                boolean isSelfPackageName =
                        TextUtils.equals(context.getPackageName(), packageName);
                boolean isApplication = workspaceItemInfo.itemType == LauncherSettings.Favorites.ITEM_TYPE_APPLICATION;

                boolean canBeFrozen = FreezerUtils.canBeFrozenApp(context, workspaceItemInfo, false);
                FreezerAppBean app = new FreezerAppBean(packageName, workspaceItemInfo.user);
                // Keeps application shortcuts that can be frozen, are not the launcher, are not
                // already frozen when filterFreezing is set, and are the first for their package
                // and user. For example, two icons of one app for the same user give one entry.
                if (!isSelfPackageName
                        && (!filterFreezing
                        || freezerList == null
                        || !freezerList.contains(app))
                        && canBeFrozen
                        && isApplication
                        && !packageNames.contains(app)) {
                    // Only items with status 0 are taken, and only they are recorded as seen, so a
                    // later icon of the same app can still be added if an earlier one had a
                    // nonzero status.
                    if (workspaceItemInfo.status == 0) {
                        result.add(workspaceItemInfo);
                        packageNames.add(app);
                    }
                }
            }
        }
        packageNames.clear();
        return result;
    }

    /**
     * Returns null when nothing is stored or the JSON fails to parse; parse errors are only
     * printed.
     */
    public static FreezerBean getFreezerAppList() {
        String appListStr = CommonPreferences.get().getString(PREFER_FREEZER_APP_LIST, null);
        if (!TextUtils.isEmpty(appListStr)) {
            try {
                return new Gson().fromJson(appListStr, FreezerBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Scans workspace and hotseat cells and returns the first folder whose options equal 128
     * exactly, unlike isFreezerFolder, which tests only the 0x80 bit; a tag of 0x81 matches there
     * but not here.
     */
    public static Folder getFreezerFolder(Workspace workspace) {
        for (CellLayout layout : workspace.getWorkspaceAndHotseatCellLayouts()) {
            ViewGroup container = layout.getShortcutsAndWidgets();
            for (int j = 0; j < container.getChildCount(); j++) {
                View view = container.getChildAt(j);
                Object object = view.getTag();
                if (object instanceof FolderInfo
                        && ((FolderInfo) object).options == 128) {
                    DebugUtil.debugFreezeD(TAG, "getFreezerFolder view=" + view + ", " + view.getTag());
                    // The view carrying the FolderInfo tag is cast to FolderIcon to reach its
                    // Folder.
                    return ((FolderIcon) view).getFolder();
                }
            }
        }
        return null;
    }

    public static String getFreezerFolerName(Context context) {
        return context.getResources().getString(R.string.freezer_title);
    }

    /**
     * Reads from Settings.Secure, through loadFreezerList's sync with preferences; null when
     * nothing is stored or parsing fails.
     */
    public static ArrayList<FreezerAppBean> getFreezerList(Context context) {
        ArrayList<FreezerAppBean> freezerList =
                loadFreezerList(context, freezerListKey, true);
        if (freezerList != null) {
            DebugUtil.debugFreezeD(TAG, ">>>>getFreezerList freezerList.size = " + freezerList);
        }
        return freezerList;
    }

    public static boolean isFreezerFolder(FolderInfo folderInfo) {
        return (folderInfo.options & 0x80) != 0;
    }

    /**
     * Reads storage on every call instead of CACHE_FREEZING_APP; an empty package name is never
     * frozen.
     */
    public static boolean isFreezingApp(Context context, FreezerAppBean freezerAppBean) {
        if (TextUtils.isEmpty(freezerAppBean.getPackageName())) return false;
        ArrayList<FreezerAppBean> freezerList = getFreezerList(context);
        if (freezerList != null) {
            return freezerList.contains(freezerAppBean);
        }
        return false;
    }

    /**
     * True only when the system property is 1; if it is absent the default 0 gives false.
     */
    public static boolean isSupportFreezerForFramework() {
        return DeviceInfoUtil.getSystemProperty("ro.tallalix_disable_app", 0) == 1;
    }

    public static void operateApp(Context context, boolean enable, FreezerAppBean freezerAppBean) {
        // UserHandle.hashCode returns the user id, which is passed as the target user.
        int uid = freezerAppBean.getUser().hashCode();
        DebugUtil.debugFreezeD(TAG, "operateApp app : " + freezerAppBean.getPackageName() +
                ",userId = " + uid + ", enable : " + enable);
        PackageManager pm = context.getPackageManager();
        try {
            Method func = pm.getClass().getDeclaredMethod("setApplicationEnabledSetting", String.class, int.class,
                    int.class, int.class);
            func.setAccessible(true);
            // The two middle arguments are the new state and flags 0; any reflection or permission
            // failure is logged and swallowed, so callers cannot tell whether the state changed.
            func.invoke(pm, freezerAppBean.getPackageName(),
                    enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED :
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0, uid);
        } catch (Exception e) {
            DebugUtil.debugFreezeE(TAG, "operateApp err : " + e);
            e.printStackTrace();
        }
    }

    /**
     * A theme resource is preferred; if the theme has none, a bundled drawable is themed instead,
     * with the full art falling back to ic_folder_bg when its own drawable is missing.
     */
    public static Drawable readFreezerFolderDrawable(Context context, boolean empty) {
        ThemeManager themeManager = ThemeManager.getInstance(context);
        Drawable resDrawable;
        if (empty) {
            resDrawable = themeManager.getThemeResProvider().readThemeResDrawable("freezer_snow");
            if (resDrawable == null) {
                Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_folder_freezer_empty);
                resDrawable = themeManager.getThemeIconFactory().mackThemeIconDrawable(d);
            }
        } else {
            resDrawable = themeManager.getThemeResProvider().readThemeResDrawable("freezer_little_snow");
            if (resDrawable == null) {
                Drawable d = ContextCompat.getDrawable(context, R.drawable.ic_folder_freezer_full);
                if (d == null) {
                    d = ContextCompat.getDrawable(context, R.drawable.ic_folder_bg);
                }
                resDrawable = themeManager.getThemeIconFactory().mackThemeIconDrawable(d);
            }
        }

        return resDrawable;
    }

    /**
     * Updates the cache first, then the Settings.Secure list, which is also mirrored into
     * preferences.
     */
    public static void removeFreezerList(Context context, final FreezerAppBean freezerAppBean) {
        CACHE_FREEZING_APP.remove(freezerAppBean);
        removeFromStoredList(context, freezerAppBean, freezerListKey, true);
    }

    /**
     * Freezing an app also drops it from the temporary thaw list held in preferences.
     */
    public static void saveFreezerList(Context context,  final FreezerAppBean freezerAppBean) {
        CACHE_FREEZING_APP.add(freezerAppBean);
        addToStoredList(context, freezerAppBean, freezerListKey, true);
        removeFromStoredList(context, freezerAppBean, temporaryThawListKey, false);
    }

    /**
     * Writes and reparses the config only when the string changed; the return value reports
     * whether it did.
     */
    public static boolean setFreezerAppListStr(String listStr) {
        String s = CommonPreferences.get().getString(PREFER_FREEZER_APP_LIST, null);
        if (!TextUtils.equals(s, listStr)) {
            CommonPreferences.get().put(PREFER_FREEZER_APP_LIST, listStr);
            updateNetworkFreezerAppList();
            return true;
        }
        return false;
    }

    public static void updateNetworkFreezerAppList() {
        freezerConfig = getFreezerAppList();
    }

    // The 0x80 option bit marks the freezer folder.
    public static boolean isFreezerFolder(String optionStr) {
        // Empty or unparsable strings count as 0, so "128" and "129" give true and "abc" gives
        // false.
        int options;
        try {
            if (!TextUtils.isEmpty(optionStr)) {
                options = Integer.parseInt(optionStr);
            } else {
                options = 0;
            }
        } catch (Exception e) {
            options = 0;
        }
        return (options & 0x80) != 0;
    }

    /**
     * With loadFromSystem false, reads preferences only. Otherwise it reads Settings.Secure, and
     * for freezerListKey a non-empty, differing preference copy wins and is written back to
     * Settings.Secure.
     */
    public static ArrayList<FreezerAppBean> loadFreezerList(Context context, String key, boolean loadFromSystem) {
        String result;
        if (!loadFromSystem) {
            result = CommonPreferences.get().getString(key);
        } else {
            result = Settings.Secure.getString(context.getContentResolver(), key);
            if (FreezerUtils.freezerListKey.equals(key)) {
                String sharePreferensResult = CommonPreferences.get().getString(key, "");
                DebugUtil.debugFreezeE(TAG, "saveToSettingSecure key:" + key +
                        ", result:" + result + ", localStr:" + sharePreferensResult);
                if (!TextUtils.isEmpty(sharePreferensResult) && !sharePreferensResult.equals(result)) {
                    result = sharePreferensResult;
                    FreezerUtils.saveToSecureSettings(context.getContentResolver(), key, result);
                }
            }
        }

        DebugUtil.debugFreezeD(TAG, "getList result = " + result + ", " + loadFromSystem + ", key=" + key);
        // Returns null for an empty value; a value that fails to parse is erased from its store
        // and null is returned.
        if (!TextUtils.isEmpty(result)) {
            try {
                Type type = new TypeToken<ArrayList<FreezerAppBean>>() {
                }.getType();
                Gson gson = new Gson();
                return gson.fromJson(result, type);
            } catch (Exception e) {
                DebugUtil.debugFreezeE(TAG, ">>>>getList json isSaveToSystem= " + loadFromSystem + ">>>e=" + e);
                if (!loadFromSystem) {
                    CommonPreferences.get().put(key, "");
                } else {
                    FreezerUtils.saveToSecureSettings(context.getContentResolver(), key, "");
                }
            }
        } else {
            DebugUtil.debugFreezeD(TAG, ">>>>getList secure key is null isSaveToSystem = " + loadFromSystem);
            return null;
        }

        return null;
    }

    /**
     * Loads the list from the given store, appends the bean and writes the JSON back to the same
     * store. An entry already present is appended again, so duplicates are not filtered here.
     */
    public static void addToStoredList(Context context, final FreezerAppBean freezerAppBean, String key, boolean saveToSystem) {
        ArrayList<FreezerAppBean> list = loadFreezerList(context, key, saveToSystem);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.add(freezerAppBean)) {
            if (saveToSystem) {
                FreezerUtils.saveToSecureSettings(context.getContentResolver(), key, new Gson().toJson(list));
            } else {
                CommonPreferences.get().put(key, new Gson().toJson(list));
            }
        } else {
            DebugUtil.debugFreezeD(TAG, ">>>>saveList list add failed isSaveToSystem = " + saveToSystem);
        }
    }

    /**
     * Removes the first equal entry and writes back only when something was removed; a missing
     * list leaves storage untouched.
     */
    public static void removeFromStoredList(Context context, final FreezerAppBean freezerAppBean, String key, boolean loadFromSystem) {
        ArrayList<FreezerAppBean> list = loadFreezerList(context, key, loadFromSystem);
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.remove(freezerAppBean)) {
            if (loadFromSystem) {
                FreezerUtils.saveToSecureSettings(context.getContentResolver(), key, new Gson().toJson(list));
            } else {
                CommonPreferences.get().put(key, new Gson().toJson(list));
            }
        }
    }

    /**
     * For freezerListKey, the same string also goes to preferences, so loadFreezerList then finds
     * both copies equal.
     */
    public static void saveToSecureSettings(ContentResolver contentResolver, String key, String result) {
        DebugUtil.debugFreezeD(TAG, "saveToSettingSecure key:" + key + ", data:" + result);
        Settings.Secure.putString(contentResolver, key, result);
        if (FreezerUtils.freezerListKey.equals(key)) {
            CommonPreferences.get().put(key, result);
        }
    }

    /**
     * Picks the empty or full freezer art, rescales it like an icon, and stretches it into the
     * bounds reported by the preview background.
     */
    public static void drawBackgroundFreezerFolder(Context context, PreviewBackground background, Canvas canvas, boolean isEmpty) {
        Drawable resDrawable = FreezerUtils.readFreezerFolderDrawable(context, isEmpty);
        if (resDrawable != null) {
            LauncherIcons launcherIcons =
                    LauncherIcons.obtain(LauncherAppState.getInstanceNoCreate().getContext());
            Bitmap bitmap = launcherIcons.createScaledBitmapWithoutShadow(resDrawable, false);
            background.getFolderBounds(folderBounds);
            canvas.drawBitmap(bitmap, null, folderBounds, paint);
        }
    }

    /**
     * Acts only when the app is in CACHE_FREEZING_APP, so an app stored but not cached stays
     * listed.
     */
    public static void removeFreezerList(Context context, UserHandle user, String packageName) {
        final FreezerAppBean freezerAppBean = new FreezerAppBean(packageName, user);
        if (CACHE_FREEZING_APP.contains(freezerAppBean)) {
            removeFreezerList(context, freezerAppBean);
        }
    }
}

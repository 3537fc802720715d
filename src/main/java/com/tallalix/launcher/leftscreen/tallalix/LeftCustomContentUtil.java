/*
 * Finds the custom left-page layout. It resolves this package's receiver for ACTION_PRIVATE_PAGE,
 * reads that receiver's app-widget-provider metadata XML and takes its initialLayout resource. The
 * result is kept in the static cachedLayoutId: UNSET_LAYOUT before the first lookup, NO_LAYOUT
 * when nothing is found or reading fails, and the layout id otherwise. Once the value is set,
 * later calls return it without querying again.
 */
package com.tallalix.launcher.leftscreen.tallalix;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.XmlResourceParser;
import android.util.Log;

import androidx.annotation.LayoutRes;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class LeftCustomContentUtil {
    public static final String TAG = "LeftCustomContentUtil";
    public static final String ACTION_PRIVATE_PAGE = "android.appwidget.action.PRIVATE_PAGE";
    public static final int UNSET_LAYOUT = -2;
    public static final int NO_LAYOUT = -1;
    public static int cachedLayoutId = UNSET_LAYOUT;

    @LayoutRes
    public static int getCustomLayout(Context context) {
        // Any cached result, including NO_LAYOUT, is returned for the rest of the process, so
        // later package changes are not picked up.
        if (cachedLayoutId != UNSET_LAYOUT) {
            return cachedLayoutId;
        }
        List<ResolveInfo> list = context.getPackageManager().queryBroadcastReceivers(
                new Intent(ACTION_PRIVATE_PAGE).setPackage(context.getPackageName()),
                PackageManager.GET_META_DATA);
        // Only the first matching receiver is consulted.
        if (!list.isEmpty()) {
            // Only the first resolved receiver is read, and the query is limited to this app's own
            // package.
            PackageItemInfo itemInfo = list.get(0).activityInfo;
            XmlResourceParser pp = null;
            try {
                pp = itemInfo.loadXmlMetaData(context.getPackageManager(),
                        AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
                if (pp == null) {
                    // Missing metadata is sent to the catch block like a parse error, which leaves
                    // the cache unset so that it becomes NO_LAYOUT below.
                    throw new XmlPullParserException("null");
                }
                int type;
                // The loop skips to the first start tag, which is the root element, and the
                // attribute is then read from that element.
                do {
                    type = pp.next();
                } while (type != XmlPullParser.END_DOCUMENT
                        && type != XmlPullParser.START_TAG);
                // The namespace comes from attribute index 0, so initialLayout is found only in
                // the same namespace as the root's first attribute. The default of -1 equals
                // NO_LAYOUT.
                cachedLayoutId = pp.getAttributeResourceValue(pp.getAttributeNamespace(0),
                        "initialLayout", -1);
            } catch (Exception e) {
                Log.e(TAG, "getCustomLayout: ", e);
            } finally {
                if (pp != null) {
                    pp.close();
                }
            }
        }
        Log.e("TAG", "getCustomLayout: " + cachedLayoutId);
        // No receiver or a failed read leaves UNSET_LAYOUT, which is turned into NO_LAYOUT here,
        // so a failed lookup is cached and never retried.
        if (cachedLayoutId == UNSET_LAYOUT) {
            cachedLayoutId = NO_LAYOUT;
        }
        return cachedLayoutId;
    }

    public static boolean hasLeftLayout(Context context) {
        // This call runs only to fill the cache; the result is read back from the field.
        getCustomLayout(context);
        return cachedLayoutId != NO_LAYOUT;
    }
}

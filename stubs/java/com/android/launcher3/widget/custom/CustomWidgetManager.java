// Stand-in for the launcher framework's com.android.launcher3.widget.custom.CustomWidgetManager:
// widgets the launcher provides itself (not through AppWidgetManager), each under a negative id.
package com.android.launcher3.widget.custom;

import android.content.ComponentName;
import android.content.Context;
import android.util.SparseArray;

import com.android.launcher3.widget.LauncherAppWidgetHostView;
import com.android.launcher3.widget.LauncherAppWidgetProviderInfo;

import java.util.stream.Stream;

public class CustomWidgetManager {
    /** The providers by their custom id. */
    protected final SparseArray<ComponentName> mWidgetsIdMap = new SparseArray<>();
    protected int mAutoProviderId = 0;
    protected final Context mContext;

    public CustomWidgetManager(Context context) {
        mContext = context;
    }

    /** The widget id a custom provider's widgets use, 0 for none. */
    public int getWidgetIdForCustomProvider(ComponentName provider) {
        for (int i = 0; i < mWidgetsIdMap.size(); i++) {
            if (mWidgetsIdMap.valueAt(i).equals(provider)) {
                return -100 - mWidgetsIdMap.keyAt(i);
            }
        }
        return 0;
    }

    /** Fills a new host view of a custom widget; the base manager has no widgets of its own. */
    public void onViewCreated(LauncherAppWidgetHostView view) {
    }

    public Stream<LauncherAppWidgetProviderInfo> stream() {
        return Stream.empty();
    }
}

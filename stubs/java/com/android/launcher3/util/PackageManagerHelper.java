// Stand-in for the launcher framework's com.android.launcher3.util.PackageManagerHelper.
package com.android.launcher3.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PackageManagerHelper {
    private final Context mContext;

    public PackageManagerHelper(Context context) {
        mContext = context;
    }

    /** The store page of the package. */
    public Intent getMarketIntent(String packageName) {
        return new Intent(Intent.ACTION_VIEW)
                .setData(new Uri.Builder()
                        .scheme("market")
                        .authority("details")
                        .appendQueryParameter("id", packageName)
                        .build())
                .putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + mContext.getPackageName()));
    }
}

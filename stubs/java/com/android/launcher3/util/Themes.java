// Stand-in for the launcher framework's com.android.launcher3.util.Themes: theme attribute reads.
package com.android.launcher3.util;

import android.content.Context;
import android.content.res.TypedArray;

public class Themes {
    public static int getAttrColor(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        int colorAccent = ta.getColor(0, 0);
        ta.recycle();
        return colorAccent;
    }

    public static boolean getAttrBoolean(Context context, int attr) {
        TypedArray ta = context.obtainStyledAttributes(new int[]{attr});
        boolean value = ta.getBoolean(0, false);
        ta.recycle();
        return value;
    }
}

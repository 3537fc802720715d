package com.tallalix.swipedownsearch.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class DisplayUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Detaches the view from its parent, if it has one, so it can be added elsewhere.
     */
    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}

/*
 * Thin wrapper that passes the connectivity check through to NetworkStateUtil with the given
 * context.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.content.Context;

import com.tallalix.freemelite.common.util.NetworkStateUtil;

public class NetWorkUtils {

    /**
     * 判断网络是否已连接
     */
    public static boolean isNetworkConnected(Context context) {
        return NetworkStateUtil.isNetworkConnected(context);
    }
}

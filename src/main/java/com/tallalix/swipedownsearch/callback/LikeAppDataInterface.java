/*
 * Host hooks that supply recommended apps and ad views to the module. Data requests hand their
 * results back through LikeAppUtils.CallBack instead of return values, while the view methods
 * build a View for a type, an ad object or a LikeApp. destroyAds lets the host release the ads it
 * created.
 */
package com.tallalix.swipedownsearch.callback;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tallalix.swipedownsearch.data.LikeApp;
import com.tallalix.swipedownsearch.newview.getdata.LikeAppUtils;

import java.util.List;

public interface LikeAppDataInterface {
    void getAdLikeApp(Context context, LikeAppUtils.CallBack callback);
    View loadAdroiCardView(int type, Context context, ViewGroup container, LikeAppUtils.CallBack callback);
    void getWashApp(Context context, List<String> keyList, LikeAppUtils.CallBack callBack);
    void likeAppClick(LikeApp likeApp, Context context);
    boolean likeAppAdroiSwitch();
    void destroyAds();
    View setAdLikeAppView(Context context, Object ad, LikeApp likeApp);
}

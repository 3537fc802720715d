/*
 * Stores the shop banner list as JSON and the banner interval as an int under two preference keys,
 * and reads them back. The interval defaults to 6, and getBannerInterval multiplies it by 1000.
 * Nothing here checks the range of the stored interval.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.content.Context;

import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.utils.GsonLocalUtils;

import java.util.List;

/**
 * 商城横幅配置的存取工具类
 */
public class ShopBannerUtil {

    public static final String shopBannerListKey = "shop_banner_list_sp";
    public static final String bannerIntervalKey = "banner_interval_sp";

    public static int getBannerIntervalSeconds(Context context) {
        return PreferenceStatic.getInt(context, bannerIntervalKey, 6);
    }

    public static int getBannerInterval(Context context) {
        int seconds = getBannerIntervalSeconds(context);
        // For example, the default of 6 gives 6000; 0 or a negative stored value passes through as
        // 0 or a negative result.
        return seconds * 1000;
    }

    public static List<SearchConfig.DataDTO.ShopBannerDTO> getShopBannerListSp(Context context) {
        String json = PreferenceStatic.getString(context, shopBannerListKey, "");
        return GsonLocalUtils.fromJsonToList(context, json, SearchConfig.DataDTO.ShopBannerDTO.class);
    }

    public static void setBannerIntervalSp(Context context, int seconds) {
        PreferenceStatic.putInt(context, bannerIntervalKey, seconds);
    }

    public static void setShopBannerListSp(List<SearchConfig.DataDTO.ShopBannerDTO> banner_list, Context context) {
        // A null or empty list is ignored, so the previously stored banners stay in place.
        if (banner_list == null || banner_list.isEmpty()) {
            return;
        }
        PreferenceStatic.putString(context, shopBannerListKey, GsonLocalUtils.toJson(banner_list));
    }
}

/*
 * Stores jump-app settings and a coupon package name in preferences, and uses the stored jump-app
 * list to open a search app for a keyword. hintJumpSearchBox tries the URL of the first entry
 * whose package contains "searchbox". jumpAndDownloadSearchBox calls it first and, if it returns
 * false, starts that entry's package instead. The setters skip empty input, so earlier stored
 * values remain.
 */
package com.tallalix.swipedownsearch.newview.getdata;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tallalix.swipedownsearch.bean.SearchConfig;
import com.tallalix.swipedownsearch.staticweakpeference.PreferenceStatic;
import com.tallalix.swipedownsearch.utils.GsonLocalUtils;
import com.tallalix.swipedownsearch.utils.LogUtil;
import com.tallalix.swipedownsearch.utils.Utils;

import java.util.List;

public class JumpAppOpUtil {
    public static final String JUMP_APP_OP_LIST_KEY = "jump_app_op_list_sp";
    public static final String COUPON_PKG_KEY = "coupon_pkg_sp";

    /**
     * Returns a fixed default package name when none has been stored.
     */
    public static String getCouponPkgSp(Context context){
        return PreferenceStatic.getString(context,COUPON_PKG_KEY,"com.ixvirex.discount");
    }
    public static void setCouponPkgSp(String pkg,Context context){
        if(!TextUtils.isEmpty(pkg)){
            PreferenceStatic.putString(context,COUPON_PKG_KEY,pkg);
        }
    }
    public static List<SearchConfig.DataDTO.JumpAppConfigDTO> getJumpAppOpListSp(Context context) {
        String res = PreferenceStatic.getString(context, JUMP_APP_OP_LIST_KEY, "");
        return GsonLocalUtils.fromJsonToList(context, res, SearchConfig.DataDTO.JumpAppConfigDTO.class);
    }

    public static void setJumpAppOpListSp(List<SearchConfig.DataDTO.JumpAppConfigDTO> list, Context context) {
        if (list != null && !list.isEmpty()) {
            PreferenceStatic.putString(context, JUMP_APP_OP_LIST_KEY, GsonLocalUtils.toJson(list));
        }
    }

    /**
     * Returns true only after the activity has been started. It returns false when no entry
     * contains "searchbox", when the matched entry has an empty URL, or when any exception is
     * thrown, including a failed start.
     */
    public static boolean hintJumpSearchBox(Context context,String keyword){
        try {
            String url = "";
            List<SearchConfig.DataDTO.JumpAppConfigDTO> list = getJumpAppOpListSp(context);
            for (SearchConfig.DataDTO.JumpAppConfigDTO jumpAppConfigDTO : list) {
                if(TextUtils.isEmpty(jumpAppConfigDTO.getPkg()))continue;
                if (jumpAppConfigDTO.getPkg().contains("searchbox")) {
                    LogUtil.d("wfh", "hintJumpSearchBox jumpAppConfigDTO:" + jumpAppConfigDTO);
                    url = jumpAppConfigDTO.getUrl();
                    break;
                }
            }
            if(TextUtils.isEmpty(url)) return false;
            // The filtered keyword is appended directly to the stored URL, so the URL must end
            // exactly where the query belongs.
            Uri uri = Uri.parse(url + Utils.strSpecialFilter(keyword));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }catch (Exception exception){
            LogUtil.d("wfh","hintJumpSearchBox err:"+exception.getMessage());
            return false;
        }
    }

    /**
     * Runs the URL attempt first, and looks up the same kind of entry again only when that attempt
     * returns false.
     */
    public static void jumpAndDownloadSearchBox(Context context,String keyword){
        if(hintJumpSearchBox(context,keyword)) return;
        List<SearchConfig.DataDTO.JumpAppConfigDTO> list = getJumpAppOpListSp(context);
        for (SearchConfig.DataDTO.JumpAppConfigDTO jumpAppConfigDTO : list) {
            if(TextUtils.isEmpty(jumpAppConfigDTO.getPkg()))continue;
            if (jumpAppConfigDTO.getPkg().contains("searchbox")) {
                String pkg = jumpAppConfigDTO.getPkg();
                // The package field may hold several values separated by "|"; only the first is
                // used, so "a.b|c.d" starts "a.b".
                Utils.startActivityForPkg(context,pkg.split("\\|")[0]);
                break;
            }
        }
    }
}

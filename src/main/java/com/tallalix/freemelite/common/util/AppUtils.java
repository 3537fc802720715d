/*
 * Static helpers that identify the device and app and act on other packages. getBrand prefers a
 * channel/customer pair from system properties; otherwise it trims the build display id with
 * stripTrailingWordSegment and removeAllMatches, and falls back to a fixed name. md5Hex
 * hex-encodes an MD5 digest and backs getSignMd5Str. The remaining helpers compare calendar days
 * in a time zone, find a package's launcher activity, and open a store page, with a second URI
 * tried when the first has no handler.
 */
package com.tallalix.freemelite.common.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import com.tallalix.freemelite.common.R;
import com.tallalix.freemelite.common.debug.DebugUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    public final static String TAG = AppUtils.class.getSimpleName();

    /**
     * Removes the last dot segment and its dot when that segment is letters only, T0 or WA02
     * (case-insensitive). Example: "ABC.1.2.user" becomes "ABC.1.2", while "ABC.1.2" stays
     * unchanged because "2" is not letters. A null argument throws.
     */
    public static String stripTrailingWordSegment(String str) {
        if (str.contains(".")) {
            int lastIndex = str.lastIndexOf(".");
            String trailing = str.substring(lastIndex + 1, str.length());
            // A string ending in a dot gives an empty segment, which matches none of the tests, so
            // nothing is removed.
            if (trailing.matches("^[A-Za-z]+$") || trailing.equalsIgnoreCase("T0") ||
                    trailing.equalsIgnoreCase("WA02")) {
                str = str.substring(0, lastIndex);
            }
        } else {
            return str;
        }
        return str;
    }

    /**
     * Matching runs over the original string, but each matched text is removed everywhere it
     * occurs. Example: "_[0-9]+$" on "X_12_Y_12" finds the final "_12", and replace removes both
     * copies, giving "X_Y".
     */
    public static String removeAllMatches(String str, String regex) {
        String tempStr = str;
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(tempStr);
        while (matcher.find()) {
            String needDeleteMatch = matcher.group();
            tempStr = tempStr.replace(needDeleteMatch, "");
        }
        return tempStr;
    }

    static public String md5Hex(byte[] bytes) {
        StringBuffer buffer = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(bytes);
            byte[] md5 = md.digest();
            // Masking with 0xFF turns each signed byte into 0–255, and single hex digits get a
            // leading 0. The 16-byte digest therefore yields 32 lowercase hex characters.
            for (int i = 0; i < md5.length; ++i)
                if (Integer.toHexString(0xFF & md5[i]).length() == 1) {
                    buffer.append("0").append(Integer.toHexString(0xFF & md5[i]));
                } else {
                    buffer.append(Integer.toHexString(0xFF & md5[i]));
                }
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
            // When MD5 is unavailable, the exception's text is returned in place of a hash.
            return e1.toString();
        }

        return buffer.toString();
    }

    static public String getSignMd5Str(PackageInfo packageInfo) {
        String strSMd5 = "";

        try {

            // Only the first signature is hashed. signatures is filled only when the PackageInfo
            // was requested with GET_SIGNATURES; otherwise the exception is swallowed and "" is
            // returned.
            byte[] cert = packageInfo.signatures[0].toByteArray();
            strSMd5 = md5Hex(cert);

        } catch (Exception e) {
        }

        return strSMd5;
    }

    static public long toEpochDay(long time, TimeZone tz) {
        // Shifts the UTC instant by the zone's offset at that moment, then integer-divides by a
        // day. Example: 57,600,000 ms (16:00 UTC on day 0) in a +8h zone becomes 86,400,000, which
        // is day 1.
        long localTime = time + tz.getOffset(time);
        return localTime / MILLIS_PER_DAY;
    }

    public static boolean isSameDay(long timeA, long timeB, TimeZone tz) {
        // The distance check rejects times a day or more apart before the two epoch-day
        // computations.
        return Math.abs(timeA - timeB) < MILLIS_PER_DAY && toEpochDay(timeA, tz) == toEpochDay(timeB, tz);
    }

    public static String getBrand() {
        String tallalixOsChannelNo = ReclectionUtls.getReflectSystemPropertyValue("ro.build.freemeos_channel_no");
        String tallalixCustomerBr = ReclectionUtls.getReflectSystemPropertyValue("ro.build.freemeos_customer_br");
        // When both properties are set and the customer value starts with "Droi_", the result is
        // channel + "_" + customer with "Droi_" removed. Example: "01" and "Droi_X" give "01_X".
        if (!TextUtils.isEmpty(tallalixOsChannelNo) && !TextUtils.isEmpty(tallalixCustomerBr) && tallalixCustomerBr.startsWith("Droi_")) {
            String channelname = tallalixOsChannelNo + "_" + tallalixCustomerBr.replace("Droi_", "");
            DebugUtil.e("zrzr", "---getBrand --> " + channelname);
            return channelname;
        }
        String brand = "";
        try {
            String displayId = ReclectionUtls.getReflectSystemPropertyValue("ro.build.display.id");
            // A null property value makes trim throw; the catch then leaves brand empty, so
            // "newspage" is returned.
            displayId = displayId.trim();
            DebugUtil.d("zrzr", displayId + "---displayid");
            // strip suffix segments and version/date patterns from the display id
            if (!TextUtils.isEmpty(displayId)) {
                brand = stripTrailingWordSegment(displayId);

                DebugUtil.d(TAG, "11-->" + brand);

                // The strip runs twice, so up to two trailing word segments go, as in
                // "ABC.1.2.3.user.T0".
                brand = stripTrailingWordSegment(brand);

                DebugUtil.d(TAG, "22-->" + brand);
                // The patterns run in sequence, each on the previous result. Example: after
                // stripping, "ABC.1.2.3" is unchanged by this pattern, and the next one removes
                // ".1.2.3", leaving "ABC".
                brand = removeAllMatches(brand,"\\.[0-9]+\\.(V|v)[0-9]+\\.[0-9]+$");

                DebugUtil.d(TAG, "33-->" + brand);

                brand = removeAllMatches(brand,"\\.[0-9]+\\.[0-9]+\\.[0-9]+$");
                DebugUtil.d(TAG, "44-->" + brand);
                brand = removeAllMatches(brand,"_(V|v)[0-9]+\\.[0-9]+\\.[0-9]+_[0-9]+\\.[0-9]+\\.[0-9]+");
                DebugUtil.d(TAG, "55-->" + brand);
                brand = removeAllMatches(brand,"_[0-9]+$");
                DebugUtil.d(TAG, "66-->" + brand);

                brand = removeAllMatches(brand,"\\.(V|v)[0-9]+\\.[0-9]+$");
                DebugUtil.d(TAG, "77-->" + brand);

                brand = removeAllMatches(brand,"\\.[0-9]{4}$");
                DebugUtil.d(TAG, "88-->" + brand);
            }

        } catch (Exception ex) {
            DebugUtil.e(TAG, "Exception:" + ex.toString());
        }
        if (TextUtils.isEmpty(brand)) {
            brand = "newspage";
        }
        return brand;
    }

    public static String getChannel() {
        // "unknow" is returned whenever the build channel is null or empty.
        return (!TextUtils.isEmpty(BuildUtil.CHANNEL)) ? BuildUtil.CHANNEL : "unknow";
    }

    public static String getCustomer() {
        return BuildUtil.CUSTOMER;
    }

    /**
     * Returns the package's launcher activity as a ComponentName, using only the first match from
     * the query. The given component is returned unchanged when the package is not installed or
     * has no launcher activity.
     */
    public static ComponentName getClassName(Context context, ComponentName component) {
        ComponentName item = component;
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(component.getPackageName(), 0);
            Intent resolveIntent = new Intent(Intent.ACTION_MAIN, null);
            resolveIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            resolveIntent.setPackage(packageInfo.packageName);
            List<?> resolveinfoList = context.getPackageManager()
                    .queryIntentActivities(resolveIntent, 0);

            Iterator<?> it = resolveinfoList.iterator();
            ResolveInfo resolveinfo = it.hasNext() ? (ResolveInfo) it.next() : null;
            if (resolveinfo != null) {
                String className = resolveinfo.activityInfo.name;
                item = new ComponentName(component.getPackageName(), className);
            }
        } catch (PackageManager.NameNotFoundException e) {
            item = component;
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 86,400,000 fits in an int, so the int multiplication does not overflow before widening to
     * long.
     */
    private static final long MILLIS_PER_DAY = 1000 * 60 * 60 * 24;


    public static void startMarket(Context context, String pkgName, String title) {
        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
        try {
            DebugUtil.debugNecessary(TAG,"startMarket pkg:"+pkgName);
            // endUri is built only for the log line; the same URI is rebuilt for the intent below.
            Uri endUri = Uri.parse("zhuoyi_market://app_deatils:8888/from_link?packageName="
                    + pkgName + "&adType=1005&selfPackageName=" + context.getPackageName() + "&auto" +
                    "_download=false&appName=" + Uri.encode(title));
            DebugUtil.debugNecessary(TAG,"startMarket uri:"+endUri.toString());
            marketIntent
                    .setData(Uri.parse("zhuoyi_market://app_deatils:8888/from_link?packageName="
                            + pkgName + "&adType=1005&selfPackageName=" + context.getPackageName() + "&auto" +
                            "_download=false&appName=" + Uri.encode(title)));
            context.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            DebugUtil.debugLaunch(TAG, "startMarket err:"+ e);

            try {
                marketIntent.setData(
                        Uri.parse("market://details?id=" + pkgName));
                context.startActivity(marketIntent);
            } catch (Exception e1) {

                // If neither URI can be opened, the user sees a toast and the failure is only
                // logged.
                ToastUtil.show(context,context.getResources().getString(R.string.error_activity_not_found));
                DebugUtil.debugLaunch(TAG, "startMarket market err1:"+ e1);
            }
        }

    }

}

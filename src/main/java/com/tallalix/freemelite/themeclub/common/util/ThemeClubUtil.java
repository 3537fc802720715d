/*
 * Static helpers for the theme club screens: telling whether a Context is still usable, formatting
 * byte counts, storing a protocol-accepted flag, sampling a list at random, building a screen
 * resolution string and the app version, and assembling the styled protocol text. The methods
 * share no state except the boolean kept in preferences under PROTOCOL_OK_PREF_KEY, which
 * getFirstProtocolIsOK reads and setFirstProtocolIsOK writes.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.tallalix.freemelite.common.util.CommonPreferences;
import com.tallalix.freemelite.themeclub.R;
import com.tallalix.utils.NewXySpanStyle;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ThemeClubUtil {
    /**
     * Preference key for the protocol flag; both the getter and setter must use it, and renaming
     * it loses values already stored on devices.
     */
    public static final String PROTOCOL_OK_PREF_KEY = "THEME_FIRST_PROTOCOL_OK";

    public ThemeClubUtil() {
    }

    /**
     * Returns true when the context is null or is an Activity that is finishing or already
     * destroyed; any other non-null context, such as an Application, counts as alive.
     */
    public static boolean contextIsDestory(Context context) {
        if (context == null) {
            return true;
        } else if (context instanceof Activity) {
            if (((Activity)context).isFinishing()) {
                return true;
            } else
                return ((Activity)context).isDestroyed();
        }

        return false;
    }

    /**
     * Uses the largest unit of GB, MB or KB that the size reaches and keeps two decimals by
     * cutting the float text, so the value is truncated, not rounded. For example 1536 gives temp
     * 1.5, text "1.5000", dot at index 1, substring(0, 4) "1.50", result "1.50KB".
     */
    public static String formatFileSize(long size) {
        String resultSize = null;
        if (size >= 1024 * 1024 * 1024) {
            float temp = (float) size / (1024 * 1024 * 1024);
            int dotIndex = String.valueOf(temp).indexOf(".");
            // Appending "000" guarantees at least two digits after the dot before cutting, e.g.
            // "2.0" becomes "2.0000" and then "2.00".
            resultSize = (temp + "000").substring(0, dotIndex + 3) + "GB";
        } else if (size >= 1024 * 1024) {
            float temp = (float) size / (1024 * 1024);
            int dotIndex = String.valueOf(temp).indexOf(".");
            resultSize = (temp + "000").substring(0, dotIndex + 3) + "MB";
        } else if (size >= 1024) {
            float temp = (float) size / (1024);
            int dotIndex = String.valueOf(temp).indexOf(".");
            resultSize = (temp + "000").substring(0, dotIndex + 3) + "KB";
        } else if (size < 1024) {
            resultSize = Long.toString(size) + "B";
        }
        return resultSize;
    }

    /**
     * Returns false when the key has never been written.
     */
    public static boolean getFirstProtocolIsOK(Context context) {
        return PreferencesUtils.getBoolean(context, PROTOCOL_OK_PREF_KEY, false);
    }

    public static void setFirstProtocolIsOK(Context context, boolean isOK) {
        PreferencesUtils.putBoolean(context, PROTOCOL_OK_PREF_KEY, isOK);
    }

    /**
     * Returns length distinct elements in random order; if the list has fewer than length
     * elements, the same list object comes back unchanged. When length equals the size, every
     * element is returned in shuffled order, and a length of zero gives an empty list.
     */
    public static List getRandomList(List list, int length) {
        if (list.size() < length) {
            return list;
        }

        Set set = new HashSet();
        Random random = new Random();
        List outList = new ArrayList();
        int i = 0;
        while (i < length) {
            int nextInt = random.nextInt(list.size());
            // An index already drawn is rejected and i is stepped back so the iteration repeats;
            // picks stay distinct, but the number of draws is random.
            if (!set.contains(nextInt)) {
                set.add(nextInt);
                outList.add(list.get(nextInt));
            } else {
                i--;
            }

            i++;
        }

        return outList;
    }

    /**
     * Builds "height x width" from the real screen height and the display width, doubling the
     * width when isLSU is false; for a 2400 by 1080 screen, true gives "2400x1080" and false gives
     * "2400x2160".
     */
    public static String getLCD(Context context, boolean isLSU) {
        int widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = DisplayUtil.getRealScreenHeightPx(context);
        return isLSU ? String.valueOf(heightPixels).concat("x").concat(String.valueOf(widthPixels)) : String.valueOf(heightPixels).concat("x").concat(String.valueOf(widthPixels * 2));
    }

    /**
     * Falls back to the theme_club_version_unknown string when the package manager cannot find
     * this app's own package.
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return context.getString(R.string.theme_club_version_unknown);
        }
    }

    /**
     * Concatenates the eight protocol string resources in order; segments 2, 4 and 6 are bolded
     * over their full length and segment 8 becomes a click span for the privacy URL. Each span
     * travels with its segment, so reordering the appends moves the styling with the text.
     */
    public static SpannableStringBuilder getSpannableStringBuilder(Context context) {
        SpannableString text1 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_1));
        SpannableString text2 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_2));
        text2.setSpan(NewXySpanStyle.boldSpan(), 0, text2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString text3 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_3));
        SpannableString text4 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_4));
        text4.setSpan(NewXySpanStyle.boldSpan(), 0, text4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString text5 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_5));
        SpannableString text6 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_6));
        text6.setSpan(NewXySpanStyle.boldSpan(), 0, text6.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString text7 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_7));
        SpannableString text8 = new SpannableString(context.getResources().getString(R.string.themeclub_protocol_text_8));
        // The URL comes from CommonPreferences key "privacy_url" and falls back to the bundled
        // common_privacy_page_url string when that key is absent.
        text8.setSpan(NewXySpanStyle.clickSpan(context, CommonPreferences.get().getString("privacy_url",
                context.getString(R.string.common_privacy_page_url))), 0, text8.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(text1);
        spannableString.append(text2);
        spannableString.append(text3);
        spannableString.append(text4);
        spannableString.append(text5);
        spannableString.append(text6);
        spannableString.append(text7);
        spannableString.append(text8);

        return spannableString;
    }
}

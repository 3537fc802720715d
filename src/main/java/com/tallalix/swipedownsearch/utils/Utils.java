/*
 * Static helpers that share no state beyond constants. The launch helpers build ACTION_VIEW or
 * launch intents, mostly with FLAG_ACTIVITY_NEW_TASK so they can start from any context, and log
 * instead of throwing when no activity handles the intent. startActivityForPkg and
 * startForDeepLinkUrl read the same "a|b" package-list form, and both visibility checks rest on
 * visibleRect.
 */
package com.tallalix.swipedownsearch.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Process;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers of the search views: activity lookup, keyboard, keyword highlight, visibility checks
 * for reports, and the ways a result starts an app, a market page or a browser.
 */
public class Utils {
    public static final String TAG = "SearchUtils";
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#0066ff");
    /**
     * The characters strSpecialFilter removes: ASCII punctuation plus full-width Chinese
     * punctuation; letters, digits, spaces, '-' and '_' are not in the set.
     */
    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？\\\\\"]");

    public static Activity findActivity(Context context) {
        // Walks down the wrapper chain; an Application context, or any chain whose base is not an
        // Activity, ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The keyboard counts as shown when the visible window frame is clearly shorter than the
     * decor view.
     */
    public static boolean isSoftShowing(Activity activity) {
        if (activity == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        Rect rect = new Rect();
        decor.getWindowVisibleDisplayFrame(rect);
        int height = decor.getHeight();
        // Example: a decor 2000 px tall whose visible frame ends at 1200 hides 800 px, more than a
        // fifth (400), so the keyboard counts as shown; a 300 px gap would not.
        return height - rect.bottom > height / 5;
    }

    public static void closeInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Clearing focus as well leaves no field focused once the keyboard is gone.
        view.clearFocus();
    }

    public static void openInputMethod(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // The field must hold focus before showSoftInput, which acts on the focused view;
        // SHOW_IMPLICIT marks the request as not explicitly asked for by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Colours every case-insensitive occurrence of keyword in text.
     */
    public static SpannableStringBuilder getSpannableStr(String text, String keyword) {
        // Null text becomes an empty builder, so the result is never null.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return builder;
        }
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = keyword.toLowerCase(Locale.ROOT);
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search resumes after the end of each match, so hits never overlap: "aa" in
            // "aaaa" colours 0-2 and 2-4, but in "aaa" only 0-2.
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        return builder;
    }

    /**
     * True when the view is shown and wholly inside the visible part of root.
     */
    public static boolean isShowReport(View view, View root) {
        Rect visible = visibleRect(view, root);
        // A view taller than root's visible area can never pass, since its clipped height is then
        // below its full height.
        return visible != null && visible.height() >= view.getHeight();
    }

    /**
     * True when the view is shown and at least half of it is inside the visible part of root.
     */
    public static boolean isShowHalfReport(View view, View root) {
        Rect visible = visibleRect(view, root);
        // Example: a 200 px row with 100 px visible gives 200 >= 200, so it counts.
        return visible != null && visible.height() * 2 >= view.getHeight();
    }

    private static Rect visibleRect(View view, View root) {
        // A zero-height view is rejected here; otherwise 0 >= 0 would count it as shown.
        if (view == null || root == null || !view.isShown() || view.getHeight() == 0) {
            return null;
        }
        Rect rect = new Rect();
        Rect rootRect = new Rect();
        if (!view.getGlobalVisibleRect(rect) || !root.getGlobalVisibleRect(rootRect)) {
            return null;
        }
        // intersect shrinks rect to the overlap with root's visible area and returns false when
        // the two do not overlap.
        return rect.intersect(rootRect) ? rect : null;
    }

    /**
     * Crops the bitmap to its centred circle.
     */
    public static Bitmap getOvalBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Example: a 300 x 200 bitmap gives size 200, left 50 and top 0, so the middle 200 x 200
        // square is drawn into the circle.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawOval(new RectF(0, 0, size, size), paint);
        // SRC_IN keeps the bitmap's pixels only where the oval was painted, leaving the corners
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        int left = (bitmap.getWidth() - size) / 2;
        int top = (bitmap.getHeight() - size) / 2;
        canvas.drawBitmap(bitmap, new Rect(left, top, left + size, top + size), new Rect(0, 0, size, size), paint);
        return output;
    }

    /**
     * Starts the app's launcher activity as the given user (0 is this user).
     */
    public static void startActivity(Context context, String packageName, int userId) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        UserHandle myUser = Process.myUserHandle();
        // A profile is matched by comparing its UserHandle hashCode with userId; when no profile
        // matches, or the match has no launcher activity, the launch falls through to this user's
        // package.
        if (userId != 0 && userId != myUser.hashCode()) {
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            if (launcherApps != null) {
                for (UserHandle user : launcherApps.getProfiles()) {
                    if (user.hashCode() != userId) {
                        continue;
                    }
                    List<LauncherActivityInfo> activities = launcherApps.getActivityList(packageName, user);
                    if (!activities.isEmpty()) {
                        // Starts the first launcher activity listed for that profile.
                        launcherApps.startMainActivity(activities.get(0).getComponentName(), user, null, null);
                        return;
                    }
                }
            }
        }
        startActivityByPackageName(context, packageName);
    }

    public static void startActivityByPackageName(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // No launch intent means the package is missing or has no launcher activity; the call only
        // logs and returns.
        if (intent == null) {
            LogUtil.d(TAG, "no launch intent for " + packageName);
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "start " + packageName + " failed: " + e.getMessage());
        }
    }

    /**
     * pkg may name several packages as "a|b": the first installed one is started; when none is,
     * the market opens on the first.
     */
    public static void startActivityForPkg(Context context, String pkg) {
        if (TextUtils.isEmpty(pkg)) {
            return;
        }
        // split takes a regex, so the pipe is escaped. Example: "a|b" with only b installed starts
        // b; with neither installed, the market opens on a.
        String[] packages = pkg.split("\\|");
        for (String p : packages) {
            if (context.getPackageManager().getLaunchIntentForPackage(p) != null) {
                startActivityByPackageName(context, p);
                return;
            }
        }
        startMarket(context, packages[0]);
    }

    /**
     * Opens url (a deep link) in pkg; pkg may be "a|b", the first installed one is used. False when
     * none is installed or nothing handles the link.
     */
    public static boolean startForDeepLinkUrl(Context context, String pkg, String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(pkg)) {
            // An empty pkg leaves the intent unbound, so any handler may take the link.
            String target = null;
            for (String p : pkg.split("\\|")) {
                if (PackageManagerUtils.isAppInstalled(context, p)) {
                    target = p;
                    break;
                }
            }
            if (target == null) {
                return false;
            }
            intent.setPackage(target);
        }
        // Checked before starting, so a link with no handler returns false without reaching
        // startActivity.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static void startMarket(Context context, String packageName) {
        startMarket(context, packageName, null);
    }

    public static void startMarket(Context context, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!TextUtils.isEmpty(appName)) {
            // Added only when given, so the two-argument form sends no extra.
            intent.putExtra("appName", appName);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no market for " + packageName);
        }
    }

    /**
     * Like startMarket, asking the market to start the download at once.
     */
    public static void startMarketDownload(Context context, String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + packageName + "&autoDownload=true"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Unlike startMarket, appName is put even when null or empty, and autoDownload is sent
        // both in the URI and as an extra.
        intent.putExtra("appName", appName);
        intent.putExtra("autoDownload", true);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no market for " + packageName);
        }
    }

    public static void startBrowser(Context context, String url, boolean isNewTask) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // An Activity context starts the browser in its own task unless isNewTask asks otherwise;
        // any other context needs NEW_TASK.
        if (isNewTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtil.e(TAG, "no browser for " + url);
        }
    }

    /**
     * Drops punctuation and symbols, so the keyword can be put in a URL.
     */
    public static String strSpecialFilter(String str) {
        if (str == null) {
            return "";
        }
        // Example: "c++ 教程！" becomes "c 教程": the pluses and the full-width mark are removed, inner
        // spaces stay and only the ends are trimmed.
        return SPECIAL.matcher(str).replaceAll("").trim();
    }
}

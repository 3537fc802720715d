package com.DDU.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The program's start, run by scripts/start.sh: Robolectric plays the device. It starts the Application
 * of the manifest, then the HOME activity, and then the activity or intent named in -Dstart.args, if any:
 *   --activity CLASS | --action ACTION | --component PKG/CLASS, --data URI, --category CAT,
 *   --extra KEY=VALUE (string), --extra-int KEY=N, --extra-bool KEY=true|false,
 *   --click ID_NAME_OR_TEXT (repeatable; the activities of this app it starts, one after another, become the current one),
 *   --long-click ID_NAME_OR_TEXT (a touch held on the middle of the view, in order with the clicks),
 *   --back, --wait SECONDS (steps too: the back key; time passing while the servers answer),
 *   --location LAT,LON (the device: location on with this fix, allowed to the app, and a network),
 *   --theme PKG[,system] (the stand-in store's theme package installed on the device), --name NAME (of the PNG).
 * It idles the main looper, saves a PNG of the window (and of a dialog on top) under target/start/,
 * and prints the app's log and the view tree. It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartDriver {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out; // the app's log, as logcat shows it
        standin.StandInServer.start();
        Context context = ApplicationProvider.getApplicationContext();
        DeviceApps.installAll(context);
        List<String> args = split(System.getProperty("start.args", ""));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        List<String> clicks = new ArrayList<>();
        String name = null;
        for (int i = 0; i < args.size(); i++) {
            String value = i + 1 < args.size() ? args.get(i + 1) : "";
            switch (args.get(i)) {
                case "--activity" -> {
                    intent = new Intent().setClassName(context, value.startsWith(".") ? context.getPackageName() + value : value);
                    i++;
                }
                case "--action" -> { intent.setAction(value); intent.removeCategory(Intent.CATEGORY_HOME); i++; }
                case "--component" -> { intent.setComponent(ComponentName.unflattenFromString(value)); i++; }
                case "--data" -> { intent.setData(Uri.parse(value)); i++; }
                case "--category" -> { intent.addCategory(value); i++; }
                case "--extra" -> { intent.putExtra(key(value), val(value)); i++; }
                case "--extra-int" -> { intent.putExtra(key(value), Integer.parseInt(val(value))); i++; }
                case "--extra-bool" -> { intent.putExtra(key(value), Boolean.parseBoolean(val(value))); i++; }
                case "--click", "--long-click", "--wait" -> { clicks.add(args.get(i) + " " + value); i++; }
                case "--back" -> clicks.add("--back ");
                case "--location" -> {
                    DeviceLocation.set(context, Double.parseDouble(key(value.replace(',', '='))),
                            Double.parseDouble(val(value.replace(',', '='))));
                    i++;
                }
                case "--theme" -> { // a theme package of the stand-in store installed on the device (",system": as it came with it)
                    com.tallalix.freemelite.themeclub.ThemePackages.install(context, value.replace(",system", ""),
                            value.endsWith(",system") ? android.content.pm.ApplicationInfo.FLAG_SYSTEM : 0);
                    i++;
                }
                case "--name" -> { name = value; i++; }
                default -> throw new IllegalArgumentException("unknown argument " + args.get(i));
            }
        }
        if (!intent.hasCategory(Intent.CATEGORY_HOME)) {
            // a device has booted into its home app (this one) before anything else of it opens
            launch(context, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        }
        Activity activity = launch(context, intent);
        if (activity == null) return;
        activity = follow(context, activity);
        for (String step : clicks) {
            String click = step.substring(step.indexOf(' ') + 1);
            if (step.startsWith("--back") || step.startsWith("--wait")) {
                if (step.startsWith("--back")) activity.onBackPressed();
                for (int t = 0; step.startsWith("--wait") && t < Integer.parseInt(click) * 10; t++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                }
                idle();
                activity = follow(context, activity);
                continue;
            }
            View view = find(activity, click);
            if (view == null) {
                System.out.println("click: no view named or reading \"" + click + "\"");
                continue;
            }
            System.out.println("click: " + describe(activity, view));
            if (step.startsWith("--long-click")) {
                longPress(view);
            } else {
                // a tap on a view that takes no clicks reaches the nearest ancestor that does
                View target = view;
                while (!target.isClickable() && target.getParent() instanceof View parent) target = parent;
                (target.isClickable() ? target : view).performClick();
            }
            idle();
            activity = follow(context, activity);
        }
        save(activity, name != null ? name : activity.getClass().getSimpleName());
    }

    private static Activity launch(Context context, Intent intent) {
        ResolveInfo resolved = context.getPackageManager().resolveActivity(intent, 0);
        if (resolved == null || !context.getPackageName().equals(resolved.activityInfo.packageName)) {
            System.out.println("intent sent (no activity of this app takes it): " + intent
                    + (resolved != null ? " -> " + resolved.activityInfo.packageName + "/" + resolved.activityInfo.name : ""));
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
            intent.setClassName(context, resolved.activityInfo.name);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            System.out.println("started: " + resolved.activityInfo.name);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activities the last step started, one after another (a trampoline starts the next), as the device shows them. */
    private static Activity follow(Context context, Activity activity) {
        for (int i = 0; i < 5; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) break;
            Activity started = launch(context, next);
            if (started != null) activity = started;
        }
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        // the launcher loads and updates its model on its own thread, then binds on the main one
        com.tallalix.launcher.LauncherIdle.idle();
        // a frame: what the step added is laid out (a list's rows exist only then)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** A finger held on the middle of the view past the long-press time, then lifted. */
    private static void longPress(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View find(Activity activity, String click) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        int id = activity.getResources().getIdentifier(click, "id", activity.getPackageName());
        View found = id != 0 ? byId(root, id) : null;
        return found != null ? found : byText(root, click);
    }

    /** As findViewById, but also inside widget host views (which findViewById does not enter). */
    private static View byId(View view, int id) {
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byId(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View byText(View view, String text) {
        if (view instanceof TextView tv && text.contentEquals(tv.getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void save(Activity activity, String name) throws Exception {
        File dir = new File(System.getProperty("start.dir", "target/start"));
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        png(decor, new File(dir, name + ".png"));
        System.out.println("view tree of " + activity.getClass().getName() + ":");
        tree(activity, decor, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View dialogDecor = dialog.getWindow().getDecorView();
            png(dialogDecor, new File(dir, name + "-dialog.png"));
            System.out.println("dialog on top (" + dialog.getClass().getName() + "):");
            tree(activity, dialogDecor, "  ");
        }
    }

    private static void png(View view, File file) throws Exception {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            System.out.println("not drawn (no size): " + file);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private static void tree(Activity activity, View view, String indent) {
        System.out.println(indent + describe(activity, view));
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) tree(activity, group.getChildAt(i), indent + "  ");
        }
    }

    private static String describe(Activity activity, View view) {
        StringBuilder s = new StringBuilder(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                s.append(" id=").append(activity.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                s.append(" id=").append(view.getId());
            }
        }
        if (view instanceof TextView tv && tv.getText() != null && tv.getText().length() > 0) {
            s.append(" text=\"").append(tv.getText()).append('"');
        }
        if (view instanceof android.webkit.WebView web && shadowOf(web).getLastLoadedUrl() != null) {
            s.append(" url=").append(shadowOf(web).getLastLoadedUrl());
        }
        s.append(view.isShown() ? " shown" : " hidden");
        return s.toString();
    }

    private static String key(String pair) {
        return pair.substring(0, pair.indexOf('='));
    }

    private static String val(String pair) {
        return pair.substring(pair.indexOf('=') + 1);
    }

    /** Splits on blanks; a value with blanks is given in single quotes. */
    private static List<String> split(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false, any = false;
        for (char c : line.toCharArray()) {
            if (c == '\'') { quoted = !quoted; any = true; }
            else if (Character.isWhitespace(c) && !quoted) {
                if (any) out.add(cur.toString());
                cur.setLength(0);
                any = false;
            } else { cur.append(c); any = true; }
        }
        if (any) out.add(cur.toString());
        return out;
    }
}

package com.tallalix.quickstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.graphics.Rect;

import com.android.wm.shell.pip.IPip;
import com.android.wm.shell.splitscreen.ISplitScreen;
import com.tallalix.launcher.splitscreen.ExitSplitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs of issue 13: recents actions (Y1), task menu (Y2), split screen (Y3), push messages (Y4). */
@RunWith(RobolectricTestRunner.class)
public class RecentsSystemJobsTest {

    /** A shell binder interface whose calls are written down; a Rect answer echoes the last Rect given. */
    static <T> T shell(Class<T> type, List<String> calls) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.toString(args));
                    return method.getReturnType() == Rect.class ? args[args.length - 1] : null;
                }));
    }

    @Test
    public void y3_pipCompatForwardsToShell() throws Exception {
        List<String> calls = new ArrayList<>();
        IPipCompat pip = new IPipCompat(shell(IPip.class, calls));
        ComponentName app = new ComponentName("com.example.video", "com.example.video.Player");
        Rect keepClear = new Rect(0, 1800, 1080, 2000);

        Rect bounds = pip.startSwipePipToHome(app, null, null, 1, keepClear);
        pip.setShelfHeight(true, 120);
        pip.stopSwipePipToHome(7, app, bounds, null);

        assertEquals(keepClear, bounds);
        assertEquals(Arrays.asList(
                "startSwipePipToHome[" + app + ", null, null, 1, " + keepClear + "]",
                "setShelfHeight[true, 120]",
                "stopSwipePipToHome[7, " + app + ", " + keepClear + ", null]"), calls);
    }

    @Test
    public void y3_splitScreenCompatForwardsToShell() throws Exception {
        List<String> calls = new ArrayList<>();
        SplitScreenCompat split = new SplitScreenCompat(shell(ISplitScreen.class, calls));

        split.startTask(12, 1, null);
        split.startTasks(12, null, 13, null, 0, 0.5f, null, null);
        split.exitSplitScreen(12);

        assertEquals(Arrays.asList("startTask[12, 1, null]",
                "startTasks[12, null, 13, null, 0, 0.5, null, null]",
                "exitSplitScreen[12]"), calls);
    }

    @Test
    public void y3_exitSplitActivityLeavesAtOnce() {
        ExitSplitActivity activity = Robolectric.buildActivity(ExitSplitActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}

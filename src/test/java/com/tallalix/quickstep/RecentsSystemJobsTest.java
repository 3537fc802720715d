package com.tallalix.quickstep;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.graphics.Rect;

import com.android.wm.shell.pip.IPip;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}

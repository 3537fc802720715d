package com.tallalix.cleanwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.Toast;

import com.DDU.launcher.R;
import com.tallalix.freemelite.common.util.ThreadManager;

import java.util.List;

/**
 * The one-tap clean widget the launcher lists among its own widgets (action
 * android.appwidget.action.TALLALIX_WIDGET). The clean broadcast (tallalix.intent.action.CleanWidget,
 * sent by Router.startCleanUp) runs a clean on every clean widget on screen, or a plain clean
 * with a toast when none is shown.
 */
public class CleanWidgetProvider extends BroadcastReceiver {
    public static final String ACTION_CLEAN = "tallalix.intent.action.CleanWidget";

    static String resultText(Context context, long freed) {
        return context.getString(R.string.clean_widget_result, Formatter.formatShortFileSize(context, Math.max(0, freed)));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_CLEAN.equals(intent.getAction())) {
            return;
        }
        List<CleanWidgetView> views = CleanWidgetView.attachedViews();
        if (!views.isEmpty()) {
            for (CleanWidgetView view : views) {
                view.startClean();
            }
            return;
        }
        final Context app = context.getApplicationContext();
        final PendingResult pending = goAsync();
        ThreadManager.getThreadManager().getFixedThreadPool().submit(() -> {
            long freed = CleanMaster.processClean(app);
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(app, resultText(app, freed), Toast.LENGTH_SHORT).show();
                pending.finish();
            });
        });
    }
}

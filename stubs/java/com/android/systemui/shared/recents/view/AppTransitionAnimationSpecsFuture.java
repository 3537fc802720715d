// Stand-in for SystemUI shared's future of app transition specs (system only). The window manager
// asks the binder future for the specs; they are composed on the given handler.
package com.android.systemui.shared.recents.view;

import android.os.Handler;
import android.view.AppTransitionAnimationSpec;
import android.view.IAppTransitionAnimationSpecsFuture;

import java.util.List;
import java.util.concurrent.FutureTask;

public abstract class AppTransitionAnimationSpecsFuture {
    private final Handler mHandler;
    private FutureTask<List<AppTransitionAnimationSpecCompat>> mComposeTask;

    private final IAppTransitionAnimationSpecsFuture mFuture =
            new IAppTransitionAnimationSpecsFuture.Stub() {
                @Override
                public AppTransitionAnimationSpec[] get() {
                    try {
                        if (mComposeTask == null) {
                            // This stub builds the compose task lazily. It builds one on the first
                            // get, and again on any get after the last one cleared it, so each
                            // call composes anew. SystemUI's class instead builds its task once,
                            // in the constructor.
                            mComposeTask = new FutureTask<>(() -> composeSpecs());
                            mHandler.post(mComposeTask);
                        }
                        List<AppTransitionAnimationSpecCompat> specs = mComposeTask.get();
                        mComposeTask = null;
                        if (specs == null) {
                            return null;
                        }
                        AppTransitionAnimationSpec[] result = new AppTransitionAnimationSpec[specs.size()];
                        for (int i = 0; i < result.length; i++) {
                            result[i] = specs.get(i).toAppTransitionAnimationSpec();
                        }
                        return result;
                    } catch (Exception e) {
                        return null;
                    }
                }
            };

    public AppTransitionAnimationSpecsFuture(Handler handler) {
        mHandler = handler;
    }

    public final IAppTransitionAnimationSpecsFuture getFuture() {
        return mFuture;
    }

    public abstract List<AppTransitionAnimationSpecCompat> composeSpecs();
}

/*
 * Builds ActivityOptions for a custom enter and exit animation through the platform overload that
 * takes a Handler and a start listener, and passes the optional started callback on when the
 * animation starts.
 */
package com.tallalix.quickstepcompat.ten;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Handler;

import com.tallalix.quickstepcompat.ActivityOptionsCompat;

public class ActivityOptionsCompatVQ extends ActivityOptionsCompat {
    @Override
    public ActivityOptions makeCustomAnimation(Context context, int enterResId, int exitResId, Runnable startedCallback, Handler handler) {
        return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId,
                handler, new ActivityOptions.OnAnimationStartedListener() {
                    @Override
                    public void onAnimationStarted() {
                        // A null callback means the start event is dropped; otherwise the Runnable
                        // is queued on the caller's handler rather than run inside the listener.
                        if (startedCallback != null) {
                            handler.post(startedCallback);
                        }
                    }
                });
    }
}

/*
 * Builds ActivityOptions through the platform's makeCustomTaskAnimation and passes the optional
 * started callback on through the Handler, as the makeCustomAnimation-based implementation does;
 * the final listener argument is null.
 */
package com.tallalix.quickstepcompat.twelve;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Handler;

import com.tallalix.quickstepcompat.ActivityOptionsCompat;

public class ActivityOptionsCompatVS extends ActivityOptionsCompat {
    @Override
    public ActivityOptions makeCustomAnimation(Context context, int enterResId, int exitResId, Runnable startedCallback, Handler handler) {
        return ActivityOptions.makeCustomTaskAnimation(context, enterResId, exitResId,
                handler, new ActivityOptions.OnAnimationStartedListener() {
                    @Override
                    public void onAnimationStarted() {
                        if (startedCallback != null) {
                            // The callback runs on the supplied handler's thread, not inside the
                            // platform listener.
                            handler.post(startedCallback);
                        }
                    }
                }, null);
    }
}

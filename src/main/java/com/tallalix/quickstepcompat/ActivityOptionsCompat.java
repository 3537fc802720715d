package com.tallalix.quickstepcompat;

import android.app.ActivityOptions;
import android.content.Context;
import android.os.Handler;

/**
 * Builds ActivityOptions through the platform call each version has.
 */
public abstract class ActivityOptionsCompat {
    public abstract ActivityOptions makeCustomAnimation(Context context, int enterResId, int exitResId,
                                                        Runnable startedCallback, Handler handler);
}

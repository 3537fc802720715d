/*
 * Supplies the two Android 12 pieces that the shared Q/R base leaves open: building a
 * RemoteAnimationTarget and the activity options helper. The activity manager and task info
 * helpers are inherited unchanged from QuickstepCompatFactoryVR. A caller selects this factory for
 * S and then uses only the QuickstepCompatFactory methods.
 */
package com.tallalix.quickstepcompat.twelve;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;

import com.tallalix.quickstepcompat.ActivityOptionsCompat;
import com.tallalix.quickstepcompat.eleven.QuickstepCompatFactoryVR;

/**
 * Platform version : Android 12
 */
public class QuickstepCompatFactoryVS extends QuickstepCompatFactoryVR {
    /**
     * Passes the first sixteen arguments to the platform constructor in their declared order, from
     * taskId through allowEnterPip. windowType is accepted only so the signature matches the base
     * class and does not affect the target built.
     */
    @Override
    public RemoteAnimationTarget createRemoteAnimationTarget(int taskId, int mode,
                                                             SurfaceControl leash,
                                                             boolean isTranslucent,
                                                             Rect clipRect,
                                                             Rect contentInsets,
                                                             int prefixOrderIndex,
                                                             Point position,
                                                             Rect localBounds,
                                                             Rect sourceContainerBounds,
                                                             WindowConfiguration windowConfig,
                                                             boolean isNotInRecents,
                                                             SurfaceControl startLeash,
                                                             Rect startBounds,
                                                             ActivityManager.RunningTaskInfo taskInfo,
                                                             boolean allowEnterPip,
                                                             int windowType) {
        // This constructor has no windowType.
        return new RemoteAnimationTarget(taskId, mode, leash, isTranslucent, clipRect,
                contentInsets, prefixOrderIndex, position, localBounds, sourceContainerBounds,
                windowConfig, isNotInRecents, startLeash, startBounds, taskInfo, allowEnterPip);
    }

    /**
     * Each call creates a fresh helper; this factory keeps no instance.
     */
    @Override
    public ActivityOptionsCompat getActivityOptionsCompat() {
        return new ActivityOptionsCompatVS();
    }
}

/*
 * Specialises the factory inherited from QuickstepCompatFactoryVR by switching to a
 * thirteen-argument RemoteAnimationTarget constructor and handing out the ActivityManagerCompatVQ
 * and ActivityOptionsCompatVQ implementations. Every other factory method comes from the parent
 * class. Callers get these objects through the shared ActivityManagerCompat and
 * ActivityOptionsCompat types, so the concrete classes are not exposed.
 */
package com.tallalix.quickstepcompat.ten;

import android.app.ActivityManager;
import android.app.WindowConfiguration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;

import com.tallalix.quickstepcompat.ActivityManagerCompat;
import com.tallalix.quickstepcompat.ActivityOptionsCompat;
import com.tallalix.quickstepcompat.eleven.QuickstepCompatFactoryVR;

public class QuickstepCompatFactoryVQ extends QuickstepCompatFactoryVR {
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
        // Only thirteen of the seventeen arguments reach the constructor: localBounds, taskInfo,
        // allowEnterPip and windowType are not passed on, and sourceContainerBounds comes right
        // after position. The order must match the constructor's parameter order, because several
        // adjacent parameters share the Rect type and a swap would still compile.
        return new RemoteAnimationTarget(taskId, mode, leash, isTranslucent,
                clipRect, contentInsets, prefixOrderIndex, position, sourceContainerBounds,
                windowConfig, isNotInRecents, startLeash, startBounds);
    }

    @Override
    public ActivityManagerCompat getActivityManagerCompat() {
        // A new instance is created on every call, and the factory caches nothing.
        return new ActivityManagerCompatVQ();
    }

    @Override
    public ActivityOptionsCompat getActivityOptionsCompat() {
        return new ActivityOptionsCompatVQ();
    }
}

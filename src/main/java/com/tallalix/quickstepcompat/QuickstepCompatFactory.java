/*
 * Declares the factory each platform version implements: one builder for a RemoteAnimationTarget
 * and getters for the activity manager, activity options and task info helpers. Callers hold a
 * QuickstepCompatFactory and call only these abstract methods. The version-specific constructors
 * and hidden fields therefore stay inside the subclasses.
 */
package com.tallalix.quickstepcompat;

import android.app.ActivityManager;
import android.app.TaskInfo;
import android.app.WindowConfiguration;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.RemoteAnimationTarget;
import android.view.SurfaceControl;

/**
 * Root of the per-platform factories (ten = Q, eleven = R, twelve = S, thirteen = T). Each version
 * builds the hidden platform objects in the form its platform takes.
 */
public abstract class QuickstepCompatFactory {

    /**
     * Takes every field a RemoteAnimationTarget can need on any version, so callers always pass
     * the full set. An implementation forwards only what its platform constructor accepts; the
     * Android 12 factory, for instance, leaves windowType out.
     */
    public abstract RemoteAnimationTarget createRemoteAnimationTarget(int taskId, int mode,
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
                                                                      int windowType);

    /**
     * Each version returns its own ActivityManagerCompat, which may be a subclass.
     */
    public abstract ActivityManagerCompat getActivityManagerCompat();

    public abstract ActivityOptionsCompat getActivityOptionsCompat();

    /**
     * Wraps the given TaskInfo. In the Android 11 version the returned lambda reads the field from
     * that same instance each time it is called, not from a copy taken here.
     */
    public abstract TaskInfoCompat getTaskInfoCompat(TaskInfo info);
}

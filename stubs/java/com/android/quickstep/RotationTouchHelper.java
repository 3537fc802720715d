// Stand-in for the launcher framework's com.android.quickstep.RotationTouchHelper (quickstep,
// system-only gesture navigation): one per process, holding the orientation touch transformer.
package com.android.quickstep;

import com.android.launcher3.util.MainThreadInitializedObject;

public class RotationTouchHelper {
    public static final MainThreadInitializedObject<RotationTouchHelper> INSTANCE =
            new MainThreadInitializedObject<>(c -> new RotationTouchHelper());

    private final OrientationTouchTransformer mOrientationTouchTransformer =
            new OrientationTouchTransformer();

    private RotationTouchHelper() {
    }

    public OrientationTouchTransformer getOrientationTouchTransformer() {
        return mOrientationTouchTransformer;
    }
}

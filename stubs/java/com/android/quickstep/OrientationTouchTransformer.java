// Stand-in for the launcher framework's com.android.quickstep.OrientationTouchTransformer (quickstep,
// system-only gesture navigation). Only its DEBUG switch is reached (by reflection, from
// com.tallalix.launcher.utils.Debug); no navigation gesture reaches it here.
package com.android.quickstep;

public class OrientationTouchTransformer {
    private static boolean DEBUG = false;
}

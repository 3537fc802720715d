// Stand-in for the launcher framework's com.android.launcher3.testing.shared.TestProtocol.
package com.android.launcher3.testing.shared;

public final class TestProtocol {
    public static boolean sDebugTracing = false;
}

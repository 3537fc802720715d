// Stand-in for the launcher framework's com.android.launcher3.util.SafeCloseable.
package com.android.launcher3.util;

public interface SafeCloseable extends AutoCloseable {
    @Override
    void close();
}

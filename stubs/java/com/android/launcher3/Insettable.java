// Stand-in for the launcher framework's com.android.launcher3.Insettable: a view told the system
// bar insets.
package com.android.launcher3;

import android.graphics.Rect;

public interface Insettable {
    void setInsets(Rect insets);
}

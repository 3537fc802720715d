// Stand-in for the launcher framework's com.android.launcher3.DragSource: where a drag started,
// told how it ended.
package com.android.launcher3;

import android.view.View;

public interface DragSource {
    void onDropCompleted(View target, DropTarget.DragObject d, boolean success);
}

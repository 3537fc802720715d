// Stand-in for the launcher framework's com.android.launcher3.dragndrop.AddItemDragLayer: the drag layer of the add-item (pin shortcut / widget) screen. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.dragndrop;

import android.content.Context;
import android.util.AttributeSet;
import com.android.launcher3.InsettableFrameLayout;

public class AddItemDragLayer extends InsettableFrameLayout {
    public AddItemDragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

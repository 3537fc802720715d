// Stand-in for the launcher framework's com.android.launcher3.widget.picker.WidgetsListTableView: the table of an app's widgets. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TableLayout;

public class WidgetsListTableView extends TableLayout {
    public WidgetsListTableView(Context context) {
        super(context);
    }

    public WidgetsListTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the launcher framework's com.android.launcher3.ExtendedEditText: an edit text of the launcher's search fields. A plain view of the type
// the launcher's layouts and bindings name.
package com.android.launcher3;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ExtendedEditText extends EditText {
    public ExtendedEditText(Context context) {
        super(context);
    }

    public ExtendedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

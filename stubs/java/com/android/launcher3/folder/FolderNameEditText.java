// Stand-in for the launcher framework's com.android.launcher3.folder.FolderNameEditText: the
// folder's title in the open folder.
package com.android.launcher3.folder;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class FolderNameEditText extends EditText {
    public FolderNameEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Base layout for content hosted by CommonDialog, which hands itself over through setBottomDialog
 * in its onCreate. show is an empty hook the dialog calls after it appears, and each subclass
 * decides how dismiss closes the dialog.
 */
package com.tallalix.commonxy.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BottomView extends ConstraintLayout {
    public CommonDialog bottomDialog;

    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CommonDialog getBottomDialog() {
        return bottomDialog;
    }

    public void setBottomDialog(CommonDialog bottomDialog) {
        this.bottomDialog = bottomDialog;
    }

    public void show() {
    }

    public abstract void dismiss();
}

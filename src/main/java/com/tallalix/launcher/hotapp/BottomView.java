/*
 * Abstract ConstraintLayout base for views tied to a CommonDialog. It keeps a settable dialog
 * reference and leaves initView to subclasses. Its three constructors forward to the matching
 * ConstraintLayout ones, so it can be built in code or inflated from XML.
 */
package com.tallalix.launcher.hotapp;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract  class  BottomView extends ConstraintLayout {
    public CommonDialog bottomDialog;
    public BottomView(Context context) {
        super(context);
    }

    public BottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract void initView();

    public CommonDialog getBottomDialog() {
        return bottomDialog;
    }

    public void setBottomDialog(CommonDialog bottomDialog) {
        this.bottomDialog = bottomDialog;
    }

    public void show(){

    }
}

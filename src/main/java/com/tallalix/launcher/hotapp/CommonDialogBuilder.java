package com.tallalix.launcher.hotapp;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tallalix.freemelite.common.R;

/**
 * Fluent builder. Unset fields stay false or null, so without a listener the buttons just cancel
 * the dialog.
 */
public class CommonDialogBuilder {
    public View contentView;
    public boolean bottom;
    public boolean showSoftInput;
    public CommonDialog.OnClickEventListener listener;
    public CommonDialogBuilder setShowSoftInput(boolean showSoftInput) {
        this.showSoftInput = showSoftInput;
        return this;
    }
    public CommonDialogBuilder setContentView(View contentView) {
        this.contentView = contentView;
        return this;
    }
    public CommonDialogBuilder setIsBottom(boolean bottom) {
        this.bottom = bottom;
        return this;
    }
    public CommonDialogBuilder setOnClickEventListener(CommonDialog.OnClickEventListener listener) {
        this.listener = listener;
        return this;
    }

    public CommonDialog create(Context context) {
        // Falls back to hotapp_dissagree_bottomview, which must hold the ok and cancel ids. The
        // inflated view is not stored on the builder, so each create call inflates a fresh one.
        View view = contentView;
        if (view == null) view = LayoutInflater.from(context).inflate(R.layout.hotapp_dissagree_bottomview, null);
        return new CommonDialog(context, view, bottom,showSoftInput, listener);
    }
}

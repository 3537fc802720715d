/*
 * Dialog that hosts a BottomView as its full-width content, optionally pinned to the bottom of the
 * screen and with the soft keyboard set to visible or hidden. Cancel requests, such as back
 * presses, are routed to the view's dismiss, and the view closes the dialog through superCancel.
 * The view receives its dialog only in onCreate, so its dismiss works only once the dialog has
 * been created.
 */
package com.tallalix.commonxy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tallalix.commonxy.R;

public class CommonDialog extends Dialog {
    public CommonDialog dialog;
    public BottomView bottomView;
    public Context context;
    public boolean atBottom;
    public boolean adjustSoftInput;

    public CommonDialog(@NonNull Context context, BottomView bottomView, boolean atBottom, boolean adjustSoftInput) {
        super(context, R.style.BottomDialogStyle);
        this.context = context;
        this.bottomView = bottomView;
        this.atBottom = atBottom;
        this.adjustSoftInput = adjustSoftInput;
    }

    /**
     * Casts context to Activity, so it needs an Activity context; the window fills the width,
     * wraps its height and is offset vertically by the screen height in pixels.
     */
    public final void layoutAtBottom() {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.x = 0;
        params.y = screenHeight;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    /**
     * Hands cancellation to the view instead of closing directly.
     */
    @Override
    public void cancel() {
        bottomView.dismiss();
    }

    /**
     * Real close, for views whose dismiss must not loop back through the overridden cancel.
     */
    public void superCancel() {
        super.cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both modes resize for the keyboard; only its initial visibility differs.
        if (adjustSoftInput) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } else {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        this.setContentView(bottomView);
        dialog = this;

        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);
        if (atBottom) {
            layoutAtBottom();
        }
        bottomView.setBottomDialog(dialog);
    }

    @Override
    public void show() {
        super.show();
        // With an Activity context the view's show hook is skipped while the activity is
        // finishing.
        if (context instanceof Activity) {
            if (!((Activity) context).isFinishing()) {
                bottomView.show();
            }
        } else {
            bottomView.show();
        }
    }
}

/*
 * Dialog that shows a caller-supplied view, optionally pinned to the bottom, and routes taps on
 * its ok and cancel views to an OnClickEventListener. The constructor only stores its settings.
 * onCreate applies them: soft-input mode, content view, a full-width window and, when bottom is
 * set, the bottom adjustment. Each ok or cancel tap calls the listener first and then cancels the
 * dialog.
 */
package com.tallalix.launcher.hotapp;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.tallalix.freemelite.common.R;

public class CommonDialog extends Dialog implements View.OnClickListener {
    public boolean bottom;
    public boolean showSoftInput;//是否软件键盘唤起
    public View contentView;
    public OnClickEventListener listener;
    public CommonDialog dialog;

    public CommonDialog(@NonNull Context context, View contentView, boolean bottom, boolean showSoftInput, OnClickEventListener listener) {
        super(context, R.style.BottomDialogStyle);
        this.contentView = contentView;
        this.bottom = bottom;
        this.showSoftInput = showSoftInput;
        this.listener = listener;
    }

    //设置窗口显示在底部
    public final void adjustBottomWindow() {
        // Reads the display height through the API 30+ display call, or through the WindowManager
        // default display on older versions. It then sets y to that height, with full width and
        // wrap-content height. For example, a 2400-pixel-tall display gives y = 2400.
        int screenHeight;
        DisplayMetrics metrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            getContext().getDisplay().getMetrics(metrics);
        } else {
            WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(metrics);
        }
        screenHeight = metrics.heightPixels;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.x = 0;
        layoutParams.y = screenHeight;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(layoutParams);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ok) {
            if (listener != null) listener.onClickOk(this);
        } else if (viewId == R.id.cancel) {
            if (listener != null) listener.onClickCancle(this);
        }
        cancel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both modes resize the window for the keyboard; showSoftInput only decides whether the
        // keyboard opens with the dialog.
        if (showSoftInput) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        setContentView(contentView);
        dialog = this;

        // Width is forced to MATCH_PARENT for every dialog, not only bottom ones.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        if (bottom) {
            adjustBottomWindow();
        }
        // The content view must hold views with the ids ok and cancel. If either is missing,
        // findViewById returns null and onCreate throws.
        findViewById(R.id.ok).setOnClickListener(this::onClick);
        findViewById(R.id.cancel).setOnClickListener(this::onClick);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface OnClickEventListener {
        void onClickOk(CommonDialog dialog);

        /**
         * Default no-op, so listeners only need onClickOk; the dialog is cancelled either way.
         */
        default void onClickCancle(CommonDialog dialog) {
        }
    }

}

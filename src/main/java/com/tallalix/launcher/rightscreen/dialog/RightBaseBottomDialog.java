/*
 * Abstract base for dialogs pinned full-width to the bottom of the screen in the launcher dialog
 * style. Subclasses supply a layout id and the two hooks. onStart sizes and places the window,
 * sets the content view from the stored id and applies both cancel flags. It then calls setupViews
 * before setupContent, so views are bound before any content is filled.
 */
package com.tallalix.launcher.rightscreen.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.DDU.launcher.R;

public abstract class RightBaseBottomDialog extends Dialog {
    public int layoutResId; //根布局id
    public boolean canCancelOutSide;//点击外部是否可以取消
    /**
     * Stays true with the three-argument constructor; only the four-argument constructor can turn
     * it off.
     */
    public boolean cancelableOnBack = true;//按返回键是否可以取消
    public Context context;

    public RightBaseBottomDialog(final Context context, int layoutResId,
                                 boolean canCancelOutSide) {
        super(context, R.style.LauncherDialog);
        this.context = context;
        this.layoutResId = layoutResId;
        this.canCancelOutSide = canCancelOutSide;
    }

    @Override
    public void onStart() {
        super.onStart();

        Window dialogWindow = getWindow();
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.y = context.getResources().getDimensionPixelOffset(R.dimen.all_apps_icon_width_gap);
        // Content is set in onStart, so each time the dialog starts the layout is inflated again
        // and both hooks run again.
        setContentView(layoutResId);
        setCanceledOnTouchOutside(canCancelOutSide);
        setCancelable(cancelableOnBack);
        setupViews();
        setupContent();
    }

    @Override
    public void show() {
        super.show();
    }

    public RightBaseBottomDialog(final Context context, int layoutResId,
                                 boolean canCancelOutSide, boolean cancelableOnBack) {
        super(context, R.style.LauncherDialog);
        this.context = context;
        this.layoutResId = layoutResId;
        this.canCancelOutSide = canCancelOutSide;
        this.cancelableOnBack = cancelableOnBack;
    }

    /**
     * 初始化布局
     */
    abstract void setupViews();

    /**
     * 给布局填充内容
     */
    abstract void setupContent();
}

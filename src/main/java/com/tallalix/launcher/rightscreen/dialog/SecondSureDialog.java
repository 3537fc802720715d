/*
 * Confirmation bottom dialog with cancel and OK buttons. It reports the choice to an optional
 * listener, tagged with the sureType given at construction, then dismisses itself. An outside
 * touch or the back key cannot cancel it, so one of the buttons must be pressed. The static isShow
 * flag is set in show and cleared on any dismissal.
 */
package com.tallalix.launcher.rightscreen.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.DDU.launcher.R;

public class SecondSureDialog extends RightBaseBottomDialog implements View.OnClickListener {

    /**
     * These values are passed as sureType and echoed back to the listener, so one listener can
     * tell the two confirmations apart.
     */
    public static int SURE_TYPE_FOR_NEWINSTALL = 1;
    public static int SURE_TYPE_FOR_COLLECT = 2;

    public static boolean isShow; //是否是展示状态
    public Context context;
    public TextView cancelText;
    public TextView okText;

    /**
     * Only echoed to the listener; it does not change the layout or the buttons.
     */
    public int sureType; //展示哪种二次确认弹窗： 新安装 1 ；收纳 2

    public SecondSureDialog(Context context, int sureType) {
        super(context, R.layout.right_secondsure_dialog_layout, false, false);
        this.context = context;
        this.sureType = sureType;
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                isShow = false;
            }
        });
    }

    @Override
    public void setupContent() {

    }

    @Override
    public void setupViews() {
        cancelText = findViewById(R.id.tv_cancel);
        okText = findViewById(R.id.tv_ok);

        cancelText.setOnClickListener(this);
        okText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            if (secondSureListener != null) {
                secondSureListener.secondCancel(sureType);
            }
            isShow = false;
            this.dismiss();
        } else {
            if (secondSureListener != null) {
                secondSureListener.secondSure(sureType);
            }
            isShow = false;
            this.dismiss();
        }
    }

    /**
     * Optional; with no listener set, both buttons just dismiss the dialog.
     */
    public void setSecondSureListener(SecondSureListener secondSureListener) {
        this.secondSureListener = secondSureListener;
    }

    public SecondSureListener secondSureListener;

    public interface SecondSureListener {
        void secondCancel(int sureType);
        void secondSure(int sureType);
    }


    @Override
    public void show() {
        isShow = true;
        super.show();
    }
}

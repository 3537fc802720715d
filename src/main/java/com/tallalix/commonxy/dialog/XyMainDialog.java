/*
 * Non-cancelable dialog whose content is an XyMainView configured from the XyMainUtil at
 * construction. Turning off decor fitting draws the content under the system bars, and
 * XyMainView's inset listener then pads it above the navigation bar.
 */
package com.tallalix.commonxy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.core.view.WindowCompat;

import androidx.annotation.NonNull;

import com.tallalix.commonxy.R;
import com.tallalix.commonxy.XyMainUtil;
import com.tallalix.commonxy.view.XyMainView;

public class XyMainDialog extends Dialog {
    public Context context;
    public XyMainView xyMainView;

    public XyMainDialog(@NonNull Context context, XyMainUtil xyMainUtil) {
        this(context, xyMainUtil, R.style.XyMainDialogStyle);
    }

    public XyMainDialog(@NonNull Context context, XyMainUtil xyMainUtil, int themeResId) {
        super(context, themeResId);
        this.context = context;
        xyMainView = new XyMainView(context);
        xyMainView.init(xyMainUtil);
        this.setCancelable(false);
    }

    public XyMainView getXyMainView() {
        return xyMainView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(xyMainView);
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }
}

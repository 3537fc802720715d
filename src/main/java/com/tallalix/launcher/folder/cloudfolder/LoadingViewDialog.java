/*
 * Bottom view showing a loading layout. The constructor keeps the context and inflates the layout
 * into this view at once, and dismiss closes it through the bottom dialog's superCancel.
 */
package com.tallalix.launcher.folder.cloudfolder;

import android.content.Context;
import android.view.LayoutInflater;

import com.DDU.launcher.R;
import com.tallalix.commonxy.dialog.BottomView;

public class LoadingViewDialog extends BottomView {

    public Context hostContext;
    public LoadingViewDialog(Context context) {
        super(context);
        hostContext = context;
        inflateLayout();
    }

    @Override
    public void dismiss() {
        getBottomDialog().superCancel();
    }

    /**
     * Final, so the constructor's call cannot reach a subclass override before that subclass is
     * built.
     */
    public final void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) hostContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_loading_layout, this, true);
    }
}

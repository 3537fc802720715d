// Stand-in for the launcher framework's com.android.launcher3.model.ModelDelegate: the app's hook
// into the model's load (ResourceBasedOverride: res string model_delegate_class).
package com.android.launcher3.model;

import android.content.Context;
import android.util.Log;

import com.android.launcher3.LauncherAppState;
import com.android.launcher3.LauncherModel;
import com.android.launcher3.R;

public class ModelDelegate {
    private static final String TAG = "ModelDelegate";

    protected Context mContext;
    protected LauncherAppState mApp;
    protected LauncherModel mModel;
    protected BgDataModel mDataModel;

    public static ModelDelegate newInstance(Context context, LauncherAppState app, LauncherModel model,
            BgDataModel dataModel) {
        String className = context.getString(R.string.model_delegate_class);
        ModelDelegate delegate;
        try {
            delegate = (ModelDelegate) Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            Log.e(TAG, "Model delegate " + className + " not available", e);
            delegate = new ModelDelegate();
        }
        delegate.mContext = context;
        delegate.mApp = app;
        delegate.mModel = model;
        delegate.mDataModel = dataModel;
        return delegate;
    }

    /** On the model thread, once the workspace is loaded and before it is bound. */
    public void workspaceLoadComplete() {
    }
}

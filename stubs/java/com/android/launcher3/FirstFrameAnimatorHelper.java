// Stand-in for the launcher framework's com.android.launcher3.FirstFrameAnimatorHelper: keeps a
// view's animations from skipping their first frames while it is still being laid out; here it
// only makes sure the view draws at once.
package com.android.launcher3;

import android.view.View;

public class FirstFrameAnimatorHelper {
    public FirstFrameAnimatorHelper(View target) {
        target.invalidate();
    }
}

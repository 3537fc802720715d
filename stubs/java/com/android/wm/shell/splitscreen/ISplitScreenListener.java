// Stand-in for the WM Shell's split-screen listener binder interface (SystemUI, system only). The
// launcher only hands it on to ISplitScreen, so it has no members of its own here.
package com.android.wm.shell.splitscreen;

import android.os.IInterface;

public interface ISplitScreenListener extends IInterface {
}

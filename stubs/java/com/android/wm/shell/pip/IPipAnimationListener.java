// Stand-in for the WM Shell's PiP animation listener binder interface (SystemUI, system only). The
// launcher only hands it on to IPip, so it has no members of its own here.
package com.android.wm.shell.pip;

import android.os.IInterface;

public interface IPipAnimationListener extends IInterface {
}

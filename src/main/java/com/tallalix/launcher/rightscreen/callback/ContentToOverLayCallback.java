/*
 * Declares one callback, exitFromContentView, with no arguments or result.
 */
package com.tallalix.launcher.rightscreen.callback;

public interface ContentToOverLayCallback {
	void exitFromContentView();
}

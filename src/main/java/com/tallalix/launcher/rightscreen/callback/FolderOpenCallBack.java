/*
 * Declares a callback that reports a folder's open or closed state as a boolean.
 */
package com.tallalix.launcher.rightscreen.callback;

public interface FolderOpenCallBack {
	void folderOpenOrClose (boolean isOpen);
}

/*
 * Listener told when a package is added or removed, each call getting the package name.
 */
package com.tallalix.launcher.folder.cloudfolder;

public interface CloudPackageCallback {

    void onPackageAdded(String packageName);

    void onPackageRemoved(String packageName);
}

/*
 * Extends FileProvider and, when the provider is created, records its authority as the package
 * name plus ".common.file.provider"; getAuthority returns null until then.
 */
package com.tallalix.freemelite.common.util;

import androidx.core.content.FileProvider;

public class CommonFileProvider extends FileProvider {
    public static String authority;

    public static String getAuthority() {
        return authority;
    }

    @Override
    public boolean onCreate() {
        final String packageName = getContext().getPackageName();
        authority = packageName + ".common.file.provider";
        return super.onCreate();
    }
}

/*
 * Holds one local file result: its path, display name, MIME type and an icon Drawable, each null
 * until its setter runs.
 */
package com.tallalix.swipedownsearch.data;

import android.graphics.drawable.Drawable;

public class LocalFile {
    private String path;
    private String fileName;
    /**
     * Stored exactly as given; nothing here checks it against the path or file name.
     */
    private String mimeType;
    private Drawable icon;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}

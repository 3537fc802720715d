package com.tallalix.freemelite.themeclub.download;

/** One download task: its id (from url and file), where it goes and how far it got. */
public class DownloadModel {
    private final int id;
    private final String url;
    private final String path;
    private long soFarBytes;
    private long totalBytes;

    public DownloadModel(int id, String url, String path) {
        this.id = id;
        this.url = url;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public long getSoFarBytes() {
        return soFarBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    void setProgress(long soFarBytes, long totalBytes) {
        this.soFarBytes = soFarBytes;
        this.totalBytes = totalBytes;
    }
}

package com.tallalix.freemelite.themeclub.download;

/** Events of the downloads it started, told on the main thread by DownloadSubject. */
public interface DownloadObserver {
    void started(int id);

    void progress(int id, long soFarBytes, long totalBytes);

    void paused(int id, int soFarBytes, int totalBytes);

    void completed(DownloadModel downloadModel);

    void error(int id);
}

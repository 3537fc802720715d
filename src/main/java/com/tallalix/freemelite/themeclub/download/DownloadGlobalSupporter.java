/*
 * Runs downloads through one shared OkHttpClient on a pool of two threads, so at most two
 * transfers run at once and the rest wait in the queue. The running map, from task id to its Call,
 * is shared between callers and workers. startDownload fills it, download removes the entry when
 * it ends, and clearAllData cancels every entry and empties it. DownloadConfig.setDownLoadPath
 * must run before startDownload so the folder prefix of each path is set.
 */
package com.tallalix.freemelite.themeclub.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads theme APKs and wallpapers into DownloadConfig's folder over HTTP and tells the
 * DownloadSubject observer that started each: started, progress, completed or error. A task's id
 * comes from its url and file, so starting the same download twice while it runs does nothing.
 */
public class DownloadGlobalSupporter {
    private static final DownloadGlobalSupporter INSTANCE = new DownloadGlobalSupporter();

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<Integer, Call> running = new ConcurrentHashMap<>();

    public static DownloadGlobalSupporter getSingleInstance() {
        return INSTANCE;
    }

    /** Starts downloading url into the download folder as fileName; returns the task id. */
    public int startDownload(final String url, String fileName) {
        final String path = DownloadConfig.getSaveDownloadPath() + fileName;
        // The same url and fileName always give the same id, which makes the repeat check below
        // work.
        final int id = (url + "|" + path).hashCode();
        // Called before the repeat check, so a second call for a running download still binds the
        // id.
        DownloadSubject.bind(id);
        if (running.containsKey(id)) {
            return id;
        }
        // The Call is created and stored before queueing, so clearAllData can cancel it even while
        // it still waits for a thread.
        final Call call = client.newCall(new Request.Builder().url(url).build());
        running.put(id, call);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(id, url, path, call);
            }
        });
        return id;
    }

    private void download(final int id, String url, String path, Call call) {
        final DownloadModel model = new DownloadModel(id, url, path);
        File target = new File(path);
        File temp = new File(path + ".temp");
        DownloadSubject.post(id, o -> o.started(id));
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // contentLength() is -1 when the server gives no length; progress then reports done as
            // the total, e.g. after 16384 bytes it posts progress(id, 16384, 16384).
            final long total = body.contentLength();
            target.getParentFile().mkdirs();
            long soFar = 0;
            // Bytes go to path + ".temp", so the target path only ever holds a complete file after
            // the rename.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    soFar += n;
                    final long done = soFar;
                    // done copies soFar into a final local so the lambda can capture it.
                    DownloadSubject.post(id, o -> o.progress(id, done, total > 0 ? total : done));
                }
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            model.setProgress(soFar, total > 0 ? total : soFar);
            // Removed before completed is posted, so starting the same download from that callback
            // queues a new task instead of returning early.
            running.remove(id);
            DownloadSubject.post(id, o -> o.completed(model));
        } catch (IOException | RuntimeException e) {
            // After clearAllData the id is gone (current is null), and cancellation is still
            // reported as an error. A different Call under the id means a newer task with the same
            // temp file owns it, so this one leaves the file and stays silent.
            Call current = running.get(id);
            if (current == call) {
                running.remove(id);
            }
            if (current == null || current == call) {
                temp.delete();
                DownloadSubject.post(id, o -> o.error(id));
            }
        }
    }

    /** Cancels the running downloads. */
    public void clearAllData() {
        // Cancelling makes each worker's execute or read throw IOException, which leads it into
        // the error path above.
        for (Call call : running.values()) {
            call.cancel();
        }
        running.clear();
    }
}

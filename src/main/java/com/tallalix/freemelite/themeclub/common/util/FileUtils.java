/*
 * Keeps text files in a ThemeClub folder on external storage. The one-argument initData queues an
 * append to the NewsPage file on a shared thread pool, and getFileSize reads back that file's
 * size. writeTxtToFile creates the folder and file as needed, then appends the content plus CRLF.
 * removeFile empties the folder's top level.
 */
package com.tallalix.freemelite.themeclub.common.util;

import android.os.Environment;
import android.util.Log;

import com.tallalix.freemelite.common.util.ThreadManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.ExecutorService;

public class FileUtils {
    /**
     * Built once at class load from the external storage root; the trailing slash matters because
     * makeFilePath and writeTxtToFile join paths by plain string concatenation.
     */
    public static String themeDir = Environment.getExternalStorageDirectory() + "/ThemeClub/";
    public static String TAG = "FileUtils";
    /**
     * Shared pool from ThreadManager; the one-argument initData queues its write here and returns
     * at once.
     */
    public static ExecutorService executor = ThreadManager.getThreadManager().getFixedThreadPool();

    public static long getFileSize() {
        long fileSize = 0;
        File f = new File(themeDir, "NewsPage");
        FileInputStream fis;
        if (f.exists()) {
            try {
                fis = new FileInputStream(f);
                try {
                    // For a file stream opened at the start, available() gives the remaining
                    // bytes, which is the file size; a missing file or an error leaves 0.
                    fileSize = fis.available();
                } finally {
                    fis.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return fileSize;
    }

    public static void initData(final String content) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeTxtToFile(content, themeDir, "NewsPage");
            }
        });
    }
    
    /**
     * 生成文件
     */
    public static File makeFilePath(String filePath, String fileName) {
        makeRootDirectory(filePath);
        File file = null;
        try {
            file = new File(filePath + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 根据路径生成目录
     */
    public static void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                // mkdir creates one level only, so the parent must exist; failures are ignored,
                // and writeTxtToFile falls back to mkdirs if the file is still missing.
                file.mkdir();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 删除ThemeClub目录下的所有文件
     */
    public static void removeFile(){
        File file = new File(themeDir);
        if (file.exists()) {
            File[] files = file.listFiles();
            // Deletes only direct entries; a non-empty subdirectory stays, because File.delete
            // does not remove contents.
            for (File file1 : files) {
                file1.delete();
            }
        }
    }

    /**
     *  将字符串写入到文本文件中
     */
    public static void writeTxtToFile(String strContent, String filePath, String fileName) {
        //生成文件夹之后，再生成文件，不然会出错
        makeFilePath(filePath, fileName);
        String strFilePath = filePath + fileName;
        // 每次写入时，都换行写
        String strContent2 = strContent + "\r\n";
        try {
            File file = new File(strFilePath);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            // "rwd" writes content synchronously to the device; seeking to the current length
            // makes every call an append, so writing "a" then "b" leaves a, CRLF, b, CRLF.
            RandomAccessFile raf = new RandomAccessFile(file, "rwd");
            try {
                raf.seek(file.length());
                // getBytes uses the platform default charset.
                raf.write(strContent2.getBytes());
            } finally {
                raf.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception ERR:" + e.toString());
        }
    }


    /**
     * Writes on the caller's thread into the same ThemeClub folder, under the given file name.
     */
    public static void initData(String content, String fileName) {
        writeTxtToFile(content, Environment.getExternalStorageDirectory() + "/ThemeClub/", fileName);
    }
}

/*
 * Reads and writes whole files as UTF-8 text and deletes directory trees; the read and write
 * methods pass I/O errors to the caller, while deletion reports nothing.
 */
package com.tallalix.freemelite.common.debug;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** Text file helpers of the crash guard. */
public class FileUtil {

    public static String readFileContent(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read returns -1 only at end of stream, and each chunk of n bytes is appended; for
        // example, a 10000-byte file arrives as 4096, 4096 and 1808.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void writeToFile(String path, String content) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // The mkdirs result is not checked, so a failure to create the directories surfaces as the
        // FileOutputStream's exception.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        // With false, the file is truncated and replaced rather than appended to.
        try (OutputStream out = new FileOutputStream(file, false)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Deletes the folder's contents and the folder itself. */
    public static void delFolderNew(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file, a missing path or an unreadable directory,
        // which ends the recursion; children go first because File.delete removes only empty
        // directories.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}

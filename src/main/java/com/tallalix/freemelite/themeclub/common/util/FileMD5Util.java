/*
 * Streams a file through an MD5 digest and renders the 16 digest bytes as 32 lower-case hex
 * characters.
 */
package com.tallalix.freemelite.themeclub.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/** MD5 of a downloaded file, as lower-case hex, to compare with the store's fileMD5. */
public class FileMD5Util {
    public static String getFileMD5String(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        // try-with-resources closes the stream even when a read throws, and the exception still
        // reaches the caller.
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // Each byte becomes two zero-padded hex digits, so 0x0a prints as 0a and 0xff as ff.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

/*
 * Keeps only letters, digits, underscore, dot and hyphen in a chip id, uppercases it, then
 * SHA-256-hashes it to lowercase hex.
 */
package com.tallalix.statistic.utils;

import com.blankj.utilcode.util.EncryptUtils;

public class StatisticEncryptUtils {
    public static String encryptChipId(String id) {
        String chipid = id.replaceAll("[^A-Za-z0-9_\\.-]", "").toUpperCase();
        return EncryptUtils.encryptSHA256ToString(chipid).toLowerCase();
    }
}

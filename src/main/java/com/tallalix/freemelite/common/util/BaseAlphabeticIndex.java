/*
 * Sorts names into 37 buckets by their upper-cased first character. Digits 0–9 take indices 0–9,
 * letters A–Z take 10–35, and empty names or any other first character take 36, labelled "-".
 */
package com.tallalix.freemelite.common.util;

import java.util.Locale;

class BaseAlphabeticIndex {
    public static final String ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-";
    public static final int OTHER_INDEX = 36;

    public BaseAlphabeticIndex() {
    }

    public void setMaxLabelCount(int maxLabelCount) {
    }

    public String getBucketLabel(int index) {
        return ALPHABET.substring(index, index + 1);
    }

    public int getBucketIndex(String name) {
        if (name.isEmpty()) {
            return OTHER_INDEX;
        }
        int bucketIndex = ALPHABET.indexOf(name.substring(0, 1).toUpperCase(Locale.ROOT));
        return bucketIndex != -1 ? bucketIndex : OTHER_INDEX;
    }
}

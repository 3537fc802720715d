/*
 * Holds one shared pinyin format, set to lower case without tones, and a stored resource string
 * that the splitting does not use. getSellingList walks the text one character at a time, keeping
 * a buffer of plain letters and digits that is flushed whenever a syllable or a separator
 * interrupts it.
 */
package com.tallalix.swipedownsearch.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a name into lower-case pinyin syllables, one per Chinese character (its first reading);
 * a run of other letters or digits stays one lower-case token. "张三QQ" gives [zhang, san, qq].
 */
public class ChineseSpelling {
    private static ChineseSpelling instance;
    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    private String resource;

    private ChineseSpelling() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Lazy singleton; synchronized so two threads cannot each build one.
     */
    public static synchronized ChineseSpelling getInstance() {
        if (instance == null) {
            instance = new ChineseSpelling();
        }
        return instance;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public String getResource() {
        return resource;
    }

    /**
     * Synchronized so the shared format object is used by one caller at a time; null input gives
     * an empty list.
     */
    public synchronized List<String> getSellingList(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) {
            return list;
        }
        StringBuilder other = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] readings = null;
            // A Chinese character with no reading falls through to the next branch:
            // Character.isLetterOrDigit is true for it, so it joins the plain token unchanged.
            if (TN_Pinyin4jUtil.IsCharChinese(c)) {
                try {
                    readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    readings = null;
                }
            }
            if (readings != null && readings.length > 0) {
                if (other.length() > 0) {
                    list.add(other.toString());
                    other.setLength(0);
                }
                list.add(readings[0]);
            } else if (Character.isLetterOrDigit(c)) {
                other.append(Character.toLowerCase(c));
            } else if (other.length() > 0) {
                list.add(other.toString());
                other.setLength(0);
            }
        }
        // Flushes a token still open at the end of the text.
        if (other.length() > 0) {
            list.add(other.toString());
        }
        return list;
    }
}

/*
 * Converts text to pinyin using pinyin4j with lowercase output and no tones, either as full
 * syllables or as initials only. A character can have several readings, so the result lists every
 * combination, separated by commas. Each converter first builds a string with one space-separated
 * token per character, where a token holds its readings separated by commas. parseSpellCounts
 * turns that string into one map per character, and combineSpellCounts takes the product of the
 * maps.
 */
package com.tallalix.swipedownsearch.utils;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class TN_Pinyin4jUtil {

    public static boolean IsCharChinese(char c) {
        // Both bounds are inclusive: 19968 and 40869 themselves return true.
        return c >= 19968 && c <= 40869;
    }

    /**
     * 解析每个字可能的读音组
     *
     * @param str 每个字的读音以空格分隔，同一字的多个读音以逗号分隔
     */
    public static List<Map<String, Integer>> parseSpellCounts(String str) {
        // For example, the input "zhong,chong guo" gives [{zhong:1, chong:1}, {guo:1}]. A repeated
        // reading keeps one key and raises its count. Trailing empty tokens are dropped by split,
        // but empty tokens between spaces remain and become the key "".
        List<Map<String, Integer>> spellCounts = new ArrayList<>();
        for (String x : str.split(" ")) {
            Map<String, Integer> count = new Hashtable<String, Integer>();
            for (String s : x.split(",")) {
                Integer num = count.get(s);

                if (num == null)
                    count.put(s, new Integer(1));
                else {
                    count.remove(s);
                    count.put(s, num + 1);
                }
            }

            spellCounts.add(count);
        }

        return spellCounts;
    }

    /**
     * 把每个字的读音组合成所有可能的拼写，以逗号分隔
     */
    public static String combineSpellCounts(List<Map<String, Integer>> spellCounts) {
        // Joins every prefix kept so far with every reading of the next character. For example,
        // [{z, c}, {g}] gives {zg, cg} and then "zg,cg". The counts are ignored here, and the
        // order follows Hashtable iteration, so it is not fixed. An empty list gives "".
        Map<String, Integer> last = null;
        Map<String, Integer> curr = null;

        int i = 0;

        while (i < spellCounts.size()) {
            curr = new Hashtable<String, Integer>();
            if (last != null) {
                for (String lc : last.keySet()) {
                    for (String s : spellCounts.get(i).keySet()) {
                        curr.put(lc + s, 1);
                    }
                }

                if (curr.size() > 0) {
                    last.clear();
                }
            } else {
                for (String s : spellCounts.get(i).keySet()) {
                    curr.put(s, 1);
                }
            }

            if (curr.size() > 0) {
                last = curr;
            }

            i++;
        }

        String rStr = "";
        if (last != null) {
            for (String s : last.keySet()) {
                rStr += s + ",";
            }
        }

        // Removes the trailing comma that the loop above leaves behind.
        return rStr.length() > 0 ? rStr.substring(0, rStr.length() - 1) : rStr;
    }


    /**
     * 汉字转换成拼音的首字母
     *
     * @param chines 汉字
     * @return 拼音首字母
     */
    public static String converterToFirstSpell(String chines) {
        // Each character above 128 contributes the first letter of each of its readings. Readings
        // that differ only in tone become the same letter and merge into one key. Other characters
        // are copied unchanged, but an input space becomes an empty token and an input comma
        // splits the token, so neither survives as text. For example, "a b" comes out as "ab".
        StringBuffer sb = new StringBuffer();
        char[] chArr = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < chArr.length; i++) {
            char ch = chArr[i];
            if (ch > 128) {
                try {
                    String[] ss = PinyinHelper.toHanyuPinyinStringArray(ch, defaultFormat);
                    // When the library has no reading for the character, ss is null and its token
                    // is empty, so it adds "" to every combination.
                    if (ss != null) {
                        for (int j = 0; j < ss.length; j++) {
                            sb.append(ss[j].charAt(0));
                            if (j != ss.length - 1)
                                sb.append(",");
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(ch);
            }

            sb.append(" ");
        }

        return combineSpellCounts(parseSpellCounts(sb.toString()));
    }


    /**
     * 汉字转换成拼音
     *
     * @param chines 汉字
     * @return 拼音
     */
    public static String converterToSpell(String chines) {
        // Works like converterToFirstSpell but keeps the whole toneless syllable. For example, if
        // the library returns "zhong" and "chong" for the first character and "guo" for the
        // second, the result is "zhongguo,chongguo" in either order.
        StringBuffer sb = new StringBuffer();
        char[] chArr = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < chArr.length; i++) {
            char ch = chArr[i];
            if (ch > 128) {
                try {
                    String[] ss = PinyinHelper.toHanyuPinyinStringArray(ch, defaultFormat);
                    if (ss != null) {
                        for (int j = 0; j < ss.length; j++) {
                            sb.append(ss[j]);
                            if (j != ss.length - 1)
                                sb.append(",");
                        }
                    }
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(ch);
            }

            sb.append(" ");
        }

        return combineSpellCounts(parseSpellCounts(sb.toString()));
    }
}

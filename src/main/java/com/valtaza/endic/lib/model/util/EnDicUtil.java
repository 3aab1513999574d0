/*
 * Formats word data for display. It joins a word's meanings with a caller-given separator, and it
 * labels and brackets the British and American phonetics.
 */
package com.valtaza.endic.lib.model.util;

import com.valtaza.endic.lib.model.bean.EnWord;

import java.util.List;

public class EnDicUtil {

    public static String getMeanStr(List<EnWord.Mean> meanList, String separator) {
        StringBuilder sb = new StringBuilder();
        if (meanList != null) {
            for (int i = 0; i < meanList.size(); i++) {
                EnWord.Mean mean = meanList.get(i);
                sb.append(mean.getMeanStr());
                // The separator goes only between items: meanings a, b and c with "; " give "a; b;
                // c". A null or empty list gives an empty string.
                if (i != meanList.size() - 1) {
                    sb.append(separator);
                }
            }
        }
        return sb.toString();
    }

    public static String getWordPhEn(EnWord word) {
        // Produces the label, a slash, and the phonetic in square brackets, for example 英/[ˈæpl].
        return "英/" + "[" + word.ph_en + "]";
    }

    public static String getWordPhAm(EnWord word) {
        return "美/" + "[" + word.ph_am + "]";
    }
}

package com.valtaza.endic.lib.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.SelBean;

/**
 * One row of the dictionary's en_word table. means holds one or more meanings separated by '\n',
 * each like "n. 地址". Two words are equal when their ids are equal, so a copy read back from an
 * intent matches the word in a list.
 */
public class EnWord extends SelBean implements Serializable {

    public int id;
    public String word_name;
    public String ph_en;
    public String ph_am;
    public String means;

    /**
     * Blank lines are skipped. A null means gives an empty list.
     */
    public List<Mean> getMeanList() {
        List<Mean> meanList = new ArrayList<>();
        if (means == null) {
            return meanList;
        }
        for (String line : means.split("\n")) {
            String meanStr = line.trim();
            if (meanStr.length() > 0) {
                meanList.add(new Mean(meanStr));
            }
        }
        return meanList;
    }

    /**
     * Null when the word has no meaning.
     */
    public Mean getFirstMean() {
        List<Mean> meanList = getMeanList();
        return meanList.size() > 0 ? meanList.get(0) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EnWord)) return false;
        return id == ((EnWord) o).id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public static class Mean implements Serializable {

        private final String meanStr;

        public Mean(String meanStr) {
            this.meanStr = meanStr;
        }

        /**
         * The part of speech and the Chinese meaning, e.g. "n. 苹果".
         */
        public String getMeanStr() {
            return meanStr;
        }
    }
}

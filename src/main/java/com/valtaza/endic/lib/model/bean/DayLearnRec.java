package com.valtaza.endic.lib.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's learning record: the ids of the words planned for the day and the ids learned so far.
 * date is "yyyy-MM-dd" and there is one record per date.
 */
public class DayLearnRec {

    public int id;
    public String date;

    private List<Integer> needLearnWordIdList;

    private List<Integer> learnedWordIdList;

    public List<Integer> getNeedLearnWordIdList() {
        return needLearnWordIdList;
    }

    public void setNeedLearnWordIdList(List<Integer> needLearnWordIdList) {
        this.needLearnWordIdList = needLearnWordIdList;
    }

    /**
     * Null until a word is learned.
     */
    public List<Integer> getLearnedWordIdList() {
        return learnedWordIdList;
    }

    public void setLearnedWordIdList(List<Integer> learnedWordIdList) {
        this.learnedWordIdList = learnedWordIdList;
    }

    /**
     * An id already in the list is not added again.
     */
    public void addLearnedWordId(int wordId) {
        if (learnedWordIdList == null) {
            learnedWordIdList = new ArrayList<>();
        }
        if (!learnedWordIdList.contains(wordId)) {
            learnedWordIdList.add(wordId);
        }
    }

    public void clearLearnedWordId() {
        if (learnedWordIdList != null) {
            learnedWordIdList.clear();
        }
    }
}

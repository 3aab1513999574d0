/*
 * Static loaders that each return one page of words for a list screen, building the id set from
 * learned records, or from EnDataManager's error or starred lists, and then querying the word
 * database page by page.
 */
package com.valtaza.endic.lib.model;

import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.model.db.OtherDbHelper;

import java.util.List;

/**
 * 获取对应所需的单词数据。
 */
public class EnWordLoader {

    /**
     * 获取所有单词列表数据
     */
    public static List<EnWord> loadAll(int curPage, int pageSize) {
        // Passes null as the id list where loadNoLearned passes the learned ids.
        return EnDbHelper.getWordsByPage(null, curPage, pageSize);
    }

    /**
     * 获取已学习单词列表数据
     */
    public static List<EnWord> loadHaveLearned(int curPage, int pageSize) {
        List<Integer> learnedIds = OtherDbHelper.getAllLearnedWordIds();
        // With no learned ids this returns null before any page query runs.
        if (learnedIds == null || learnedIds.size() == 0) {
            return null;
        }
        return EnDbHelper.getWordByIdsPage(learnedIds, curPage, pageSize);
    }

    /**
     * 获取未学习单词列表数据
     */
    public static List<EnWord> loadNoLearned(int curPage, int pageSize) {
        List<Integer> learnedIds = OtherDbHelper.getAllLearnedWordIds();
        // The learned ids go straight through with no null or empty check.
        return EnDbHelper.getWordsByPage(learnedIds, curPage, pageSize);
    }

    /**
     * 获取错词数据列表
     */
    public static List<EnWord> loadErr(int curPage, int pageSize) {
        // Reads the singleton's live list, so words marked a moment ago appear on the next page
        // load.
        List<Integer> errWordIdList = EnDataManager.getInstance().getErrWordIdList();
        if (errWordIdList == null || errWordIdList.size() == 0) {
            return null;
        }
        return EnDbHelper.getWordByIdsPage(errWordIdList, curPage, pageSize);
    }

    /**
     * 获取收藏单词列表数据
     */
    public static List<EnWord> loadStared(int curPage, int pageSize) {
        List<Integer> staredWordIdList = EnDataManager.getInstance().getStarWordIdList();
        if (staredWordIdList == null || staredWordIdList.size() == 0) {
            return null;
        }
        return EnDbHelper.getWordByIdsPage(staredWordIdList, curPage, pageSize);
    }
}

/*
 * Counts a word list and clears a list's stored data according to the list type fixed at
 * construction, and reports each result to the attached view. Counts come from the word database,
 * the learned-word records, or the wrong and starred id lists kept by the data manager. A null id
 * list counts as zero.
 */
package com.valtaza.endic.lib.ui;

import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.model.db.OtherDbHelper;
import com.valtaza.endic.lib.ui.constant.WordListType;

import java.util.List;

import stark.common.basic.base.APresenter;

public class WordListPresenter extends APresenter<WordListView> {

    private WordListType listType;

    public WordListPresenter(WordListType listType) {
        this.listType = listType;
    }

    public void getWordsNum() {
        int num = 0;
        switch (listType) {
            case ALL:
                num = EnDbHelper.getTotalCount();
                break;
            case HAVE_LEARNED:
                List<Integer> allLearnedWordIds = OtherDbHelper.getAllLearnedWordIds();
                num = allLearnedWordIds == null ? 0 : allLearnedWordIds.size();
                break;
            case NO_LEARNED:
                int totalCount = EnDbHelper.getTotalCount();
                List<Integer> learnedWordIds = OtherDbHelper.getAllLearnedWordIds();
                int haveLearned = learnedWordIds == null ? 0 : learnedWordIds.size();
                // The unlearned count is derived, not stored. For example, 3000 words in total
                // with 120 learned ids gives 2880.
                num = totalCount - haveLearned;
                break;
            case ERR:
                List<Integer> errWordIds = EnDataManager.getInstance().getErrWordIdList();
                num = errWordIds == null ? 0 : errWordIds.size();
                break;
            case STARED:
                List<Integer> starWordIds = EnDataManager.getInstance().getStarWordIdList();
                num = starWordIds == null ? 0 : starWordIds.size();
                break;
        }
        view.onGetWordsNum(num, listType);
    }

    public void clearAllDataByType() {
        switch (listType) {
            case HAVE_LEARNED:
                List<DayLearnRec> allLearnRecs = OtherDbHelper.getAllLearnRecs();
                if (allLearnRecs != null) {
                    // Learned ids live inside each daily record, so every record has its ids
                    // emptied and is written back one at a time; the records themselves stay.
                    for (DayLearnRec rec : allLearnRecs) {
                        rec.clearLearnedWordId();
                        OtherDbHelper.update(rec);
                    }
                }
                break;
            case ERR:
                EnDataManager.getInstance().clearAllErrWordId();
                break;
            case STARED:
                EnDataManager.getInstance().clearAllStaredWordId();
                break;
            default:
                // Nothing to clear for the other list types
                return;
        }
        // Reached only for the three clearable types. The count is set to 0 without querying
        // again, then the list is emptied.
        view.onGetWordsNum(0, listType);
        view.onDataCleared();
    }
}

/*
 * Runs the learning test. It waits for today's learning record before loading words, then adds
 * each correctly answered word to that record and saves it. In review mode the words come from the
 * given ids; otherwise they come from the record's list of words still to learn.
 */
package com.valtaza.endic.lib.ui;

import androidx.lifecycle.Observer;

import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.model.db.OtherDbHelper;
import com.valtaza.endic.lib.ui.base.BaseChoiceTestPresenter;
import com.valtaza.endic.lib.ui.base.IBaseChoiceTestView;

import java.util.List;

public class LearnWordPresenter extends BaseChoiceTestPresenter<IBaseChoiceTestView> {

    private DayLearnRec mDayLearnRec;


    public LearnWordPresenter(boolean isSteadyErr, List<Integer> errIdList) {
        super(isSteadyErr, errIdList);
    }

    @Override
    public void getFirstWord() {
        // The observer is tied to the view's lifecycle and can fire many times. Words load only
        // while the list is empty, so later record updates do not restart the test.
        EnDataManager.getInstance().getTodayLearnRec().observe(view, new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                // Null updates are ignored, so no words load until a record exists. loadWordList
                // depends on mDayLearnRec in normal mode.
                if (dayLearnRec == null) {
                    return;
                }
                mDayLearnRec = dayLearnRec;
                if (mWordList == null || mWordList.size() == 0) {
                    loadWordList();
                }
            }
        });
    }

    private void loadWordList() {
        if (isSteadyErr) {
            mWordList = EnDbHelper.getWordByIds(mWordIdList);
        } else {
            mWordList = EnDbHelper.getWordByIds(mDayLearnRec.getNeedLearnWordIdList());
        }
        next();
    }

    @Override
    public void selOption(EnWord selWord) {
        // The base class handles the answer first. Then only a correct pick adds the word id to
        // today's record and saves the record.
        super.selOption(selWord);

        if (mCurEnWord.equals(selWord)) {
            mDayLearnRec.addLearnedWordId(mCurEnWord.id);
            OtherDbHelper.update(mDayLearnRec);
        }

    }
}

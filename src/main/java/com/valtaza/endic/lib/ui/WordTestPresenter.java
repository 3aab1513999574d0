/*
 * Supplies the word pool for a choice test, either the given word ids for a wrong-word review or
 * every learned word, and then starts the first question.
 */
package com.valtaza.endic.lib.ui;

import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.ui.base.BaseChoiceTestPresenter;
import com.valtaza.endic.lib.ui.base.IBaseChoiceTestView;

import java.util.List;

public class WordTestPresenter extends BaseChoiceTestPresenter<IBaseChoiceTestView> {

    public WordTestPresenter(boolean isSteadyErr, List<Integer> wordIdList) {
        super(isSteadyErr, wordIdList);
    }

    @Override
    public void getFirstWord() {
        if (isSteadyErr) {
            mWordList = EnDbHelper.getWordByIds(mWordIdList);
        } else {
            mWordList = EnDataManager.getInstance().getAllLearnedWords();
        }
        // next() runs only after mWordList is filled.
        next();
    }
}

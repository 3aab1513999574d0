/*
 * Builds four-option multiple-choice rounds for each word the base presenter moves to, shuffling
 * the right word in with neighbouring words, and scores a chosen option through the shared answer
 * handling.
 */
package com.valtaza.endic.lib.ui.base;

import com.valtaza.endic.lib.EdSoundManager;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.RandomUtil;

public abstract class BaseChoiceTestPresenter<V extends IBaseChoiceTestView> extends BaseTestPresenter<V> {

    public BaseChoiceTestPresenter(boolean isSteadyErr, List<Integer> errWordIdList) {
        super(isSteadyErr, errWordIdList);
    }

    @Override
    protected void onGetNextWord(EnWord curEnWord) {
        List<EnWord> optionList = new ArrayList<>();
        optionList.add(curEnWord);
        List<Integer> extraWordIdList = new ArrayList<>();
        // The distractors are the next three ids after the current word, so id 50 gives 51, 52 and
        // 53.
        for (int i = 1; i <= 3; i++) {
            extraWordIdList.add(curEnWord.id + i);
        }
        List<EnWord> extraWordList = EnDbHelper.getWordByIds(extraWordIdList);
        if (extraWordList != null) {
            optionList.addAll(extraWordList);
        }
        // For example, if only the current word was found, the list has one entry and ids 1 to 3
        // fill the remaining three slots.
        if (optionList.size() < 4) {
            // 如果定在最后几个单词，则不够数量，此时往前推
            extraWordIdList.clear();
            for (int i = 1; i <= 4 - optionList.size(); i++) {
                extraWordIdList.add(i);
            }
            optionList.addAll(EnDbHelper.getWordByIds(extraWordIdList));
        }
        optionList = RandomUtil.randomSortList(optionList);
        view.onGetWord(mCurEnWord, optionList);
    }

    public void selOption(EnWord selWord) {
        // The match relies on EnWord.equals, and onAnswer plays the sound and records the error
        // before the view reacts.
        boolean rst = mCurEnWord.equals(selWord);
        onAnswer(rst);
        view.onSelOption(rst, selWord);
    }

    @Override
    public void detachView() {
        super.detachView();
        EdSoundManager.getInstance().release();
    }
}

/*
 * Picks the words for the fill test. For each word it cuts a chunk from the middle as the answer,
 * makes five random decoy chunks of the same length, and later checks the chunk the user picks. In
 * review mode the words come from the given ids; otherwise they come from all learned words. next,
 * onAnswer and mCurEnWord come from the base presenter.
 */
package com.valtaza.endic.lib.ui;

import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.constant.EnConst;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.ui.base.BaseTestPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.utils.RandomUtil;

public class FillWordPresenter extends BaseTestPresenter<FillWordView> {

    private String mCurRightChar;
    /**
     * The start index of the answer chunk in the current word, used by selOption to put the chosen
     * chunk back in.
     */
    private int mCurOffset;

    public FillWordPresenter(boolean isSteadyErr, List<Integer> errIdList) {
        super(isSteadyErr, errIdList);
    }

    @Override
    public void getFirstWord() {
        if (isSteadyErr) {
            mWordList = EnDbHelper.getWordByIds(mWordIdList);
        } else {
            mWordList = EnDataManager.getInstance().getFillWordFromAllLearnedWords();
        }

        next();
    }

    @Override
    protected void onGetNextWord(EnWord word) {
        String name = word.word_name;
        int len = name.length();
        // Worked examples: "apple" has length 5, so offset is 1, count is 2 and the answer is
        // "pp". "dictionary" has length 10, so offset is 4, count is 3 and the answer is "ion".
        int offset = len / 2 - 1;
        int count = len > 8 ? 3 : 2;
        mCurRightChar = name.substring(offset, count + offset);
        mCurOffset = offset;

        List<List<String>> letterPools = new ArrayList<>();
        // Each answer position gets its own pool: the letter list minus the answer's letter at
        // that position. A decoy can then never match the answer at any position where the letter
        // was in the list.
        for (int i = 0; i < mCurRightChar.length(); i++) {
            List<String> letterPool = new ArrayList<>(EnConst.LETTER_LIST);
            letterPool.remove(String.valueOf(mCurRightChar.charAt(i)));
            letterPools.add(letterPool);
        }

        List<String> optionList = new ArrayList<>();
        optionList.add(mCurRightChar);

        Random random = new Random();

        // Each drawn letter is removed from its pool, so the five decoys never share a letter at
        // the same position. This needs at least five letters in every pool.
        for (int i = 0; i < 5; i++) {
            StringBuilder optionBuilder = new StringBuilder();
            for (int j = 0; j < mCurRightChar.length(); j++) {
                List<String> listTemp = letterPools.get(j);
                int index = random.nextInt(listTemp.size());
                String letter = listTemp.get(index);
                optionBuilder.append(letter);
                listTemp.remove(index);
            }
            optionList.add(optionBuilder.toString());
        }

        // The shuffle keeps the answer from always appearing first.
        List<String> optionListFinal = RandomUtil.randomSortList(optionList);

        view.onGetOptions(word, mCurRightChar, optionListFinal);
    }

    public void selOption(String concatLetter) {
        boolean isRight = mCurRightChar.equals(concatLetter);
        onAnswer(isRight);
        String name = mCurEnWord.word_name;
        // Example: "apple" with offset 1 and the choice "xq" shows as "axqle".
        String showWordName = name.substring(0, mCurOffset) + concatLetter + name.substring(mCurOffset + mCurRightChar.length());
        view.onSelOption(isRight, showWordName);

    }


}

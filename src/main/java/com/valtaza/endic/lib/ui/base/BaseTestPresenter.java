/*
 * Walks a test through a word list one word at a time. For each word it sends the view the word's
 * position, details and star state, and then a subclass hook sets up the question. Subclasses load
 * mWordList and start the test through getFirstWord. Answers go through onAnswer, which plays
 * feedback sounds and collects wrong word ids, and those ids go to the view when the list runs
 * out.
 */
package com.valtaza.endic.lib.ui.base;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.endic.lib.EdSoundManager;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.EnWord;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.APresenter;

public abstract class BaseTestPresenter<V extends IBaseTestView> extends APresenter<V> {

    /**
     * Starts at -1 so that the first call to next lands on index 0.
     */
    protected int mCurIdx = -1;

    protected EnWord mCurEnWord;
    protected List<EnWord> mWordList;

    protected ArrayList<Integer> mErrIdList = new ArrayList<>();
    protected boolean isSteadyErr;
    protected List<Integer> mWordIdList;

    public BaseTestPresenter(boolean isSteadyErr, List<Integer> errWordIdList) {
        this.isSteadyErr = isSteadyErr;
        mWordIdList = errWordIdList;
    }

    public void next() {
        // Does nothing until a subclass has loaded the list.
        if (mWordList == null) {
            return;
        }

        // With three words, the fourth call moves the index to 3 and reports completion with the
        // error ids and a total of 3.
        if (++mCurIdx >= mWordList.size()) {
            view.onFinishAllWord(mErrIdList, mWordList.size());
            return;
        }

        mCurEnWord = mWordList.get(mCurIdx);
        view.onUpdateNum(mCurIdx + 1, mWordList.size());
        view.onGetNextWord(mCurEnWord);
        view.onWordStarOrNot(EnDataManager.getInstance().isWordStared(mCurEnWord));

        onGetNextWord(mCurEnWord);
    }

    protected abstract void onGetNextWord(EnWord curEnWord);

    public abstract void getFirstWord();

    public void playByEn() {
        // Pronunciation needs the network, and without it a toast is shown and nothing plays.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.ed_net_exception);
            return;
        }
        Pronouncer.getInstance().playByEn(mCurEnWord.word_name);
    }

    public void playByAm() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.ed_net_exception);
            return;
        }
        Pronouncer.getInstance().playByAm(mCurEnWord.word_name);
    }

    /**
     * Plays the pass or error sound. A wrong answer records the current word, only once per id in
     * this session's error list.
     */
    protected void onAnswer(boolean isRight) {
        if (isRight) {
            EdSoundManager.getInstance().playPass();
        } else {
            EdSoundManager.getInstance().playError();
            if (!mErrIdList.contains(mCurEnWord.id)) {
                mErrIdList.add(mCurEnWord.id);
            }
            EnDataManager.getInstance().addErrWordId(mCurEnWord);
        }
    }

    public void clickStar() {
        if (mCurEnWord == null) {
            return;
        }
        boolean star = EnDataManager.getInstance().isWordStared(mCurEnWord);
        if (star) {
            EnDataManager.getInstance().unStarWord(mCurEnWord);
        } else {
            EnDataManager.getInstance().starWord(mCurEnWord);
        }
        // Passes the flipped state instead of querying the star state again.
        view.onWordStarOrNot(!star);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stops any pronunciation still playing once the view is gone.
        Pronouncer.getInstance().stop();
    }
}

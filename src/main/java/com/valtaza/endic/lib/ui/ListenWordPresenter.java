package com.valtaza.endic.lib.ui;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.EnWord;

import java.util.List;

import stark.common.basic.base.APresenter;

public class ListenWordPresenter extends APresenter<ListenWordView> implements Pronouncer.IListener {

    private List<EnWord> mWordList;
    /**
     * Starts at -1 so the first next() moves to index 0.
     */
    private int mCurWordIdx = -1;

    private EnWord mCurWord;

    private boolean isRecyclePlay = false;

    /**
     * User pause. Together with isOnPaused (lifecycle pause), it blocks next(); playback moves
     * forward only when both are false.
     */
    private boolean isPaused = true;

    private boolean isOnPaused = false;

    /**
     * True from a word's play until the next() that its completion or error leads to has run, so
     * start and resume don't advance a second time while that next() is still to come.
     */
    private boolean isWaitingNext = false;

    private Pronouncer mPronouncer;

    public void setRecyclePlay(boolean recyclePlay) {
        isRecyclePlay = recyclePlay;
    }

    public ListenWordPresenter() {
        mWordList = EnDataManager.getInstance().getAllLearnedWords();
        mPronouncer = Pronouncer.getInstance();
        mPronouncer.setListener(this);
    }

    public void start() {
        // With no learned words, start does nothing and the button keeps its start label.
        if (mWordList == null || mWordList.size() == 0) {
            return;
        }
        isPaused = false;
        view.onPauseStatusChanged(isPaused);
        if (!isWaitingNext) next();
    }

    public void pause() {
        // Pausing does not stop a word that is already playing. It only stops the move to the next
        // one.
        isPaused = true;
        view.onPauseStatusChanged(isPaused);
    }

    public void onResume() {
        isOnPaused = false;
        // Resuming moves to the following word when a completion that arrived while paused was
        // dropped by next(); a word still playing or waiting out its gap moves on by itself.
        if (!isWaitingNext) next();
    }

    public void onPause() {
        isOnPaused = true;
    }

    private void next() {
        isWaitingNext = false;
        if (isPaused || isOnPaused) {
            return;
        }
        // With 5 words, the index reaching 5 means the list is done; it either ends or wraps to 0
        // when recycle play is on.
        if (++mCurWordIdx >= mWordList.size()) {
            if (!isRecyclePlay) {
                isPaused = true;
                view.onPauseStatusChanged(isPaused);
                view.onPlayAllWordFinish();
                return;
            } else {
                mCurWordIdx = 0;
            }
        }
        mCurWord = mWordList.get(mCurWordIdx);
        view.onPlayWord(mCurWord, mCurWordIdx + 1, mWordList.size());
        // Offline, the user only sees a toast, and playback is still attempted.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort(R.string.ed_net_exception);
        }
        isWaitingNext = true;
        Pronouncer.getInstance().playByEn(mCurWord.word_name);
    }

    private void nextWithDelay() {
        // Leaves a 1000 ms gap between words. Both completion and error come here, so a failing
        // word does not halt the list.
        ThreadUtils.runOnUiThreadDelayed(new Runnable() {
            @Override
            public void run() {
                next();
            }
        }, 1000);
    }

    public boolean isPaused() {
        return isPaused;
    }

    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayComplete() {
        nextWithDelay();
    }

    @Override
    public void onPlayErr() {
        nextWithDelay();
    }

    @Override
    public void detachView() {
        super.detachView();
        // The Pronouncer is a shared instance, so it is stopped and its listener cleared to stop
        // callbacks into this presenter.
        mPronouncer.stop();
        mPronouncer.setListener(null);
    }
}

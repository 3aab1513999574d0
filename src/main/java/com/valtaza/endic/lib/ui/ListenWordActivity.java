/*
 * Plays through every learned word one at a time, showing its number, spelling, UK phonetic and
 * first meaning. A start/pause button and a loop switch control the presenter. onResume and
 * onPause are forwarded so the presenter stops advancing in the background. When the list ends, a
 * finish sound plays and the screen closes two seconds later.
 */
package com.valtaza.endic.lib.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.valtaza.endic.lib.EdSoundManager;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.ActivityEdWordListenBinding;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import stark.common.basic.base.BaseMvpActivity;
import stark.common.basic.base.IView;
import stark.common.basic.utils.StatusBarUtils;

public class ListenWordActivity extends BaseMvpActivity<ListenWordPresenter, ActivityEdWordListenBinding> implements ListenWordView {

    @Override
    protected ListenWordPresenter createPresenter() {
        return new ListenWordPresenter();
    }

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ed_word_listen;
    }

    @Override
    protected void initView() {
        mDataBinding.incTitle.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.incTitle.tvTitle.setText(R.string.ed_listen_word);
        mDataBinding.tvStartPause.setOnClickListener(this);
        // The switch decides whether the presenter wraps back to the first word after the last, or
        // stops and reports the end.
        mDataBinding.switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.setRecyclePlay(isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        // Posting makes the first start run on a later main-loop pass, after initView and initData
        // have both returned.
        mDataBinding.tvStartPause.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.start();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The presenter moves on to the next word here unless a word is still playing or waiting
        // out its gap.
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.tvStartPause) {
            // The presenter's flag decides the action, and the presenter then reports the new
            // state through onPauseStatusChanged, which updates the label.
            if (mPresenter.isPaused()) {
                mPresenter.start();
            } else {
                mPresenter.pause();
            }
        }
    }

    @Override
    protected IView getIView() {
        return this;
    }

    // <editor-fold defaultState="collapsed" desc="View method">

    @Override
    public void onPlayWord(EnWord word, int pos, int total) {
        // pos is one-based, so the third of twenty words reads "3/20".
        mDataBinding.tvNum.setText(pos + "/" + total);
        mDataBinding.tvWord.setText(word.word_name);
        mDataBinding.tvPhEn.setText(EnDicUtil.getWordPhEn(word));
        EnWord.Mean mean = word.getFirstMean();
        // This falls back to an empty string when there is no first meaning, so the previous
        // word's meaning isn't left on screen.
        String meanStr = "";
        if (mean != null) {
            meanStr = mean.getMeanStr();
        }
        mDataBinding.tvMean.setText(meanStr);
    }

    @Override
    public void onPlayAllWordFinish() {
        EdSoundManager.getInstance().playFinish();
        // The two-second delay lets the finish sound play before the screen closes.
        mDataBinding.tvStartPause.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    @Override
    public void onPauseStatusChanged(boolean isPaused) {
        // The label names the action a tap would take next: "start" while paused, "pause" while
        // playing.
        if (isPaused) {
            mDataBinding.tvStartPause.setText(R.string.ed_start);
        } else {
            mDataBinding.tvStartPause.setText(R.string.ed_pause);
        }
    }

    // </editor-fold>
}

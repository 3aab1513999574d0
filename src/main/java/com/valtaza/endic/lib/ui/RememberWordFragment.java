/*
 * Today's record arrives through an observed LiveData; its first non-null value loads the planned
 * words from the dictionary in plan order, and later values only replace the record. The index
 * mCurIdx moves only forward through next(), which skips learned words and fills both cards with
 * the same word. Clicks go through onClickCallback: "known" adds the id to the shared record and
 * writes it back with OtherDbHelper.update before advancing. The shared Pronouncer speaks the word
 * and is stopped when the view goes.
 */
package com.valtaza.endic.lib.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.FragmentEdRememberWordBinding;
import com.valtaza.endic.lib.databinding.LayoutEdRememberWordBinding;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.DayLearnRec;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.db.EnDbHelper;
import com.valtaza.endic.lib.model.db.OtherDbHelper;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import java.util.List;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * Walks today's planned words one by one. The card first shows the word to think about; "known"
 * records the word as learned today and moves on, "unknown" (or "look explain") shows its
 * explanation, where the same bottom button turns into "next" and moves on without recording it. Words already learned today are skipped. The count shows
 * the position in today's plan, e.g. "3/20".
 */
public class RememberWordFragment extends BaseNoModelFragment<FragmentEdRememberWordBinding> {

    private DayLearnRec mDayLearnRec;
    private List<EnWord> mWordList;
    private int mCurIdx = -1;
    private EnWord mCurWord;
    private boolean isShowExplain;

    @Override
    protected int onCreate() {
        return R.layout.fragment_ed_remember_word;
    }

    @Override
    protected void initView() {
        mDataBinding.tvKnown.setOnClickListener(this);
        mDataBinding.tvUnknown.setOnClickListener(this);
        mDataBinding.tvLookExplain.setOnClickListener(this);
        // The thinking card hides its meaning, although showWord still fills it, so only the
        // explanation card shows it.
        mDataBinding.incThink.tvMean.setVisibility(View.GONE);
        mDataBinding.incThink.llPhEn.setOnClickListener(this);
        mDataBinding.incThink.llPhAm.setOnClickListener(this);
        mDataBinding.incExplain.llPhEn.setOnClickListener(this);
        mDataBinding.incExplain.llPhAm.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Later values only refresh the record (update() sends a new copy); the words load once.
        EnDataManager.getInstance().getTodayLearnRec().observe(getViewLifecycleOwner(), new Observer<DayLearnRec>() {
            @Override
            public void onChanged(DayLearnRec dayLearnRec) {
                if (dayLearnRec == null) {
                    return;
                }
                mDayLearnRec = dayLearnRec;
                if (mWordList == null) {
                    // Ids missing from the dictionary are dropped, so the count's total is the
                    // number of words found, not of ids planned.
                    mWordList = EnDbHelper.getWordByIds(dayLearnRec.getNeedLearnWordIdList());
                    next();
                }
            }
        });
    }

    private void next() {
        // Null until the first word is learned today, so the loop checks it before contains.
        List<Integer> learnedIds = mDayLearnRec.getLearnedWordIdList();
        // Starting from mCurIdx 2 with the word at 3 already learned, the loop stops at 4 and the
        // count reads "5/20".
        do {
            mCurIdx++;
        } while (mCurIdx < mWordList.size() && learnedIds != null && learnedIds.contains(mWordList.get(mCurIdx).id));
        // An empty word list ends here on the first call, so the screen closes at once.
        if (mCurIdx >= mWordList.size()) {
            ToastUtils.showShort(R.string.ed_today_plan_done);
            requireActivity().finish();
            return;
        }
        mCurWord = mWordList.get(mCurIdx);
        mDataBinding.tvCount.setText((mCurIdx + 1) + "/" + mWordList.size());
        showWord(mDataBinding.incThink, mCurWord);
        showWord(mDataBinding.incExplain, mCurWord);
        showExplain(false);
    }

    private void showWord(LayoutEdRememberWordBinding card, EnWord word) {
        card.tvWord.setText(word.word_name);
        card.tvPhEn.setText(EnDicUtil.getWordPhEn(word));
        card.tvPhAm.setText(EnDicUtil.getWordPhAm(word));
        card.tvMean.setText(EnDicUtil.getMeanStr(word.getMeanList(), "\n"));
    }

    /**
     * The thinking card with known/unknown and "look explain", or the explanation card with "next".
     */
    private void showExplain(boolean explain) {
        mDataBinding.incThink.getRoot().setVisibility(explain ? View.GONE : View.VISIBLE);
        mDataBinding.llKnown.setVisibility(explain ? View.GONE : View.VISIBLE);
        mDataBinding.incExplain.getRoot().setVisibility(explain ? View.VISIBLE : View.GONE);
        mDataBinding.tvLookExplain.setText(explain ? R.string.ed_next : R.string.ed_look_explain);
        isShowExplain = explain;
    }

    @Override
    protected void onClickCallback(View v) {
        // Null until the first word is shown, so clicks before the words load do nothing.
        if (mCurWord == null) {
            return;
        }
        if (v == mDataBinding.tvKnown) {
            // The id is added before update so the written row holds it; an id already present is
            // not added twice.
            mDayLearnRec.addLearnedWordId(mCurWord.id);
            OtherDbHelper.update(mDayLearnRec);
            next();
        } else if (v == mDataBinding.tvUnknown) {
            showExplain(true);
        } else if (v == mDataBinding.tvLookExplain) {
            // The same button shows the explanation from the thinking card, and moves on from the
            // explanation card.
            if (isShowExplain) {
                next();
            } else {
                showExplain(true);
            }
        } else if (v == mDataBinding.incThink.llPhEn || v == mDataBinding.incExplain.llPhEn) {
            Pronouncer.getInstance().playByEn(mCurWord.word_name);
        } else if (v == mDataBinding.incThink.llPhAm || v == mDataBinding.incExplain.llPhAm) {
            Pronouncer.getInstance().playByAm(mCurWord.word_name);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping ends any word still being spoken and drops one still waiting for the engine.
        Pronouncer.getInstance().stop();
    }
}

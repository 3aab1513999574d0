/*
 * Shows the full entry for one word passed in as a serializable extra: spelling, UK and US
 * phonetics, and all meanings joined by line breaks. The two phonetic rows play the matching
 * pronunciation, and the star toggles the word's saved state. On back, the word is returned with
 * RESULT_OK only if its starred state differs from when the screen opened. Otherwise back works as
 * usual, so the caller can skip refreshing.
 */
package com.valtaza.endic.lib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.ActivityEdLookExplainBinding;
import com.valtaza.endic.lib.model.EnDataManager;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.ActivityUtil;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;

public class LookExplainActivity extends BaseNoModelActivity<ActivityEdLookExplainBinding> {

    private EnWord mWord;

    /**
     * The word travels as a serializable under "data", the same key initData reads.
     */
    public static void start(Object host,
                             EnWord enWord, Integer reqCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", enWord);
        ActivityUtil.startActivityForRet(host, LookExplainActivity.class, bundle, reqCode);
    }

    private boolean isWordOriStared = false;//进入之前单词是否已收藏
    private boolean isWordStared = false;//当前单词是否已收藏

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ed_look_explain;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
        mDataBinding.incTitle.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.incTitle.tvTitle.setText(R.string.ed_look);
        mDataBinding.incLookAnswer.llPhEn.setOnClickListener(this);
        mDataBinding.incLookAnswer.llPhAm.setOnClickListener(this);
        mDataBinding.incLookAnswer.ivStar.setOnClickListener(this);
        // The next button is hidden because this screen only ever shows one word.
        mDataBinding.incLookAnswer.tvNext.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // This is null when no extra was passed; the views then stay empty and every click is
        // ignored.
        mWord = (EnWord) getIntent().getSerializableExtra("data");
        if (mWord == null) {
            return;
        }
        // Both flags start equal, so leaving without changing the star returns no result.
        isWordOriStared = isWordStared = EnDataManager.getInstance().isWordStared(mWord);
        mDataBinding.incLookAnswer.ivStar.setImageResource(isWordStared ? R.drawable.ic_ed_star_s :
                R.drawable.ic_ed_star_n);
        mDataBinding.incLookAnswer.tvWord.setText(mWord.word_name);
        mDataBinding.incLookAnswer.tvPhEn.setText(EnDicUtil.getWordPhEn(mWord));
        mDataBinding.incLookAnswer.tvPhAm.setText(EnDicUtil.getWordPhAm(mWord));
        mDataBinding.incLookAnswer.tvMean.setText(EnDicUtil.getMeanStr(mWord.getMeanList(), "\n"));
    }

    @Override
    protected void onClickCallback(View v) {
        if (mWord == null) {
            return;
        }
        // Rapid repeated taps are dropped, so one quick double tap can't toggle the star twice or
        // restart playback.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v == mDataBinding.incLookAnswer.llPhEn) {
            Pronouncer.getInstance().playByEn(mWord.word_name);
        } else if (v == mDataBinding.incLookAnswer.llPhAm) {
            Pronouncer.getInstance().playByAm(mWord.word_name);
        } else if (v == mDataBinding.incLookAnswer.ivStar) {
            // The local flag is flipped after the data manager call, and the icon is then redrawn
            // from that flag.
            if (isWordStared) {
                EnDataManager.getInstance().unStarWord(mWord);
                isWordStared = false;
            } else {
                EnDataManager.getInstance().starWord(mWord);
                isWordStared = true;
            }
            mDataBinding.incLookAnswer.ivStar.setImageResource(isWordStared ? R.drawable.ic_ed_star_s :
                    R.drawable.ic_ed_star_n);
        }
    }

    @Override
    public void onBackPressed() {
        // Only a net change counts: starring and then unstarring leaves both flags equal, so the
        // normal back path runs.
        if (isWordStared != isWordOriStared) {
            Intent intent = new Intent();
            intent.putExtra("data", mWord);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }
}

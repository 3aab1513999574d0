/*
 * Runs the multiple-choice learning screen. It shows a word with its British and American
 * phonetics, plays the British pronunciation, and lists candidate words as options. A tap marks
 * the option selected and hands it to the presenter, whose onSelOption brings up the explanation
 * half a second later. Tapping either phonetic row replays that accent. When the presenter
 * finishes, the result screen opens with the wrong ids and this screen closes.
 */
package com.valtaza.endic.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.LayoutEdLearnWordBinding;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;
import com.valtaza.endic.lib.ui.adapter.LearnWordAdapter;
import com.valtaza.endic.lib.ui.base.BaseTestActivity;
import com.valtaza.endic.lib.ui.base.IBaseChoiceTestView;
import com.valtaza.endic.lib.ui.constant.EnPageType;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.IView;
import stark.common.basic.utils.IntentUtil;

public class LearnWordActivity extends BaseTestActivity<LearnWordPresenter> implements IBaseChoiceTestView {

    private LayoutEdLearnWordBinding mSubBinding;

    private LearnWordAdapter mAdapter;

    /**
     * The "type" and "data" keys must match the ones createPresenter reads back.
     */
    public static void start(Context context, boolean isSteadyErr, ArrayList<Integer> data) {
        Intent intent = IntentUtil.getIntent(context, LearnWordActivity.class);
        intent.putExtra("type", isSteadyErr);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initRvOption(RecyclerView rvOption) {
        rvOption.setLayoutManager(new LinearLayoutManager(this));
        // Adds a bottom gap from a dimension resource under every option row.
        rvOption.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.ed_rv_option_interval));
            }
        });
        mAdapter = new LearnWordAdapter();
        mAdapter.setOnItemClickListener(this);
        rvOption.setAdapter(mAdapter);
    }

    @Override
    protected void onClickCallback(View v) {
        // The superclass runs first so that clicks it handles still work before the phonetic rows
        // are checked.
        super.onClickCallback(v);
        if (v == mSubBinding.llPhEn) {
            mPresenter.playByEn();
        } else if (v == mSubBinding.llPhAm) {
            mPresenter.playByAm();
        }
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EnWord optionWord = mAdapter.getItem(position);
        // The flag is set on the word object itself, and the adapter reads it when that row
        // redraws.
        optionWord.setSelected(true);
        adapter.notifyItemChanged(position);
        mPresenter.selOption(optionWord);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.ed_learning);
    }

    @Override
    protected View getQuesView() {
        mSubBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_ed_learn_word, null, false);
        // Listeners are bound right after inflation because mSubBinding is null before this point.
        initSubView();
        return mSubBinding.getRoot();
    }

    private void initSubView() {
        mSubBinding.llPhEn.setOnClickListener(this);
        mSubBinding.llPhAm.setOnClickListener(this);
    }

    @Override
    public void onGetWord(EnWord rightWord, List<EnWord> optionWordList) {
        mSubBinding.tvWord.setText(rightWord.word_name);
        mSubBinding.tvPhEn.setText(EnDicUtil.getWordPhEn(rightWord));
        mSubBinding.tvPhAm.setText(EnDicUtil.getWordPhAm(rightWord));
        // The adapter receives the right word so that it can compare it against the selected
        // option.
        mAdapter.setRightWord(rightWord);
        mAdapter.setNewInstance(optionWordList);
        showQuesView();
        // The British pronunciation plays automatically for each new word.
        mPresenter.playByEn();
    }

    @Override
    public void onSelOption(boolean isRight, EnWord selOptionWord) {
        String title = isRight ? getString(R.string.ed_answer_right) : getString(R.string.ed_answer_err);
        // A 500 ms delay, half the fill-word screen's delay, before the explanation appears.
        mDataBinding.flContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                showExplain(title, false);
            }
        }, 500);
    }

    @Override
    public void onFinishAllWord(ArrayList<Integer> errIdList, int totalCount) {
        TestRetActivity.start(this, EnPageType.LEARN_WORD, errIdList, totalCount);
        finish();
    }

    @Override
    protected LearnWordPresenter createPresenter() {
        Intent intent = getIntent();
        // A missing "type" extra means normal learning. A missing "data" extra comes back as null.
        boolean isSteadyErr = intent.getBooleanExtra("type", false);
        ArrayList<Integer> data = intent.getIntegerArrayListExtra("data");
        return new LearnWordPresenter(isSteadyErr, data);
    }

    @Override
    protected IView getIView() {
        return this;
    }

}

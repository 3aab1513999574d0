/*
 * Runs a test that shows a meaning and asks the user to pick the matching English word from a list
 * of options. The presenter is built from the intent's mode flag and word ids and drives each
 * round. onGetWord fills the question and options, and a tap marks an option and passes it to
 * selOption. onSelOption shows the verdict and explanation after a short pause, and
 * onFinishAllWord hands the wrong ids and total to the result screen.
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
import com.valtaza.endic.lib.databinding.LayoutEdZwSelWordBinding;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.ui.adapter.ZwSelWordAdapter;
import com.valtaza.endic.lib.ui.base.BaseTestActivity;
import com.valtaza.endic.lib.ui.base.IBaseChoiceTestView;
import com.valtaza.endic.lib.ui.constant.EnPageType;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.IView;
import stark.common.basic.utils.IntentUtil;

/**
 * description: 中译文选英文测试页面
 */
public class ZwSelWordActivity extends BaseTestActivity<WordTestPresenter> implements IBaseChoiceTestView {

    private ZwSelWordAdapter mAdapter;

    private LayoutEdZwSelWordBinding mSubBinding;

    public static void start(Context context, boolean isSteadyErr, ArrayList<Integer> wordIds) {
        // isSteadyErr travels as "type" and the ids as "data"; createPresenter reads both keys
        // back.
        Intent intent = IntentUtil.getIntent(context, ZwSelWordActivity.class);
        intent.putExtra("type", isSteadyErr);
        intent.putExtra("data", wordIds);
        context.startActivity(intent);
    }

    @Override
    protected void initRvOption(RecyclerView rvOption) {
        rvOption.setLayoutManager(new LinearLayoutManager(this));
        rvOption.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The gap below each option comes from a dimension resource, already in pixels.
                outRect.set(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.ed_rv_option_interval));
            }
        });
        mAdapter = new ZwSelWordAdapter();
        // The activity itself listens for option taps.
        mAdapter.setOnItemClickListener(this);
        rvOption.setAdapter(mAdapter);
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        EnWord enWord = mAdapter.getItem(position);
        // The tapped option is marked and redrawn before the presenter judges it.
        enWord.setSelected(true);
        adapter.notifyItemChanged(position);

        mPresenter.selOption(enWord);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.ed_zw_sel_word);
    }

    @Override
    protected View getQuesView() {
        // Inflated with no parent and stored in mSubBinding, which onGetWord writes into, so this
        // must run before the first question arrives.
        mSubBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_ed_zw_sel_word, null, false);
        return mSubBinding.getRoot();
    }

    @Override
    public void onGetWord(EnWord rightWord, List<EnWord> optionWords) {
        // The question text is the word's first meaning; a word with no first meaning shows an
        // empty question. The adapter gets the right word along with the options.
        String question = rightWord.getFirstMean() != null ? rightWord.getFirstMean().getMeanStr() : "";
        mSubBinding.tvMean.setText(question);
        mAdapter.setRightWord(rightWord);
        mAdapter.setNewInstance(optionWords);

        showQuesView();
    }

    @Override
    public void onSelOption(boolean selRight, EnWord selWord) {
        String title = selRight ? getString(R.string.ed_answer_right) : getString(R.string.ed_answer_err);
        // Waits 500 ms, so the marked option stays visible before the explanation opens with the
        // right or wrong title.
        mDataBinding.flContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                showExplain(title, false);
            }
        }, 500);
    }

    @Override
    public void onFinishAllWord(ArrayList<Integer> wrongs, int testTotalCount) {
        TestRetActivity.start(this, EnPageType.ZW_SEL_WORD, wrongs, testTotalCount);
        // Finishing closes the test, so going back from the result screen does not return to it.
        finish();
    }

    @Override
    protected WordTestPresenter createPresenter() {
        Intent intent = getIntent();
        // Missing extras mean normal mode and a null id list.
        boolean isSteadyErr = intent.getBooleanExtra("type", false);
        ArrayList<Integer> wordIds = intent.getIntegerArrayListExtra("data");
        return new WordTestPresenter(isSteadyErr, wordIds);
    }

    @Override
    protected IView getIView() {
        return this;
    }
}

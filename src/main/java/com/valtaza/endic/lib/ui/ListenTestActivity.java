/*
 * A listening quiz screen that builds its presenter from two intent extras: a steady-error flag
 * and a list of wrong-word ids. It shows a play button above a vertical list of option words. Each
 * onGetWord callback loads the options and plays the English sound. A tap on an option marks that
 * row and hands the word to the presenter. The onSelOption callback shows right or wrong after a
 * short pause, and onFinishAllWord opens the result screen and closes this one.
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
import com.valtaza.endic.lib.databinding.LayoutEdListenTestBinding;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.ui.adapter.LearnWordAdapter;
import com.valtaza.endic.lib.ui.base.BaseTestActivity;
import com.valtaza.endic.lib.ui.base.IBaseChoiceTestView;
import com.valtaza.endic.lib.ui.constant.EnPageType;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.IView;
import stark.common.basic.utils.IntentUtil;

public class ListenTestActivity extends BaseTestActivity<WordTestPresenter> implements IBaseChoiceTestView {

    /**
     * The "type" and "data" keys must match the ones createPresenter reads back.
     */
    public static void start(Context context, boolean isSteadyErr, ArrayList<Integer> errWordIdList) {
        Intent intent = IntentUtil.getIntent(context, ListenTestActivity.class);
        intent.putExtra("type", isSteadyErr);
        intent.putExtra("data", errWordIdList);
        context.startActivity(intent);
    }

    @Override
    protected void initRvOption(RecyclerView rvOption) {
        rvOption.setLayoutManager(new LinearLayoutManager(this));
        // Only a bottom gap is set, so every option, the last one included, gets the same spacing
        // below it.
        rvOption.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.ed_rv_option_interval));
            }
        });
        // onItemClickCallback and onGetWord both use mAdapter, so this setup must have run before
        // either of them is called.
        mAdapter = new LearnWordAdapter();
        mAdapter.setOnItemClickListener(this);
        rvOption.setAdapter(mAdapter);
    }

    private LearnWordAdapter mAdapter;

    @Override
    protected String getPageTitle() {
        return getString(R.string.ed_listen_test);
    }

    private LayoutEdListenTestBinding mSubBinding;

    @Override
    protected View getQuesView() {
        // The view is inflated with no parent and not attached, because the base class places the
        // returned root. mSubBinding is set here, before onClickCallback compares clicks against
        // ivPlay.
        mSubBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_ed_listen_test, null, false);
        initSubView();
        return mSubBinding.getRoot();
    }

    private void initSubView() {
        mSubBinding.ivPlay.setOnClickListener(this);
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        EnWord clickWord = mAdapter.getItem(pos);
        // The selected flag is set before notifyItemChanged so that rebinding this one row shows
        // the selection.
        clickWord.setSelected(true);
        adapter.notifyItemChanged(pos);
        mPresenter.selOption(clickWord);
    }

    @Override
    protected void onClickCallback(View v) {
        // The base class handles its own clicks first; this method only adds the replay button.
        super.onClickCallback(v);
        if (v == mSubBinding.ivPlay) {
            mPresenter.playByEn();
        }
    }

    @Override
    protected WordTestPresenter createPresenter() {
        Intent intent = getIntent();
        // A missing flag defaults to false, and the list comes back null if no "data" extra was
        // given.
        boolean isSteadyErr = intent.getBooleanExtra("type", false);
        ArrayList<Integer> errWordIdList = intent.getIntegerArrayListExtra("data");
        return new WordTestPresenter(isSteadyErr, errWordIdList);
    }

    @Override
    protected IView getIView() {
        return this;
    }

    @Override
    public void onGetWord(EnWord rightWord, List<EnWord> optionWords) {
        // The right word is set before the options are loaded, so rows bound by setNewInstance can
        // be compared against it.
        mAdapter.setRightWord(rightWord);
        mAdapter.setNewInstance(optionWords);
        // Each new word plays once on its own; the play button replays it on demand.
        mPresenter.playByEn();
        showQuesView();
    }

    @Override
    public void onSelOption(boolean isRight, EnWord selOptionWord) {
        String explain = isRight ? getString(R.string.ed_answer_right) : getString(R.string.ed_answer_err);
        // The 500 ms delay lets the tapped row's new look show before the explanation covers it.
        mDataBinding.flContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                showExplain(explain, false);
            }
        }, 500);
    }

    @Override
    public void onFinishAllWord(ArrayList<Integer> errWordIdList, int wordLearnTotalCount) {
        // LISTEN_TEST tells the result screen which test produced the errors, and finish removes
        // the quiz from the back stack.
        TestRetActivity.start(this, EnPageType.LISTEN_TEST, errWordIdList, wordLearnTotalCount);
        finish();
    }
}

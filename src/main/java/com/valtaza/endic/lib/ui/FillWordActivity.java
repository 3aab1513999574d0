/*
 * Runs the fill-in-the-chunk test. It shows a word with a middle chunk replaced by an underscore
 * and a three-column grid of chunk options. The presenter, built from the launch extras, delivers
 * each word through onGetOptions. A tap marks the option in the adapter and passes it to the
 * presenter, which replies through onSelOption with the chosen chunk put back into the word. One
 * second later the explanation appears. When the presenter finishes, the result screen opens with
 * the wrong ids and the total, and this screen closes.
 */
package com.valtaza.endic.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.LayoutEdFillWordBinding;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.ui.adapter.FillWordAdapter;
import com.valtaza.endic.lib.ui.base.BaseTestActivity;
import com.valtaza.endic.lib.ui.constant.EnPageType;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.IView;
import stark.common.basic.utils.IntentUtil;

public class FillWordActivity extends BaseTestActivity<FillWordPresenter> implements FillWordView {

    private LayoutEdFillWordBinding mSubBinding;

    private FillWordAdapter mAdapter;

    /**
     * The "type" and "data" keys must match the ones createPresenter reads back.
     */
    public static void start(Context context, boolean isSteadyErr, ArrayList<Integer> data) {
        Intent intent = IntentUtil.getIntent(context, FillWordActivity.class);
        intent.putExtra("type", isSteadyErr);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void initRvOption(RecyclerView rvOption) {
        rvOption.setLayoutManager(new GridLayoutManager(this, 3));
        // The column count given to the adapter matches the grid's three spans.
        mAdapter = new FillWordAdapter(3);
        mAdapter.setOnItemClickListener(this);
        rvOption.setAdapter(mAdapter);
    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        String chara = mAdapter.getItem(position);
        // The selection is set before notifyItemChanged so that the redrawn cell shows it.
        mAdapter.setSelectedChar(chara);
        mAdapter.notifyItemChanged(position);
        mPresenter.selOption(chara);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.ed_tk_px);
    }

    @Override
    protected View getQuesView() {
        // Inflated without a parent. mSubBinding stays null until this runs, and onGetOptions and
        // onSelOption depend on it.
        mSubBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_ed_fill_word, null, false);
        return mSubBinding.getRoot();
    }

    @Override
    public void onFinishAllWord(ArrayList<Integer> errIdList, int totalCount) {
        TestRetActivity.start(this, EnPageType.FILL_WORD, errIdList, totalCount);
        finish();
    }

    @Override
    protected FillWordPresenter createPresenter() {
        Intent intent = getIntent();
        // A missing "type" extra means a normal test. A missing "data" extra comes back as null.
        boolean isSteadyErr = intent.getBooleanExtra("type", false);
        ArrayList<Integer> data = intent.getIntegerArrayListExtra("data");
        return new FillWordPresenter(isSteadyErr, data);
    }

    @Override
    public void onGetOptions(EnWord word, String rightChar, List<String> charaList) {
        // String.replace swaps every occurrence of the chunk. For example, "banana" with the chunk
        // "na" shows as "ba__".
        mSubBinding.tvWord.setText(word.word_name.replace(rightChar, "_"));
        mAdapter.setRightChar(rightChar);
        // Clearing the selection before loading the new options keeps the last answer's highlight
        // from carrying into the next question.
        mAdapter.setSelectedChar(null);
        mAdapter.setNewInstance(charaList);
        showQuesView();
    }

    @Override
    public void onSelOption(boolean isRight, String showWordName) {
        String title = isRight ? getString(R.string.ed_answer_right) : getString(R.string.ed_answer_err);
        mSubBinding.tvWord.setText(showWordName);
        // The 1000 ms delay keeps the completed word visible before the explanation covers it.
        mDataBinding.flContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                showExplain(title, false);
            }
        }, 1000);
    }

    @Override
    protected IView getIView() {
        return this;
    }
}

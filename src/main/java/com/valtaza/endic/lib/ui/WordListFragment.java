/*
 * Shows one category of English words, such as all, learned, wrong or starred, in a list with a
 * count and an empty-state image. The list type is fixed at creation and handed to both the
 * presenter and the adapter. The adapter fills the rows, while the presenter, called from
 * initData, reports the count back through onGetWordsNum. Row taps pronounce a word, toggle its
 * meaning row or open the explain screen, and that screen's result can drop a word from a starred
 * list. clearAllData asks for confirmation, then lets the presenter wipe the category and reset
 * the view.
 */
package com.valtaza.endic.lib.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.FragmentEdWordListBinding;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.ui.adapter.WordListAdapter;
import com.valtaza.endic.lib.ui.constant.WordListType;

import stark.common.basic.base.BaseMvpFragment;
import stark.common.basic.base.IView;
import stark.common.basic.utils.DialogUtil;

public class WordListFragment extends BaseMvpFragment<WordListPresenter, FragmentEdWordListBinding> implements
    WordListView {

    /**
     * Request code for the explain screen; onActivityResult reacts only to results that carry it.
     */
    private static final int REQ_LISTEN_STAR = 1;

    /**
     * Stays ALL until newInstance or onCreate sets it. It is read by createPresenter, initView,
     * onActivityResult and getContent.
     */
    private WordListType mListType = WordListType.ALL;
    private String title;

    /**
     * Set at the end of initView and null before that, which is why clearAllData and
     * onActivityResult check it.
     */
    private WordListAdapter mAdapter;

    /**
     * Type and title are set on the instance and kept in the arguments bundle, from which onCreate
     * reads them back when the system recreates the fragment. createPresenter and initView both
     * read mListType, so it must be set before the fragment is shown.
     */
    public static WordListFragment newInstance(WordListType type, String title) {
        WordListFragment fragment = new WordListFragment();
        fragment.title = title;
        fragment.mListType = type;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Overwrites the values newInstance put on the fields; without arguments the ALL
            // default stays.
            mListType = (WordListType) getArguments().getSerializable("type");
            title = getArguments().getString("title");
        }
    }

    public String getTitle() {
        return title;
    }

    public WordListType getListType() {
        return mListType;
    }

    @Override
    protected WordListPresenter createPresenter() {
        // The presenter keeps its own copy of the type, so a later change to mListType would not
        // reach it.
        return new WordListPresenter(mListType);
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_ed_word_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mDataBinding.rvWord.setLayoutManager(layoutManager);
        mDataBinding.rvWord.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Leaves a 10 dp gap under every row, converted to pixels for the device density.
                outRect.set(0, 0, 0, SizeUtils.dp2px(10));
            }
        });
        WordListAdapter listAdapter = new WordListAdapter(mListType);
        // Only these three child views raise onItemChildClick; taps elsewhere on a row do not
        // reach this listener.
        listAdapter.addChildClickViewIds(R.id.tvWord, R.id.flMean, R.id.ivShow);
        listAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                EnWord item = listAdapter.getItem(position);
                int id = view.getId();
                if (id == R.id.tvWord) {
                    Pronouncer.getInstance().playByEn(item.word_name);
                } else if (id == R.id.flMean) {
                    // Flips the row's selected flag and redraws only that row, so its layout can
                    // reflect the new flag.
                    item.setSelected(!item.isSelected());
                    adapter.notifyItemChanged(position);
                } else if (id == R.id.ivShow) {
                    // Started through the fragment with REQ_LISTEN_STAR, so the result comes back
                    // to this fragment's onActivityResult.
                    LookExplainActivity.start(WordListFragment.this, item, REQ_LISTEN_STAR);
                }
            }
        });
        mAdapter = listAdapter;
        // The adapter is asked for its first page before it is attached; the word count is fetched
        // separately by the presenter in initData.
        mAdapter.reqFirstPageData(null);
        mDataBinding.rvWord.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Runs after initView. The presenter answers at once through onGetWordsNum.
        mPresenter.getWordsNum();
    }

    @Override
    public void onGetWordsNum(int num, WordListType listType) {
        mDataBinding.tvCount.setText(getString(R.string.ed_word_count_fmt, num));
        // Only num matters here: a count of 0 shows the no-data image, and any positive count
        // hides it.
        mDataBinding.ivNoData.setVisibility(num > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDataCleared() {
        // Empties the list after the presenter has cleared the stored data.
        mAdapter.setNewInstance(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_LISTEN_STAR) {
                if (data == null) return;
                EnWord word = (EnWord) data.getSerializableExtra("data");
                if (word == null) return;
                // Only a starred list drops the returned word, then recounts from what the adapter
                // still holds. For example, 5 starred rows become 4 and the label shows 4, with no
                // new query.
                if (mListType == WordListType.STARED) {
                    if (mAdapter != null) {
                        mAdapter.remove(word);
                        onGetWordsNum(mAdapter.getRealDataCount(), mListType);
                    }
                }
            }
        }
    }

    public void clearAllData() {
        // Nothing to clear: no dialog appears when the list is not built yet or holds no rows.
        if (mAdapter == null || mAdapter.getRealDataCount() == 0) return;

        String btnTxtCancel = getString(com.valtaza.common.res.R.string.cancel);
        String btnTxtConfirm = getString(com.valtaza.common.res.R.string.confirm);
        OnConfirmListener confirmListener = new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Runs only on confirm. The presenter then resets the count and empties the list
                // for the types it can clear.
                mPresenter.clearAllDataByType();
            }
        };
        // Passes the title, the category message, the cancel and confirm labels and the confirm
        // action; no cancel listener is given.
        DialogUtil.asConfirm(getContext(), getString(R.string.ed_tip), getContent(), btnTxtCancel, btnTxtConfirm, confirmListener, null, false);
    }

    private String getContent() {
        // The learned-words text is the default, so every type other than STARED and ERR, ALL
        // included, gets it.
        String content = getString(R.string.ed_clear_all_learned);
        switch (mListType) {
            case STARED:
                content = getString(R.string.ed_clear_all_stared);
                break;
            case ERR:
                content = getString(R.string.ed_clear_all_err);
                break;
        }
        return content;
    }

    @Override
    protected IView getIView() {
        return this;
    }
}

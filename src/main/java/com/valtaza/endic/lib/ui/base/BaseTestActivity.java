/*
 * Hosts a word test screen that switches between two panels: a question panel, which subclasses
 * fill through getQuesView and initRvOption, and an answer panel showing the current word's
 * spelling, phonetics, meanings and star state. The presenter drives the screen: initData asks it
 * for the first word, and its callbacks update the counter, the answer panel and the star icon.
 * Clicks on the answer panel go back to the presenter. isShowLookAnswer makes Back return to the
 * question panel instead of closing the page.
 */
package com.valtaza.endic.lib.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.ActivityEdBaseTestBinding;
import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.model.util.EnDicUtil;

import stark.common.basic.base.BaseMvpActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public abstract class BaseTestActivity<P extends BaseTestPresenter>
    extends BaseMvpActivity<P, ActivityEdBaseTestBinding> implements IBaseTestView {

    /**
     * This is true only while the answer panel was opened with showLookAnswer set, and Back then
     * closes the panel rather than the page.
     */
    private boolean isShowLookAnswer = false;

    protected abstract String getPageTitle();

    protected abstract View getQuesView();

    protected abstract void initRvOption(RecyclerView rv);

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ed_base_test;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
        initTopTitle();
        initQues();
        initAnswer();
    }

    @Override
    protected void initData() {
        mPresenter.getFirstWord();
    }

    @Override
    public void onBackPressed() {
        if (isShowLookAnswer) {
            showQuesView();
        } else {
            super.onBackPressed();
        }
    }

    private void initTopTitle() {
        mDataBinding.incTitle.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.incTitle.tvTitle.setText(getPageTitle());
    }

    private void initQues() {
        mDataBinding.tvLookAnswer.setOnClickListener(this);
        // The subclass's question view is added here once, so getQuesView must return a view that
        // has no parent yet.
        mDataBinding.flContainer.addView(getQuesView());
        initRvOption(mDataBinding.rvOption);
    }

    private void initAnswer() {
        mDataBinding.incLookAnswer.llPhEn.setOnClickListener(this);
        mDataBinding.incLookAnswer.llPhAm.setOnClickListener(this);
        mDataBinding.incLookAnswer.tvNext.setOnClickListener(this);
        mDataBinding.incLookAnswer.ivStar.setOnClickListener(this);
    }

    @Override
    protected void onClickCallback(View view) {
        // Views are matched by identity against the binding's fields, and clicks from any other
        // view take no action here.
        if (view == mDataBinding.tvLookAnswer) {
            clickLookAnswer();
        } else if (view == mDataBinding.incLookAnswer.llPhEn) {
            mPresenter.playByEn();
        } else if (view == mDataBinding.incLookAnswer.llPhAm) {
            mPresenter.playByAm();
        } else if (view == mDataBinding.incLookAnswer.tvNext) {
            mPresenter.next();
        } else if (view == mDataBinding.incLookAnswer.ivStar) {
            mPresenter.clickStar();
        }
    }

    @Override
    public void onGetNextWord(EnWord enWord) {
        // The answer panel is filled for each new word even while it is hidden, so looking up the
        // answer only switches which panel is visible.
        mDataBinding.incLookAnswer.tvWord.setText(enWord.word_name);
        mDataBinding.incLookAnswer.tvPhEn.setText(EnDicUtil.getWordPhEn(enWord));
        mDataBinding.incLookAnswer.tvPhAm.setText(EnDicUtil.getWordPhAm(enWord));
        mDataBinding.incLookAnswer.tvMean.setText(EnDicUtil.getMeanStr(enWord.getMeanList(), "\n"));
    }

    @Override
    public void onUpdateNum(int curWordPos, int totalCount) {
        // Shows a position such as 3/20 for the third of twenty words.
        mDataBinding.tvNum.setText(curWordPos + "/" + totalCount);
    }

    @Override
    public void onWordStarOrNot(boolean star) {
        mDataBinding.incLookAnswer.ivStar
            .setImageResource(star ? R.drawable.ic_ed_star_s : R.drawable.ic_ed_star_n);
    }

    protected void clickLookAnswer() {
        showExplain(getString(R.string.ed_look_answer), true);
    }

    /**
     * Hides the question panel and changes the page title. Passing false lets Back close the page
     * while the explanation is showing.
     */
    protected void showExplain(String title, boolean showLookAnswer) {
        mDataBinding.incLookAnswer.getRoot().setVisibility(View.VISIBLE);
        mDataBinding.llQues.setVisibility(View.GONE);
        mDataBinding.incTitle.tvTitle.setText(title);
        isShowLookAnswer = showLookAnswer;
    }

    protected void showQuesView() {
        mDataBinding.incLookAnswer.getRoot().setVisibility(View.GONE);
        mDataBinding.llQues.setVisibility(View.VISIBLE);
        mDataBinding.incTitle.tvTitle.setText(getPageTitle());
        isShowLookAnswer = false;
    }

}

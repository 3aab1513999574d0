/*
 * Shows a test's result from three intent extras and can restart the same kind of test on just the
 * wrong words. start() packs the test kind, the wrong word ids and the total question count.
 * initData reads them back, derives the right count as total minus wrong, and hides retest when
 * nothing was wrong. A retest click opens the test activity chosen by the kind, then closes this
 * page.
 */
package com.valtaza.endic.lib.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.ActivityEdRetBinding;
import com.valtaza.endic.lib.ui.constant.EnPageType;

import java.util.ArrayList;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.IntentUtil;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Result of a test: how many answers were right and wrong. The wrong words can be tested again in
 * the same kind of test; back home closes the page.
 */
public class TestRetActivity extends BaseNoModelActivity<ActivityEdRetBinding> {

    private EnPageType mPageType;
    private ArrayList<Integer> mErrIdList;

    /**
     * The keys "type", "data" and "total" must match the reads in initData. A null errIds counts
     * as zero wrong.
     */
    public static void start(Context context, EnPageType type, ArrayList<Integer> errIds, int totalCount) {
        Intent intent = IntentUtil.getIntent(context, TestRetActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("data", errIds);
        intent.putExtra("total", totalCount);
        context.startActivity(intent);
    }

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ed_ret;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
        mDataBinding.tvBackHome.setOnClickListener(this);
        mDataBinding.incRet.tvRetest.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        mPageType = (EnPageType) intent.getSerializableExtra("type");
        mErrIdList = intent.getIntegerArrayListExtra("data");
        // A missing total reads as 0, which the max below turns into 0 right.
        int total = intent.getIntExtra("total", 0);
        // E.g. total 20 with 3 wrong ids shows 17 right and 3 wrong.
        int errCount = mErrIdList == null ? 0 : mErrIdList.size();
        // The wrong ids are distinct words, so the right count is never below 0.
        mDataBinding.incRet.tvRightNum.setText(getString(R.string.ed_ret_right_fmt, Math.max(total - errCount, 0)));
        mDataBinding.incRet.tvErrNum.setText(getString(R.string.ed_ret_err_fmt, errCount));
        // Nothing to test again when every answer was right.
        mDataBinding.incRet.tvRetest.setVisibility(errCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.tvBackHome) {
            finish();
        } else if (v == mDataBinding.incRet.tvRetest) {
            // The next test is started before finish(), so this result page leaves the stack once
            // it opens.
            retest();
            finish();
        }
    }

    private void retest() {
        // Only these four kinds start a retest, each getting true and the wrong ids. Any other
        // kind starts nothing, and the page still closes.
        switch (mPageType) {
            case LEARN_WORD:
                LearnWordActivity.start(this, true, mErrIdList);
                break;
            case ZW_SEL_WORD:
                ZwSelWordActivity.start(this, true, mErrIdList);
                break;
            case LISTEN_TEST:
                ListenTestActivity.start(this, true, mErrIdList);
                break;
            case FILL_WORD:
                FillWordActivity.start(this, true, mErrIdList);
                break;
        }
    }
}

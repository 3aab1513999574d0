/*
 * Hosts the starred-word list under a title bar. onCreate sets dark status-bar text and returns
 * the layout. initView then wires the back icon, shows the title and adds the list fragment.
 */
package com.valtaza.endic.lib.ui;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.ActivityEdStarBinding;
import com.valtaza.endic.lib.ui.constant.WordListType;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

/**
 * The starred words: one WordListFragment of STARED in flContainer.
 */
public class StaredWordActivity extends BaseNoModelActivity<ActivityEdStarBinding> {

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ed_star;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
        mDataBinding.incTitle.ivBack.setOnClickListener(view -> onBackPressed());
        String title = getString(R.string.ed_list_stared);
        mDataBinding.incTitle.tvTitle.setText(title);
        // The title is read once and used both in the bar and as the fragment's argument, so the
        // two always match.
        FragmentUtils.add(getSupportFragmentManager(), WordListFragment.newInstance(WordListType.STARED, title),
                R.id.flContainer);
    }

    @Override
    protected void initData() {

    }
}

/*
 * Builds the daily word screen. It sets the status bar text color, wires the included title bar's
 * back icon to the normal back behavior and sets the title. It then adds a RememberWordFragment
 * into the flContainer view.
 */
package com.valtaza.endic.lib.ui;

import com.blankj.utilcode.util.FragmentUtils;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.ActivityEdRememberWordBinding;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

public class RememberWordActivity extends BaseNoModelActivity<ActivityEdRememberWordBinding> {

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ed_remember_word;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
        mDataBinding.incTitle.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.incTitle.tvTitle.setText(R.string.ed_remember_word_everyday);
        // The fragment supplies the screen's content. This activity provides only the title bar
        // and the container it is placed in.
        FragmentUtils.add(getSupportFragmentManager(), new RememberWordFragment(), R.id.flContainer);
    }

    @Override
    protected void initData() {

    }
}

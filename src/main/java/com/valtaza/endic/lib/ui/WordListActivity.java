/*
 * initView builds the screen in a fixed order. It adds the clear button first so that mTvClear
 * exists, then creates one fragment per WordListType and hands mFragments to the pager adapter,
 * the tab strip and a page listener. mFragments is shared by the adapter, the listener and
 * onClickCallback, so pager position i is always fragment i. showTab runs once for page 0 at the
 * end of initView, and again on each later page selection.
 */
package com.valtaza.endic.lib.ui;

import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.ActivityEdWordListBinding;
import com.valtaza.endic.lib.ui.adapter.WordListAdapter;
import com.valtaza.endic.lib.ui.constant.WordListType;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.StatusBarUtils;

/**
 * Word lists in tabs, one WordListFragment per WordListType. "Clear" in the title bar clears the
 * list of the tab shown; it is offered only on the tabs that can be cleared. A tab reloads its
 * words and count each time it becomes the shown tab.
 */
public class WordListActivity extends BaseNoModelActivity<ActivityEdWordListBinding> {

    /**
     * Filled once in initView, in WordListType declaration order; its index is the pager position.
     */
    private final List<WordListFragment> mFragments = new ArrayList<>();
    /**
     * Created by addClearButton and read by showTab, so addClearButton has to run before the first
     * showTab call.
     */
    private TextView mTvClear;

    @Override
    protected int onCreate() {
        StatusBarUtils.setSystemStatusTextColor(true, this);
        return R.layout.activity_ed_word_list;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rlEv1Container);
        mDataBinding.incTitle.ivBack.setOnClickListener(view -> onBackPressed());
        mDataBinding.incTitle.tvTitle.setText(R.string.ed_word_list);
        addClearButton();

        // Titles pair with WordListType.values() by index, so types[4] gets ed_list_stared. An
        // enum with more constants than this array has entries would throw
        // ArrayIndexOutOfBoundsException in the loop below.
        int[] titleIds = {R.string.ed_list_all, R.string.ed_list_have_learned, R.string.ed_list_no_learned,
                R.string.ed_list_err, R.string.ed_list_stared};
        WordListType[] types = WordListType.values();
        for (int i = 0; i < types.length; i++) {
            mFragments.add(WordListFragment.newInstance(types[i], getString(titleIds[i])));
        }
        // Keeps every page's view alive, so a page is not rebuilt when it comes back into view,
        // and showTab has to reload it itself.
        mDataBinding.viewPager.setOffscreenPageLimit(mFragments.size());
        mDataBinding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mFragments.get(position).getTitle();
            }
        });
        mDataBinding.tabLayout.setupWithViewPager(mDataBinding.viewPager);
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(mFragments.get(position));
            }
        });
        // ViewPager does not call onPageSelected for the page shown first, so page 0 is handled
        // here by hand.
        showTab(mFragments.get(0));
    }

    private void showTab(WordListFragment fragment) {
        WordListType type = fragment.getListType();
        // Clear is hidden for ALL and NO_LEARNED and shown for the other types.
        mTvClear.setVisibility(type == WordListType.ALL || type == WordListType.NO_LEARNED ? View.GONE : View.VISIBLE);
        // All pages stay alive, so a page loaded earlier is reloaded when it is shown.
        if (fragment.getView() == null) return;
        // The cast assumes rvWord's adapter is a WordListAdapter; reqFirstPageData(null) reloads
        // the list from its first page before the fragment's initData runs.
        RecyclerView rvWord = fragment.getView().findViewById(R.id.rvWord);
        ((WordListAdapter) rvWord.getAdapter()).reqFirstPageData(null);
        fragment.initData();
    }

    /**
     * The title bar has no clear button of its own, so one is added at its right end.
     */
    private void addClearButton() {
        TextView tvClear = new TextView(this);
        mTvClear = tvClear;
        tvClear.setId(R.id.tvClear);
        tvClear.setText(R.string.ed_clear);
        tvClear.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels for the screen density, applied left and right.
        int padding = SizeUtils.dp2px(16);
        tvClear.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // Full title-bar height at its end edge, which is the right side in left-to-right layouts;
        // the cast below assumes the title root is a RelativeLayout.
        lp.addRule(RelativeLayout.ALIGN_PARENT_END);
        ((RelativeLayout) mDataBinding.incTitle.getRoot()).addView(tvClear, lp);
        tvClear.setOnClickListener(this);
    }

    @Override
    protected void onClickCallback(View v) {
        if (v.getId() == R.id.tvClear) {
            // Clears the page the pager shows at the moment of the click.
            mFragments.get(mDataBinding.viewPager.getCurrentItem()).clearAllData();
        }
    }

    @Override
    protected void initData() {

    }
}

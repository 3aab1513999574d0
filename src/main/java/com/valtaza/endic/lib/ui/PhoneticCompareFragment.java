/*
 * Shows two two-column grids of phonetic comparison pairs, one filled with the vowel pairs and one
 * with the consonant pairs, and opens a detail screen for the pair the user taps. Both adapters
 * register this fragment as their click listener, so one callback serves both grids. The callback
 * reads the tapped item from whichever adapter fired and passes it to the comparison detail
 * activity.
 */
package com.valtaza.endic.lib.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticCompareBinding;
import com.valtaza.endic.lib.model.PhoneticProvider;
import com.valtaza.endic.lib.model.bean.PhoneticCompare;
import com.valtaza.endic.lib.ui.adapter.PhoneticCompareAdapter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PhoneticCompareFragment extends BaseNoModelFragment<FragmentEdPhoneticCompareBinding> {

    @Override
    protected int onCreate() {
        return R.layout.fragment_ed_phonetic_compare;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);

        GridLayoutManager vowelLayoutManager = new GridLayoutManager(getContext(), 2);
        mDataBinding.rvVowel.setLayoutManager(vowelLayoutManager);
        PhoneticCompareAdapter vowelCompareAdapter = new PhoneticCompareAdapter(2);
        vowelCompareAdapter.setOnItemClickListener(this);
        // setNewInstance replaces the adapter's whole data list with the provider's vowel pairs.
        // The consonant grid below is built the same way.
        vowelCompareAdapter.setNewInstance(PhoneticProvider.getVowelCompares());
        mDataBinding.rvVowel.setAdapter(vowelCompareAdapter);

        GridLayoutManager consonantLayoutManager = new GridLayoutManager(getContext(), 2);
        mDataBinding.rvConsonant.setLayoutManager(consonantLayoutManager);
        PhoneticCompareAdapter consonantCompareAdapter = new PhoneticCompareAdapter(2);
        consonantCompareAdapter.setOnItemClickListener(this);
        consonantCompareAdapter.setNewInstance(PhoneticProvider.getConsonantCompares());
        mDataBinding.rvConsonant.setAdapter(consonantCompareAdapter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The cast holds for either grid because both adapters are filled with PhoneticCompare
        // items from the provider.
        PhoneticCompare phoneticCompare = (PhoneticCompare) adapter.getItem(position);
        PhoneticCompareDetailActivity.start(getContext(), phoneticCompare);
    }

}

/*
 * Lists phonetic categories vertically from PhoneticProvider and sends item clicks to the phonetic
 * detail screen. The click callback acts only when the adapter that fired is a PhoneticAdapter.
 * That adapter's items are phonetic strings, which go straight to PhoneticDetailActivity.
 */
package com.valtaza.endic.lib.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticListBinding;
import com.valtaza.endic.lib.model.PhoneticProvider;
import com.valtaza.endic.lib.ui.adapter.PhoneticAdapter;
import com.valtaza.endic.lib.ui.adapter.PhoneticCategoryAdapter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;

public class PhoneticListFragment extends BaseNoModelFragment<FragmentEdPhoneticListBinding> {

    @Override
    protected int onCreate() {
        return R.layout.fragment_ed_phonetic_list;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);

        LinearLayoutManager categoryLayoutManager = new LinearLayoutManager(getContext());
        mDataBinding.rvCategory.setLayoutManager(categoryLayoutManager);
        PhoneticCategoryAdapter categoryAdapter = new PhoneticCategoryAdapter();
        categoryAdapter.setOnItemClickListener(this);
        // setNewInstance replaces any existing data with the provider's category list, and this
        // fragment receives the item clicks.
        categoryAdapter.setNewInstance(PhoneticProvider.getPhoneticCategories());
        mDataBinding.rvCategory.setAdapter(categoryAdapter);


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The type check makes clicks reported by other adapter types do nothing. A
        // PhoneticAdapter item is the phonetic key the detail screen expects under its "data"
        // extra.
        if (adapter instanceof PhoneticAdapter) {
            PhoneticAdapter phoneticAdapter = (PhoneticAdapter) adapter;
            String item = phoneticAdapter.getItem(position);
            PhoneticDetailActivity.start(getContext(), item);
        }
    }
}

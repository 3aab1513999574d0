/*
 * Lists phonetic categories in one column, each row holding a title, a subtitle and its own
 * four-column grid of symbols. Every bind builds a fresh PhoneticAdapter for that grid and hands
 * it this adapter's item click listener, so a tap on a symbol reaches the listener set on the
 * outer list.
 */
package com.valtaza.endic.lib.ui.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.PhoneticCategory;

import java.util.Arrays;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PhoneticCategoryAdapter extends StkProviderMultiAdapter<PhoneticCategory> {

    public PhoneticCategoryAdapter() {
        super(1);
        addItemProvider(new CategoryItemProvider());
    }

    class CategoryItemProvider extends BaseItemProvider<PhoneticCategory> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_phonetic_category;
        }

        @Override
        public void convert(BaseViewHolder helper, PhoneticCategory category) {
            // Example: types A, B and C give the title "A | B" and the subtitle "(C)".
            String titleStr = category.firstType + " | " + category.secondType;
            String subTitleStr = "(" + category.thirdType + ")";
            helper.setText(R.id.tvTitle, titleStr);
            helper.setText(R.id.tvSubTitle, subTitleStr);

            RecyclerView rv = helper.getView(R.id.rvPhonetic);
            int spanCount = 4;
            rv.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            PhoneticAdapter adapter = new PhoneticAdapter(spanCount);
            // The listener is read at bind time, so it must be set before rows bind; a tap then
            // reports the nested adapter and the position within this category's symbols.
            adapter.setOnItemClickListener(PhoneticCategoryAdapter.this.getOnItemClickListener());
            adapter.setNewInstance(Arrays.asList(category.phoneticTitles));
            rv.setAdapter(adapter);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }


}

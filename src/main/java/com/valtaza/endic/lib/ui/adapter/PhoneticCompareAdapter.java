/*
 * Shows pairs of phonetics side by side, each row putting the titles of both phonetics of a
 * PhoneticCompare in square brackets.
 */
package com.valtaza.endic.lib.ui.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.bean.PhoneticCompare;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PhoneticCompareAdapter extends StkProviderMultiAdapter<PhoneticCompare> {

    public PhoneticCompareAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new PhoneticCompareItemProvider());
    }

    class PhoneticCompareItemProvider extends BaseItemProvider<PhoneticCompare> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_phonetic_compare;
        }

        @Override
        public void convert(BaseViewHolder helper, PhoneticCompare compare) {
            // Both sides are formatted the same way, so a pair titled x and y reads [x] and [y].
            String phonetic1Str = "[" + compare.phonetic1.title + "]";
            helper.setText(R.id.tvPhonetic1, phonetic1Str);

            String phonetic2Str = "[" + compare.phonetic2.title + "]";
            helper.setText(R.id.tvPhonetic2, phonetic2Str);
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

}

/*
 * Shows a grid of phonetic symbols, each wrapped in square brackets, as the nested list built
 * inside each category row.
 */
package com.valtaza.endic.lib.ui.adapter;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.endic.lib.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class PhoneticAdapter extends StkProviderMultiAdapter<String> {

    public PhoneticAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new PhoneticItemProvider());
    }

    class PhoneticItemProvider extends BaseItemProvider<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_phonetic;
        }

        @Override
        public void convert(BaseViewHolder helper, String phonetic) {
            // Only the text is set here; taps go to whatever item click listener the owner
            // assigns.
            helper.setText(R.id.tvTitle, "[" + phonetic + "]");
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

}

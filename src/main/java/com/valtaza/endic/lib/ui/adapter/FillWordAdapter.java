/*
 * Shows a grid of single-character options for a fill-in quiz and marks the chosen one as right or
 * wrong. The caller stores the expected and the chosen character here, and each bind compares the
 * item's string with both, so the setters alone change nothing on screen until the list is
 * redrawn.
 */
package com.valtaza.endic.lib.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.endic.lib.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.ResUtil;

public class FillWordAdapter extends StkProviderMultiAdapter<String> {

    /**
     * Expected answer; while it is null, any selected option is drawn as wrong.
     */
    private String rightChar;
    /**
     * Character the user picked; null leaves every cell in the normal state.
     */
    private String selectedChar;

    public FillWordAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new ItemProvider());
    }

    public void setRightChar(String rightChar) {
        this.rightChar = rightChar;
    }

    public void setSelectedChar(String selectedChar) {
        this.selectedChar = selectedChar;
    }

    class ItemProvider extends BaseItemProvider<String> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_fill_word;
        }

        @Override
        public void convert(BaseViewHolder helper, String str) {
            // Matched by string value, so if the grid holds the same character twice, both cells
            // are marked.
            boolean isSelect = str.equals(selectedChar);

            TextView tvWord = helper.getView(R.id.tvWord);
            tvWord.setText(str);
            tvWord.setSelected(isSelect);

            final View rlContainer = helper.getView(R.id.rlContainer);
            final ImageView ivRet = helper.getView(R.id.ivRet);
            if (isSelect) {
                ivRet.setVisibility(View.VISIBLE);
                // Example: selected "a" with right "a" gets the right colour and icon, while
                // selected "b" gets the error colour and icon.
                if (selectedChar.equals(rightChar)) {
                    rlContainer.setBackgroundColor(ResUtil.color(R.color.ed_option_right));
                    ivRet.setImageResource(R.drawable.ic_ed_right);
                } else {
                    rlContainer.setBackgroundColor(ResUtil.color(R.color.ed_option_err));
                    ivRet.setImageResource(R.drawable.ic_ed_err);
                }
            } else {
                rlContainer.setBackgroundColor(ResUtil.color(R.color.ed_option_normal));
                ivRet.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

}

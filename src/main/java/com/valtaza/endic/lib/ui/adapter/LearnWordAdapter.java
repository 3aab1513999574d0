/*
 * Lists candidate meanings as a one-column quiz, one row per EnWord. The selection lives on each
 * word's own flag and the expected word is held here, so each bind colours a selected row as right
 * when it equals that word and as wrong otherwise.
 */
package com.valtaza.endic.lib.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.bean.EnWord;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.ResUtil;

public class LearnWordAdapter extends StkProviderMultiAdapter<EnWord> {

    /**
     * Compared with equals, so a different instance equal to the answer still counts as right;
     * null makes every selected row wrong.
     */
    private EnWord rightWord;

    public LearnWordAdapter() {
        super(1);
        addItemProvider(new ItemProvider());
    }

    public void setRightWord(EnWord rightWord) {
        this.rightWord = rightWord;
    }

    class ItemProvider extends BaseItemProvider<EnWord> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_learn_word;
        }

        @Override
        public void convert(BaseViewHolder helper, EnWord word) {
            TextView tvMean = helper.getView(R.id.tvMean);
            EnWord.Mean firstMean = word.getFirstMean();
            // A word with no first meaning shows an empty row instead of failing.
            tvMean.setText(firstMean != null ? firstMean.getMeanStr() : "");
            tvMean.setSelected(word.isSelected());

            ImageView ivRet = helper.getView(R.id.ivRet);
            if (word.isSelected()) {
                ivRet.setVisibility(View.VISIBLE);
                if (word.equals(rightWord)) {
                    helper.itemView.setBackgroundColor(ResUtil.color(R.color.ed_option_right));
                    ivRet.setImageResource(R.drawable.ic_ed_right);
                } else {
                    helper.itemView.setBackgroundColor(ResUtil.color(R.color.ed_option_err));
                    ivRet.setImageResource(R.drawable.ic_ed_err);
                }
            } else {
                helper.itemView.setBackgroundColor(ResUtil.color(R.color.ed_option_normal));
                // INVISIBLE rather than GONE keeps the icon's space, so the meaning text does not
                // shift when a row is picked.
                ivRet.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

}

/*
 * Shows candidate English words as a one-column quiz and marks the picked one as right or wrong.
 * Each EnWord carries its own selected flag and the expected word is held here; a selected row is
 * coloured right when it equals that word and wrong otherwise, and unselected rows stay normal.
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

public class ZwSelWordAdapter extends StkProviderMultiAdapter<EnWord> {

    /**
     * Expected answer, compared with equals; setting it does not redraw, so rows change only on
     * their next bind.
     */
    private EnWord rightWord;

    public ZwSelWordAdapter() {
        super(1);
        addItemProvider(new ItemProvider());
    }

    public void setRightWord(EnWord rightWord) {
        this.rightWord = rightWord;
    }

    class ItemProvider extends BaseItemProvider<EnWord> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_zw_sel_word;
        }

        @Override
        public void convert(BaseViewHolder helper, EnWord enWord) {
            TextView tvWord = helper.getView(R.id.tvWord);
            tvWord.setText(enWord.word_name);
            tvWord.setSelected(enWord.isSelected());

            ImageView ivRet = helper.getView(R.id.ivRet);
            if (enWord.isSelected()) {
                ivRet.setVisibility(View.VISIBLE);
                if (enWord.equals(rightWord)) {
                    helper.itemView.setBackgroundColor(ResUtil.color(R.color.ed_option_right));
                    ivRet.setImageResource(R.drawable.ic_ed_right);
                } else {
                    helper.itemView.setBackgroundColor(ResUtil.color(R.color.ed_option_err));
                    ivRet.setImageResource(R.drawable.ic_ed_err);
                }
            } else {
                helper.itemView.setBackgroundColor(ResUtil.color(R.color.ed_option_normal));
                // GONE removes the result icon from the layout for unselected rows, rather than
                // only hiding it.
                ivRet.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

}

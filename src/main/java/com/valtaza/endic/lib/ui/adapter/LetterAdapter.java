/*
 * Shows letters in a grid, each with its image and bracketed phonetic, and animates the voice icon
 * of the letter being played. The playing letter is tracked here and its selected flag is kept in
 * step with it, and setPlayingLetter moves that flag and redraws the whole list.
 */
package com.valtaza.endic.lib.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.bean.Letter;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public class LetterAdapter extends StkProviderMultiAdapter<Letter> {

    private Letter playingLetter;

    public LetterAdapter(int spanCount) {
        super(spanCount);
        addItemProvider(new LetterItemProvider());
    }

    /**
     * Clears the old letter's flag before setting the new one, so letters passed here are marked
     * one at a time; passing the same letter again leaves it selected, and null stops every
     * animation.
     */
    public void setPlayingLetter(Letter newLetter) {
        if (playingLetter != null) {
            playingLetter.setSelected(false);
        }
        playingLetter = newLetter;
        if (playingLetter != null) {
            playingLetter.setSelected(true);
        }
        notifyDataSetChanged();
    }

    class LetterItemProvider extends BaseItemProvider<Letter> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_letter;
        }

        @Override
        public void convert(BaseViewHolder helper, Letter letter) {
            ImageView ivLetter = helper.getView(R.id.ivLetter);
            ivLetter.setImageResource(letter.imgId);

            TextView tvPhonetic = helper.getView(R.id.tvPhonetic);
            // Wraps the phonetic in square brackets, so x is shown as [x].
            tvPhonetic.setText("[" + letter.phonetic + "]");
            tvPhonetic.setSelected(letter.isSelected());

            ImageView ivVoice = helper.getView(R.id.ivVoice);
            // The selected letter shows the animated playing GIF and all others get the still
            // voice icon.
            if (letter.isSelected()) {
                Glide.with(ivVoice).asGif().load(R.drawable.ic_ed_playing).into(ivVoice);
            } else {
                // A GIF load still pending for this view is cancelled, so it cannot land later.
                Glide.with(ivVoice).clear(ivVoice);
                ivVoice.setImageResource(R.drawable.ic_ed_voice);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

}

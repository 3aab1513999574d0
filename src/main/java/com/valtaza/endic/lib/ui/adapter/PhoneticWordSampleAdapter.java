/*
 * Lists sample words for a phonetic in one column, each with styled word text, phonetic,
 * translation and a voice icon. The sample being played is remembered here and each bind animates
 * the icon of the row equal to it, so playback is shown by calling setPlayingWord and cleared by
 * passing null.
 */
package com.valtaza.endic.lib.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.PhoneticProvider;
import com.valtaza.endic.lib.model.bean.PhoneticDetail.WordSample;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.utils.ResUtil;

public class PhoneticWordSampleAdapter extends StkProviderMultiAdapter<WordSample> {

    private WordSample playingWord;

    public PhoneticWordSampleAdapter() {
        super(1);
        addItemProvider(new SampleItemProvider());
    }

    public void setPlayingWord(WordSample newWord) {
        // Compares by reference, so passing the same object again skips the full redraw, while an
        // equal but distinct object still triggers one.
        if (playingWord != newWord) {
            playingWord = newWord;
            notifyDataSetChanged();
        }
    }

    class SampleItemProvider extends BaseItemProvider<WordSample> {

        @Override
        public int getLayoutId() {
            return R.layout.item_ed_phonetic_word;
        }

        @Override
        public void convert(BaseViewHolder helper, WordSample word) {
            TextView tvWord = helper.getView(R.id.tvWord);
            // PhoneticProvider builds the styled word text, given the orange colour resource.
            tvWord.setText(PhoneticProvider.getSpannableString(word, ResUtil.color(R.color.ed_phonetic_orange)));

            helper.setText(R.id.tvSound, word.phonetic);
            helper.setText(R.id.tvTranslate, word.trans);

            ImageView ivVoice = helper.getView(R.id.ivVoice);
            // Null means nothing is playing, so every row shows the still icon.
            if (playingWord != null && playingWord.equals(word)) {
                Glide.with(ivVoice).asGif().load(R.drawable.ic_ed_playing).into(ivVoice);
            } else {
                // A GIF load still pending for this view is cancelled, so it cannot land later.
                Glide.with(ivVoice).clear(ivVoice);
                ivVoice.setImageResource(R.drawable.ic_ed_voice_s);
            }
        }

        @Override
        public int getItemViewType() {
            return 1;
        }
    }

}

/*
 * Shows one phonetic symbol's detail (its bracketed title, an image, a description and a list of
 * sample words) and lets the user step to the previous or next symbol, play the symbol's sound and
 * play each sample word. The symbol key arrives in the arguments and is resolved through
 * PhoneticProvider. It is held in mCurShowPhonetic, which updateViewContent and the navigation
 * methods all read. Both audio players are fetched lazily on first use and get their listener
 * once. onDestroyView releases and nulls them, so playback after a new view starts fresh.
 */
package com.valtaza.endic.lib.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticDetailBinding;
import com.valtaza.endic.lib.model.EnAudioPlayer;
import com.valtaza.endic.lib.model.PhoneticProvider;
import com.valtaza.endic.lib.model.PhoneticSelector;
import com.valtaza.endic.lib.model.Pronouncer;
import com.valtaza.endic.lib.model.bean.PhoneticDetail;
import com.valtaza.endic.lib.ui.adapter.PhoneticWordSampleAdapter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.sound.SimpleAudioPlayer;
import stark.common.basic.utils.FastClickUtil;

public class PhoneticDetailFragment extends BaseNoModelFragment<FragmentEdPhoneticDetailBinding> {

    private EnAudioPlayer mAudioPlayer;
    private Pronouncer mPronouncer;
    private PhoneticWordSampleAdapter mWordSampleAdapter;

    /**
     * Key of the symbol on screen. previous and next replace it, and the pre and next button
     * states are computed from it.
     */
    private String mCurShowPhonetic;
    private PhoneticDetail mCurShowPhoneticDetail;
    /**
     * Word whose audio was last requested. The pronouncer listener is registered only once, so it
     * reads this field rather than a captured parameter to highlight the right row.
     */
    private PhoneticDetail.WordSample mPlayingWord;

    public static PhoneticDetailFragment newInstance(String curShowPhonetic) {
        PhoneticDetailFragment fragment = new PhoneticDetailFragment();
        Bundle args = new Bundle();
        args.putString("data", curShowPhonetic);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_ed_phonetic_detail;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);

        Bundle arguments = getArguments();
        // With no arguments or an empty key, the method returns before any listener or adapter is
        // set. The view then stays unbound and mWordSampleAdapter stays null.
        if (arguments == null) {
            return;
        }
        mCurShowPhonetic = arguments.getString("data");
        if (TextUtils.isEmpty(mCurShowPhonetic)) {
            return;
        }
        mCurShowPhoneticDetail = PhoneticProvider.getPhoneticDetail(mCurShowPhonetic);

        mDataBinding.ivVoice.setOnClickListener(this);
        mDataBinding.tvPre.setOnClickListener(this);
        mDataBinding.tvNext.setOnClickListener(this);
        LinearLayoutManager wordSampleLayoutManager = new LinearLayoutManager(getContext());
        mDataBinding.rvWord.setLayoutManager(wordSampleLayoutManager);
        mWordSampleAdapter = new PhoneticWordSampleAdapter();
        // Only taps on a row's voice icon reach onItemChildClick.
        mWordSampleAdapter.addChildClickViewIds(R.id.ivVoice);
        mWordSampleAdapter.setOnItemChildClickListener(this);
        mDataBinding.rvWord.setAdapter(mWordSampleAdapter);

        updateViewContent(mCurShowPhoneticDetail);
    }

    private void updateViewContent(PhoneticDetail phoneticDetail) {
        // Resets the scroll to the top, so switching symbols never leaves the new content scrolled
        // partway down.
        mDataBinding.scrollView.scrollTo(0, 0);
        // A title x is shown as "[x]".
        mDataBinding.tvPhonetic.setText("[" + phoneticDetail.title + "]");
        mDataBinding.ivSoundSkill.setImageBitmap(PhoneticProvider.getPhoneticImg(phoneticDetail.id));
        mDataBinding.tvSoundSkill.setText(phoneticDetail.desc);
        mWordSampleAdapter.setNewInstance(phoneticDetail.wordBeans);

        // These calls read the field, not the parameter, so callers must update mCurShowPhonetic
        // before calling. The buttons are disabled wherever the selector reports no neighbour.
        boolean hasPre = PhoneticSelector.getInstance().hasPre(mCurShowPhonetic);
        boolean hasNext = PhoneticSelector.getInstance().hasNext(mCurShowPhonetic);
        mDataBinding.tvPre.setEnabled(hasPre);
        mDataBinding.tvNext.setEnabled(hasNext);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing and nulling both players means the next play call fetches a fresh instance and
        // registers a listener again.
        stopPhoneticAudio();
        stopWordAudio();
    }

    @Override
    protected void onClickCallback(View view) {
        if (view == mDataBinding.ivVoice) {
            // Debounces only the voice icon, so quick repeated taps are dropped there. The pre and
            // next buttons are not throttled.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            playPhoneticAudio();
        } else if (view == mDataBinding.tvPre) {
            previous();
        } else if (view == mDataBinding.tvNext) {
            next();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        playWordAudio(mWordSampleAdapter.getItem(position));
    }

    /**
     * 播放音标音频
     */
    private void playPhoneticAudio() {
        if (mAudioPlayer == null) {
            mAudioPlayer = EnAudioPlayer.getInstance();
            // The listener is attached only when the player is first fetched. The isAdded guards
            // keep it from touching views after the fragment is detached.
            mAudioPlayer.setListener(new SimpleAudioPlayer.IListener() {
                @Override
                public void onPlayStart() {
                    if (!isAdded()) return;
                    Glide.with(mDataBinding.ivVoice)
                        .asGif()
                        .load(R.drawable.ic_ed_playing)
                        .into(mDataBinding.ivVoice);
                }

                @Override
                public void onPlayEnd() {
                    if (!isAdded()) return;
                    mDataBinding.ivVoice.setImageResource(R.drawable.ic_ed_voice_s);
                }

                @Override
                public void onPlayErr() {
                    // An error restores the idle icon the same way a normal end does.
                    onPlayEnd();
                }
            });
        }
        mAudioPlayer.playPhonetic(mCurShowPhoneticDetail.title);
    }

    private void stopPhoneticAudio() {
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
            mAudioPlayer = null;
        }
    }

    private void playWordAudio(PhoneticDetail.WordSample word) {
        mPlayingWord = word;
        if (mPronouncer == null) {
            mPronouncer = Pronouncer.getInstance();
            mPronouncer.setListener(new Pronouncer.IListener() {
                @Override
                public void onPlayStart() {
                    // Highlights the row for mPlayingWord. Completion or error clears the
                    // highlight by passing null.
                    mWordSampleAdapter.setPlayingWord(mPlayingWord);
                }

                @Override
                public void onPlayComplete() {
                    mWordSampleAdapter.setPlayingWord(null);
                }

                @Override
                public void onPlayErr() {
                    onPlayComplete();
                }
            });
        }
        // The sample's content string is the text the pronouncer speaks.
        mPronouncer.playByEn(word.content);
    }

    private void stopWordAudio() {
        if (mPronouncer != null) {
            mPronouncer.stop();
            mPronouncer = null;
        }
    }

    private void previous() {
        String pre = PhoneticSelector.getInstance().getPre(mCurShowPhonetic);
        // An empty result means there is no earlier symbol, so the screen stays as it is.
        if (TextUtils.isEmpty(pre)) {
            return;
        }
        // The key is replaced before refreshing because updateViewContent reads it for the button
        // states.
        mCurShowPhonetic = pre;
        mCurShowPhoneticDetail = PhoneticProvider.getPhoneticDetail(mCurShowPhonetic);
        updateViewContent(mCurShowPhoneticDetail);
    }

    private void next() {
        String next = PhoneticSelector.getInstance().getNext(mCurShowPhonetic);
        // Mirrors previous, moving forward in the selector's order and stopping on an empty
        // result.
        if (TextUtils.isEmpty(next)) {
            return;
        }
        mCurShowPhonetic = next;
        mCurShowPhoneticDetail = PhoneticProvider.getPhoneticDetail(mCurShowPhonetic);
        updateViewContent(mCurShowPhoneticDetail);
    }

}

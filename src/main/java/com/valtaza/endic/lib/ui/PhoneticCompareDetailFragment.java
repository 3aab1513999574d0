/*
 * Shows two phonetic symbols in brackets, plus the text comparing them. Tapping either row plays
 * that symbol's sound through the shared EnAudioPlayer. While a sound plays, the tapped row's icon
 * becomes an animated GIF, and it goes back to the static icon on end or error. The player is
 * released when the fragment's view is destroyed.
 */
package com.valtaza.endic.lib.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.FragmentEdPhoneticCompareDetailBinding;
import com.valtaza.endic.lib.model.EnAudioPlayer;
import com.valtaza.endic.lib.model.bean.PhoneticCompare;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.sound.SimpleAudioPlayer;

public class PhoneticCompareDetailFragment extends BaseNoModelFragment<FragmentEdPhoneticCompareDetailBinding> {

    private PhoneticCompare mPhoneticCompare;

    public static PhoneticCompareDetailFragment newInstance(PhoneticCompare phoneticCompare) {
        PhoneticCompareDetailFragment fragment = new PhoneticCompareDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", phoneticCompare);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onCreate() {
        return R.layout.fragment_ed_phonetic_compare_detail;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);
        // Without arguments or data, the rows get no click listeners, so onClickCallback never
        // reads a null mPhoneticCompare.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        PhoneticCompare phoneticCompare = (PhoneticCompare) bundle.getSerializable("data");
        if (phoneticCompare == null) {
            return;
        }
        mPhoneticCompare = phoneticCompare;
        mDataBinding.tvTitle1.setText("[" + phoneticCompare.phonetic1.title + "]");
        mDataBinding.tvTitle2.setText("[" + phoneticCompare.phonetic2.title + "]");
        mDataBinding.tvCompare.setText(phoneticCompare.compareContent);
        mDataBinding.rlPhonetic1.setOnClickListener(this);
        mDataBinding.rlPhonetic2.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopAudio();
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.rlPhonetic1) {
            playAudio(mPhoneticCompare.phonetic1.title, mDataBinding.ivPhonetic1);
        } else if (v == mDataBinding.rlPhonetic2) {
            playAudio(mPhoneticCompare.phonetic2.title, mDataBinding.ivPhonetic2);
        }
    }

    private EnAudioPlayer mAudioPlayer;
    private ImageView mIvPlayingView;

    private void playAudio(String phonetic, ImageView ivPhPlay) {
        // When the user switches rows, the old row's icon is reset here, because the listener only
        // ever updates the current row.
        if (mIvPlayingView != null && mIvPlayingView != ivPhPlay) {
            mIvPlayingView.setImageResource(R.drawable.ic_ed_voice_s);
        }
        mIvPlayingView = ivPhPlay;
        // The listener is set once, on the first play. It reads mIvPlayingView when each event
        // arrives, so it always updates the most recently tapped row.
        if (mAudioPlayer == null) {
            mAudioPlayer = EnAudioPlayer.getInstance();
            mAudioPlayer.setListener(new SimpleAudioPlayer.IListener() {
                @Override
                public void onPlayStart() {
                    // Playback events can arrive after the fragment is detached, and Glide and the
                    // view must not be touched then.
                    if (!isAdded()) {
                        return;
                    }
                    Glide.with(mIvPlayingView).asGif().load(R.drawable.ic_ed_playing).into(mIvPlayingView);
                }

                @Override
                public void onPlayEnd() {
                    if (!isAdded()) {
                        return;
                    }
                    mIvPlayingView.setImageResource(R.drawable.ic_ed_voice_s);
                }

                @Override
                public void onPlayErr() {
                    // An error restores the static icon, just as a normal end does.
                    onPlayEnd();
                }
            });
        }
        mAudioPlayer.playPhonetic(phonetic);
    }

    private void stopAudio() {
        if (mAudioPlayer != null) {
            // Releasing here stops any sound still playing when the user leaves the screen.
            mAudioPlayer.release();
        }
    }
}

/*
 * Shows the alphabet in a two-column grid and plays a letter's sound when it is tapped,
 * highlighting the letter while it plays. The shared audio player and its listener are set up on
 * the first tap. The listener reads mPlayingLetter, so that field must be set before each play.
 * The player is released when the view is destroyed.
 */
package com.valtaza.endic.lib.ui;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.databinding.FragmentEdLetterBinding;
import com.valtaza.endic.lib.model.EnAudioPlayer;
import com.valtaza.endic.lib.model.LetterProvider;
import com.valtaza.endic.lib.model.bean.Letter;
import com.valtaza.endic.lib.ui.adapter.LetterAdapter;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.sound.SimpleAudioPlayer;

public class LetterFragment extends BaseNoModelFragment<FragmentEdLetterBinding> {

    LetterAdapter mLetterAdapter;
    private EnAudioPlayer mAudioPlayer;
    /**
     * The letter being played, which the listener's start callback reads to set the highlight.
     */
    private Letter mPlayingLetter;

    @Override
    protected int onCreate() {
        return R.layout.fragment_ed_letter;
    }

    @Override
    protected void initView() {
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlEv1Container);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mDataBinding.rvLetter.setLayoutManager(layoutManager);

        // The column count given to the adapter matches the grid's two spans.
        mLetterAdapter = new LetterAdapter(2);
        mLetterAdapter.setOnItemClickListener(this);

        mLetterAdapter.setNewInstance(LetterProvider.getLetters());
        mDataBinding.rvLetter.setAdapter(mLetterAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the player after the view goes away stops the audio along with the screen.
        // Nothing is released if no letter was ever tapped.
        stopLetter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Letter letter = mLetterAdapter.getItem(position);
        playLetter(letter);
    }

    private void playLetter(Letter letter) {
        mPlayingLetter = letter;
        // The player and listener are set up once. Later taps reuse them and only change
        // mPlayingLetter.
        if (mAudioPlayer == null) {
            mAudioPlayer = EnAudioPlayer.getInstance();
            mAudioPlayer.setListener(new SimpleAudioPlayer.IListener() {
                @Override
                public void onPlayStart() {
                    mLetterAdapter.setPlayingLetter(mPlayingLetter);
                }

                @Override
                public void onPlayEnd() {
                    mLetterAdapter.setPlayingLetter(null);
                }

                @Override
                public void onPlayErr() {
                    mLetterAdapter.setPlayingLetter(null);
                }
            });
        }
        mAudioPlayer.playLetter(letter);
    }

    private void stopLetter() {
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
    }

}

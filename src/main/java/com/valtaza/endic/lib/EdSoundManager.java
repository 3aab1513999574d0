/*
 * Keeps one shared sound player that loads three effect samples into the base class's SoundPool on
 * first use and plays them. Each play method calls initSoundPool before it uses mSoundPool, and
 * release clears the singleton so the next getInstance call creates a new one.
 */
package com.valtaza.endic.lib;

import com.blankj.utilcode.util.Utils;

import stark.common.basic.sound.BaseSoundManager;

public class EdSoundManager extends BaseSoundManager {

    private static EdSoundManager sInstance;

    /**
     * 0 marks a sample that is not loaded yet; each play method loads its sample once and keeps
     * the ID that SoundPool.load returns.
     */
    private int mFinishSoundId = 0;
    private int mErrorSoundId = 0;
    private int mPassSoundId = 0;

    private EdSoundManager() {
    }

    public static synchronized EdSoundManager getInstance() {
        if (sInstance == null) {
            sInstance = new EdSoundManager();
        }
        return sInstance;
    }

    @Override
    public void release() {
        super.release();
        sInstance = null;
    }

    public void playError() {
        initSoundPool();

        long delay = 0;
        if (mErrorSoundId == 0) {
            mErrorSoundId = mSoundPool.load(Utils.getApp(), R.raw.nicuole, 1);
            // SoundPool.load returns before the sample is decoded, so the first play passes 500 as
            // the delay to playSound; later plays pass 0.
            delay = 500;
        }

        playSound(mErrorSoundId, delay);
    }

    public void playPass() {
        initSoundPool();

        long delay = 0;
        if (mPassSoundId == 0) {
            mPassSoundId = mSoundPool.load(Utils.getApp(), R.raw.nizhenbang, 1);
            delay = 500;
        }

        playSound(mPassSoundId, delay);
    }

    public void playFinish() {
        initSoundPool();

        long delay = 0;
        if (mFinishSoundId == 0) {
            mFinishSoundId = mSoundPool.load(Utils.getApp(), R.raw.finish, 1);
            delay = 500;
        }

        playSound(mFinishSoundId, delay);
    }
}

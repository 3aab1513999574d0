package com.valtaza.endic.lib.model;

import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/**
 * Speaks a word in British (Locale.UK) or American (Locale.US) English through Android's
 * TextToSpeech. Each play ends with exactly one of onPlayComplete or onPlayErr (no engine, engine
 * failed to start, language missing, speak refused or failed), unless stop() or a newer play cuts
 * it short, which reports nothing more for it. A play asked for while the engine is still starting
 * waits for it; only the latest such play is kept. Callbacks run on the main thread and go to the
 * one listener set last.
 */
public class Pronouncer {

    private static Pronouncer sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private TextToSpeech mTts;
    private boolean isTtsReady;
    private IListener mListener;

    /**
     * Id of the current play; callbacks of any other utterance are dropped.
     */
    private int mPlayId;
    private String mPendingWord;
    private Locale mPendingLocale;

    public static synchronized Pronouncer getInstance() {
        if (sInstance == null) {
            sInstance = new Pronouncer();
        }
        return sInstance;
    }

    public void setListener(IListener listener) {
        mListener = listener;
    }

    public void playByEn(String word) {
        play(word, Locale.UK);
    }

    public void playByAm(String word) {
        play(word, Locale.US);
    }

    public void stop() {
        mPlayId++;
        mPendingWord = null;
        if (mTts != null && isTtsReady) {
            mTts.stop();
        }
    }

    private void play(String word, Locale locale) {
        stop();
        if (mTts == null) {
            mTts = new TextToSpeech(Utils.getApp(), this::onTtsInit);
        }
        if (!isTtsReady) {
            mPendingWord = word;
            mPendingLocale = locale;
            return;
        }
        speak(word, locale);
    }

    private void onTtsInit(int status) {
        mHandler.post(() -> {
            String word = mPendingWord;
            mPendingWord = null;
            if (status == TextToSpeech.SUCCESS) {
                isTtsReady = true;
                mTts.setOnUtteranceProgressListener(new ProgressListener());
                if (word != null) {
                    speak(word, mPendingLocale);
                }
            } else {
                // The engine could not start; the next play tries a new one.
                mTts.shutdown();
                mTts = null;
                if (word != null) {
                    reportErr(mPlayId);
                }
            }
        });
    }

    private void speak(String word, Locale locale) {
        int playId = mPlayId;
        if (mTts.setLanguage(locale) < TextToSpeech.LANG_AVAILABLE) {
            reportErr(playId);
            return;
        }
        if (mTts.speak(word, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(playId)) != TextToSpeech.SUCCESS) {
            reportErr(playId);
        }
    }

    private void reportErr(int playId) {
        mHandler.post(() -> {
            if (playId == mPlayId && mListener != null) {
                mListener.onPlayErr();
            }
        });
    }

    private class ProgressListener extends UtteranceProgressListener {

        @Override
        public void onStart(String utteranceId) {
            mHandler.post(() -> {
                if (isCurrent(utteranceId) && mListener != null) {
                    mListener.onPlayStart();
                }
            });
        }

        @Override
        public void onDone(String utteranceId) {
            mHandler.post(() -> {
                if (isCurrent(utteranceId) && mListener != null) {
                    mListener.onPlayComplete();
                }
            });
        }

        @Override
        public void onError(String utteranceId) {
            mHandler.post(() -> {
                if (isCurrent(utteranceId) && mListener != null) {
                    mListener.onPlayErr();
                }
            });
        }

        @Override
        public void onError(String utteranceId, int errorCode) {
            onError(utteranceId);
        }

        private boolean isCurrent(String utteranceId) {
            return String.valueOf(mPlayId).equals(utteranceId);
        }
    }

    public interface IListener {
        void onPlayStart();

        void onPlayComplete();

        void onPlayErr();
    }
}

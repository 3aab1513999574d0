package com.valtaza.endic.lib.model;

import com.valtaza.endic.lib.model.bean.Letter;

import java.util.Locale;

import stark.common.basic.sound.SimpleAudioPlayer;

/**
 * Plays the recordings of the letters (asset letter/&lt;letter&gt;.wav) and phonetic symbols
 * (asset phonetic/sound/&lt;symbol&gt;.wav). One shared instance; after release() the next play
 * starts a new player.
 */
public class EnAudioPlayer extends SimpleAudioPlayer {

    private static EnAudioPlayer sInstance;

    public static synchronized EnAudioPlayer getInstance() {
        if (sInstance == null) {
            sInstance = new EnAudioPlayer();
        }
        return sInstance;
    }

    /**
     * E.g. letter "A" plays letter/a.wav.
     */
    public void playLetter(Letter letter) {
        playAsset("letter/" + letter.letter.toLowerCase(Locale.ROOT) + ".wav");
    }

    /**
     * E.g. "iː" plays phonetic/sound/iː.wav.
     */
    public void playPhonetic(String symbol) {
        playAsset("phonetic/sound/" + symbol + ".wav");
    }
}

package com.valtaza.endic.lib.model.bean;

import java.io.Serializable;

/**
 * Two phonetics that are easily confused, e.g. /iː/ and /ɪ/, with a text telling them apart.
 * Read with Gson from phonetic/compare/*.json.
 */
public class PhoneticCompare implements Serializable {

    public Phonetic phonetic1;
    public Phonetic phonetic2;
    public String compareContent;

    public static class Phonetic implements Serializable {
        /**
         * The symbol, e.g. "iː"; its sound is phonetic/sound/&lt;title&gt;.wav.
         */
        public String title;
    }
}

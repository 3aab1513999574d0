package com.valtaza.endic.lib.model.bean;

import java.util.List;

/**
 * One phonetic symbol: its image id (phonetic/image/&lt;id&gt;.jpg), how to say it, and sample
 * words. Read with Gson from phonetic/symbol/&lt;symbol&gt;.json.
 */
public class PhoneticDetail {

    public int id;
    public String title;
    public String desc;
    public List<WordSample> wordBeans;

    public static class WordSample {
        public String content;
        public String phonetic;
        public String trans;
        /**
         * The letter ranges of content that carry the sound.
         */
        public List<Pos> positions;

        public static class Pos {
            public int start;
            /**
             * Exclusive.
             */
            public int end;
        }
    }
}

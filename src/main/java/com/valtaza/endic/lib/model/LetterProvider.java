/*
 * Supplies the English alphabet as display data, pairing each capital letter with a pronunciation
 * string and a drawable resource.
 */
package com.valtaza.endic.lib.model;

import com.valtaza.endic.lib.R;
import com.valtaza.endic.lib.model.bean.Letter;

import java.util.ArrayList;
import java.util.List;

/**
 * 英文字母数据提供器
 */
public class LetterProvider {


    /**
     * Builds a new list on each call, so callers may change it freely; entries run A to Z in
     * order, 26 in all, and the blank lines only group them by four for reading.
     */
    public static List<Letter> getLetters() {
        List<Letter> letters = new ArrayList<>();
        // Arguments are the letter, its pronunciation text and the drawable shown for it.
        letters.add(new Letter("A", "ei", R.drawable.a));
        letters.add(new Letter("B", "bi:", R.drawable.b));
        letters.add(new Letter("C", "si:", R.drawable.c));
        letters.add(new Letter("D", "di:", R.drawable.d));

        letters.add(new Letter("E", "i:", R.drawable.e));
        letters.add(new Letter("F", "ef", R.drawable.f));
        letters.add(new Letter("G", "dʒi:", R.drawable.g));
        letters.add(new Letter("H", "eit∫", R.drawable.h));

        letters.add(new Letter("I", "ai", R.drawable.i));
        letters.add(new Letter("J", "dʒei", R.drawable.j));
        letters.add(new Letter("K", "kei", R.drawable.k));
        letters.add(new Letter("L", "el", R.drawable.l));

        letters.add(new Letter("M", "em", R.drawable.m));
        letters.add(new Letter("N", "en", R.drawable.n));
        letters.add(new Letter("O", "əu", R.drawable.o));
        letters.add(new Letter("P", "pi:", R.drawable.p));

        letters.add(new Letter("Q", "kju:", R.drawable.q));
        letters.add(new Letter("R", "ɑ:", R.drawable.r));
        letters.add(new Letter("S", "es", R.drawable.s));
        letters.add(new Letter("T", "ti:", R.drawable.t));

        letters.add(new Letter("U", "ju:", R.drawable.u));
        letters.add(new Letter("V", "vi:", R.drawable.v));
        letters.add(new Letter("W", "\u2032d\u2227blju:", R.drawable.w));
        letters.add(new Letter("X", "eks", R.drawable.x));

        letters.add(new Letter("Y", "wai", R.drawable.y));
        letters.add(new Letter("Z", "zi:", R.drawable.z));
        return letters;

    }
}

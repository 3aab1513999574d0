package com.valtaza.endic.lib.model.bean;

import androidx.annotation.DrawableRes;

import stark.common.basic.bean.SelBean;

/**
 * A letter of the alphabet, e.g. "A" with phonetic "ei". The selected flag marks the letter
 * being played.
 */
public class Letter extends SelBean {

    public String letter;
    public String phonetic;
    @DrawableRes
    public int imgId;

    public Letter(String letter, String phonetic, @DrawableRes int imgId) {
        this.letter = letter;
        this.phonetic = phonetic;
        this.imgId = imgId;
    }
}

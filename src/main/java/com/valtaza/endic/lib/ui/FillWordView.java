/*
 * Callbacks from the fill-word presenter: one delivers the word and its options, the other the
 * verdict and the rebuilt word.
 */
package com.valtaza.endic.lib.ui;

import com.valtaza.endic.lib.model.bean.EnWord;
import com.valtaza.endic.lib.ui.base.IBaseTestView;

import java.util.List;

public interface FillWordView extends IBaseTestView {
    void onGetOptions(EnWord word, String rightChar, List<String> charaList);
    void onSelOption(boolean isRight, String showWordName);
}
